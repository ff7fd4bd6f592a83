/*
 * Turns an image reference into something an AppCompatImageView can show, and tints view
 * backgrounds. Each loader first asks getDrawableId for a bundled drawable matching the
 * reference's file name. If there is none, an .svg reference goes to ImageLoader2 unchanged.
 * Anything else is rewritten by getImageUrl into a density-specific path and loaded through
 * ImageLoader3 or Glide. Each loading and coloring method catches its own exceptions, reports them
 * through ExceptionLogger and, where a view is involved, falls back to a placeholder drawable.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.mivazo.R;

public class ImageHelper {

    static ImageHelper instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls;
     * the instance methods below are reached through it.
     */
    public static ImageHelper getInstance() {
        if (instance == null)
            instance = new ImageHelper();
        return instance;
    }

    /**
     * Maps a reference to a drawable id using its last path segment without extension:
     * "images/offer.png" becomes "offer", and "drawable/offer" is then looked up in the app's
     * package. Returns 0 when no drawable has that name, and also when anything throws, for
     * example a null url failing at contains.
     */
    public static int getDrawableId(Context context, String url) {
        try {
            if (url.contains("/")) {
                String[] imgName = url.split("/");
                url = imgName[imgName.length - 1];
            }

            if (!AppUtils.isNullOrEmpty(url)) {
                // Only the first matching extension is stripped, but replace removes every
                // occurrence of it, so "a.png.png" becomes "a".
                if (url.contains(".png")) {
                    url = url.replace(".png", "");
                } else if (url.contains(".webp")) {
                    url = url.replace(".webp", "");
                } else if (url.contains(".xml")) {
                    url = url.replace(".xml", "");
                } else if (url.contains(".svg")) {
                    url = url.replace(".svg", "");
                }
            } else {
                url = "";
            }

            String drawableName = "drawable/" + url;
            // getIdentifier returns 0 when nothing matches, and the loaders below treat 0 as the
            // signal to load remotely instead.
            int resourceId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());

            return resourceId;

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return 0;
    }

    // Relative paths get a folder inserted before the file name; vector (.xml) files go to "drawable".
    public String getImageUrl(Context context, String imageUrl) {
        try {
            // Only references not starting with http are rewritten. For "/StoreFront/img/logo.png"
            // with a folder such as xxhdpi from Utility.getDeviceDensity, the last "/" becomes
            // "/xxhdpi/", giving "/StoreFront/img/xxhdpi/logo.png", and the asset host is then
            // prepended. A null reference throws here and yields "".
            if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https")) {
                String imgName = "";
                if (imageUrl.contains("/")) {
                    String[] imgNames = imageUrl.split("/");
                    imgName = imgNames[imgNames.length - 1];
                } else {
                    imgName = imageUrl;
                }

                String folderName = Utility.getDeviceDensity(context);
                StringBuilder tempURL = new StringBuilder(imageUrl);
                if (imageUrl.contains("/")) {
                    String folderReplaceURL = "";
                    int position = imageUrl.lastIndexOf("/");
                    if (!AppUtils.isNullOrEmpty(imgName) && imgName.contains(".xml")) {
                        folderReplaceURL = "/drawable/";
                    } else {
                        folderReplaceURL = "/" + folderName + "/";
                    }
                    // Replaces the single slash character at position, so the folder lands between
                    // the directory part and the file name.
                    tempURL.replace(position, position + 1, folderReplaceURL);
                    imageUrl = tempURL.toString();
                    // Only paths containing "/StoreFront" become absolute; other relative paths
                    // come back with the folder inserted but no host.
                    if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https") && imageUrl.contains("/StoreFront")) {
                        imageUrl = "https://assets.example" + imageUrl;
                    }
                } else {
                    // A bare file name with no slash has nowhere to put the folder, so it yields
                    // an empty string, which the loaders then pass on as the URL.
                    return "";
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return "";
        }
        return imageUrl;
    }

    /**
     * The default menu drawable serves both as the placeholder handed to ImageLoader3 and as the
     * image set directly if starting the load throws.
     */
    public void setDefaultMenuImage(Context context, AppCompatImageView imageView, String imageUrl) {
        try {
            ImageLoader3.loadImage(context, imageView, imageUrl, R.drawable.default_menu);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            imageView.setImageResource(R.drawable.default_menu);
        }
    }

    /**
     * A found drawable is set synchronously and no network load starts. A null url gives id 0,
     * then throws at contains and ends with ic_default. The .svg check runs on the raw url, so
     * vector files never pass through getImageUrl.
     */
    public void loadImage(Context context, AppCompatImageView img, String url) {
        try {
            int id = getDrawableId(context, url);
            if (id != 0) {
                img.setImageResource(id);
            } else {
                if (url.contains(".svg")) {
                    ImageLoader2.loadImage(context, url, img, R.drawable.ic_default);
                } else
                    ImageLoader3.loadImage(context, img, getImageUrl(context, url), R.drawable.ic_default);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            img.setImageResource(R.drawable.ic_default);
        }
    }

    /**
     * Follows the same lookup order and placeholder as loadImage.
     */
    public void loadImageWithSize(Context context, AppCompatImageView img, String url, int size) {
        try {
            int id = getDrawableId(context, url);
            if (id != 0) {
                img.setImageResource(id);
            } else {
                if (url.contains(".svg")) {
                    ImageLoader2.loadImage(context, url, img, R.drawable.ic_default);
                } else
                    ImageLoader3.loadImage(context, img, getImageUrl(context, url), R.drawable.ic_default);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            img.setImageResource(R.drawable.ic_default);
        }
    }

    /**
     * Uses the same lookup as loadImage with the banner placeholder. Non-SVG URLs, however, go
     * straight to Glide.with rather than the app's request manager, so no failure listener re-sets
     * the placeholder.
     */
    public void loadBannerImage(Context context, AppCompatImageView img, String url) {
        try {
            int id = getDrawableId(context, url);
            if (id != 0) {
                img.setImageResource(id);
            } else {
                if (url.contains(".svg")) {
                    ImageLoader2.loadImage(context, url, img, R.drawable.new_default_banner);
                } else
                    Glide.with(context).load(getImageUrl(context, url)).placeholder(R.drawable.new_default_banner).into(img);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            img.setImageResource(R.drawable.new_default_banner);
        }
    }

    /**
     * Same steps and ic_default placeholder as loadImage.
     */
    public void loadImageFallback(Context context, AppCompatImageView img, String url) {
        try {
            int id = getDrawableId(context, url);
            if (id != 0) {
                img.setImageResource(id);
            } else {
                if (url.contains(".svg")) {
                    ImageLoader2.loadImage(context, url, img, R.drawable.ic_default);
                } else
                    ImageLoader3.loadImage(context, img, getImageUrl(context, url), R.drawable.ic_default);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            img.setImageResource(R.drawable.ic_default);
        }
    }

    public void setBackgroundColor(View view, String colorCode, Context context) {
        try {
            // Above Lollipop the existing background is tinted and keeps its shape; a view without
            // a background is left untouched.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (view != null && view.getBackground() != null && !AppUtils.isNullOrEmpty(colorCode)) {
                    // Color.parseColor throws on an unrecognized string; the catch below logs it
                    // and leaves the background as it was.
                    view.getBackground().setTint(Color.parseColor(colorCode));
                }
            } else {
                if (view != null && !AppUtils.isNullOrEmpty(colorCode)) {
                    // Both gradient stops are the same color, so the result is a solid fill with
                    // rounded corners that replaces whatever background the view had.
                    int[] colors = {Color.parseColor(colorCode), Color.parseColor(colorCode)};
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    gd.setCornerRadius(context.getResources().getDimension(R.dimen.scale_16dp));
                    // Converts 60dp to pixels for the drawable's intrinsic size; at a display
                    // density of 2.0 this gives 120 pixels.
                    int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics()));
                    gd.setSize(px, px);
                    view.setBackground(gd);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
