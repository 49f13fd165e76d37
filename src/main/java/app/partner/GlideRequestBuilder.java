package app.partner;

import android.content.Context;

/**
 * App-wide request builder whose chained calls keep returning this builder type.
 *
 * @param <TranscodeType> The type of resource that will be decoded.
 */
public class GlideRequestBuilder<TranscodeType> extends o3.h_2 {

  @Override
  public o3.h_2 A_2(k4.a_2 options) {
    return (GlideRequestBuilder) super.A_2(options);
  }

  @Override
  public o3.h_2 G(Integer resourceId) {
    return (GlideRequestBuilder) super.G(resourceId);
  }

  @Override
  public o3.h_2 H(Object model) {
    // Both model overloads go through J rather than the base H or I, so the typed result comes
    // from the same call for any model.
    return (GlideRequestBuilder) J(model);
  }

  @Override
  public o3.h_2 I(String model) {
    return (GlideRequestBuilder) J(model);
  }

  @Override
  public o3.h_2 L(o3.j_2 transition) {
    return (GlideRequestBuilder) super.L(transition);
  }

  @Override
  public k4.a_2 a(k4.a_2 options) {
    // Here a applies options through A_2, so both names behave the same on this builder.
    return (GlideRequestBuilder) super.A_2(options);
  }

  @Override
  public k4.a_2 d(Class type) {
    return (GlideRequestBuilder) super.d(type);
  }

  @Override
  public k4.a_2 e(u3.k_2 cacheStrategy) {
    return (GlideRequestBuilder) super.e(cacheStrategy);
  }

  @Override
  public k4.a_2 g(b4.k_2 strategy) {
    return (GlideRequestBuilder) super.g(strategy);
  }

  @Override
  public k4.a_2 i() {
    // Sets C on this builder and returns it without calling the base method.
    C = true;
    return this;
  }

  @Override
  public k4.a_2 j() {
    return (GlideRequestBuilder) super.j();
  }

  @Override
  public k4.a_2 k() {
    return (GlideRequestBuilder) super.k();
  }

  @Override
  public k4.a_2 l() {
    return (GlideRequestBuilder) super.l();
  }

  @Override
  public k4.a_2 n(int width, int height) {
    return (GlideRequestBuilder) super.n(width, height);
  }

  @Override
  public k4.a_2 o(int resId) {
    return (GlideRequestBuilder) super.o(resId);
  }

  @Override
  public k4.a_2 p(com.bumptech.glide.a_2 priority) {
    return (GlideRequestBuilder) super.p(priority);
  }

  @Override
  public k4.a_2 s(r3.d_2 option, Object value) {
    return (GlideRequestBuilder) super.s(option, value);
  }

  @Override
  public k4.a_2 t(r3.c_2 key) {
    return (GlideRequestBuilder) super.t(key);
  }

  @Override
  public k4.a_2 v(boolean enabled) {
    return (GlideRequestBuilder) super.v(enabled);
  }

  @Override
  public k4.a_2 y(boolean enabled) {
    return (GlideRequestBuilder) super.y(enabled);
  }

  @Override
  public o3.h_2 z(k4.e_2 listener) {
    return (GlideRequestBuilder) super.z(listener);
  }

  /**
   * Arguments are passed on unchanged; GlideRequestManager supplies its own fields j and k as
   * glide and context.
   */
  public GlideRequestBuilder(
      o3.c_2 glide,
      o3.i_2 requestManager,
      Class transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c_5() {
    return (GlideRequestBuilder) super.c_5();
  }

  @Override
  public Object clone() {
    // clone delegates to c_5 so a cloned builder is still a GlideRequestBuilder.
    return c_5();
  }
}
