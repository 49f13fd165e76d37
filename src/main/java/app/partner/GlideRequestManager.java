package app.partner;

import android.content.Context;

import h4.p_2;

/**
 * App-wide request manager that hands out {@link GlideRequestBuilder}s and keeps its default
 * options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends o3.i_2 {
  public GlideRequestManager(o3.c_2 glide, h4.k_2 lifecycle, p_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public o3.h_2 k(Class resourceClass) {
    // Every builder this manager creates is a GlideRequestBuilder, which is what keeps the casts
    // in l, m, o and p from failing.
    return new GlideRequestBuilder<>(j, this, resourceClass, k);
  }

  @Override
  public o3.h_2 l() {
    return (GlideRequestBuilder) super.l();
  }

  @Override
  public o3.h_2 m() {
    return (GlideRequestBuilder) super.m();
  }

  @Override
  public o3.h_2 o(Integer resourceId) {
    // The model shortcuts start from m(), so they take on its builder type.
    return (GlideRequestBuilder) m().G(resourceId);
  }

  @Override
  public o3.h_2 p(String string) {
    return (GlideRequestBuilder) m().I(string);
  }

  @Override
  public void r(k4.f_2 defaultOptions) {
    // Options of another type are wrapped so the stored defaults are always GlideRequestOptions.
    super.r(
        defaultOptions instanceof GlideRequestOptions
            ? defaultOptions
            : new GlideRequestOptions().wrap(defaultOptions));
  }
}
