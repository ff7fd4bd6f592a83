/*
 * Shows a bottom-anchored dialog that lists languages, marks the saved one and applies the user's
 * pick. configure must be called before the dialog is shown, because the arrays and the cancelable
 * flag it stores are read once in onActivityCreated. onCreateView inflates contentView.
 * onActivityCreated then runs init, which makes the background transparent, builds the views and
 * adapter and wires the cancel icon, and afterwards sets bottom gravity and the animation.
 * onLanguageSelected applies the choice through DashboardLanguageHelper and dismisses the dialog,
 * and onDismiss then refreshes the bottom navigation.
 */
package com.mivazo.color.parser

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.BaseDialogFragment
import com.mivazo.R
import com.mivazo.bottomnav.adapter.LanguageAdapter
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardLanguageHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs

class LanguageChangeDialog : BaseDialogFragment(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    private var languageRecyclerView: RecyclerView? = null
    /**
     * Passed to the adapter as the selected row; it stays 0 when no saved language matches, so the
     * first row is marked.
     */
    private var selectedIndex=0
    private var languageAdapter: LanguageAdapter? = null
    private var languageNames: Array<String>? = null
    private var languageCodes: Array<String>? = null
    private var languageLabels: Array<String>? = null
    private var dashboardFragment: DashboardFragment? = null
    /**
     * Defaults to false, so unless configure passes true, the back key and outside taps do not
     * close the dialog and only the cancel icon does.
     */
    private var cancelable = false
    private var cancelIcon: ImageView? = null
    /**
     * -1 means nothing has been picked while this dialog is showing; init resets it to -1.
     */
    private var selectedPosition : Int = -1
    private var selectedLanguage=""

    private fun setCancelListener() {
        try {
            cancelIcon!!.setOnClickListener(this)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun setupLanguageList() {

        try {
            // Gives an empty string when no language has been saved under this key, and the
            // matching step below is then skipped.
            selectedLanguage = OverlayPrefs.getString(mActivity, "set_app_language", "")
            try {
                if (!AppUtils.isNullOrEmpty(selectedLanguage)) {
                    // This local list comes from the helper and shadows the languageNames field
                    // set by configure.
                    val languageNames  = DashboardLanguageHelper.getLanguageNames()
                    for (i in languageNames!!.indices) {
                        // Compares without regard to case; if several names match, the last one
                        // wins.
                        if (selectedLanguage.equals(DashboardLanguageHelper.getLanguageNames()?.get(i),true)) {
                            selectedIndex=i
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            languageAdapter = LanguageAdapter(mActivity)
            languageAdapter!!.setHasStableIds(true)
            // The adapter is attached only when all three arrays have at least two entries;
            // otherwise the list stays empty, as it does when only one language is passed.
            if (languageNames != null && languageNames!!.size > 1 && languageCodes != null && languageCodes!!.size > 1 && languageLabels != null && languageLabels!!.size > 1) {
                languageAdapter!!.setData(
                    languageNames,
                    languageCodes,
                    languageLabels,
                    selectedIndex,
                    this
                )
                languageRecyclerView!!.adapter = languageAdapter
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    private fun init() {
        try {
            if (dialog != null) dialog!!.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            selectedPosition = -1
            initViews()
            setupLanguageList()
            setCancelListener()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun initViews() {
        try {
            cancelIcon = contentView!!.findViewById(R.id.iv_cancel_icon)
            cancelIcon!!.setColorFilter(context!!.resources.getColor(R.color.grey_color))
            languageRecyclerView = contentView!!.findViewById(R.id.language_recycler_view)
            languageRecyclerView!!.setLayoutManager(LinearLayoutManager(mActivity))
            languageRecyclerView!!.setHasFixedSize(true)
            // With more than two languages the list height is capped at half the screen, for
            // example 1000 px on a 2000 px tall display; otherwise the layout's own height is
            // kept.
            if (languageNames != null && languageNames!!.size > 2) {
                val displayMetrics = DisplayMetrics()

                mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                val heightPixel = displayMetrics.heightPixels

                val height: Int = (heightPixel * 50) / 100   // half of the screen height
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                languageRecyclerView!!.layoutParams = lp
            }
            // Both back-press cancelling and outside-touch cancelling follow the flag given to
            // configure.
            isCancelable = cancelable
            dialog!!.setCanceledOnTouchOutside(cancelable)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun onLanguageSelected(position: Int, selected: String) {
        selectedPosition = -1

        selectedPosition = position

        // Requires the host to be a DashboardActivity; the language is applied by position
        // together with the selected string.
        DashboardLanguageHelper.applyLanguage(mActivity as DashboardActivity, position, selected)

        try {
            // Dismisses only while the activity is not finishing and the fragment is still added;
            // any exception here is silently ignored.
            if (!mActivity.isFinishing && isAdded) {
                dismiss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only stores the values; they take effect when onActivityCreated calls init, so calling this
     * after that point does not change the shown list.
     */
    fun configure(
        dashboardFragment: DashboardFragment,
        languageNames: Array<String>?,
        languageCodes: Array<String>?,
        languageLabels: Array<String>?,
        cancelable: Boolean
    ){
        this.dashboardFragment = dashboardFragment
        this.languageNames = languageNames
        this.languageCodes = languageCodes
        this.languageLabels = languageLabels
        this.cancelable = cancelable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because contentView and the dialog both exist by this point.
        init()
        if (dialog != null) {
            // Anchors the dialog to the bottom edge and uses DialogAnimation for its window
            // transitions.
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            dialog!!.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
        }
    }

    override fun onClick(v: View) {
        try {
            if (v.id ==   R.id.iv_cancel_icon) {
                dismiss()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            // Inflated with no parent, so the root's layout parameters are not applied; onStart
            // sets the window size instead.
            contentView = inflater.inflate(R.layout.language_change_option_popup, null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bar comes back with its labels in the chosen language (the dialog's action hid it).
        (mActivity as? DashboardActivity)?.getBottomNavigationView()?.refreshNavigation()
    }

    /**
     * Does nothing; a selection takes effect through onLanguageSelected instead.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {}

    override fun onStart() {
        super.onStart()
        // Full-width, content-high window, set in onStart once the dialog's window exists.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }
}
