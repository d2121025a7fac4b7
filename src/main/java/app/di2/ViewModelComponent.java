/*
 * Holds one provider per view model, 28 in all, and hands them to Hilt as a map keyed by each view
 * model's fully qualified class name. The constructor stores the app and activity-retained
 * components and then builds every provider as a SwitchingProvider tagged with an index from 0 to
 * 27, and getHiltViewModelMap pairs each provider field with its class-name string. When a
 * provider's get runs, its index selects a constructor call that pulls shared dependencies from
 * AppComponent and builds new use-case objects around the content, local or preferences
 * repository.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

import app.post.CreatePostUseCase;
import app.post.CreatePostUseCase2;
import app.post.DeletePostUseCase;
import app.post.GetAllPostIdsUseCase;
import app.post.GetLatestPostUseCase;
import app.post.GetPostUseCase;
import app.post.GetPostsInRangeUseCase;
import app.post.LoadPostsByDateAndTagsUseCase;
import app.post.ObservePostUseCase;
import app.post.SearchPostsByTagsUseCase;
import app.post.SearchPostsUseCase;
import app.post.UpdatePostUseCase;
import app.post.UpdatePostUseCase2;
import app.theme.CurrentThemeUseCase;
import app.theme.SaveThemeUseCase;
import app.theme.ThemeListUseCase;
import affirmation.usecase.AddAffirmationUseCase;
import affirmation.usecase.DeleteAffirmationUseCase;
import affirmation.usecase.GetAllShowingAffirmationsUseCase;
import affirmation.usecase.LoadAffirmationUseCase;
import affirmation.usecase.UpdateAffirmationUseCase;
import tag.AddTagUseCase;
import tag.DeleteTagUseCase;
import tag.GetTagsUseCase;
import tag.UpdateTagUseCase;
import media.usecase.GetMediaListingUseCase;

import java.util.Map;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.presentation.adFree.AdFreeViewModel;
import net.zalrenor.app.presentation.affirmationManager.AffirmationManagerViewModel;
import net.zalrenor.app.presentation.appBackup.BackupViewModel;
import net.zalrenor.app.presentation.appBackup.drive.DriveBackupViewModel;
import net.zalrenor.app.presentation.appBackup.local.LocalBackupViewModel;
import net.zalrenor.app.presentation.appFaq.FAQViewModel;
import net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel;
import net.zalrenor.app.presentation.appSettings.SettingsViewModel;
import net.zalrenor.app.presentation.appSplash.SplashViewModel;
import net.zalrenor.app.presentation.appThanks.ThanksViewModel;
import net.zalrenor.app.presentation.beldeMex.BeldeMexViewModel;
import net.zalrenor.app.presentation.passcodeForget.PriteLorViewModel;
import net.zalrenor.app.presentation.passcodeSecure.SecureQuestionViewModel;
import net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel;
import net.zalrenor.app.presentation.postAdding.AddPostViewModel;
import net.zalrenor.app.presentation.pellaTra.CalendarViewModel;
import net.zalrenor.app.presentation.postDetails.PostDetailsViewModel;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import net.zalrenor.app.presentation.postExport.PostExportViewModel;
import net.zalrenor.app.presentation.postListing.HomeViewModel;
import net.zalrenor.app.presentation.postSearching.SearchViewModel;
import net.zalrenor.app.presentation.postTags.TagViewModel;
import net.zalrenor.app.presentation.premium.PremiumViewModel;
import net.zalrenor.app.presentation.slider.SliderViewModel;
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel;
import net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel;
import net.zalrenor.app.presentation.themeSystem.SysthemsViewModel;

/**
 * The abstract parent adds no members, so every view-model binding is defined in this class.
 */
public final class ViewModelComponent extends AbstractViewModelComponent {
  /**
   * Passed to every SwitchingProvider as appComponent and also reached there as
   * viewModelComponent.applicationComponent; both paths lead to this one object.
   */
  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Field initializers run before the constructor body, so this alias already refers to the
   * instance when initialize hands it to each provider.
   */
  public final ViewModelComponent selfComponent = this;

  /**
   * Each provider field is assigned once in initialize and read by getHiltViewModelMap; its index
   * must match the case in SwitchingProvider.get that builds its type, for example adFreeProvider
   * gets 0 and case 0 constructs AdFreeViewModel.
   */
  public pf.a_2<AdFreeViewModel> adFreeProvider;

  public pf.a_2<AddPostViewModel> addPostProvider;

  public pf.a_2<AffirmationManagerViewModel> affirmationManagerProvider;

  public pf.a_2<BackupViewModel> backupProvider;

  public pf.a_2<CalendarViewModel> calendarProvider;

  public pf.a_2<DriveBackupViewModel> driveBackupProvider;

  public pf.a_2<FAQViewModel> fAQProvider;

  public pf.a_2<PriteLorViewModel> priteLorProvider;

  public pf.a_2<HomeViewModel> homeProvider;

  public pf.a_2<LocalBackupViewModel> localBackupProvider;

  public pf.a_2<MainViewModel> mainProvider;

  public pf.a_2<BeldeMexViewModel> beldeMexProvider;

  public pf.a_2<OtherSettingsViewModel> otherSettingsProvider;

  public pf.a_2<ElmeRexViewModel> elmeRexProvider;

  public pf.a_2<PostDetailsItemViewModel> postDetailsItemProvider;

  public pf.a_2<PostDetailsViewModel> postDetailsProvider;

  public pf.a_2<PostExportViewModel> postExportProvider;

  public pf.a_2<PremiumViewModel> premiumProvider;

  public pf.a_2<SearchViewModel> searchProvider;

  public pf.a_2<SecureQuestionViewModel> secureQuestionProvider;

  public pf.a_2<SettingsViewModel> settingsProvider;

  public pf.a_2<SliderViewModel> sliderProvider;

  public pf.a_2<SplashViewModel> splashProvider;

  public pf.a_2<SysthemsViewModel> systhemsProvider;

  public pf.a_2<TagManagerViewModel> tagManagerProvider;

  public pf.a_2<TagViewModel> tagViewModelProvider;

  public pf.a_2<ThanksViewModel> thanksProvider;

  public pf.a_2<ThemeBuilderViewModel> themeBuilderProvider;

  /**
   * The provider fields stay null until initialize returns at the end of this constructor, so the
   * map is complete only for a fully constructed component.
   */
  public ViewModelComponent(AppComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleHolder,
      ViewModelLifecycle savedStateRegistryOwner, androidx.lifecycle.z_2 presenterOwner) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;

    initialize(savedStateHandleHolder, savedStateRegistryOwner, presenterOwner);

  }

  /**
   * Indices 0 to 27 run in field order and match the cases of SwitchingProvider.get one for one.
   * Changing one side without the other makes a provider build the wrong type, and because the
   * cast in get is unchecked, the error shows up only as a ClassCastException where the result is
   * used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleHolder,
      final ViewModelLifecycle savedStateRegistryOwner, final androidx.lifecycle.z_2 presenterOwner) {
    this.adFreeProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 0);
    this.addPostProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 1);
    this.affirmationManagerProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 2);
    this.backupProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 3);
    this.calendarProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 4);
    this.driveBackupProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 5);
    this.fAQProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 6);
    this.priteLorProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 7);
    this.homeProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 8);
    this.localBackupProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 9);
    // Index 10, for example, makes get run case 10, which constructs a MainViewModel.
    this.mainProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 10);
    this.beldeMexProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 11);
    this.otherSettingsProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 12);
    this.elmeRexProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 13);
    this.postDetailsItemProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 14);
    this.postDetailsProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 15);
    this.postExportProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 16);
    this.premiumProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 17);
    this.searchProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 18);
    this.secureQuestionProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 19);
    this.settingsProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 20);
    this.sliderProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 21);
    this.splashProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 22);
    this.systhemsProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 23);
    this.tagManagerProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 24);
    this.tagViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 25);
    this.thanksProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 26);
    // 27 is the last index and the highest case in get; a 29th view model would need index 28 and
    // a new case.
    this.themeBuilderProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 27);
  }

  /**
   * A new map is built on each call; fa.d_2.a_2 is created with 28, the number of entries added
   * below. Values are the provider fields themselves, so no view model is constructed here, only
   * when a provider's get runs.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    fa.d_2.a_2 mapBuilder = new fa.d_2.a_2<>(28);
    // Each key spells a view model's fully qualified class name as a plain string, so renaming or
    // moving a class without updating its string leaves the entry under the old name.
    mapBuilder.c("net.zalrenor.app.presentation.adFree.AdFreeViewModel", adFreeProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postAdding.AddPostViewModel", addPostProvider);
    mapBuilder.c("net.zalrenor.app.presentation.affirmationManager.AffirmationManagerViewModel", affirmationManagerProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appBackup.BackupViewModel", backupProvider);
    mapBuilder.c("net.zalrenor.app.presentation.pellaTra.CalendarViewModel", calendarProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appBackup.drive.DriveBackupViewModel", driveBackupProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appFaq.FAQViewModel", fAQProvider);
    mapBuilder.c("net.zalrenor.app.presentation.passcodeForget.PriteLorViewModel", priteLorProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postListing.HomeViewModel", homeProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appBackup.local.LocalBackupViewModel", localBackupProvider);
    // MainViewModel lives in net.zalrenor.app, not the presentation package, so its key is shorter
    // than the others.
    mapBuilder.c("net.zalrenor.app.MainViewModel", mainProvider);
    mapBuilder.c("net.zalrenor.app.presentation.beldeMex.BeldeMexViewModel", beldeMexProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel", otherSettingsProvider);
    mapBuilder.c("net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel", elmeRexProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel", postDetailsItemProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postDetails.PostDetailsViewModel", postDetailsProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postExport.PostExportViewModel", postExportProvider);
    mapBuilder.c("net.zalrenor.app.presentation.premium.PremiumViewModel", premiumProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postSearching.SearchViewModel", searchProvider);
    mapBuilder.c("net.zalrenor.app.presentation.passcodeSecure.SecureQuestionViewModel", secureQuestionProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appSettings.SettingsViewModel", settingsProvider);
    mapBuilder.c("net.zalrenor.app.presentation.slider.SliderViewModel", sliderProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appSplash.SplashViewModel", splashProvider);
    mapBuilder.c("net.zalrenor.app.presentation.themeSystem.SysthemsViewModel", systhemsProvider);
    mapBuilder.c("net.zalrenor.app.presentation.tagManager.TagManagerViewModel", tagManagerProvider);
    mapBuilder.c("net.zalrenor.app.presentation.postTags.TagViewModel", tagViewModelProvider);
    mapBuilder.c("net.zalrenor.app.presentation.appThanks.ThanksViewModel", thanksProvider);
    mapBuilder.c("net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel", themeBuilderProvider);
    return mapBuilder.a();
  }

  /**
   * One class serves all 28 providers: providerId, fixed at construction, selects which view model
   * get builds, and T is only asserted by the unchecked cast.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements pf.a_2<T> {
    public final AppComponent appComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Must be 0 to 27; any other value makes get throw AssertionError carrying the id.
     */
    public final int providerId;

    public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
        ViewModelComponent viewModelComponent, int providerId) {
      this.appComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
      this.providerId = providerId;
    }

    @Override
    public T get() {
      switch (providerId) {
        case 0: // AdFreeViewModel
        // Context, helper, preferences repository and analytics are each read from AppComponent's
        // providers at the moment this case runs.
        return (T) new AdFreeViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get(), appComponent.analytics.get());

        case 1: // AddPostViewModel
        // AddPostViewModel receives seven use-case objects, each built around its own
        // contentRepository.get call; they share a repository only if that provider returns the
        // same instance on every call.
        return (T) new AddPostViewModel(appComponent.context.get(), appComponent.helper.get(), new CreatePostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new DeletePostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new UpdatePostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new CreatePostUseCase2(viewModelComponent.applicationComponent.contentRepository.get()), new GetPostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new AddTagUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new UpdatePostUseCase2(viewModelComponent.applicationComponent.contentRepository.get()), appComponent.analytics.get());

        case 2: // AffirmationManagerViewModel
        // Affirmation use cases wrap the local repository, not the content repository used by the
        // post and tag cases.
        return (T) new AffirmationManagerViewModel(appComponent.helper.get(), appComponent.analytics.get(), new LoadAffirmationUseCase(viewModelComponent.applicationComponent.localRepository.get()), new AddAffirmationUseCase(viewModelComponent.applicationComponent.localRepository.get()), new UpdateAffirmationUseCase(viewModelComponent.applicationComponent.localRepository.get()), new DeleteAffirmationUseCase(viewModelComponent.applicationComponent.localRepository.get()));

        case 3: // BackupViewModel
        // Several view models, like this one, take only the helper.
        return (T) new BackupViewModel(appComponent.helper.get());

        case 4: // CalendarViewModel
        // Calendar needs one use case over the content repository, GetPostsInRangeUseCase, plus
        // helper and analytics.
        return (T) new CalendarViewModel(appComponent.helper.get(), new GetPostsInRangeUseCase(viewModelComponent.applicationComponent.contentRepository.get()), appComponent.analytics.get());

        case 5: // DriveBackupViewModel
        return (T) new DriveBackupViewModel(appComponent.helper.get());

        case 6: // FAQViewModel
        return (T) new FAQViewModel(appComponent.helper.get());

        case 7: // PriteLorViewModel
        return (T) new PriteLorViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get(), appComponent.analytics.get());

        case 8: // HomeViewModel
        // Home takes a use case over the content repository plus the preferences repository
        // itself.
        return (T) new HomeViewModel(appComponent.helper.get(), new GetLatestPostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), appComponent.preferencesRepository.get());

        case 9: // LocalBackupViewModel
        return (T) new LocalBackupViewModel(appComponent.helper.get());

        case 10: // MainViewModel
        // Mixes repositories: the theme use case wraps the preferences repository while the tag
        // and post-id use cases wrap the content repository.
        return (T) new MainViewModel(appComponent.context.get(), appComponent.helper.get(), new CurrentThemeUseCase(viewModelComponent.applicationComponent.preferencesRepository.get()), new GetTagsUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new GetAllPostIdsUseCase(viewModelComponent.applicationComponent.contentRepository.get()));

        case 11: // BeldeMexViewModel
        // BeldeMexViewModel gets a media-listing use case built on the content repository.
        return (T) new BeldeMexViewModel(appComponent.helper.get(), new GetMediaListingUseCase(viewModelComponent.applicationComponent.contentRepository.get()));

        case 12: // OtherSettingsViewModel
        return (T) new OtherSettingsViewModel(appComponent.helper.get(), appComponent.preferencesRepository.get());

        case 13: // ElmeRexViewModel
        // ElmeRexViewModel takes context, helper and the preferences repository, with no use case.
        return (T) new ElmeRexViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get());

        case 14: // PostDetailsItemViewModel
        // ObservePostUseCase is built over the content repository for this item view model.
        return (T) new PostDetailsItemViewModel(appComponent.context.get(), appComponent.helper.get(), new ObservePostUseCase(viewModelComponent.applicationComponent.contentRepository.get()), appComponent.analytics.get());

        case 15: // PostDetailsViewModel
        // PostDetailsViewModel takes only context and helper, while PostDetailsItemViewModel in
        // case 14 is the one given ObservePostUseCase.
        return (T) new PostDetailsViewModel(appComponent.context.get(), appComponent.helper.get());

        case 16: // PostExportViewModel
        return (T) new PostExportViewModel(appComponent.context.get(), appComponent.helper.get(), new LoadPostsByDateAndTagsUseCase(viewModelComponent.applicationComponent.contentRepository.get()));

        case 17: // PremiumViewModel
        return (T) new PremiumViewModel(appComponent.helper.get());

        case 18: // SearchViewModel
        // Search gets SearchPostsUseCase here, while TagViewModel in case 25 gets
        // SearchPostsByTagsUseCase; both wrap the content repository.
        return (T) new SearchViewModel(appComponent.helper.get(), new SearchPostsUseCase(viewModelComponent.applicationComponent.contentRepository.get()), appComponent.analytics.get());

        case 19: // SecureQuestionViewModel
        // Same dependency set as case 13: context, helper and the preferences repository.
        return (T) new SecureQuestionViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get());

        case 20: // SettingsViewModel
        // Same four dependencies as cases 0 and 7, in the same order.
        return (T) new SettingsViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get(), appComponent.analytics.get());

        case 21: // SliderViewModel
        return (T) new SliderViewModel(appComponent.helper.get());

        case 22: // SplashViewModel
        // Splash reads affirmations from the local repository, the same source the affirmation
        // manager in case 2 uses.
        return (T) new SplashViewModel(appComponent.context.get(), appComponent.helper.get(), appComponent.preferencesRepository.get(), new GetAllShowingAffirmationsUseCase(viewModelComponent.applicationComponent.localRepository.get()));

        case 23: // SysthemsViewModel
        // ThemeListUseCase is the only use case built with no repository; SaveThemeUseCase wraps
        // the preferences repository, which is also passed in directly.
        return (T) new SysthemsViewModel(appComponent.context.get(), appComponent.helper.get(), new ThemeListUseCase(), new SaveThemeUseCase(viewModelComponent.applicationComponent.preferencesRepository.get()), appComponent.preferencesRepository.get(), appComponent.analytics.get());

        case 24: // TagManagerViewModel
        // AddTagUseCase also appears in case 1; each view model gets its own instance.
        return (T) new TagManagerViewModel(appComponent.helper.get(), appComponent.analytics.get(), new AddTagUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new UpdateTagUseCase(viewModelComponent.applicationComponent.contentRepository.get()), new DeleteTagUseCase(viewModelComponent.applicationComponent.contentRepository.get()));

        case 25: // TagViewModel
        return (T) new TagViewModel(appComponent.helper.get(), appComponent.analytics.get(), new SearchPostsByTagsUseCase(viewModelComponent.applicationComponent.contentRepository.get()));

        case 26: // ThanksViewModel
        return (T) new ThanksViewModel(appComponent.helper.get());

        case 27: // ThemeBuilderViewModel
        // Like case 23, this builds its own SaveThemeUseCase over the preferences repository and
        // also passes that repository directly.
        return (T) new ThemeBuilderViewModel(appComponent.context.get(), appComponent.helper.get(), new SaveThemeUseCase(viewModelComponent.applicationComponent.preferencesRepository.get()), appComponent.preferencesRepository.get(), appComponent.analytics.get());

        // Reached only for an id with no case, such as 28 or -1.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
