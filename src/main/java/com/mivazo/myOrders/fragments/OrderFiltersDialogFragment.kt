/*
 * Shows a full-screen dialog where the user picks an order-type option and a date option, then
 * reports the two selections to a callback. Through the FilterStore setters, the caller supplies
 * both option lists, an owner and the callback before the dialog is shown. onCreateView hosts a
 * ComposeView whose scaffold reads those lists. Each list is bound to its own MutableState<Int>,
 * which drives the Apply button's enabled state and is what Apply sends. Apply and Clear both
 * notify the callback only when an owner is set, and both then dismiss the dialog.
 */
package com.mivazo.myOrders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.BaseDialogFragment
import com.mivazo.R
import com.mivazo.myOrders.beans.Filter
import com.mivazo.myOrders.interfaces.FilterStore
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.views.CommonComponents
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.TextView

class OrderFiltersDialogFragment : BaseDialogFragment(), FilterStore {

    /**
     * Read only inside applyFilters and clearFilters, and only when filterOwner is non-null, so
     * with a null owner this property may be left unset without error.
     */
    override lateinit var filterCallback: OrdersAndRefundsFilterCallback
    /**
     * When null, Apply and Clear only close the dialog and nothing is notified.
     */
    private var filterOwner: OrdersAndRefundsFilterCallback.Owner? = null

    /**
     * Nullable, with an empty default. A null or empty list hides its whole section, header
     * included.
     */
    private var orderTypeFilters: List<Filter>? = emptyList()
    private var dateFilters: List<Filter>? = emptyList()

    // -1 means no option is selected
    private val dateSelectionState = mutableStateOf(-1)
    /**
     * These states live in the fragment, so a reopened instance shows the last selection. The
     * Apply button is enabled while either state holds something other than -1.
     */
    private val orderTypeSelectionState = mutableStateOf(-1)

    /**
     * "Second" maps to the date options and "first" to the order-type options. The same pairing
     * applies to the secondary and primary lists below.
     */
    override fun getSecondFilterState(): MutableState<Int> = dateSelectionState
    override fun getFirstFilterState(): MutableState<Int> = orderTypeSelectionState

    override fun getSecondaryFilters(): List<Filter>? = dateFilters

    /**
     * These are plain vars, not Compose state, so a list set after the content has composed is not
     * picked up until something else recomposes it.
     */
    override fun setSecondaryFilters(filterList: List<Filter>?) {
        dateFilters = filterList
    }

    override fun getPrimaryFilters(): List<Filter>? = orderTypeFilters

    override fun setPrimaryFilters(filterList: List<Filter>?) {
        orderTypeFilters = filterList

    }

    override fun getOwner(): OrdersAndRefundsFilterCallback.Owner? = filterOwner

    override fun setOwner(owner: OrdersAndRefundsFilterCallback.Owner?) {
        this.filterOwner = owner
    }

    /**
     * The style applied to the dialog. onViewCreated also stretches the window to match the
     * parent.
     */
    override fun getTheme(): Int = R.style.InAppBannerAppFullScreenThemeDialog

    @Composable
    @ExperimentalPagerApi
    private fun MyOrdersFiltersContent() {

        Scaffold(
            topBar = {
                FilterTop()

            },
            content = {
                Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
                    // Runs on every recomposition of this lambda, not just once.
                    AppLogger.logDebug("MyOrdersFiltersContent", "MyOrdersFiltersContent called")
                    // weight(1f) gives the filter sections all the height left over, which pins
                    // FilterCTAs to the bottom of the screen.
                    Column(Modifier.weight(1f)) {
                        // This emptiness check is also what makes the !! inside FilterList hold.
                        if (!orderTypeFilters.isNullOrEmpty()){
                            FilterHeader(resources.getString(R.string.order_type))
                            FilterList(orderTypeFilters, orderTypeSelectionState)
                        }
                        if (!dateFilters.isNullOrEmpty()) {
                            FilterHeader(resources.getString(R.string.date_n_time))
                            FilterList(dateFilters, dateSelectionState)
                        }
                    }
                    FilterCTAs()
                }
            }
        )
    }

    /**
     * With order-type state 3 and date state -1, this sends onFiltersApplied(3, -1, owner). The
     * sentinel is passed through for the section left unselected.
     */
    private fun applyFilters() {
        if (filterOwner != null) {
            filterCallback.onFiltersApplied(
                getFirstFilterState().value,
                getSecondFilterState().value,
                filterOwner!!
            )
        }
        // Reached whether or not an owner was notified.
        dismissDialog()
    }

    /**
     * Does nothing while dialog is null.
     */
    private fun dismissDialog() {
        dialog?.dismiss()
    }


    /**
     * Two Rows overlap in the Box. The 72dp row holds the back arrow, which closes without
     * applying. The full-width row centres the title across the whole bar rather than the space
     * beside the arrow.
     */
    @Composable
    private fun FilterTop(){
        Box(
            modifier = Modifier.height(44.dp).background(colorResource(R.color.blue_dark))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxHeight().width(72.dp - 0.dp)) {
                IconButton(onClick = { dismissDialog() }, enabled = true) {
                    Icon(painter = painterResource(R.drawable.ic_bck_arrow_white), contentDescription = null)
                }
            }
            Row(
                modifier = Modifier.fillMaxHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium
                ) {
                    TextView.boldText(
                        modifier = Modifier.fillMaxWidth(),
                        text = resources.getString(R.string.filters),
                        color = colorResource(id = R.color.white),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Reading both selection states here means the Apply button recomposes and toggles as soon as
     * a selection changes. Clear is always enabled.
     */
    @Composable
    private fun FilterCTAs() {
        // Read once so the same colours can feed the enabled and disabled slots of buttonColors.
        val primaryColor = colorResource(R.color.primary)
        val hintColor = colorResource(R.color.jiomart_hint_color)

        Box(
            modifier = Modifier.background(
                colorResource(R.color.white)
            ),
            contentAlignment = Alignment.BottomEnd
        ) {
            Column() {
                ComposeViewHelpers.CustomDivider(2.dp, 0.dp)
                Row(
                    modifier = Modifier.padding(
                        horizontal = 16.dp, vertical = 0.dp
                    ).background(
                        color = colorResource(R.color.white),
                    ).fillMaxWidth()

                ) {
                    // Both buttons take weight(1f), so they split the row evenly. The 8dp end
                    // padding on this one is the gap between them.
                    OutlinedButton(
                        onClick = { clearFilters() },
                        modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth().height(
                            40.dp).weight(1f),
                        border = BorderStroke(
                            1.dp,
                            colorResource(R.color.blue_bnb_text)
                        )
                    ) {
                        TextView.mediumText(
                            text = resources.getString(R.string.clear_filters),
                            color = colorResource(id = R.color.blue_bnb_text),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Right Aligned Button with Round Corner
                    Button(
                        onClick = { applyFilters() },
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp).fillMaxWidth().height(
                            40.dp).weight(1f),
                        enabled =
                        (dateSelectionState.value != -1 || orderTypeSelectionState.value != -1),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = primaryColor,
                            contentColor = primaryColor,
                            disabledBackgroundColor = hintColor,
                            disabledContentColor = hintColor
                        )
                    ) {
                        TextView.mediumText(
                            text = resources.getString(R.string.apply),
                            color = colorResource(id = R.color.white),
                            fontSize = 16.sp
                        )
                    }
                }
            }

        }
    }

    @Composable
    private fun FilterHeader(headerString: String) {
        Column(modifier = Modifier.padding(
            start =16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp
        ).fillMaxWidth(), verticalArrangement = Arrangement.Center){
            TextView.mediumText(
                text = headerString,
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Every option in one list shares selectedFilterState and is told its own key. The list's
     * options are matched against a single selected value.
     */
    @Composable
    private fun FilterList(
        filtersList: List<Filter>?,
        selectedFilterState: MutableState<Int>
    ) {
        Row(
            modifier = Modifier.background(color = Color.White)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp)) {
                // Builds items by index from the list size. The caller only composes this for a
                // non-null, non-empty list.
                items(filtersList!!.size) {
                    val filter = filtersList[it]
                    with(filter) {
                        CommonComponents.RadioButtonWithText(
                            btnKey = key,
                            btnSelectionState = selectedFilterState,
                            text = (value ?: "").split(" ").joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets both states before notifying, so the cleared state persists in this instance after
     * the dialog closes. This runs even when nothing was selected.
     */
    private fun clearFilters() {
        val defaultFilterValue = -1
        dateSelectionState.value = defaultFilterValue
        orderTypeSelectionState.value = defaultFilterValue
        if (filterOwner != null) {
            filterCallback.onFiltersCleared(filterOwner!!)
        }
        dismissDialog()
    }

    /**
     * The dialog's whole UI is this ComposeView. There is no XML layout.
     */
    @ExperimentalPagerApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MyOrdersFiltersContent()
            }
        }
    }

    /**
     * When the fragment has no dialog, the window is left untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            // Overrides the window size after creation so the dialog fills the screen in both
            // directions.
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Matches the status bar to the top bar's blue_dark background.
            dialog!!.window!!.statusBarColor = resources.getColor(R.color.blue_dark)
        }
    }

}
