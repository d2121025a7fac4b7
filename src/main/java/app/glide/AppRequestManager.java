/*
 * Makes Glide hand out the app's GlideRequestBuilder instead of the plain RequestBuilder. Typed
 * loads go through as, which always builds a GlideRequestBuilder, and the casts in asBitmap,
 * asDrawable and the load overloads rely on that. Request options set on the manager are wrapped
 * into GlideRequestOptions, so the app's options type is the one stored.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Glide's asBitmap and asDrawable build their builders through this method, so overriding
        // it makes each of them a GlideRequestBuilder.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // Returns this manager rather than the superclass result, so callers keep the subclass
        // type when chaining.
        super.addDefaultRequestListener(listener);
        return this;
    }

    @Override
    public RequestBuilder asBitmap() {
        // Bitmap loads get the bitmap decode options on top of the plain builder from as.
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(model);
    }

    @Override
    public RequestBuilder load(String path) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(path);
    }

    // Wraps foreign options so the generated options type is always applied
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options already of the app's type are passed as they are; others are applied onto a
        // fresh GlideRequestOptions, which keeps their settings while storing the app's type.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().apply(options) : options);
    }

    /**
     * Same as load(Object) but typed as GlideRequestBuilder, so callers need no cast.
     */
    public GlideRequestBuilder<Drawable> loadDrawable(Object model) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(model);
    }
}
