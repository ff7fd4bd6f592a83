/*
 * Builds a Compose screen for editing a user's profile: first and last name, email, a read-only
 * mobile number, a gender chosen from a drop-down list and a birth date chosen in a
 * DatePickerDialog. ProfileContent seeds each field once from Session.instance2's details into
 * remembered MutableState holders. The private read and write helpers get and set those holders,
 * and CustomTextField and DropDownList draw them. Validity flags start true and change only when
 * the save button runs its checks, so error lines appear only after a failed save. A passing save
 * trims the values, reorders the birth date to year-month-day and hands everything to the
 * AddressSaveListener.
 */
package com.mivazo.myprofile.views

import android.app.DatePickerDialog
import android.util.Patterns

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.business.Session
import com.mivazo.profile.view.AddressSaveListener
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.TimeFormatUtils
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.custom.TextView

import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds no fields of its own: all form state lives in ProfileContent and reaches the helpers and
 * composables as MutableState arguments.
 */
object EditProfileComponents{
    /**
     * Every read and write helper in this object only gets or sets .value of the state passed in.
     * A write to a state that a composable read during composition makes Compose recompose that
     * reader.
     */
    private fun readEmailValid(state: MutableState<Boolean>) : Boolean{
        return state.value
    }

    private fun readLastNameValid(state: MutableState<Boolean>) : Boolean{
        return state.value
    }

    private fun writeEmailValid(state: MutableState<Boolean>, value: Boolean) {
        state.value =  value
    }

    private fun readLastNameCharsValid(state: MutableState<Boolean>) : Boolean{
        return state.value
    }

    private fun writeLastNameValid(state: MutableState<Boolean>, value: Boolean) {
        state.value =  value
    }

    private fun readFirstName(state: MutableState<String>) : String{
        return state.value
    }

    /**
     * The text writers for name, email, mobile and gender are internal, so other code in the
     * module can set them. The validity writers and the birth date writer stay private to this
     * object.
     */
    internal fun writeFirstName(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun writeLastNameCharsValid(state: MutableState<Boolean>, value: Boolean) {
        state.value =  value
    }

    private fun readLastName(state: MutableState<String>) : String{
        return state.value
    }

    internal fun writeLastName(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun readEmail(state: MutableState<String>) : String{
        return state.value
    }

    internal fun writeEmail(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun readMobileNo(state: MutableState<String>) : String{
        return state.value
    }

    internal fun writeMobileNo(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun readGender(state: MutableState<String>) : String{
        return state.value
    }

    internal fun writeGender(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun readDateOfBirth(state: MutableState<String>) : String{
        return state.value
    }

    private fun writeDateOfBirth(state: MutableState<String>, value: String) {
        state.value =  value
    }

    private fun readFirstNameValid(state: MutableState<Boolean>) : Boolean{
        return state.value
    }

    private fun writeFirstNameValid(state: MutableState<Boolean>, value: Boolean) {
        state.value =  value
    }

    private fun readFirstNameCharsValid(state: MutableState<Boolean>) : Boolean{
        return state.value
    }

    private fun writeFirstNameCharsValid(state: MutableState<Boolean>, value: Boolean) {
        state.value =  value
    }

    /**
     * Shared bordered field used for every row of the form. The 8dp top padding comes before the
     * border, so the gap sits outside the 1dp rounded border and spaces the rows apart. The
     * placeholder text and the trailing icon id with its tint go to CustomTextFieldPlaceholder and
     * TrailingIconContent. The tint default is a color resource read during composition.
     */
    @Composable
    fun CustomTextField(
        value: String,
        onValueChange : (String) -> Unit,
        placeholder:  String,
        trailingIconId: Int = -1,
        enabled: Boolean = true,
        tint : Color = colorResource(id = R.color.light_gray),
        keyboardOptions: KeyboardOptions = KeyboardOptions()
        ){
        // All three indicator colors are transparent, so the border drawn by the modifier replaces
        // the usual underline whether the field is focused, unfocused or disabled. With enabled
        // false, as the mobile and gender rows pass, the field takes no typed input.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                )
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.edittext_border_color),
                    shape = RoundedCornerShape(6.dp)
                ),
            enabled = enabled,
            textStyle = TextStyle(color = Color.Black),
            placeholder = { CustomTextFieldPlaceholder(placeholder) },
            // -1 means the field has no trailing icon
            trailingIcon = { TrailingIconContent(trailingIconId, tint) },
            keyboardOptions = keyboardOptions,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

    /**
     * Shows list as a column of rows, each followed by a 1dp divider, and only while
     * isExpanded.value is true. AnimatedVisibility animates the column in and out when that flag
     * flips. The row whose text equals genderValue exactly, case included, is drawn SemiBold, so a
     * stored "male" does not mark "Male". Each row's click handler comes from
     * DropDownItemClickAction with the flag, the callback and that row's item.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun DropDownList(
        isExpanded: MutableState<Boolean>,
        list: List<String>,
        selectedString: (String) -> Unit,
        genderValue: String
    ) {
        AnimatedVisibility(
            visible = isExpanded.value
        ) {
            Column(
            ) {
                // The index is ignored. Rows follow the list's own order, and duplicate entries
                // give duplicate rows.
                list.forEachIndexed { _, item ->
                    val fontWeightVal =
                        if (genderValue.contentEquals(item)) FontWeight.SemiBold else FontWeight.Normal


                    Text(
                        text = item,
                        style = TextStyle(
                            fontSize = 16.sp,
                            color = Color.Black,
                            fontWeight = fontWeightVal
                        ),
                        modifier = Modifier
                            .padding(horizontal = 18.dp, vertical = 18.dp)
                            .clickable(onClick = DropDownItemClickAction(isExpanded, selectedString, item))
                    )
                    Divider(
                        thickness = 1.dp
                    )
                }
            }
        }
    }

    /**
     * Hosts the whole edit form and a bottom save bar. profileDataText supplies optional label
     * text by key, mListener receives the values of a passing save, and showProgressOnSaveChanges
     * swaps the button label for a spinner. Every string resource fallback below dereferences
     * mActivity with !!, so a null activity works only while every label key has text.
     */
    @ExperimentalPagerApi
    @Composable
    fun ProfileContent(
        mListener: AddressSaveListener,
        showProgressOnSaveChanges: Boolean,
        profileDataText: HashMap<String, String>,
        mActivity: BaseActivity?
    ) {
        // All five flags start true, so no error line shows until a save attempt writes false into
        // one of them. Within this object they are written only by the save button's click
        // handler.
        val isEmailValid = remember { mutableStateOf(value = true) }
        val isFirstNameValid = remember { mutableStateOf(value = true) }
        val isFirstNameCharsValid = remember { mutableStateOf(value = true) }
        val isLastNameValid = remember { mutableStateOf(value = true) }
        val isLastNameCharsValid = remember { mutableStateOf(value = true) }

        val mContext = LocalContext.current

        // Matches any single character that is not an ASCII letter, digit or space. find() on
        // "Anne-Marie" or "José" hits the hyphen or the accented letter and marks the name
        // invalid.
        val mPattern = Pattern.compile("[^A-Za-z0-9 ]")

        // Read by DropDownList to show or hide its rows, and passed to the background tap action
        // and to the gender overlay's toggle action.
        val isExpanded = remember {
            mutableStateOf(false)
        }

        // Each initial value reads Session.instance2 only once, inside remember. A null session or
        // a null detail gives an empty field, and later session changes do not refresh a field
        // while this composition stays alive.
        val mFirstName = remember {
            mutableStateOf(Session.instance2?.getYourDetails()?.firstname ?: "")
        }

        val mLastName = remember {
            mutableStateOf(Session.instance2?.getYourDetails()?.lastname ?: "")
        }

        val mEmail = remember {
            mutableStateOf(Session.instance2?.getYourDetails()?.email ?: "")
        }

        val mMobileNo = remember {
            mutableStateOf(Session.instance2?.getYourDetails()?.mobile_no ?: "")
        }

        val genderVal = remember {
            mutableStateOf(Session.instance2?.getYourDetails()?.gender ?: "")
        }

        val dob = remember {
            mutableStateOf(value = Session.instance2?.getYourDetails()?.date_of_birth ?: "")
        }
        // Set only when a stored "yyyy-MM-dd" date is converted below, and then used to move the
        // picker to that date. On every other composition they stay 0.
        var day = 0
        var month = 0
        var year = 0

        // Any gender containing "no-data" in any letter case is cleared, so the field shows its
        // placeholder instead. This check runs on every composition, before gender is captured.
        val lowerCaseStr = readGender(genderVal).lowercase(Locale.getDefault())
        if (lowerCaseStr.contains("no-data")) {
            writeGender(genderVal, "")
        }
        // Captured after the clearing and passed to DropDownList, which uses it only to choose the
        // bold row.
        val gender = readGender(genderVal)
        // A birth date stored as "yyyy-MM-dd", with or without a time, such as "1990-05-17", is rewritten
        // here to "17-05-1990", with day 17, month 5 and year 1990. This is the same
        // day-month-year form the picker writes. The date part before the first space must split
        // into exactly year, month and day on "-". The rewritten value is day first, so later
        // compositions skip this block, and day, month and year stay 0.
        if (!AppUtils.isNullOrEmpty(readDateOfBirth(dob))) {
            // An indexOf of 4 means four characters come before the first dash, as in
            // "1990-05-17". A day-first "17-05-1990" has its first dash at index 2 and is left as
            // it is.
            if (readDateOfBirth(dob).indexOf("-") == 4) {
                val dobArray = readDateOfBirth(dob).split(" ")
                if (dobArray.isNotEmpty() && dobArray[0].contains("-")) {
                    val dateArr = dobArray[0].split("-")
                    dob.value = dateArr[2] + "-" + dateArr[1] + "-" + dateArr[0]
                    // toInt throws NumberFormatException when a part is not plain digits. For
                    // example, "1990-05-17T10:00" has no space, so dateArr[2] is "17T10:00". A
                    // value such as "1990-05" gives only two parts, and dateArr[2] throws first.
                    day = dateArr[2].toInt()
                    month = dateArr[1].toInt()
                    year = dateArr[0].toInt()
                }
            }
        }//End of extracting the birth date

        // The latest selectable birth date is today moved back 18 years, keeping the month and
        // day. Calendar.MONTH is zero-based, which is also what DatePickerDialog expects. On
        // February 29 the lenient Calendar rolls a non-leap target year forward to March 1.
        val calendar = Calendar.getInstance()
        val limitYear = calendar.get(Calendar.YEAR) - 18
        val limitMonth = calendar.get(Calendar.MONTH)
        val limitDay = calendar.get(Calendar.DATE)
        calendar.set(limitYear, limitMonth, limitDay)

        // Built once and remembered, so it opens on the limit date computed in the first
        // composition. The callback gets a zero-based month: day 7 with month 4 writes day 7 and
        // month 5, each passed through TimeFormatUtils.formatTwoDigits, then the year, joined by
        // "-". That gives the same day-first form the stored date is converted into. The
        // callback's year and month parameters shadow the local vars above.
        val mDatePickerDialog = remember {
            DatePickerDialog(
                mContext,
                R.style.DatePickerTheme,
                { _, year, month, dayOfMonth ->
                    writeDateOfBirth(
                        dob,
                        TimeFormatUtils.formatTwoDigits(dayOfMonth) + "-" + TimeFormatUtils.formatTwoDigits(month + 1) + "-" + year
                    )
                },
                limitYear, limitMonth, limitDay
            )
        }
        // Reassigned on every composition. It is set before updateDate so the picker's limit is
        // already in place when the stored date is applied.
        mDatePickerDialog.datePicker.maxDate = calendar.timeInMillis
        // True only on the composition that converted a "yyyy-MM-dd" value, so the picker jumps to
        // the stored birth date once. month - 1 turns the 5 from "1990-05-17" back into the
        // zero-based 4.
        if (day != 0 && month != 0 && year != 0)
            mDatePickerDialog.datePicker.updateDate(year, month - 1, day)

        val interactionSource = remember { MutableInteractionSource() }

        // Full-screen background. A tap that no child consumes runs the action from
        // CloseDropDownAction(isExpanded), and indication = null removes the ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    indication = null, // disable the ripple effect
                    interactionSource = interactionSource,
                    onClick = CloseDropDownAction(isExpanded),
                )
                .background(color = colorResource(id = R.color.inbox_background))
        ) {
            // The 50dp bottom padding comes before the white background, so that strip shows the
            // outer inbox background, and the save bar from the later Box is drawn over the bottom
            // of the screen.
            Column(
                modifier = Modifier
                    .padding(bottom = 50.dp)
                    .background(color = Color.White)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    )
                    .verticalScroll(
                        state = rememberScrollState()
                    )
            ) {
                // Each label prefers the text from profileDataText, passed with its matching ID
                // key or "", through LanguageUtility.translateTextOrEmpty. When that key is missing or empty, the
                // string resource is used instead, and then mActivity must be non-null or !!
                // throws.
                CustomTextField(
                    value = readFirstName(mFirstName),
                    onValueChange = FirstNameChangeHandler(mFirstName),
                    placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey("firstNameHintText") && !AppUtils.isNullOrEmpty(
                            "" + profileDataText["firstNameHintText"]
                        )
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["firstNameHintText"].toString(),
                            if (profileDataText.containsKey("firstNameHintTextID")) profileDataText["firstNameHintTextID"] else ""
                        )
                    else
                        mActivity?.resources?.getString(R.string.first_name_optional)!!,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                    )
                )

                // At most one error shows under the first name: the first false flag in order
                // wins, and the blank check comes first.
                when {
                    !readFirstNameValid(isFirstNameValid) -> {
                        TextView.Text(
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    top = 5.dp,
                                    end = 10.dp,
                                    bottom = 2.dp
                                ),
                            text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                    "firstNameErrorText"
                                ) && !AppUtils.isNullOrEmpty("" + profileDataText["firstNameErrorText"])
                            )
                                LanguageUtility.translateTextOrEmpty(
                                    mActivity, profileDataText["firstNameErrorText"].toString(),
                                    if (profileDataText.containsKey("firstNameErrorTextID")) profileDataText["firstNameErrorTextID"] else ""
                                )
                            else
                                mActivity?.resources?.getString(
                                    R.string.fname_validation_text
                                )!!,
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.red),
                            textAlign = TextAlign.Left
                        )
                    }

                    // Shown when a non-blank name holds any character outside ASCII letters,
                    // digits and space, such as the apostrophe in "O'Brien".
                    !readFirstNameCharsValid(isFirstNameCharsValid) -> {
                        TextView.Text(
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    top = 5.dp,
                                    end = 10.dp,
                                    bottom = 2.dp
                                ),
                            text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                    "firstNameInvalidErrorText"
                                ) && !AppUtils.isNullOrEmpty("" + profileDataText["firstNameInvalidErrorText"])
                            )
                                LanguageUtility.translateTextOrEmpty(
                                    mActivity,
                                    profileDataText["firstNameInvalidErrorText"].toString(),
                                    if (profileDataText.containsKey("firstNameInvalidErrorTextID")) profileDataText["firstNameInvalidErrorTextID"] else ""
                                )
                            else
                                mActivity?.resources?.getString(
                                    R.string.fname_invalid_text
                                )!!,
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.red),
                            textAlign = TextAlign.Left
                        )

                    }
                }

                // Unlike the first name row, no keyboardOptions is passed, so this field uses the
                // default KeyboardOptions().
                CustomTextField(
                    value = readLastName(mLastName),
                    onValueChange = LastNameChangeHandler(mLastName),
                    placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey("lastNameHintText") && !AppUtils.isNullOrEmpty(
                            "" + profileDataText["lastNameHintText"]
                        )
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["lastNameHintText"].toString(),
                            if (profileDataText.containsKey("lastNameHintTextID")) profileDataText["lastNameHintTextID"] else ""
                        )
                    else
                        mActivity?.resources?.getString(R.string.last_name_optional)!!
                )

                // Same order as for the first name: the blank message comes before the
                // invalid-characters message.
                when {
                    !readLastNameValid(isLastNameValid) -> {
                        TextView.Text(
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    top = 5.dp,
                                    end = 10.dp,
                                    bottom = 2.dp
                                ),
                            text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                    "lastNameErrorText"
                                ) && !AppUtils.isNullOrEmpty("" + profileDataText["lastNameErrorText"])
                            )
                                LanguageUtility.translateTextOrEmpty(
                                    mActivity, profileDataText["lastNameErrorText"].toString(),
                                    if (profileDataText.containsKey("lastNameErrorTextID")) profileDataText["lastNameErrorTextID"] else ""
                                )
                            else
                                mActivity?.resources?.getString(
                                    R.string.lname_validation_text
                                )!!,
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.red),
                            textAlign = TextAlign.Left
                        )
                    }

                    // Uses the same mPattern test as the first name, applied on save to the
                    // untrimmed last name.
                    !readLastNameCharsValid(isLastNameCharsValid) -> {
                        TextView.Text(
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    top = 5.dp,
                                    end = 10.dp,
                                    bottom = 2.dp
                                ),
                            text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                    "lastNameInvalidErrorText"
                                ) && !AppUtils.isNullOrEmpty("" + profileDataText["lastNameInvalidErrorText"])
                            )
                                LanguageUtility.translateTextOrEmpty(
                                    mActivity,
                                    profileDataText["lastNameInvalidErrorText"].toString(),
                                    if (profileDataText.containsKey("lastNameInvalidErrorTextID")) profileDataText["lastNameInvalidErrorTextID"] else ""
                                )
                            else
                                mActivity?.resources?.getString(
                                    R.string.lname_invalid_text
                                )!!,
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.red),
                            textAlign = TextAlign.Left
                        )
                    }
                }

                // KeyboardType.Email changes only the soft keyboard layout. The email format is
                // checked on save.
                CustomTextField(
                    value = readEmail(mEmail),
                    onValueChange = EmailChangeHandler(mEmail),
                    placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey("emailHintText") && !AppUtils.isNullOrEmpty(
                            "" + profileDataText["emailHintText"]
                        )
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["emailHintText"].toString(),
                            if (profileDataText.containsKey("emailHintTextID")) profileDataText["emailHintTextID"] else ""
                        )
                    else
                        mActivity?.resources?.getString(R.string.email)!!,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                    )
                )

                // An empty email counts as valid. Only a non-empty value that fails
                // Patterns.EMAIL_ADDRESS, such as "name.host" with no "@", turns this message on.
                if (!readEmailValid(isEmailValid)) {
                    TextView.Text(
                        modifier = Modifier
                            .padding(
                                start = 2.dp,
                                top = 5.dp,
                                end = 10.dp,
                                bottom = 2.dp
                            ),
                        text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                "emailErrorText"
                            ) && !AppUtils.isNullOrEmpty("" + profileDataText["emailErrorText"])
                        )
                            LanguageUtility.translateTextOrEmpty(
                                mActivity, profileDataText["emailErrorText"].toString(),
                                if (profileDataText.containsKey("emailErrorTextID")) profileDataText["emailErrorTextID"] else ""
                            )
                        else
                            mActivity?.resources?.getString(R.string.email_validation_text)!!,
                        fontSize = 10.sp,
                        color = colorResource(id = R.color.red),
                        textAlign = TextAlign.Left
                    )
                }

                // The mobile number is shown only: the field is disabled, and the save handler
                // does not pass the number to the listener.
                CustomTextField(
                    value = readMobileNo(mMobileNo),
                    onValueChange = MobileNoChangeHandler(mMobileNo),
                    placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey("mobileNumHintText") && !AppUtils.isNullOrEmpty(
                            "" + profileDataText["mobileNumHintText"]
                        )
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["mobileNumHintText"].toString(),
                            if (profileDataText.containsKey("mobileNumHintTextID")) profileDataText["mobileNumHintTextID"] else ""
                        )
                    else
                        mActivity?.resources?.getString(R.string.hint_mobile_number)!!,
                    enabled = false
                )

                // Options come from the "genderArray" entry whenever that key is present, and then
                // the defaults are not added. If that value does not cast to a non-empty map, the
                // list stays empty. HashMap iteration order is unspecified, so the map's options
                // may appear in any order.
                val genderList: MutableList<String> = mutableListOf()
                if (profileDataText.isNotEmpty() && profileDataText.containsKey("genderArray")) {
                    val hashMap = profileDataText["genderArray"] as? HashMap<String, *>
                    if (hashMap != null && hashMap.isNotEmpty()) {
                        genderList.clear()
                        // Only the map values are shown, each turned into text with "" +; the keys
                        // are ignored.
                        for ((key, value) in hashMap) {
                            genderList.add("" + value)
                        } //Gender list
                    }
                } else {
                    // setOf keeps insertion order, so the fallback list reads Male, Female,
                    // Others, Unspecified.
                    genderList.addAll(
                        setOf(
                            "Male",
                            "Female",
                            "Others",
                            "Unspecified"
                        )
                    )
                }//End of adding gender options

                // Passed to DropDownList as the callback for a chosen row, built by
                // UserGenderSelectionHandler over genderVal.
                val userSelectedString: (String) -> Unit = UserGenderSelectionHandler(genderVal)

                // Box stacks its children, so the Spacer added after the disabled field lies on
                // top of it and takes the taps for this row.
                Box {
                    CustomTextField(
                        value = readGender(genderVal),
                        onValueChange = GenderChangeHandler(genderVal),
                        placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                "genderHintText"
                            ) && !AppUtils.isNullOrEmpty("" + profileDataText["genderHintText"])
                        )
                            LanguageUtility.translateTextOrEmpty(
                                mActivity, profileDataText["genderHintText"].toString(),
                                if (profileDataText.containsKey("genderHintTextID")) profileDataText["genderHintTextID"] else ""
                            )
                        else
                            mActivity?.resources?.getString(R.string.hint_gender)!!,
                        trailingIconId = R.drawable.down_arrow_grey,
                        enabled = false,
                        tint = colorResource(id = R.color.light_gray)
                    )
                    // The overlay's padding comes before clickable, so taps within 10dp of the
                    // field's edges fall outside the clickable area. indication = null with this
                    // source keeps the overlay from drawing a ripple.
                    val genderInteractionSource = remember { MutableInteractionSource() }
                    // Transparent overlay that toggles the gender drop down
                    Spacer(
                        modifier = Modifier
                            .matchParentSize()
                            .background(color = Color.Transparent)
                            .padding(10.dp)
                            .clickable(
                                interactionSource = genderInteractionSource,
                                indication = null,
                                onClick = ToggleDropDownAction(isExpanded)
                            )
                    )
                }

                // The drop-down list is the last child of this Box, so when it is expanded it is
                // drawn over the birth date row instead of pushing that row down.
                Box(
                    modifier = Modifier.padding(bottom = 8.dp)
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // onValueChange does nothing, so the shown text changes only when the date
                        // picker callback writes dob.
                        CustomTextField(
                            value = readDateOfBirth(dob),
                            onValueChange = {},
                            placeholder = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                    "dobHintText"
                                ) && !AppUtils.isNullOrEmpty("" + profileDataText["dobHintText"])
                            )
                                LanguageUtility.translateTextOrEmpty(
                                    mActivity, profileDataText["dobHintText"].toString(),
                                    if (profileDataText.containsKey("dobHintTextID")) profileDataText["dobHintTextID"] else ""
                                )
                            else
                                mActivity?.resources?.getString(R.string.dob_optional)!!,
                            trailingIconId = R.drawable.ic_calender_new_icon,
                            tint = colorResource(id = R.color.blue_text)
                        )
                        // Unlike the gender overlay, this one has no inner padding, so a tap
                        // anywhere on the row runs the action from DatePickerShowAction with the
                        // remembered dialog.
                        val dobInteractionSource = remember { MutableInteractionSource() }
                        // Overlay that opens the date picker instead of typing
                        Spacer(
                            modifier = Modifier
                                .matchParentSize()
                                .clickable(
                                    interactionSource = dobInteractionSource,
                                    indication = null,
                                    onClick = DatePickerShowAction(mDatePickerDialog)
                                )
                        )
                    }
                    // genderValue is the value captured before the form was drawn, so the bold row
                    // matches the gender held at the start of this composition.
                    DropDownList(
                        isExpanded = isExpanded,
                        list = genderList,
                        selectedString = userSelectedString,
                        genderValue = gender
                    )
                }
            }

            // Second child of the outer Box. It fills the screen and pins the save bar to the
            // bottom, drawn over the scrolling form.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White)
                ) {
                    Divider()
                    // On tap, both names must be non-blank and contain nothing that mPattern
                    // finds, and the email must be empty or match Patterns.EMAIL_ADDRESS. All five
                    // flags are written before the combined check, so every failing field shows
                    // its error at once. The checks run on untrimmed text, so " Ann " passes and
                    // is sent as "Ann". The button stays enabled while the spinner shows, so a tap
                    // then runs this handler again.
                    Button(
                        onClick = {
                            val firstName = readFirstName(mFirstName)
                            val lastName = readLastName(mLastName)
                            val email = readEmail(mEmail)
                            val firstNameValid = firstName.isNotBlank()
                            val firstNameCharsValid = !mPattern.matcher(firstName).find()
                            val lastNameValid = lastName.isNotBlank()
                            val lastNameCharsValid = !mPattern.matcher(lastName).find()
                            val emailValid = email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
                            writeFirstNameValid(isFirstNameValid, firstNameValid)
                            writeFirstNameCharsValid(isFirstNameCharsValid, firstNameCharsValid)
                            writeLastNameValid(isLastNameValid, lastNameValid)
                            writeLastNameCharsValid(isLastNameCharsValid, lastNameCharsValid)
                            writeEmailValid(isEmailValid, emailValid)
                            if (firstNameValid && firstNameCharsValid && lastNameValid && lastNameCharsValid && emailValid) {
                                // The listener takes gender before the date, and the date goes
                                // out as year-month-day: the field's "17-05-1990" is sent as
                                // "1990-05-17".
                                var dateOfBirth = ""
                                // An empty field splits into one part and sends an empty date. Any
                                // value without exactly two dashes is dropped the same way rather
                                // than sent as it stands.
                                val split = readDateOfBirth(dob).split("-")
                                if (split.size == 3) {
                                    dateOfBirth = split[2] + "-" + split[1] + "-" + split[0]
                                }
                                // Gender is trimmed but not checked against the option list. The
                                // argument order must match onAddressSaved's parameters, since all
                                // five are plain strings.
                                mListener.onAddressSaved(
                                    firstName.trim(),
                                    lastName.trim(),
                                    email.trim(),
                                    readGender(genderVal).trim(),
                                    dateOfBirth
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            )
                            .fillMaxWidth()
                            .height(40.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary),
                            contentColor = colorResource(id = R.color.primary)
                        )
                    ) {
                        // The spinner only replaces the label. The button keeps its 40dp height
                        // and its click handler.
                        if (showProgressOnSaveChanges) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The Text sets White itself, because the button's contentColor is the
                            // same primary color as its background.
                            Text(
                                text = if (profileDataText.isNotEmpty() && profileDataText.containsKey(
                                        "saveChangesText"
                                    ) && !AppUtils.isNullOrEmpty("" + profileDataText["saveChangesText"])
                                )
                                    LanguageUtility.translateTextOrEmpty(
                                        mActivity, profileDataText["saveChangesText"].toString(),
                                        if (profileDataText.containsKey("saveChangesTextID")) profileDataText["saveChangesTextID"] else ""
                                    )
                                else
                                    mActivity?.resources?.getString(R.string.save_changes)!!,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
