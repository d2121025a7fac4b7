/*
 * Subclass of Glide's RequestBuilder whose overrides delegate to the superclass and cast the
 * result to GlideRequestBuilder. Apart from the cast, each override adds no behaviour, with two
 * exceptions. format writes one decode format under two options, and load(String) routes through
 * the superclass's Object overload. Each cast holds only while the superclass returns an object of
 * this class, and otherwise fails with ClassCastException.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/** Request builder whose overridden builder methods return this type. */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Passes all four arguments unchanged to RequestBuilder; transcodeClass is the type the loaded
   * resource is transcoded to.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Unlike apply, this method declares GlideRequestBuilder as its return type, so a caller can
   * keep chaining on the subtype without casting.
   */
  public GlideRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> options) {
    // Same call as apply, typed to this builder; the cast throws ClassCastException if super returns
    // another type.
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  /**
   * clone, transition and applyRequestOptions declare GlideRequestBuilder as their return type.
   * The remaining overrides declare RequestBuilder, so only these three expose the subtype
   * statically.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * Declared to return RequestBuilder, so a caller that needs the subtype must cast again, even
   * though the returned object has already passed the GlideRequestBuilder cast.
   */
  @Override
  public RequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  public RequestBuilder<TranscodeType> load(Object model) {
    // Object and String models both go through the generic load, so they load the same way.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  /**
   * The cast selects the superclass's Object overload; super.load(model) without it would bind to
   * the String overload instead.
   */
  @Override
  public RequestBuilder<TranscodeType> load(String model) {
    return (GlideRequestBuilder<TranscodeType>) super.load((Object) model);
  }

  @Override
  public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(other);
  }

  @Override
  public RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public RequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public RequestBuilder<TranscodeType> format(DecodeFormat decodeFormat) {
    // Sets decodeFormat under both the Downsampler and the GIF option; each set call goes through
    // this class's override, so the result keeps this type.
    return (GlideRequestBuilder<TranscodeType>)
            set(Downsampler.DECODE_FORMAT, decodeFormat)
                    .set(GifOptions.DECODE_FORMAT, decodeFormat);
  }

  @Override
  public RequestBuilder<TranscodeType> lock() {
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  @Override
  public RequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public RequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public RequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Width and height pass through unchanged; no range check is done here.
   */
  @Override
  public RequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public RequestBuilder<TranscodeType> placeholder(int placeholderResId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
  }

  @Override
  public RequestBuilder<TranscodeType> placeholder(Drawable placeholder) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholder);
  }

  @Override
  public RequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * format calls this override twice in one chain, so both of its set calls go through this cast.
   */
  @Override
  public <Y> RequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public RequestBuilder<TranscodeType> signature(Key transaction) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(transaction);
  }

  @Override
  public RequestBuilder<TranscodeType> skipMemoryCache(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(value);
  }

  @Override
  public RequestBuilder<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(value);
  }

  @Override
  public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }
}
