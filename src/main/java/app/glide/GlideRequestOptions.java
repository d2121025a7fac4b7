/*
 * Subclass of Glide's RequestOptions whose overrides delegate to the superclass and cast the
 * result to GlideRequestOptions, adding no behaviour of their own. The declared return types
 * remain RequestOptions, so only applyOptions gives callers the subtype statically. Every other
 * override leaves the cast to the caller.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** Request options whose overridden builder methods return this type. */
public final class GlideRequestOptions extends RequestOptions {

  /**
   * Chaining on the result needs no cast here, whereas the result of apply is typed as
   * RequestOptions.
   */
  public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
    // Same call as apply(), typed to this class; the cast throws ClassCastException if super returns
    // another type.
    return (GlideRequestOptions) super.apply(options);
  }

  /**
   * Overriding apply makes calls through a RequestOptions reference reach the same cast;
   * applyOptions and this method share one super.apply path.
   */
  @Override
  public RequestOptions apply(BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public RequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public RequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public RequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public RequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  @Override
  public RequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public RequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public RequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  /**
   * Dimensions pass through unchanged, with no range check in this class.
   */
  @Override
  public RequestOptions override(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public RequestOptions placeholder(int placeholderResId) {
    return (GlideRequestOptions) super.placeholder(placeholderResId);
  }

  @Override
  public RequestOptions placeholder(Drawable placeholder) {
    return (GlideRequestOptions) super.placeholder(placeholder);
  }

  @Override
  public RequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * Generic in the option's value type Y, so the value must match the Option's declared type at
   * compile time.
   */
  @Override
  public <Y> RequestOptions set(Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public RequestOptions signature(Key transitionOptions) {
    return (GlideRequestOptions) super.signature(transitionOptions);
  }

  @Override
  public RequestOptions skipMemoryCache(boolean value) {
    return (GlideRequestOptions) super.skipMemoryCache(value);
  }

  @Override
  public RequestOptions useAnimationPool(boolean theme) {
    return (GlideRequestOptions) super.useAnimationPool(theme);
  }
}
