/*
 * Turns vertical gestures into swipe-up and swipe-down calls on a SwipeListener, always passing
 * the CommonBean given at construction. View touches go from onTouch into a GestureDetector, and
 * its fling handler applies distance and speed thresholds. Compose nested scrolling goes through a
 * NestedScrollConnection that checks each pre-scroll offset instead. Both paths share the same
 * listener and bean.
 */
package com.mivazo.callbacks

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import com.mivazo.bean.CommonBean
import com.mivazo.utilities.ExceptionLogger

/*
*  Detects vertical swipes from touch events and nested scrolls
*  and reports them to a SwipeListener
* */
class SwipeNavigationTouchListener(context: Context,private val swipeListener: SwipeListener,private val commonBean: CommonBean):View.OnTouchListener {

    /**
     * Built once per listener, so every touch sequence for the view goes through the same detector
     * and its fling handler.
     */
    private val gestureDetector:GestureDetector = GestureDetector(context, SwipeGestureListener(commonBean,swipeListener))

    companion object{
          // Falls back to a connection that does nothing when no listener exists, so callers
          // always get a non-null connection to attach.
          fun createNestedScrollConnectionFor(listener: SwipeNavigationTouchListener?) = listener?.createNestedScrollConnection() ?: EmptyNestedScrollConnection()
    }

    /**
     * Reports a pre-scroll beyond 50 in either vertical direction as a swipe
     * */
    private fun createNestedScrollConnection(): NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Positive y means down. For example, y = 60 calls onSwipeDown, y = -70 calls
            // onSwipeUp, and y = 30 calls nothing. Every call past the limit reports again.
            if(available.y>50f){
                swipeListener.onSwipeDown(commonBean)
            }else if(available.y<-50f){
                swipeListener.onSwipeUp(commonBean)
            }
            // Consumes nothing, so the scrolling child still receives the whole offset.
            return Offset.Zero
        }
    }

    private class SwipeGestureListener(private val commonBean: CommonBean,private val swipeListener: SwipeListener):GestureDetector.SimpleOnGestureListener(){
        companion object {
            /**
             * Both limits are strict: a fling needs more than 1000 px of vertical travel and more
             * than 1000 px/s of vertical speed.
             */
            private const val SWIPE_THRESHOLD = 1000
            private const val SWIPE_VELOCITY_THRESHOLD = 1000
        }

        /**
         * Returning true for the down event makes the detector report the gesture as handled, so
         * the view keeps getting the later events that lead to onFling.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // Without a start event no distance can be measured, so the fling is ignored.
                val diffY = e2.y - (e1 ?: return false).y
                // For example, diffY = -1200 with velocityY = -1500 reports up. diffY = 900 fails
                // the distance check and returns false.
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY)> SWIPE_VELOCITY_THRESHOLD) {
                   if(diffY>0){
                       swipeListener.onSwipeDown(commonBean)
                   }else{
                       swipeListener.onSwipeUp(commonBean)
                   }
                    return true
                }
            } catch (exception: Exception) {
               ExceptionLogger.logException(exception)
            }
            return false
        }

    }

    interface SwipeListener{
        fun onSwipeUp(commonBean: CommonBean)
        fun onSwipeDown(commonBean: CommonBean)
    }

    /**@param v: view which can consume events
     * @param event:MotionEvent
     * */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return try {
            // Null views or events are not handled; any exception is logged and also reported as
            // unhandled.
            if(v!=null && event!=null){
                gestureDetector.onTouchEvent(event)
            }else {
                false
            }
        }catch (exc:Exception){
            ExceptionLogger.logException(exc)
            false
        }
    }

    /**
     * Used when no touch listener exists; it leaves every scroll offset unconsumed.
     */
    private class EmptyNestedScrollConnection:NestedScrollConnection{
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            return Offset.Zero
        }
    }
}
