/*
 * Declares a static loadImage method that takes a context, a URL string, an AppCompatImageView and
 * an int. Its body is empty, so a call leaves the view unchanged.
 */
package com.mivazo.utilities;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageLoader2 {

    public static void loadImage(Context context, String url, AppCompatImageView imageView, int drawable) {
    }

}
