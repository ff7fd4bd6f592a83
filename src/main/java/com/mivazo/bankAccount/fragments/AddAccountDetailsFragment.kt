/*
 * Shows a Compose form where the user enters the bank account for a refund, then hands it to
 * AddAccountDetailsViewModel for verification. onCreateView gets the view model, loads the
 * localized text map through init, and hosts accountDetailsView in a ComposeView. That view pairs
 * a modal sheet of filling tips with a scaffold whose top bar, bottom bar and body are built by
 * helpers that are handed this fragment. Each form field is bound to a fragment-level
 * MutableState. saveAccountDetails copies those states into one BankDetailsBean, sets two check
 * flags, and starts verification only if the local check passes. content reads those flags and the
 * view model's validationResult and attemptsLeft to choose which message boxes to draw above the
 * form.
 */
package com.mivazo.bankAccount.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProviders
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bankAccount.beans.BankDetailsBean
import com.mivazo.bankAccount.viewmodels.AddAccountDetailsViewModel
import com.mivazo.bean.CommonBean
import com.mivazo.myOrders.views.CommonComponents
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.custom.CustomFont
import com.mivazo.utilities.compose.custom.TextView
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the form state in fragment properties: the field strings, the two check flags and
 * bankDetails. They last as long as the fragment object and are shared by every composable below
 * and by saveAccountDetails.
 */
class AddAccountDetailsFragment : MyJioFragment() {

    /**
     * Set in onCreateView before init runs; since it is lateinit, any read before that throws.
     */
    internal lateinit var addAccountDetailsViewModel: AddAccountDetailsViewModel
    private var commonBean: CommonBean? = null

    /**
     * One bean is reused across saves: saveAccountDetails overwrites all six fields each time, and
     * resetAccountFields blanks only the two account numbers.
     */
    private val bankDetails: BankDetailsBean = BankDetailsBean()
    /**
     * Black at 25% and 50% alpha, used for dividers and for the grey hint and header text.
     */
    private val dividerColor: Color = Color.Black.copy(alpha = 0.25f)
    private val labelColor: Color = Color.Black.copy(alpha = 0.5f)
    /**
     * The composables and saveAccountDetails share these field states, and resetAccountFields also
     * writes the two account number states.
     */
    private val beneficiaryNameState = mutableStateOf("")
    private val ifscState = mutableStateOf("")
    private val bankState = mutableStateOf("")
    private val bankBranchState = mutableStateOf("")
    private val accountNumberState = mutableStateOf("")
    private val reAccountNumberState = mutableStateOf("")
    /**
     * Starts true, so no error box shows before the first save; only saveAccountDetails changes it
     * afterwards.
     */
    private val formValidState = mutableStateOf(true)
    /**
     * Whether the last save found both account numbers there and different: the error box's text,
     * kept as state so the box is drawn again with each save's result.
     */
    private val accountsDifferState = mutableStateOf(false)
    /**
     * Empty until init replaces it with the view model's requestParams; getLocalizedString looks
     * up translated text and its id here.
     */
    private var commonContent = HashMap<String, String>()

    fun setCommonBean(mCommonBean: CommonBean) {
        this.commonBean = mCommonBean
    }

    /**
     * Root composable set in onCreateView. The sheet state and coroutine scope are created once
     * here and passed to the sheet content, the bottom bar and the body, so all of them act on the
     * same sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun accountDetailsView() {
        // Starts hidden; openHowToFillAccountDetailsBottomSheet calls show() on it.
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()

        ModalBottomSheetLayout(
            sheetContent = { howToAddDetails(coroutineScope, bottomSheetState) },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(5.dp)
        ) {
            Scaffold(
                topBar = { AddAccountDetailsTopBarContent(this@AddAccountDetailsFragment) },
                bottomBar = { BottomCtaContent(this@AddAccountDetailsFragment, coroutineScope, bottomSheetState) },
                backgroundColor = Color.White
            ) {
                AddAccountDetailsSheetContent(this@AddAccountDetailsFragment, coroutineScope, bottomSheetState)
            }
        }
    }

    /**
     * Sheet body: a titled bar with a close icon, three localized tips, an image and an OK button.
     * The close icon and OK each get a CloseHowToFillSheetAction built from the same fragment,
     * scope and sheet state, so both dismiss this sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun howToAddDetails(coroutineScope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        // The list order is the order in which the tips appear; HowToAddDetailsContent turns the
        // list into the LazyColumn's content.
        val points = listOf(
            getLocalizedString("nameShouldBeSame", "nameShouldBeSameID", R.string.name_should_be_same),
            getLocalizedString("fillInIfscCode", "fillInIfscCodeID", R.string.fill_in_ifsc_code),
            getLocalizedString("enterAccountAccurately", "enterAccountAccuratelyID", R.string.enter_account_accurately)
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            topBar(
                getLocalizedString(
                    "fillingYourAccountDetails",
                    "fillingYourAccountDetailsID",
                    R.string.filling_your_account_details
                )
                , CloseHowToFillSheetAction(this@AddAccountDetailsFragment, coroutineScope, bottomSheetState)
            )
            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp), content = HowToAddDetailsContent(points))
            Image(
                painter = painterResource(id = R.drawable.ic_new_default_99_132),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            )
            // The OK label comes from stringResource directly, so it skips the translated map that
            // the tips use.
            bottomCta(stringResource(id = R.string.button_ok), CloseHowToFillSheetAction(this@AddAccountDetailsFragment, coroutineScope, bottomSheetState))
        }
    }

    /**
     * Builds the body list in a fixed order: header, how-to button, then the failure block, the
     * success box and the form error box, each only when its condition holds, and last the form.
     * The items carry no keys, so the form's position shifts as the message items come and go.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun content(coroutineScope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(1.dp)
        ) {
            item {
                AccountDetailsHeaderItem(this@AddAccountDetailsFragment)
            }
            item {
                HowToFillButtonItem(this@AddAccountDetailsFragment, coroutineScope, bottomSheetState)
            }
            // verification failed: clear the account numbers and show the failure message
            if (addAccountDetailsViewModel.validationResult.value == false &&
                addAccountDetailsViewModel.attemptsLeft.value > 0
            ) {
                // This runs on every rebuild of the list while the failed state lasts. Until the
                // next save sets validationResult to null, both account number fields and their copies
                // in bankDetails are blanked each time.
                resetAccountFields()
                // the cancelled-cheque message fills the screen once no attempt is left (AddAccountDetailsSheetContent)
                item {
                    // PennyDropFailedItem returns an item body for this fragment, which is called
                    // at once with this LazyItemScope. The three texts after it share one grey
                    // colour read from resources. For example, validationResult false with
                    // attemptsLeft 2 draws this block, while attemptsLeft 0 skips it.
                    PennyDropFailedItem(this@AddAccountDetailsFragment)(this)
                    val greyColor = colorResource(id = R.color.account_details_grey)
                    ValidationFailedText(this@AddAccountDetailsFragment, greyColor)
                    ReturnInitiatedText(this@AddAccountDetailsFragment, greyColor)
                    RefundTimelineText(this@AddAccountDetailsFragment, greyColor)
                }
            }
            // verification passed: say so above the form
            if (addAccountDetailsViewModel.validationResult.value == true) {
                item {
                    // The green is parsed from a hex string. The box gets it at 5% alpha and at
                    // full strength, as errorBox does with its red, and both use the same margins.
                    val successColor = Color(android.graphics.Color.parseColor("#25ab21"))
                    CommonComponents.MessageBox(stringResource(id = R.string.account_verified), successColor.copy(alpha = 0.05f),
                        successColor, margin = PaddingValues(start = 16.dp, top = 11.dp, end = 16.dp))
                }
            }
            // formValidState is private and only saveAccountDetails writes it, so this item
            // appears once a save fails the local check and stays until a later save passes it.
            if (!formValidState.value) {
                item {
                    // The mismatch box only when both numbers are there and differ; an empty
                    // IFSC or number gets the empty-fields text.
                    if (accountsDifferState.value) AccountDoesNotMatchItem(this@AddAccountDetailsFragment)(this)
                    else errorBox(stringResource(id = R.string.fields_empty_error))
                }
            }
            // The form always comes last, so any message item pushes it down instead of covering
            // it.
            item {
                AccountFormItem(this@AddAccountDetailsFragment)
            }
        }
    }

    /**
     * Four grey 14sp paragraphs in a LazyColumn with 16dp padding; the second is an annotated
     * string passed to ClickableAnnotatedText instead of a plain BodyText.
     */
    @Composable
    internal fun pennyDropValidationFailedMessage() {
        val greyColor = colorResource(id = R.color.account_details_grey)
        val highlightStyle = SpanStyle(
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontFamily = CustomFont.fontFamily()
        )
        // Alternates plain and highlighted runs: three plain localized pieces, each followed by a
        // bold black piece in the custom font, six appends in all. The sentence is stitched
        // together in this order, so each translation has to fit that six-part split.
        val annotatedText = buildAnnotatedString {
            append(getLocalizedString("requestYouToSend", "requestYouToSendID", R.string.request_you_to_send))
            withStyle(highlightStyle) {
                append(getLocalizedString("cancelledCheque", "cancelledChequeID", R.string.cancelled_cheque))
            }
            append(getLocalizedString("registeredEmail", "registeredEmailID", R.string.registered_email))
            withStyle(highlightStyle) {
                append(getLocalizedString("refundEmail", "refundEmailID", R.string.refund_email))
            }
            append(getLocalizedString("subjectLine", "subjectLineID", R.string.subject_line))
            withStyle(highlightStyle) {
                append(getLocalizedString("emailSubjectLine", "emailSubjectLineID", R.string.email_subject_line))
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            item {
                TextView.BodyText(
                    stringResource(id = R.string.setup_account_msg_1),
                    Modifier.fillMaxWidth(),
                    greyColor,
                    14.sp
                )
            }
            item {
                ClickableAnnotatedText(greyColor, annotatedText)
            }
            item {
                TextView.BodyText(
                    stringResource(id = R.string.account_same_as_registered_bank_name),
                    Modifier.fillMaxWidth(),
                    greyColor,
                    14.sp
                )
            }
            item {
                TextView.BodyText(
                    stringResource(id = R.string.account_setup_refund_details_message),
                    Modifier.fillMaxWidth(),
                    greyColor,
                    14.sp
                )
            }
        }
    }

    /**
     * Red counterpart of the success box: the red fill at 5% alpha, the text at full strength, and
     * the same margins, so either box lines up with the form.
     */
    @Composable
    internal fun errorBox(text: String) {
        val errorColor = Color(android.graphics.Color.parseColor("#e11500"))
        CommonComponents.MessageBox(
            text,
            errorColor.copy(alpha = 0.05f),
            errorColor,
            margin = PaddingValues(start = 16.dp, top = 11.dp, end = 16.dp)
        )
    }

    @Composable
    internal fun label(text: String) {
        TextView.BodyText(text, Modifier.fillMaxWidth(1f), Color.Black, 12.sp)
    }

    /**
     * Six fields in display order, each bound to its fragment state. Only the first account number
     * is masked; the re-entry field shows its digits. The 60dp bottom padding leaves space under
     * the last field.
     */
    @Composable
    internal fun accountForm() {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 60.dp)
        ) {
            hintEditText(label = getLocalizedString("name", "nameID", R.string.name), defaultTextState = beneficiaryNameState)
            hintEditText(label = getLocalizedString("ifsc", "ifscID", R.string.ifsc), defaultTextState = ifscState)
            hintEditText(label = getLocalizedString("bank", "bankID", R.string.bank), defaultTextState = bankState)
            hintEditText(label = getLocalizedString("bankBranch", "bankBranchID", R.string.bank_branch), defaultTextState = bankBranchState)
            hintEditText(label = getLocalizedString("accountNumber", "accountNumberID", R.string.account_number), defaultTextState = accountNumberState, maskInput = true)
            hintEditText(label = getLocalizedString("reEnterAccountNumber", "reEnterAccountNumberID", R.string.re_account_number), defaultTextState = reAccountNumberState)
        }
    }

    /**
     * A field with no visible indicator and a grey hint drawn over it while unfocused, followed by
     * a divider. The caller's state seeds the remembered text and is handed to the change and
     * focus handlers. The default new state only applies when the argument is left out, which
     * accountForm never does.
     */
    @Composable
    private fun hintEditText(
        label: String,
        defaultTextState: MutableState<String> = mutableStateOf(""),
        maskInput: Boolean = false
    ) {
        // rememberSaveable keeps the shown text across configuration changes. Its starting value
        // comes from DefaultTextStateProvider built on the caller's state, so the TextField shows
        // this local copy rather than reading defaultTextState directly.
        var text by rememberSaveable(init = DefaultTextStateProvider(defaultTextState))
        // Plain remember, not saveable: after recreation the flag starts false, so the overlay
        // hint shows until the field gets focus.
        val isFocused = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // All indicator colours are transparent and the background is clear, so the Divider
            // below is the only line under the field.
            TextField(
                value = text,
                onValueChange = TextChangeHandler(defaultTextState),
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(FocusLabelVisibilityListener(isFocused, defaultTextState)),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = CustomFont.fontFamily()
                ),
                label = { HintLabelContent(isFocused, this@AddAccountDetailsFragment, label) },
                visualTransformation = if (maskInput) PasswordVisualTransformation() else VisualTransformation.None,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedLabelColor = Color.Black,
                    placeholderColor = labelColor
                )
            )
            // hint shown inside the field until it gets focus
            if (!isFocused.value) {
                TextView.BodyText(
                    label,
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 16.dp)
                        .align(Alignment.CenterStart),
                    labelColor,
                    16.sp
                )
            }
        }
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = dividerColor,
            thickness = 1.dp
        )
    }

    @Composable
    internal fun addDetailsHeaderText() {
        TextView.BodyText(
            getLocalizedString("accDetailsForRefund", "accDetailsForRefundID", R.string.acc_details_for_refund),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            labelColor,
            14.sp
        )
    }

    /**
     * Full-width primary button under a 2dp divider. While loadingState is true, the button is
     * disabled and shows a spinner instead of its text. The disabled background is the same
     * primary colour, so only the content changes and the button does not grey out.
     */
    @Composable
    internal fun bottomCta(btnText: String, onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Divider(color = dividerColor, thickness = 2.dp)
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                enabled = !addAccountDetailsViewModel.loadingState.value,
                elevation = ButtonDefaults.elevation(pressedElevation = 2.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary),
                    disabledBackgroundColor = colorResource(id = R.color.primary)
                )
            ) {
                if (addAccountDetailsViewModel.loadingState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    TextView.BodyText(
                        text = btnText,
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

    /**
     * An icon plus an upper-cased label in the primary colour; a click anywhere on the row opens
     * the how-to sheet.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun howToFillButton(coroutineScope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        val text = getLocalizedString("howToFillAccountDetails", "howToFillAccountDetailsID", R.string.how_to_fill)
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .padding(top = 9.dp)
                .padding(horizontal = 16.dp)
                .clickable { openHowToFillAccountDetailsBottomSheet(coroutineScope, bottomSheetState) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_questionmark),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.primary)
            )
            // Kotlin's uppercase() uses root-locale rules, so translated text is upper-cased the
            // same way on every device locale.
            TextView.BodyText(
                text.uppercase(),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                colorResource(id = R.color.primary),
                12.sp
            )
        }
    }

    /**
     * Hides the keyboard and then shows the sheet, both inside one coroutine launched in the
     * passed scope; requireContext throws if the fragment is detached when it runs.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun openHowToFillAccountDetailsBottomSheet(coroutineScope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        coroutineScope.launch {
            AppUtils.hideKeyboard(requireContext())
            // show() suspends until the animation ends. The scope comes from
            // rememberCoroutineScope, so the animation is cancelled when the view leaves the
            // composition.
            bottomSheetState.show()
        }
    }

    /**
     * Runs, inside a coroutine from the passed scope, the package-level function of the same name
     * that takes only the sheet state. The full package path names that function rather than this
     * member.
     */
    @OptIn(ExperimentalMaterialApi::class)
    internal fun closeHowToFillAccountDetailsBottomSheet(coroutineScope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        coroutineScope.launch {
            com.mivazo.bankAccount.fragments.closeHowToFillAccountDetailsBottomSheet(bottomSheetState)
        }
    }

    /**
     * A 53dp header whose title takes the remaining width and is cut to one line, so the close
     * icon keeps its place. The divider under it stops 16dp short of the right edge.
     */
    @Composable
    internal fun topBar(title: String, onClick: () -> Unit = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .padding(start = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextView.TitleText(
                    title,
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    Color.Black,
                    16.sp,
                    maxLines = 1
                )
                IconButton(onClick = onClick, enabled = true) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_btn),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(end = 16.dp),
                color = dividerColor,
                thickness = 1.dp
            )
        }
    }

    /**
     * Called from onCreateView right after the view model is fetched. Until then the map is empty,
     * so every getLocalizedString call falls back to string resources.
     */
    override fun init() {
        commonContent = addAccountDetailsViewModel.requestParams
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    /**
     * Order matters here: the view model must exist before init reads requestParams, and both run
     * before setContent so that the first composition sees the loaded map.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes along with the fragment.
        addAccountDetailsViewModel = ViewModelProviders.of(this).get(AddAccountDetailsViewModel::class.java)
        init()
        return ComposeView(requireContext()).apply {
            setContent {
                accountDetailsView()
            }
        }
    }

    /**
     * Returns the localized text for the given keys, falling back to the string resource.
     * */
    internal fun getLocalizedString(textKey: String, textIdKey: String, defaultString: Int): String {
        // The translation is used only when textKey maps to a non-empty value and textIdKey is
        // present; a null id value is passed as an empty string. For example, if the map holds
        // "name" but not "nameID", the result is R.string.name.
        return if (commonContent.containsKey(textKey) && !AppUtils.isNullOrEmpty(commonContent[textKey]) && commonContent.containsKey(textIdKey)) {
            LanguageUtility.translateTextOrEmpty(requireContext(), commonContent[textKey], commonContent[textIdKey] ?: "")
        } else {
            // requireActivity throws if the fragment is not attached to an activity.
            requireActivity().resources.getString(defaultString)
        }
    }

    /**
     * Blanks both the field states and the bean copies, so a retry starts with empty account
     * numbers while the name, IFSC, bank and branch stay as typed.
     */
    private fun resetAccountFields() {
        accountNumberState.value = ""
        reAccountNumberState.value = ""
        bankDetails.accountNumber = ""
        bankDetails.reAccountNumber = ""
    }

    /**
     * Copies every field into bankDetails, sets the two flags that content reads, and calls the
     * view model only when the local check passes. Name, bank and branch are copied but never
     * checked.
     */
    internal fun saveAccountDetails() {
        AppUtils.hideKeyboard(requireContext())
        bankDetails.beneficiaryName = beneficiaryNameState.value
        bankDetails.ifsc = ifscState.value
        bankDetails.bank = bankState.value
        bankDetails.bankBranch = bankBranchState.value
        bankDetails.accountNumber = accountNumberState.value
        bankDetails.reAccountNumber = reAccountNumberState.value
        // True only when both numbers are present and differ. For example, "1234" and "1243" give
        // true. "" and "1234" give false, so content shows the empty-fields text instead of the
        // mismatch box.
        accountsDifferState.value = !AppUtils.isNullOrEmpty(bankDetails.accountNumber) &&
                !AppUtils.isNullOrEmpty(bankDetails.reAccountNumber) &&
                bankDetails.accountNumber != bankDetails.reAccountNumber
        // Requiring equality plus a non-empty first number also forces the re-entered number to be
        // non-empty. For example, both "1234" with an empty IFSC give false, and both "1234" with
        // an IFSC give true.
        formValidState.value = (bankDetails.accountNumber == bankDetails.reAccountNumber &&
                !AppUtils.isNullOrEmpty(bankDetails.accountNumber) &&
                !AppUtils.isNullOrEmpty(bankDetails.ifsc))
        if (formValidState.value) {
            // Clearing the result first hides any old success or failure item in content until a
            // new result is set.
            addAccountDetailsViewModel.validationResult.value = null
            addAccountDetailsViewModel.validateBankDetails(bankDetails)
        }
    }

}
