/*
 * Finishes the post flow once an ad closes. It logs the message, posts a NewPostAdded event on the
 * default EventBus, clears the view model's loading flag, navigates back, and lets the activity
 * react if it implements RatingCallback.
 */
package app.addpost;

import android.util.Log;

import ads.AdStatusListener;

import app.rating.RatingCallback;

import ads.core.le2;

import net.zalrenor.app.domain.models.NewPostAdded;
import net.zalrenor.app.presentation.postAdding.AddPostViewModel;

public final class AdsClosedHandler implements AdStatusListener {
    public final AddPostFragment owner;

    public AdsClosedHandler(AddPostFragment addPostFragment) {
        this.owner = addPostFragment;
    }

    @Override
    public void onAdsClosed(String message) {
        le2.m(message, "message");
        Log.e("Ads", "AddPost:: On AdsClosed -> " + message);
        // The event is posted before navigating back, so subscribers learn of the new post as this
        // screen leaves.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NewPostAdded());
        AddPostFragment addPostFragment = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        AddPostViewModel viewModel = addPostFragment.getAddPostViewModel();
        viewModel.mutableLoading.setValue(Boolean.FALSE);
        viewModel.navigator.navigateBack();
        // Activities that don't implement RatingCallback are skipped without error.
        if (this.owner.requireActivity() instanceof RatingCallback) {
            ((RatingCallback) this.owner.requireActivity()).onAction();
        }
    }
}
