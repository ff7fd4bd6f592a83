/*
 * Builds a tooltip through the fluent Builder, whose settings are read only when show() creates
 * the PopupWindow. show() places a white-on-dark TextView relative to the anchor, records the
 * window in popup and fires onShown; any exception is logged and reported through onFailure. Every
 * path that closes the window (timer, tap on the bubble, or dismiss()) goes through
 * PopupWindow.dismiss, whose listener fires onHidden. The doOn callbacks must be set before show()
 * to take part.
 */
package com.mivazo.utilities.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.mivazo.utilities.ExceptionLogger

/**
 * A text bubble shown next to an anchor view in a PopupWindow. It closes after showDuration
 * milliseconds (0 keeps it open), on a tap when the close policy allows it, or on dismiss().
 */
class Tooltip private constructor(private val builder: Builder) {

    enum class Gravity { TOP, BOTTOM }

    enum class LayoutPosition { START, END }

    /**
     * Only FADE exists; create() returns the constant itself so callers can write
     * Animation.FADE.create().
     */
    enum class Animation {
        FADE;

        fun create(): Animation = this
    }

    /**
     * The window currently on screen; null before show() and after dismiss().
     */
    private var popup: PopupWindow? = null
    /**
     * Each callback slot holds one action, so a second doOnHidden call replaces the first; the
     * same holds for onFailure and onShown.
     */
    private var onHidden: ((Tooltip) -> Unit)? = null
    private var onFailure: ((Tooltip) -> Unit)? = null
    private var onShown: ((Tooltip) -> Unit)? = null

    fun doOnHidden(action: (Tooltip) -> Unit): Tooltip {
        onHidden = action
        return this
    }

    fun doOnFailure(action: (Tooltip) -> Unit): Tooltip {
        onFailure = action
        return this
    }

    fun doOnShown(action: (Tooltip) -> Unit): Tooltip {
        onShown = action
        return this
    }

    /**
     * Shows the bubble above (TOP) or below (BOTTOM) the anchor; with fitToScreen it stays
     * inside the window.
     */
    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        try {
            // Without an anchor set on the builder, the parent passed to show() serves as the
            // anchor.
            val anchor = builder.anchorView ?: parent
            val textView = TextView(builder.context)
            textView.text = builder.text
            textView.setTextColor(Color.WHITE)
            textView.setPadding(24, 16, 24, 16)
            if (builder.typeface != null) textView.typeface = builder.typeface
            // overlay picks a mostly opaque black (alpha 230 of 255) instead of dark grey.
            textView.setBackgroundColor(if (builder.overlay) Color.argb(230, 0, 0, 0) else Color.DKGRAY)
            val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clipping is enabled only with fitToScreen, which keeps the popup inside the screen
            // bounds; otherwise it may extend past them.
            window.isClippingEnabled = fitToScreen
            if (builder.animation == Animation.FADE) window.animationStyle = android.R.style.Animation_Toast
            window.isOutsideTouchable = false
            if (builder.closePolicy?.insidePress == true) textView.setOnClickListener { dismiss() }
            // Registered before showing, so onHidden fires once the window closes, however that
            // happens.
            window.setOnDismissListener { onHidden?.invoke(this) }
            // Measuring first gives the bubble's own size, which the offsets below need before
            // anything is drawn.
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // END aligns the right edges: with an anchor 300 px wide and a bubble 200 px wide, x =
            // offsetX + 100; START keeps the left edges aligned.
            val x = builder.offsetX + if (builder.layoutPosition == LayoutPosition.END) anchor.width - textView.measuredWidth else 0
            // showAsDropDown places the popup just below the anchor, so TOP lifts it by the
            // anchor's height plus its own: anchor 80 px and bubble 60 px give y = offsetY - 140.
            val y = builder.offsetY + if (gravity == Gravity.TOP) -(anchor.height + textView.measuredHeight) else 0
            window.showAsDropDown(anchor, x, y)
            popup = window
            onShown?.invoke(this)
            // Posted on the bubble's view, so the timed dismiss runs on the UI thread; a duration
            // of 0 or less schedules nothing.
            if (builder.showDuration > 0) textView.postDelayed({ dismiss() }, builder.showDuration)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            onFailure?.invoke(this)
        }
    }

    fun dismiss() {
        // Closing only a showing window makes repeated calls harmless, and clearing popup
        // afterwards turns a later delayed dismiss into a no-op.
        popup?.let { if (it.isShowing) it.dismiss() }
        popup = null
    }

    /**
     * Defaults: no anchor, zero offsets, empty text, START position, no auto-close and no
     * close-on-tap unless closePolicy is set.
     */
    class Builder(val context: Context) {
        internal var anchorView: View? = null
        internal var offsetX = 0
        internal var offsetY = 0
        internal var text: CharSequence = ""
        internal var arrow = false
        internal var typeface: Typeface? = null
        internal var animation: Animation? = null
        internal var closePolicy: TooltipOptions? = null
        internal var layoutPosition = LayoutPosition.START
        internal var showDuration = 0L
        internal var overlay = false

        /**
         * follow is accepted for the callers; the bubble does not track a moving anchor.
         */
        fun anchor(view: View, x: Int, y: Int, follow: Boolean): Builder {
            anchorView = view
            offsetX = x
            offsetY = y
            return this
        }

        fun text(value: CharSequence): Builder { text = value; return this }

        fun arrow(value: Boolean): Builder { arrow = value; return this }

        fun typeface(value: Typeface?): Builder { typeface = value; return this }

        fun floatingAnimation(value: Animation): Builder { animation = value; return this }

        fun closePolicy(value: TooltipOptions): Builder { closePolicy = value; return this }

        fun layoutPosition(value: LayoutPosition): Builder { layoutPosition = value; return this }

        fun showDuration(value: Long): Builder { showDuration = value; return this }

        fun overlay(value: Boolean): Builder { overlay = value; return this }

        fun create(): Tooltip = Tooltip(this)
    }
}
