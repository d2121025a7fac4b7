package app.glide;

import android.graphics.drawable.Drawable;

import c4.l_2;

/** Request options whose overridden builder methods return this type. */
public final class GlideRequestOptions extends s4.f_2 {

  public GlideRequestOptions applyOptions(s4.a_2<?> options) {
    // Same call as a(), typed to this class; the cast throws ClassCastException if super returns
    // another type.
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  public s4.a_2 a(s4.a_2 other) {
    // Every override narrows the result to this class; each cast relies on super returning an
    // instance of it.
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  public s4.a_2 b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public s4.a_2 c_5() {
    return (GlideRequestOptions) super.c_5();
  }

  @Override
  public Object clone() {
    // clone returns what c_5 returns, cast to this class.
    return (GlideRequestOptions) super.c_5();
  }

  @Override
  public s4.a_2 d(Class resourceClass) {
    return (GlideRequestOptions) super.d(resourceClass);
  }

  @Override
  public s4.a_2 e(l_2 diskCacheStrategy) {
    return (GlideRequestOptions) super.e(diskCacheStrategy);
  }

  @Override
  public s4.a_2 f(j4.l_2 downsampleStrategy) {
    return (GlideRequestOptions) super.f(downsampleStrategy);
  }

  @Override
  public s4.a_2 i() {
    // Unlike the other overrides, this only sets N on this instance and skips the superclass.
    N = true;
    return this;
  }

  @Override
  public s4.a_2 j() {
    return (GlideRequestOptions) super.j();
  }

  @Override
  public s4.a_2 k() {
    return (GlideRequestOptions) super.k();
  }

  @Override
  public s4.a_2 l() {
    return (GlideRequestOptions) super.l();
  }

  @Override
  public s4.a_2 n(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.n(overrideWidth, overrideHeight);
  }

  @Override
  public s4.a_2 o(int placeholderResId) {
    return (GlideRequestOptions) super.o(placeholderResId);
  }

  @Override
  public s4.a_2 p(Drawable placeholder) {
    return (GlideRequestOptions) super.p(placeholder);
  }

  @Override
  public s4.a_2 q(com.bumptech.glide.g priority) {
    return (GlideRequestOptions) super.q(priority);
  }

  @Override
  public s4.a_2 s(a4.g option, Object value) {
    return (GlideRequestOptions) super.s(option, value);
  }

  @Override
  public s4.a_2 t(a4.f_2 transitionOptions) {
    return (GlideRequestOptions) super.t(transitionOptions);
  }

  @Override
  public s4.a_2 u(boolean value) {
    return (GlideRequestOptions) super.u(value);
  }

  @Override
  public s4.a_2 x(boolean theme) {
    return (GlideRequestOptions) super.x(theme);
  }
}
