/*
 * Web view that, on each scroll change, records whether the page is at its top or bottom edge and
 * logs which edge was reached.
 */
package com.mivazo.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.mivazo.utilities.AppLogger;

public class ScrollWebView extends WebView {

    final String tag = ScrollWebView.class.getSimpleName();
    private boolean atTop=false;
    private boolean atBottom=false;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Both flags are cleared first so that scrolling away from an edge resets them.
        atTop=false;
        atBottom=false;
        String newLeft = "onScrollChanged newLeft : "+l;
        String newTop = "onScrollChanged newTop : "+t;
        String oldLeft = "onScrollChanged oldLeft : "+oldl;
        String oldTop = "onScrollChanged oldTop : "+oldt;
        int measuredHeight = getMeasuredHeight();
        // getContentHeight is in CSS pixels, so it is scaled by density to compare with view
        // pixels; for example 1000 at density 2.0 gives 2000, so with a measured height of 800 the
        // bottom is reached once t is 1200.
        int contentHeight=(int)(getContentHeight()*getResources().getDisplayMetrics().density);
        if(t==0){
            AppLogger.Companion.logDebug(tag, "onScrollChanged : Top End");
            atTop=true;
        } else if (measuredHeight+t>=contentHeight) {
            AppLogger.Companion.logDebug(tag, "onScrollChanged : Bottom End");

            atBottom=true;
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
