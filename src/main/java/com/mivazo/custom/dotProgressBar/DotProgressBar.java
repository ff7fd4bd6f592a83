package com.mivazo.custom.dotProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress indicator of the pull-to-refresh view: a row of three dots, one highlighted at a time,
 * the highlight moving along while the view is shown.
 */
public class DotProgressBar extends View {
    private static final int DOT_COUNT = 3;
    private static final long STEP_MS = 300L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeDot;

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == activeDot ? 0xFF555555 : 0xFFCCCCCC);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
        if (isShown()) {
            activeDot = (activeDot + 1) % DOT_COUNT;
            postInvalidateDelayed(STEP_MS);
        }
    }
}
