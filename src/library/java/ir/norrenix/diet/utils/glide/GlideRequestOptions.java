/*
 * Offers a fluent set of image request options in which every setter returns this subclass's type,
 * so chained calls never fall back to the base type. Most methods forward to the inherited builder
 * and cast its result. The rest either store a typed Option value through set, or pass a
 * downsample strategy and a matching bitmap transformation to the inherited helper methods. Each
 * cast succeeds only when the inherited call returns an instance of this class.
 */
package ir.norrenix.diet.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import bitmap.BitmapEncoder;
import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.CircleCrop;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import engine.DiskCacheStrategy;

import gif.GifOptions;

import java.util.Objects;

import load.Key;
import load.MultiTransformation;
import load.Option;
import load.Transformation;

import request.BaseRequestOptions;
import request.RequestOptions;

import stream.HttpGlideUrlLoader;

public final class GlideRequestOptions extends RequestOptions {
    public GlideRequestOptions() {
    }

    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions)super.apply(options);
    }

    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions)super.autoClone();
    }

    public GlideRequestOptions centerCrop() {
        // Passes CENTER_OUTSIDE downsampling and a new CenterCrop to the inherited helper. Unlike
        // centerInside and fitCenter, this method leaves isScaleOnlyOrNoTransform unchanged.
        return (GlideRequestOptions)g(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    public GlideRequestOptions centerInside() {
        BaseRequestOptions<?> options = g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
        // The flag is set on the helper's result, which is the object handed back to the caller.
        // centerCrop and circleCrop do not set it.
        options.isScaleOnlyOrNoTransform = true;
        return (GlideRequestOptions)options;
    }

    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)g(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());
    }

    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions)super.decode(resourceClass);
    }

    public GlideRequestOptions disallowHardwareConfig() {
        // Stores Boolean.FALSE under Downsampler.ALLOW_HARDWARE_CONFIG through this class's set,
        // so the result already has this class's type before the outer cast.
        return (GlideRequestOptions)set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    public GlideRequestOptions dontAnimate() {
        // Stores Boolean.TRUE under the GIF animation-disabling option, through the same set
        // override.
        return (GlideRequestOptions)set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions)super.dontTransform();
    }

    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    public GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        Option<Bitmap.CompressFormat> compressFormatOption = BitmapEncoder.COMPRESSION_FORMAT;
        // Only the format is checked. A null format throws NullPointerException with this message
        // before anything is stored.
        Objects.requireNonNull(format, "Argument must not be null");
        return (GlideRequestOptions)set(compressFormatOption, format);
    }

    public GlideRequestOptions encodeQuality(int quality) {
        // The int is boxed to an Integer for the compression-quality option, with no range check
        // here, so a value such as 150 is stored as given.
        return (GlideRequestOptions)set(BitmapEncoder.COMPRESSION_QUALITY, quality);
    }

    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions)super.error(drawable);
    }

    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions)super.error(resourceId);
    }

    public GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions)super.fallback(drawable);
    }

    public GlideRequestOptions fallback(int resourceId) {
        return (GlideRequestOptions)super.fallback(resourceId);
    }

    public GlideRequestOptions fitCenter() {
        BaseRequestOptions<?> options = g(DownsampleStrategy.FIT_CENTER, new FitCenter());
        options.isScaleOnlyOrNoTransform = true;
        return (GlideRequestOptions)options;
    }

    public GlideRequestOptions format(DecodeFormat format) {
        Objects.requireNonNull(format, "Argument must not be null");
        // Writes one format under both the bitmap Downsampler key and the GIF key, so both
        // decoders receive the same choice. A null argument throws before either key is written.
        return (GlideRequestOptions)set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format);
    }

    public GlideRequestOptions frame(long frameTimeMicros) {
        // The long is boxed to a Long for VideoDecoder.TARGET_FRAME; the parameter name gives its
        // unit as microseconds.
        return (GlideRequestOptions)set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    public GlideRequestOptions applyRequestOptions(BaseRequestOptions<?> o) {
        // Performs the same forwarding as apply, under a second name.
        return (GlideRequestOptions)super.apply(o);
    }

    public GlideRequestOptions lock() {
        // Sets the inherited isLocked flag directly and returns this same instance, without
        // calling super.lock().
        isLocked = true;
        return this;
    }

    public GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    public GlideRequestOptions optionalCircleCrop() {
        // Passes CENTER_OUTSIDE with a CircleCrop to the inherited helper c, whereas circleCrop
        // pairs CircleCrop with CENTER_INSIDE through g.
        return (GlideRequestOptions)c(DownsampleStrategy.CENTER_OUTSIDE, new CircleCrop());
    }

    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    public GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        // Passes false as the boolean flag; transform(Transformation) passes true for the same
        // transformation.
        return (GlideRequestOptions)transform(transformation, false);
    }

    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    public GlideRequestOptions override(int size) {
        // Uses one value for both sides, so override(300) becomes override(300, 300).
        return (GlideRequestOptions)override(size, size);
    }

    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        // Every option-setting method in this class calls this override, so each one gets this
        // class's type back. Y ties the value's type to the option at compile time.
        return (GlideRequestOptions)super.set(option, value);
    }

    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions)super.signature(signature);
    }

    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    public GlideRequestOptions skipMemoryCache(boolean skipCache) {
        return (GlideRequestOptions)super.skipMemoryCache(skipCache);
    }

    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions)super.theme(theme);
    }

    public GlideRequestOptions timeout(int timeout) {
        // The int is boxed to an Integer for HttpGlideUrlLoader.TIMEOUT, with no range check here.
        return (GlideRequestOptions)set(HttpGlideUrlLoader.TIMEOUT, timeout);
    }

    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)transform(transformation, true);
    }

    @SafeVarargs
    public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions)super.transform(transformations);
    }

    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
        // Wraps all arguments in one MultiTransformation and applies it with the flag set to true,
        // so transforms(a, b) becomes transform(new MultiTransformation<>(a, b), true).
        return (GlideRequestOptions)transform(new MultiTransformation<>(transformations), true);
    }

    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions)super.useAnimationPool(useAnimationPool);
    }

    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    public GlideRequestOptions clone() {
        // Narrows the return type of clone; the cast holds only if the inherited clone yields an
        // instance of this class.
        return (GlideRequestOptions)super.clone();
    }

    public <Y> GlideRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // This is the resource-class-typed form of optionalTransform, passing false like the
        // bitmap-only overload.
        return (GlideRequestOptions)transform(resourceClass, transformation, false);
    }

    public <Y> GlideRequestOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // This is the resource-class-typed form of transform, passing true like the bitmap-only
        // overload.
        return (GlideRequestOptions)transform(resourceClass, transformation, true);
    }

}
