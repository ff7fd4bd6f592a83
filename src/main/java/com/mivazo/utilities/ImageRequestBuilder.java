/*
 * Extends Glide's request builder so that every chainable call returns this subclass instead of
 * the base type. A chain started from ImageRequestManager therefore keeps the app's builder type
 * to the end. Each override calls the parent method and casts the result. The cast holds while the
 * parent hands back this builder or a copy made by clone, and clone keeps the runtime class. New
 * builders come from ImageRequestManager.as through the four-argument constructor; the
 * two-argument constructor re-types an existing builder.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the kind of result delivered to the target, for example Drawable for the
 * builders ImageLoader3 gets through load(String).
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private; ImageRequestManager.as passes in the Glide instance, the manager itself and
     * its context.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies the settings and model of other while switching the result type to transcodeClass;
     * getDownloadOnlyRequest uses it to get a builder that yields a File.
     */
    ImageRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Merges the given options into this builder's own; ImageLoader3 uses it to add a placeholder
     * built with RequestOptions.placeholderOf.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Appends to any listeners already set, whereas listener replaces earlier ones.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * The given builder runs only if this request fails, and its result is shown in place of the
     * failed one.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (ImageRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Builds the File-typed copy with the parent's DOWNLOAD_ONLY_OPTIONS applied, returned as this
     * subclass rather than the base type.
     */
    @Override
    protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces earlier listeners; ImageLoader3 passes a raw RequestListener here, so its type
     * argument is not checked at that call.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Reached from ImageLoader3: the manager's load(String) goes through asDrawable and as, which
     * create this class, so this override receives URLs such as those getImageUrl builds.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Deprecated like the parent method, and overridden so callers still get this subclass back.
     */
    @Override
    @Deprecated
    public ImageRequestBuilder<TranscodeType> load(URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * With true the request only checks the caches and fails, instead of fetching the source, when
     * nothing is cached.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants apply their transformation only to resource types that have one
     * registered and skip the rest; the plain forms further down mark the transformation as
     * required.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * One size serves as both width and height, so override(100) asks for 100 by 100 pixels.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> override(int width) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Shown while the request is loading; ImageLoader3 and ImageHelper supply R.drawable ids for
     * it.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Scales the loaded size by this factor, which must lie between 0 and 1; 0.5 on a 200-pixel
     * view loads at 100 pixels.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true the result is neither read from nor written to the memory cache; the disk cache is
     * governed separately by diskCacheStrategy.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }


    @Override
    public ImageRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Loads a smaller copy first at this fraction of the target size, so 0.25 gives a quarter-size
     * preview that is shown until the full image arrives.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    public final ImageRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    /**
     * Timeout in milliseconds for fetching remote sources.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (ImageRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> decodeClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Chooses what is kept on disk; DiskCacheStrategy.NONE stores nothing, and ALL keeps both the
     * source data and the decoded result.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100, used when a result is written to the disk cache in a lossy format.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Shown when the load fails.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> error(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * Shown when the model passed to load is null, and no fetch is attempted.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * For video sources, picks the frame at this time in microseconds, so 2000000 gives the frame
     * at two seconds.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (ImageRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * The transformations are applied one after another in the order given.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Sets the animation used when the result replaces the placeholder; dontAnimate turns it off.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Deprecated
    @Override
    public ImageRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceExecutorPool) {
        return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceExecutorPool);
    }

    /**
     * Copies this builder and its options, so later changes to the copy leave the original alone;
     * the cast holds because Object.clone keeps the runtime class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }
}
