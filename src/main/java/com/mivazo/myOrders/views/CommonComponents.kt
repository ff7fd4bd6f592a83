/*
 * Shared Compose pieces for the order and refund screens: a filter bar, a help bar, radio rows, an
 * empty or error state, two loaders and a message box. User actions leave through
 * OrdersAndRefundsFilterCallback together with the owner the caller passes in, so one callback can
 * tell which screen raised them. NoDataFound shows text from a CommonBean, and its button is
 * routed through onCallActionClick by link string. ErrorBox builds that bean from a content map
 * and hands it to NoDataFound. Radio rows share their selection through a MutableState<Int> owned
 * by the caller, in which -1 means nothing is selected.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.Utility
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.TextView

import java.util.HashMap

/**
 * Holds no state of its own: each member is a composable, apart from the private click router, and
 * any selection state lives with the caller.
 */
object CommonComponents {

    /**
     * Draws a 32dp strip with the title on the left and a borderless filter button on the right.
     * Tapping the button calls onFilterClick(owner). A count badge is drawn only when
     * selectedFiltersCount > 0: a count of 3 shows "3", while 0 or a negative count shows no
     * badge.
     */
    @Composable
    fun FilterTopBar(
        filterTitle: String,
        filterText: String,
        filterCallback: OrdersAndRefundsFilterCallback,
        owner: OrdersAndRefundsFilterCallback.Owner,
        selectedFiltersCount: Int = 0
    ) {
        // Padding is applied after background, so the whole strip, padding included, takes the
        // filter bar colour.
        Row(
            modifier = Modifier
                .height(32.dp)
                .background(
                    color = colorResource(id = R.color.order_filterbar_color)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width is left after the button is measured, so a
            // long title is squeezed before the button is.
            TextView.Text(
                text = filterTitle, modifier = Modifier
                    .padding(start = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .weight(1f), color = colorResource(id = R.color.black), fontSize = 12.sp,
                textAlign = TextAlign.Left
            )

            // fillMaxHeight inside the 32dp row, less the 3dp top and bottom padding, makes the
            // button about 26dp tall.
            OutlinedButton(modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = 0.dp,
                    top = 3.dp,
                    end = 16.dp,
                    bottom = 3.dp
                )
                .align(Alignment.CenterVertically),
                shape = RoundedCornerShape(4.dp),
                onClick = {
                    filterCallback.onFilterClick(owner)
                }, content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_filter_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 0.dp, end = 4.dp, top = 0.dp, start = 0.dp)
                            .size(18.dp),
                        tint = colorResource(id = R.color.black)
                    )
                    TextView.Text(
                        text = filterText, modifier = Modifier
                            .padding(bottom = 0.dp, end = 6.dp, top = 0.dp, start = 0.dp),
                        color = colorResource(id = R.color.black), fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                    if (selectedFiltersCount > 0) {
                        // The badge is an 18dp square with 10dp corners, which rounds it fully.
                        // The 0.5dp top padding nudges the digits downward inside the badge.
                        TextView.Text(
                            text = selectedFiltersCount.toString(),
                            modifier = Modifier
                                .size(18.dp)
                                .background(
                                    colorResource(id = R.color.loader_red),
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .padding(top = 0.5.dp),
                            color = Color.LightGray,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                },
                contentPadding = PaddingValues(8.dp, 6.dp),
                border = null
            )
        }
    }

    /**
     * Shows helpText in a rounded box coloured bgColor, inside a full-width light gray strip, with
     * a 1dp gray divider after it. maxLines caps the text at two lines by default, and
     * contentPadding sets the gray margin around the box.
     */
    @Composable
    fun HelpBar(
        helpText: String,
        bgColor: Color,
        textColor: Color,
        maxLines: Int = 2,
        contentPadding: PaddingValues = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
    ) {
        // Padding comes after background here, so the contentPadding area is also light gray and
        // frames the coloured box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.LightGray)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // Disabled button used only to show the help text in a rounded box
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = { },
                enabled = false,
                shape = RoundedCornerShape(4.dp),
                border = null,
                contentPadding = PaddingValues(8.dp, 6.dp),
                elevation = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = bgColor,
                    disabledBackgroundColor = bgColor,
                ),
                content = {
                    TextView.Text(
                        text = helpText, modifier = Modifier
                            .fillMaxWidth(), color = textColor, fontSize = 10.sp,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Left, maxLines = maxLines
                    )
                }
            )
        }
        // The divider is emitted as a sibling of the Row, not inside it. It lands under the bar
        // only when the caller stacks its children vertically.
        Divider(
            color = Color.Gray,
            thickness = 1.dp
        )
    }

    /**
     * Many rows that share one btnSelectionState but have distinct btnKey values act as a
     * single-choice group, because each row compares the shared value with its own key. For
     * example, with the state at 2, tapping key 5 sets it to 5 and tapping key 2 sets it to -1.
     */
    @Composable
    fun RadioButtonWithText(
        btnKey: Int,
        btnSelectionState: MutableState<Int>,
        text: String,
        showDivider: Boolean = true,
        onBtnSelection: () -> Unit = {},
    ) {
        // Selecting the already selected key clears the selection
        val onSelection = remember(btnSelectionState, btnKey, onBtnSelection) {
            {
                // -1 stands for "no selection", so a row keyed -1 would show as selected whenever
                // nothing is chosen. Keys are therefore expected to differ from -1.
                btnSelectionState.value =
                    if (btnSelectionState.value == btnKey) -1 else btnKey
                // The callback runs after the state is written, so it reads the new value. It
                // fires on deselection as well as on selection.
                onBtnSelection()
            }
        }
        // The whole row shares one handler with the radio button, so tapping the label gives the
        // same toggle as tapping the button.
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onSelection
                )
                .padding(vertical = 16.dp)

        ) {
            RadioButton(
                selected = (btnSelectionState.value == btnKey),
                onClick = onSelection,
                enabled = true,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.blue_dark)
                ),
            )
            // The Spacer has no size of its own; its end padding alone makes the 16dp gap before
            // the label.
            Spacer(
                modifier = Modifier
                    .padding(start = 0.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
            )
            TextView.Text(
                text = text,
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                color = Color.Black,
                fontSize = 16.sp, textAlign = TextAlign.Left
            )

        }
        // showDivider set to false leaves out the divider row entirely, for example under the last
        // item of a list.
        if (showDivider) {
            Row(modifier = Modifier.fillMaxWidth()) {
                ComposeViewHelpers.CustomDivider(thickness = 0.dp)
            }
        }
    }

    /**
     * One reason of a cancel, return or exchange list: selecting it stores its value; the divider
     * below is left out where canShow is false.
     */
    @Composable
    fun ReasonRadioButton(
        value: Int,
        selectedIndex: MutableState<Int>,
        key: String,
        canShow: Boolean = true,
        action: () -> Unit = {}
    ) {
        // Arguments are passed by position: value becomes btnKey, selectedIndex the shared state,
        // key the label text, canShow showDivider and action onBtnSelection. So key is the visible
        // text, not the selection key.
        RadioButtonWithText(value, selectedIndex, key, canShow, action)
    }

    /**
     * Fills the screen with a white, centred empty state. The icon, title and subtitle come from
     * bean, and an action button appears when the bean has a call action link. With a null bean, a
     * default icon and the no-results string are shown, with no subtitle and no button.
     */
    @Composable
    fun NoDataFound(
        mActivity: DashboardActivity,
        bean: CommonBean?,
        ordersAndRefundsFilterCallback: OrdersAndRefundsFilterCallback? = null,
        owner: OrdersAndRefundsFilterCallback.Owner
    ) {
        // Both lookups pass the bean's text together with its ID. Whether the result is usable is
        // checked where it is drawn.
        val title = LanguageUtility.translateTextOrEmpty(
            mActivity,
            bean?.title,
            bean?.titleID
        )
        val subTitle =
            LanguageUtility.translateTextOrEmpty(
                mActivity,
                bean?.subTitle,
                bean?.subTitleID
            )

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white))
        ) {
            Column {
                // weight(1f) gives the message area the height left after the optional button row,
                // which keeps the button at the bottom.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A non-null iconURL replaces the default image name given to ImageView.
                        val imageName = bean?.iconURL ?: "ic_no_orders_found"
                        ComposeViewHelpers.ImageView(
                            imageName, 96, null
                        )
                        // title!! relies on AppUtils.isNullOrEmpty treating null as empty;
                        // otherwise the no-results string would be used.
                        TextView.Text(
                            text = if (AppUtils.isNullOrEmpty(title))
                                stringResource(R.string.sorry_no_results_found) else title!!,
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    end = 0.dp,
                                    top = 16.dp,
                                    bottom = 6.dp
                                )
                                .fillMaxWidth(),
                            color = colorResource(id = R.color.black), fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        // An empty or missing subtitle leaves out the second line, rather than
                        // drawing a blank text.
                        if (!AppUtils.isNullOrEmpty(subTitle)) {
                            TextView.Text(
                                text = subTitle!!,
                                color = colorResource(id = R.color.gray_text_color),
                                fontSize = 12.sp, textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // The action button is shown only for a non-empty callActionLink. Its label is the
                // translated accessibilityContent, not the title.
                if (!AppUtils.isNullOrEmpty(bean?.callActionLink)) {
                    val btnTitle = LanguageUtility.translateTextOrEmpty(
                        mActivity,
                        bean?.accessibilityContent,
                        bean?.accessibilityContentID
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The button colours are fixed here and do not follow the app's colour
                        // resources.
                        val buttonColors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#008ECC")),
                            contentColor = Color(android.graphics.Color.parseColor("#FFFFFF"))
                        )
                        // Every tap goes through onCallActionClick, which decides by the link
                        // string what happens.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            onClick = {
                                onCallActionClick(bean, mActivity, ordersAndRefundsFilterCallback, owner)
                            },
                            colors = buttonColors,
                            content = {
                                TextView.Text(
                                    text = btnTitle,
                                    fontSize = 16.sp
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // Runs the action named by the bean's call action link; unknown links go to the dashboard view model
    private fun onCallActionClick(
        bean: CommonBean?,
        mActivity: DashboardActivity,
        callback: OrdersAndRefundsFilterCallback?,
        owner: OrdersAndRefundsFilterCallback.Owner
    ) {
        // "retry" and "clear_filters" use a safe call, so with a null callback they do nothing.
        // "go_back" needs only the activity.
        when (bean?.callActionLink) {
            "retry" -> callback?.onRetry(owner)
            "clear_filters" -> callback?.onFiltersCleared(owner)
            "go_back" -> mActivity.goBack()
            else -> {
                // NoDataFound calls this only when callActionLink is non-empty, so bean is
                // non-null on that path. The whole bean goes to navigateTo, not just its link.
                mActivity.dashboardViewModel.navigateTo(bean as Any)
            }
        }
    }

    /**
     * Draws a full-width gray strip of fixed 94dp height with a centred spinner, sized to sit as
     * an item in a list.
     */
    @Composable
    fun LazyPaginationLoader() {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(94.dp)
                .background(color = Color.Gray)
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.loader_color),
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Centres a spinner in all the space its parent gives. The 16dp padding keeps it clear of the
     * edges.
     */
    @Composable
    fun FullScreenLoader() {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(16.dp),
                color = colorResource(id = R.color.loader_color),
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * A message on a tinted, rounded box: the text in textColor over backgroundColor.
     */
    @Composable
    fun MessageBox(
        text: String,
        backgroundColor: Color,
        textColor: Color,
        margin: PaddingValues = PaddingValues(0.dp)
    ) {
        // margin is applied before background, so it stays outside the tinted area. The 12dp
        // padding on the text is inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(margin)
                .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
        ) {
            TextView.BodyText(text, Modifier.padding(12.dp), textColor, 12.sp)
        }
    }

    /**
     * Turns the "somethingWentWrong" entry of commonContent into a CommonBean and shows it through
     * NoDataFound. When the key is missing, NoDataFound falls back to its defaults.
     */
    @Composable
    fun ErrorBox(
        mActivity: DashboardActivity,
        commonContent: HashMap<String, String>,
        ordersAndRefundsFilterCallback: OrdersAndRefundsFilterCallback,
        owner: OrdersAndRefundsFilterCallback.Owner
    ) {
        // The lookup yields false when the key is missing
        val errorContent = Utility.getFromMap(commonContent, "somethingWentWrong")
        // Any found value is converted with toCommonBean, and only the false marker gives null.
        // Because the callback here is non-null, "retry" and "clear_filters" links reach it.
        NoDataFound(
            mActivity,
            if (errorContent != false) Utility.toCommonBean(errorContent) else null,
            ordersAndRefundsFilterCallback,
            owner
        )
    }
}
