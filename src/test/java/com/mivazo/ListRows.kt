package com.mivazo

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Test helpers that read a screen's lists as a user sees them.

/** Polls [done] until it holds or 15 s pass, running the main looper's tasks (and moving its clock by [step]) between polls. */
fun waitOnMainLooper(step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(50)
    }
}

/** The list's rows, laid out off screen (a list just handed its items fills on its second pass). */
fun rows(list: RecyclerView): List<View> {
    repeat(2) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // data-bound rows are filled on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return (0 until list.childCount).map { list.getChildAt(it) }
}

fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

fun titles(list: RecyclerView) = rows(list).flatMap { texts(it) }

/** A finger's tap at the middle of the view as it is laid out on screen: it lands on whatever a user would touch there. */
fun tap(v: View) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0).apply { v.rootView.dispatchTouchEvent(this); recycle() }
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the list's row showing this title: the row's view that listens for taps, as a finger's tap reaches it. */
fun tapRow(list: RecyclerView, title: String) {
    fun listening(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listening(g.getChildAt(it)) } }
    check(listening(rows(list).first { title in texts(it) })!!.performClick())
    shadowOf(Looper.getMainLooper()).idle()
}
