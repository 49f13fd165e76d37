package app.partner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * App-wide request manager that hands out {@link GlideRequestBuilder}s and keeps its default
 * options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Every builder this manager creates is a GlideRequestBuilder, which is what keeps the casts
    // in asBitmap, asDrawable and load from failing.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    // The model shortcuts start from asDrawable(), so they take on its builder type.
    return (GlideRequestBuilder<Drawable>) asDrawable().load(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) asDrawable().load(string);
  }

  @Override
  protected synchronized void setRequestOptions(RequestOptions defaultOptions) {
    // Options of another type are wrapped so the stored defaults are always GlideRequestOptions.
    super.setRequestOptions(
        defaultOptions instanceof GlideRequestOptions
            ? defaultOptions
            : new GlideRequestOptions().wrap(defaultOptions));
  }
}
