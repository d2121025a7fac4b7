/*
 * Holds the main screen's observable state: signed-in account, theme config, tags, posts and tag
 * IDs tied to a refresh trigger. The constructor pairs each writable holder with a read-only
 * LiveData field that points at the same object. It then starts three jobs in the view-model
 * scope, handing each one this view model so it can publish into those holders. Last, it passes
 * the last signed-in account to accountData.
 */
package net.zalrenor.app;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.Transformations;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.di2.LoadAllPostIdsContinuation;
import app.di2.LoadTagsContinuation;
import app.di2.Navigator;
import app.di2.ThemeLoader;
import coroutines.FlowHelper;
import com.google.api.services.drive.model.File;
import ads.core.le2;
import lifecycle.DateConverter;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import app.post.GetAllPostIdsUseCase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import tag.GetTagsUseCase;
import app.theme.CurrentThemeUseCase;
import app.glide.StatusViewModel;

import java.util.List;

public final class MainViewModel extends StatusViewModel {

    public final Navigator navigator;
    public final CurrentThemeUseCase repository;
    public final GetTagsUseCase preferences;
    public final GetAllPostIdsUseCase settings;

    /**
     * The writable side of account; both fields refer to one object, so whatever is set here is
     * what observers of account receive.
     */
    public final h0_2<GoogleSignInAccount> accountData;
    
    public final LiveData<GoogleSignInAccount> account;
    
    public final h0_2<ThemeConfig> themeConfigData;
    
    public final LiveData<ThemeConfig> themeConfig;
    
    public final h0_2<List<Tag>> tagsData;
    
    public final LiveData<List<Tag>> tags;
    
    /**
     * Writable side of posts, kept as a plain MutableLiveData, unlike the other holders.
     */
    public final MutableLiveData<List<File>> postsData;
    
    public final LiveData<List<File>> posts;
    
    public final h0_2<Boolean> refreshTrigger;
    
    /**
     * Public and non-final, so it can be assigned after construction; postTagIds reads it only
     * when refreshTrigger emits.
     */
    public LiveData<List<Integer>> tagIdsByPost;
    
    public LiveData<List<Integer>> postTagIds;


    public MainViewModel(Context context, Navigator navigator,
                         CurrentThemeUseCase repository, GetTagsUseCase preferences,
                         GetAllPostIdsUseCase settings) {
        super();
        le2.m(context, "context");
        le2.m(navigator, "navigator");
        this.navigator = navigator;
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        this.accountData = new h0_2<>();
        account = accountData;
        this.themeConfigData = new h0_2<>();
        themeConfig = themeConfigData;
        this.tagsData = new h0_2<>();
        tags = tagsData;
        this.postsData = new MutableLiveData<>();
        posts = postsData;
        this.refreshTrigger = new h0_2<>();

        // postTagIds follows refreshTrigger through switchMap. tagIdsByPost is not assigned in this
        // constructor, so it is null after construction.
        postTagIds = Transformations.switchMap(refreshTrigger, trigger -> tagIdsByPost);

        // Started only after every holder above exists, so none of the jobs can reach an
        // unassigned field through this view model.
        FlowHelper.launch(DateConverter.getViewModelScope(this), null, 0, new ThemeLoader(this, null), 3, null);
        FlowHelper.launch(DateConverter.getViewModelScope(this), null, 0, new LoadTagsContinuation(this, null), 3, null);
        FlowHelper.launch(DateConverter.getViewModelScope(this), null, 0, new LoadAllPostIdsContinuation(this, null), 3, null);

        // Publish the account that is already signed in
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        // A null result, meaning nobody is signed in, is passed on unchanged.
        this.accountData.l(signedInAccount);
    }
}
