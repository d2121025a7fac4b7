/*
 * Click handler for one carousel photo that opens the image slider. It turns the carousel items
 * into a list of URL strings. It then adds a SliderFragment through the activity held by the view
 * model's navigator, passing the start position and the URL list as arguments. If the navigator's
 * activity reference has been cleared, the click does nothing.
 */
package app.postdetails.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.core.Intrinsics;
import app.di2.Navigator;
import app.ui.slider.SliderFragment;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import net.zalrenor.undertrees.R;
import kotlin.collections.CollectionsKt;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class ImageClickListener implements View.OnClickListener {
    public final PostDetailsFragment fragment;
    public final int position;
    /**
     * Raw-typed list of CarouselItem elements; onClick casts it when iterating.
     */
    public final List images;

    // Opens the photo slider at the clicked position on top of the main container.
    @Override
    public final void onClick(View v) {
        PostDetailsFragment fragment = this.fragment;
        int position = this.position;
        Iterable images = this.images;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(images, "$images");
        PostDetailsItemViewModel model = fragment.getViewModel();
        // Presized to the collection size, or to 10 when images is not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        for (CarouselItem item : (Iterable<CarouselItem>) images) {
            String url = item.url;
            // A missing URL becomes an empty string so indexes stay aligned with position; for
            // items [a, null, c], the list is [a, empty, c] and position 2 still points at c.
            if (url == null) {
                url = "";
            }
            list.add(url);
        }
        Objects.requireNonNull(model);
        Navigator navigator = model.navigator;
        Objects.requireNonNull(navigator);
        Log.e("Navigator", "showSliderFragment");
        // The activity is held through a reference that can be cleared; a null result skips
        // navigation without any error.
        FragmentActivity activity = (AppCompatActivity) navigator.activityReference.get();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            Fragment sliderFragment = new SliderFragment();
            Bundle bundle = new Bundle();
            // The arguments carry the start index and a fresh copy of the URL list under the keys
            // position and photos.
            bundle.putInt("position", position);
            bundle.putStringArrayList("photos", new ArrayList<>(list));
            sliderFragment.setArguments(bundle);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            String simpleName = SliderFragment.class.getSimpleName();
            // The back stack entry is named after the slider class, so back pops the slider and
            // shows the post details again.
            transaction.addToBackStack(simpleName);
            // It is added rather than replacing, so the post details fragment stays underneath the
            // slider.
            transaction.add(R.id.mainContainer, sliderFragment, SliderFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    public ImageClickListener(PostDetailsFragment fragment, int i, List list) {
        this.fragment = fragment;
        this.position = i;
        this.images = list;
    }
}
