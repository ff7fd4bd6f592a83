/*
 * Draws the image view's drawable clipped to an oval that fills the view, a circle when the view
 * is square. The drawable is drawn into an offscreen layer, then an opaque oval mask is drawn over
 * it with DST_IN so only pixels under the oval are kept, and restoring the layer composites the
 * result onto the canvas.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    /**
     * DST_IN keeps the pixels already drawn, scaled by the mask's alpha, so areas outside the oval
     * become transparent.
     */
    private static final Xfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Bitmap cachedMask;
    private Paint maskPaint;
    private Bitmap maskBuffer;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        if (maskPaint == null) {
            maskPaint = new Paint();
            maskPaint.setXfermode(xferMode);
        }
        float w = getWidth();
        float h = getHeight();
        // The offscreen layer confines the DST_IN blend to this view's own pixels instead of
        // whatever is already on the canvas.
        int layer = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);

        int width = getWidth(), height = getHeight();

        // The drawable is stretched to the full view size, replacing any bounds set from the scale
        // type.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        Bitmap mask = cachedMask;
        // The mask bitmap is recycled at the end of every draw, so this branch runs and builds a
        // new mask each time.
        if (mask == null || mask.isRecycled()) {
            maskBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBuffer);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff000000);

            RectF rect = new RectF(0, 0, w, h);
            maskCanvas.drawOval(rect, paint);
            mask = maskBuffer;
            cachedMask = mask;
        }

        canvas.drawBitmap(mask, 0, 0, maskPaint);
        maskPaint.setAlpha(0xfe);
        canvas.restoreToCount(layer);

        maskBuffer.recycle();
        mask.recycle();
    }
}
