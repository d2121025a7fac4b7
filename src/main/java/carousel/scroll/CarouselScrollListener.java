/*
 * Scroll listener that passes the RecyclerView's position to an ImageCarousel's caption, its field
 * c0 and its own scroll listener. Both callbacks derive the same data position the same way.
 * p3.a_2.s is applied to the carousel's b0 and the layout manager, and the result is mapped
 * through adapter N's s. The position is -1 whenever b0 or N is null. Method a forwards only valid
 * positions, while b updates the caption and c0 and forwards on every call.
 */
package carousel.scroll;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;

import ej.c_2;

import gj.b_2;

import ads.core.le2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class CarouselScrollListener extends RecyclerView.r {
    public final ImageCarousel carousel;

    public CarouselScrollListener(ImageCarousel imageCarousel) {
        this.carousel = imageCarousel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.r
    public void a(RecyclerView recyclerView, int i) {
        b_2 onScrollListener = this.carousel.getOnScrollListener();
        if (onScrollListener != null) {
            ImageCarousel imageCarousel = this.carousel;
            f0_2 snapHelper = imageCarousel.b0;
            int snapPosition = snapHelper == null ? -1 : p3.a_2.s(snapHelper, recyclerView.getLayoutManager());
            c_2 adapter = imageCarousel.N;
            int dataPosition = adapter == null ? -1 : adapter.s(snapPosition);
            // The carousel's listener hears nothing from this callback while the position is -1,
            // for example when N is null.
            if (dataPosition >= 0) {
                c_2 currentAdapter = imageCarousel.N;
                onScrollListener.a(recyclerView, i, dataPosition,
                        currentAdapter == null ? null : currentAdapter.r(dataPosition));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.r
    public void b(RecyclerView recyclerView, int i, int i2) {
        hj.b_2 imageItem;
        f0_2 snapHelper = this.carousel.b0;
        int snapPosition = snapHelper == null ? -1 : p3.a_2.s(snapHelper, recyclerView.getLayoutManager());
        c_2 adapter = this.carousel.N;
        int dataPosition = adapter != null ? adapter.s(snapPosition) : -1;
        // The caption changes only when captions are shown, the position is valid and N returns an
        // item for it; a null T then ends in an exception.
        if (this.carousel.getShowCaption() && dataPosition >= 0) {
            c_2 currentAdapter = this.carousel.N;
            imageItem = currentAdapter == null ? null : currentAdapter.r(dataPosition);
            if (imageItem != null) {
                ImageCarousel imageCarousel = this.carousel;
                TextView textView = imageCarousel.T;
                if (textView == null) {
                    le2.C("tvCaption");
                    throw null;
                }
                textView.setText(imageItem.c);
            }
        } else {
            imageItem = null;
        }
        // Unlike the caption, c0 and the listener below also receive -1 and a null item, so they
        // must cope with an unresolved position.
        me.relex.circleindicator.a_2 indicator = this.carousel.c0;
        if (indicator != null) {
            indicator.a(dataPosition);
        }
        b_2 onScrollListener2 = this.carousel.getOnScrollListener();
        if (onScrollListener2 != null) {
            onScrollListener2.b(recyclerView, i, i2, dataPosition, imageItem);
        }
    }
}
