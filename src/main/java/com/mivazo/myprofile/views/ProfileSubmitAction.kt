/*
 * Checks the profile form when invoked and, only if every check passes, sends the trimmed fields
 * to mListener.onAddressSaved. The checks run in a fixed order: first name empty, first name
 * matched by nameRegex, last name empty, last name matched, and email empty or rejected by
 * Utility.isValidEmailAddress. The first failing check decides which flag state is passed false.
 * All reads and writes go through EditProfileComponents using the states given at construction, so
 * the caller owns those states.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState
import com.mivazo.profile.view.AddressSaveListener
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.Utility
import java.util.regex.Pattern

internal class ProfileSubmitAction(private val nameRegex: Pattern,
                                   private val mListener: AddressSaveListener,
                                   private val fName: MutableState<String>,
                                   private val isEmptyFname: MutableState<Boolean>,
                                   private val isEmptyLname: MutableState<Boolean>,
                                   private val isValidEmail: MutableState<Boolean>,
                                   private val isValidFname: MutableState<Boolean>,
                                   private val isValidLname: MutableState<Boolean>,
                                   private val lName: MutableState<String>,
                                   private val email: MutableState<String>,
                                   private val dob: MutableState<String>,
                                   private val gender: MutableState<String>): () -> Unit {
    override fun invoke() {
        // Empty first name: isEmptyFname gets false and three other flags true, then control falls
        // through to the final call that passes isValidLname true.
        if (AppUtils.isNullOrEmpty(EditProfileComponents.getFirstName(fName))) {
            EditProfileComponents.setLastNameInvalid(isEmptyFname, false)
            EditProfileComponents.setFirstNameValid(isEmptyLname, true)
            EditProfileComponents.setLastNameValid(isValidEmail, true)
            EditProfileComponents.setEmailValid(isValidFname, true)
        } else if (nameRegex.matcher(EditProfileComponents.getFirstName(fName)).find()) {
            EditProfileComponents.setEmailValid(isValidFname, false)
            EditProfileComponents.setLastNameInvalid(isEmptyFname, true)
            EditProfileComponents.setFirstNameValid(isEmptyLname, true)
            EditProfileComponents.setLastNameValid(isValidEmail, true)
        } else if (AppUtils.isNullOrEmpty(EditProfileComponents.getLastName(lName))) {
            // Empty last name: isEmptyLname gets false; like the two branches above, this one ends
            // at the final isValidLname call.
            EditProfileComponents.setFirstNameValid(isEmptyLname, false)
            EditProfileComponents.setLastNameInvalid(isEmptyFname, true)
            EditProfileComponents.setLastNameValid(isValidEmail, true)
            EditProfileComponents.setEmailValid(isValidFname, true)
        } else {
            // Last name matched by nameRegex: isValidLname gets false, and the return keeps the
            // final call from setting it back to true.
            if (nameRegex.matcher(EditProfileComponents.getLastName(lName)).find()) {
                EditProfileComponents.setFirstNameValid(isEmptyLname, true)
                EditProfileComponents.setLastNameInvalid(isEmptyFname, true)
                EditProfileComponents.setLastNameValid(isValidEmail, true)
                EditProfileComponents.setEmailValid(isValidFname, true)
                EditProfileComponents.setFirstNameInvalid(isValidLname, false)
                return
            }
            // A non-empty email first has all five flags passed true; if it then fails
            // Utility.isValidEmailAddress, control drops to the isValidEmail false call below.
            if (!AppUtils.isNullOrEmpty(EditProfileComponents.getEmail(email))) {
                EditProfileComponents.setLastNameValid(isValidEmail, true)
                EditProfileComponents.setLastNameInvalid(isEmptyFname, true)
                EditProfileComponents.setFirstNameValid(isEmptyLname, true)
                EditProfileComponents.setEmailValid(isValidFname, true)
                EditProfileComponents.setFirstNameInvalid(isValidLname, true)
                if (Utility.isValidEmailAddress(EditProfileComponents.getEmail(email))) {
                    var dateOfBirth = ""
                    // An empty date of birth, or one without a dash, leaves dateOfBirth as an
                    // empty string.
                    if (!(EditProfileComponents.getDateOfBirth(dob).isNullOrEmpty())
                        && EditProfileComponents.getDateOfBirth(dob).contains("-")
                    ) {
                        // Reverse the order of the dash-separated date parts
                        val split = (EditProfileComponents.getDateOfBirth(dob)).split("-")
                        // For example, 1990-05-21 splits into 1990, 05 and 21 and becomes
                        // 21-05-1990.
                        dateOfBirth = split[2] + "-" + split[1] + "-" + split[0]
                    }
                    // Arguments go in the order first name, last name, email, gender and date of
                    // birth, each trimmed; the return that follows skips the isValidEmail false
                    // call.
                    mListener.onAddressSaved(EditProfileComponents.getFirstName(fName).trim(),
                        EditProfileComponents.getLastName(lName).trim(),
                        EditProfileComponents.getEmail(email).trim(),
                        EditProfileComponents.getGender(gender).trim(),
                        dateOfBirth.trim())
                    return
                }
            }
            // Reached for an empty email or one Utility.isValidEmailAddress rejects; isValidEmail
            // gets false, and for an empty email isValidLname is not touched.
            EditProfileComponents.setLastNameValid(isValidEmail, false)
            return
        }
        // Only the first three branches reach here, each passing isValidLname true after setting
        // its own flags.
        EditProfileComponents.setFirstNameInvalid(isValidLname, true)
    }
}
