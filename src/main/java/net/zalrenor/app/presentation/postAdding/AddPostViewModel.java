/*
 * Gathers the dependencies an add-post screen needs and exposes post, a read-only LiveData view of
 * mutablePost. The constructor null-checks only context, navigator and firebaseAnalytics. The
 * seven use cases are stored exactly as passed, so any of them may be null. Field names and their
 * use-case types do not line up one to one, so callers should go by each field's declared type.
 */
package net.zalrenor.app.presentation.postAdding;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.post.CreatePostUseCase;
import app.post.DeletePostUseCase;
import app.post.CreatePostUseCase2;
import app.post.GetPostUseCase;
import app.post.UpdatePostUseCase;
import app.post.UpdatePostUseCase2;

import checks.ParameterChecks;

import tag.AddTagUseCase;

import net.zalrenor.app.domain.models.FullPost;

import app.di2.Navigator;

import app.glide.StatusViewModel;

public final class AddPostViewModel extends StatusViewModel {
    public final Context context;
    public final Navigator navigator;
    /**
     * Go by type here: saveUseCase holds a CreatePostUseCase, imageUseCase a DeletePostUseCase,
     * draftUseCase an UpdatePostUseCase, and tagUseCase a CreatePostUseCase2. locationUseCase
     * holds a GetPostUseCase, mediaUseCase an AddTagUseCase, and scheduleUseCase an
     * UpdatePostUseCase2.
     */
    public final CreatePostUseCase saveUseCase;
    public final DeletePostUseCase imageUseCase;
    public final UpdatePostUseCase draftUseCase;
    public final CreatePostUseCase2 tagUseCase;
    public final GetPostUseCase locationUseCase;
    public final AddTagUseCase mediaUseCase;
    public final UpdatePostUseCase2 scheduleUseCase;
    public final FirebaseAnalytics analytics;
    public final MutableLiveData<FullPost> mutablePost;
    /**
     * Same object as mutablePost. No value is set in the constructor, so observers of post receive
     * nothing until a FullPost is written through mutablePost.
     */
    public final LiveData<FullPost> post;

    public AddPostViewModel(Context context, Navigator navigator, CreatePostUseCase saveUseCase, DeletePostUseCase imageUseCase, UpdatePostUseCase draftUseCase, CreatePostUseCase2 tagUseCase, GetPostUseCase locationUseCase, AddTagUseCase mediaUseCase, UpdatePostUseCase2 scheduleUseCase, FirebaseAnalytics firebaseAnalytics) {
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(navigator, "navigator");
        ParameterChecks.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.context = context;
        this.navigator = navigator;
        this.saveUseCase = saveUseCase;
        this.imageUseCase = imageUseCase;
        this.draftUseCase = draftUseCase;
        this.tagUseCase = tagUseCase;
        this.locationUseCase = locationUseCase;
        this.mediaUseCase = mediaUseCase;
        this.scheduleUseCase = scheduleUseCase;
        this.analytics = firebaseAnalytics;
        this.mutablePost = new MutableLiveData<FullPost>();
        this.post = mutablePost;
    }
}
