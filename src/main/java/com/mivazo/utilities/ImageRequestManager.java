/*
 * Subclasses Glide's request manager so that every request builder it hands out is an
 * ImageRequestBuilder. Only as is rebuilt. The parent builds asBitmap, asDrawable, asFile, asGif,
 * load and the download methods on top of as, which is why the casts in those overrides hold.
 * setRequestOptions also wraps any options stored on the manager in GlideRequestOptions.
 * ImageLoader3 gets an instance from GlideUtils.getRequestManager and starts each load through
 * load(String).
 */
package com.mivazo.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {
    /**
     * The lifecycle passed in decides when this manager's requests are started, paused and
     * cleared.
     */
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Listeners added here apply to every request this manager starts.
     */
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * synchronized, so concurrent calls on one manager change its default options one at a time.
     */
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(RequestOptions options) {
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    /**
     * Uses the inherited glide and context fields; every typed builder from this manager
     * originates here.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    /**
     * The parent builds this as as(Bitmap.class) plus decode options, so the result is already an
     * ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    /**
     * Equivalent to downloadOnly followed by load(model), giving a builder that yields the cached
     * File.
     */
    @Override
    public ImageRequestBuilder<File> download(Object model) {
        return (ImageRequestBuilder<File>) super.download(model);
    }

    @Override
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    /**
     * Goes through asDrawable, so ImageLoader3 gets an ImageRequestBuilder<Drawable> for the URL
     * string.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @Deprecated
    public ImageRequestBuilder<Drawable> load(URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Replaces the defaults rather than merging into them, and the new options pass through
     * setRequestOptions below.
     */
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(RequestOptions options) {
        return (ImageRequestManager) super.setDefaultRequestOptions(options);
    }

    // Plain options are wrapped in the app's own options type before being stored.
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options already of that type are stored as passed; any others are applied onto a fresh
        // GlideRequestOptions, so what this method stores is always of the app's type.
        if (!(toSet instanceof GlideRequestOptions))
            toSet = new GlideRequestOptions().apply(toSet);
        super.setRequestOptions(toSet);
    }
}
