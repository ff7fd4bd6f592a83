/*
 * Loads a URL into an ImageView through the app's request manager from GlideUtils. It shows
 * placeHolder while loading and sets it again by resource id if the load fails. Both listener
 * callbacks return false, so Glide still applies its own handling to the target after them.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageLoader3 {
    public static void loadImage(Context context, ImageView imageView, String url, int placeHolder) {

        ImageRequestManager requestManager = GlideUtils.getRequestManager(context);
        requestManager.load(url).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                try {
                    // Any exception here is logged rather than thrown, so a failing view cannot
                    // escape Glide's failure callback.
                    imageView.setImageResource(placeHolder);
                } catch (Exception ex) {
                    ExceptionLogger.logException(ex);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(RequestOptions.placeholderOf(placeHolder)).into(imageView);
    }
}
