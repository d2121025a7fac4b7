package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import p4.n_2;

/**
 * Request manager that hands out GlideRequestBuilder instances, so every load started through it
 * carries the app's builder type.
 */
public class AppRequestManager extends j_2 {

    public AppRequestManager(com.bumptech.glide.c_2 glide, p4.i_2 lifecycle, n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i_2 l(Class resourceClass) {
        // Every typed request is built here, so the other load methods that go through l get a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(this.u, this, resourceClass, this.v);
    }

    @Override
    public j_2 k(s4.e_2 listener) {
        // Returns this so listener registration can be chained.
        this.C.add(listener);
        return this;
    }

    @Override
    public i_2 m() {
        // Bitmap loads get j_2.E applied on top of the plain builder from l.
        return (GlideRequestBuilder) l(Bitmap.class).z_4(j_2.E);
    }

    @Override
    public i_2 n() {
        return (GlideRequestBuilder<Drawable>) super.n();
    }

    @Override
    public i_2 p(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) n().G(resourceId);
    }

    @Override
    public i_2 q(Object model) {
        return (GlideRequestBuilder<Drawable>) ((GlideRequestBuilder<Drawable>) n()).J(model);
    }

    @Override
    public i_2 r(String path) {
        return (GlideRequestBuilder<Drawable>) n().I(path);
    }

    // Wraps foreign options so the generated options type is always applied
    @Override
    public void t(s4.f_2 options) {
        super.t(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().y(options) : options);
    }

    public GlideRequestBuilder<Drawable> loadDrawable(Object model) {
        return (GlideRequestBuilder<Drawable>) n().H(model);
    }
}
