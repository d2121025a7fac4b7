/*
 * Extends ConstraintHelper and passes its parent ConstraintLayout to f whenever its own visibility
 * or elevation changes or the layout calls g. Two flags, read from layout attributes in i, decide
 * whether onAttachedToWindow copies the helper's visibility to the referenced views and adds its
 * elevation to their translationZ. The flags have to be set before attachment for that copy to
 * happen.
 */
package app.util;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.Styleables;

/**
 * Helper that can pass its visibility and elevation on to the views it references
 * once it is attached to a {@link ConstraintLayout}.
 */
public abstract class ReferencedViewHelper extends ConstraintHelper {
    /**
     * Set from attribute position 6 in i; it makes onAttachedToWindow give each referenced view
     * the helper's visibility.
     */
    public boolean applyToVisibility;
    /**
     * Set from attribute position 22 in i; when the helper's elevation is positive, it is added to
     * each referenced view's translationZ on attach.
     */
    public boolean applyToElevation;

    protected ReferencedViewHelper() {
        super(null);
    }

    @Override
    public void setElevation(final float elevation) {
        super.setElevation(elevation);
        // The super call always runs first, and f is called only when the parent is a
        // ConstraintLayout.
        final ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            final ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            f(constraintLayout);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        final ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            final ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            f(constraintLayout);
        }
    }

    @Override
    public void g(ConstraintLayout constraintLayout) {
        f(constraintLayout);
    }

    @Override
    public void i(AttributeSet attrs) {
        super.i(attrs);
        if (attrs != null) {
            // getIndex yields positions within Styleables.layoutAttrs, so 6 and 22 are positions
            // in that array. An attribute that is present only sets a flag to true, never back to
            // false.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.layoutAttrs);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                int attr = typedArray.getIndex(i);
                if (attr == 6) {
                    applyToVisibility = true;
                } else if (attr == 22) {
                    applyToElevation = true;
                }
            }
            // The TypedArray is recycled once both flags have been read.
            typedArray.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyToVisibility || applyToElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                // Each of the first v ids in u is resolved with q on the parent, and ids that
                // resolve to null are skipped. Elevation is added to the current translationZ, so
                // each attach adds it again.
                for (int i = 0; i < v; i++) {
                    final View view = constraintLayout.q(u[i]);
                    if (view != null) {
                        if (applyToVisibility)
                            view.setVisibility(visibility);
                        if (applyToElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }
}
