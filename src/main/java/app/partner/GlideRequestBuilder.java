/*
 * Subclasses Glide's RequestBuilder so that every chained option call hands back a
 * GlideRequestBuilder, and callers can keep chaining without losing the app type. Each override
 * only forwards its arguments to the base method and casts the result, adding no behaviour of its
 * own. The casts rely on the base returning this builder or a copy of it, and
 * GlideRequestManager.as is where builders of this class are created.
 */
package app.partner;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * App-wide request builder whose chained calls keep returning this builder type.
 *
 * @param <TranscodeType> The type of resource that will be decoded.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * The resource id goes to the base Integer overload rather than load(Object), so anything that
   * overload adds for resource ids still applies.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    // Both model overloads go through the base load(Object), so the typed result comes from the
    // same call for any model.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String model) {
    // Casting to Object selects the base load(Object) overload; without the cast the call would
    // resolve to the base load(String).
    return (GlideRequestBuilder<TranscodeType>) super.load((Object) model);
  }

  /**
   * The wildcard lets transition options built for a supertype of the resource type be applied to
   * this builder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transition) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transition);
  }

  /**
   * Options from any BaseRequestOptions subclass, GlideRequestOptions included, are merged onto
   * this builder by the base class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> type) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(type);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(cacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  /**
   * Only the return type changes here; what locking forbids afterwards is decided by the base
   * class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> lock() {
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  /**
   * Width and height are passed through unchanged, so any checking of their values is left to the
   * base class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resId) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * The shared type parameter Y makes the compiler reject a value whose type does not match the
   * option.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key key) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(key);
  }

  /**
   * Passing true asks the base to bypass the memory cache for this request; false leaves it in
   * use.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(enabled);
  }

  /**
   * The listener is typed on TranscodeType, so it receives the same resource type that this
   * builder produces.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
  }

  /**
   * Arguments are passed on unchanged; GlideRequestManager supplies its own fields glide and context as
   * glide and context.
   */
  public GlideRequestBuilder(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Returning the subclass type lets a copied builder be configured further without a cast at the
   * call site.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // A cloned builder is still a GlideRequestBuilder.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }
}
