package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c4.l_2;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import j4.m_2;

/** Request builder whose overridden builder methods return this type. */
public class GlideRequestBuilder<TranscodeType> extends i_2 {

  public GlideRequestBuilder(com.bumptech.glide.c_2 glide, j_2 requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequestBuilder<TranscodeType> applyRequestOptions(s4.a_2<?> options) {
    // Same call as z_4, typed to this builder; the cast throws ClassCastException if super returns
    // another type.
    return (GlideRequestBuilder<TranscodeType>) super.z_4(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c_5() {
    return (GlideRequestBuilder<TranscodeType>) super.c_5();
  }

  /**
   * Calls the superclass t directly, giving the same result as the t override below.
   */
  public GlideRequestBuilder<TranscodeType> transition(a4.f_2 transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.t(transitionOptions);
  }

  @Override
  public i_2 G(Integer resourceId) {
    // Each override narrows the superclass result to this builder, relying on super returning an
    // instance of it.
    return (GlideRequestBuilder<TranscodeType>) super.G(resourceId);
  }

  @Override
  public i_2 H(Object model) {
    // Object and String models both go through J, so they load the same way.
    return (GlideRequestBuilder<TranscodeType>) J(model);
  }

  @Override
  public i_2 I(String model) {
    return (GlideRequestBuilder<TranscodeType>) J(model);
  }

  @Override
  public s4.a_2 a(s4.a_2 other) {
    return (GlideRequestBuilder<TranscodeType>) super.z_4(other);
  }

  @Override
  public s4.a_2 d(Class resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass);
  }

  @Override
  public s4.a_2 e(l_2 diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
  }

  @Override
  public s4.a_2 f(j4.l_2 downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.f(downsampleStrategy);
  }

  @Override
  public s4.a_2 g(a4.b_2 decodeFormat) {
    // Sets decodeFormat under both m_2.f and n4.h_2.a; each s call goes through this class's
    // override, so the result keeps this type.
    return (GlideRequestBuilder<TranscodeType>)
            s(m_2.f, decodeFormat)
                    .s(n4.h_2.a, decodeFormat);
  }

  @Override
  public s4.a_2 i() {
    // Only sets N on this instance and skips the superclass, unlike the other overrides.
    N = true;
    return this;
  }

  @Override
  public s4.a_2 j() {
    return (GlideRequestBuilder<TranscodeType>) super.j();
  }

  @Override
  public s4.a_2 k() {
    return (GlideRequestBuilder<TranscodeType>) super.k();
  }

  @Override
  public s4.a_2 l() {
    return (GlideRequestBuilder<TranscodeType>) super.l();
  }

  @Override
  public s4.a_2 n(int overrideWidth, int overrideHeight) {
    return (GlideRequestBuilder<TranscodeType>) super.n(overrideWidth, overrideHeight);
  }

  @Override
  public s4.a_2 o(int placeholderResId) {
    return (GlideRequestBuilder<TranscodeType>) super.o(placeholderResId);
  }

  @Override
  public s4.a_2 p(Drawable placeholder) {
    return (GlideRequestBuilder<TranscodeType>) super.p(placeholder);
  }

  @Override
  public s4.a_2 q(com.bumptech.glide.g priority) {
    return (GlideRequestBuilder<TranscodeType>) super.q(priority);
  }

  @Override
  public s4.a_2 s(a4.g option, Object value) {
    return (GlideRequestBuilder<TranscodeType>) super.s(option, value);
  }

  @Override
  public s4.a_2 t(a4.f_2 transaction) {
    return (GlideRequestBuilder<TranscodeType>) super.t(transaction);
  }

  @Override
  public s4.a_2 u(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.u(value);
  }

  @Override
  public s4.a_2 x(boolean value) {
    return (GlideRequestBuilder<TranscodeType>) super.x(value);
  }

  @Override
  public i_2 y(s4.e_2 requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.y(requestListener);
  }

  @Override
  public i_2 z_4(s4.a_2 requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.z_4(requestOptions);
  }

  @Override
  public Object clone() {
    // clone copies through c_5, so the copy is typed as this builder.
    return c_5();
  }
}
