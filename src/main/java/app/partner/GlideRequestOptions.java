package app.partner;

/**
 * App-wide request options whose chained calls keep returning this options type.
 */
public final class GlideRequestOptions extends k4.f_2 {

    @Override
    public k4.a_2 a(k4.a_2 other) {
        // Each override only narrows the base result by cast so chained calls keep this type; a
        // base result of another class would throw ClassCastException here.
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public k4.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public k4.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public k4.a_2 d(Class type) {
        return (GlideRequestOptions) super.d(type);
    }

    @Override
    public k4.a_2 e(u3.k_2 cacheStrategy) {
        return (GlideRequestOptions) super.e(cacheStrategy);
    }

    @Override
    public k4.a_2 g(b4.k_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public k4.a_2 i() {
        // Unlike the other overrides, this one does not delegate to the base method; it sets C on
        // this same instance and returns it.
        C = true;
        return this;
    }

    @Override
    public k4.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public k4.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public k4.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public k4.a_2 n(int width, int height) {
        return (GlideRequestOptions) super.n(width, height);
    }

    @Override
    public k4.a_2 o(int resId) {
        return (GlideRequestOptions) super.o(resId);
    }

    @Override
    public k4.a_2 p(com.bumptech.glide.a_2 priority) {
        return (GlideRequestOptions) super.p(priority);
    }

    @Override
    public k4.a_2 s(r3.d_2 option, Object value) {
        return (GlideRequestOptions) super.s(option, value);
    }

    @Override
    public k4.a_2 t(r3.c_2 key) {
        return (GlideRequestOptions) super.t(key);
    }

    @Override
    public k4.a_2 v(boolean enabled) {
        return (GlideRequestOptions) super.v(enabled);
    }

    @Override
    public k4.a_2 y(boolean enabled) {
        return (GlideRequestOptions) super.y(enabled);
    }

    /**
     * Combines other into this options object through the base a call and returns it typed; the
     * request manager uses this for default options of another type.
     */
    public GlideRequestOptions wrap(k4.a_2<?> other) {
        return (GlideRequestOptions)
                super.a(other);
    }
}
