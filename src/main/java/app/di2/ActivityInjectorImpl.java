/*
 * Activity-level Hilt component. It fills MainActivity's fields from app-component providers,
 * supplies the inputs for Hilt's view-model factory, and creates fragment component builders. The
 * app and retained components passed in are handed on unchanged to every FragmentComponentImpl and
 * ViewModelHolder it creates, so fragments and view models resolve against the same graph as their
 * activity. self is passed to fragment builders so they can reach this injector.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.zalrenor.app.MainActivity;

public final class ActivityInjectorImpl extends BaseActivityInjector {
    public final AppComponent singletonC;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final ActivityInjectorImpl self = this;

    public ActivityInjectorImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, Activity activity){
        this.singletonC = app;
        this.activityRetainedC = retainedComponent;
    }

    /**
     * Rebuilds the view-model key set and a fresh ViewModelHolder on every call. The set holds
     * fully qualified class names, and Hilt's factory only treats a view model as Hilt-provided
     * when its class name is in this set. A view model left out of both arrays is not built
     * through this component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Holds 22 names; six more are written directly into elements below. To add a view model,
        // put it in one of the two places and keep the sizes and copy count in step.
        String[] keys = {"net.zalrenor.app.presentation.appFaq.FAQViewModel",
                "net.zalrenor.app.presentation.passcodeForget.PriteLorViewModel",
                "net.zalrenor.app.presentation.postListing.HomeViewModel",
                "net.zalrenor.app.presentation.appBackup.local.LocalBackupViewModel",
                "net.zalrenor.app.MainViewModel",
                "net.zalrenor.app.presentation.beldeMex.BeldeMexViewModel",
                "net.zalrenor.app.presentation.appOtherSettings.OtherSettingsViewModel",
                "net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel",
                "net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel",
                "net.zalrenor.app.presentation.postDetails.PostDetailsViewModel",
                "net.zalrenor.app.presentation.postExport.PostExportViewModel",
                "net.zalrenor.app.presentation.premium.PremiumViewModel",
                "net.zalrenor.app.presentation.postSearching.SearchViewModel",
                "net.zalrenor.app.presentation.passcodeSecure.SecureQuestionViewModel",
                "net.zalrenor.app.presentation.appSettings.SettingsViewModel",
                "net.zalrenor.app.presentation.slider.SliderViewModel",
                "net.zalrenor.app.presentation.appSplash.SplashViewModel",
                "net.zalrenor.app.presentation.themeSystem.SysthemsViewModel",
                "net.zalrenor.app.presentation.tagManager.TagManagerViewModel",
                "net.zalrenor.app.presentation.postTags.TagViewModel",
                "net.zalrenor.app.presentation.appThanks.ThanksViewModel",
                "net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel"};
        // The first six keys are set here, the other 22 are copied from keys.
        String[] elements = new String[28];
        elements[0] = "net.zalrenor.app.presentation.adFree.AdFreeViewModel";
        elements[1] = "net.zalrenor.app.presentation.postAdding.AddPostViewModel";
        elements[2] = "net.zalrenor.app.presentation.affirmationManager.AffirmationManagerViewModel";
        elements[3] = "net.zalrenor.app.presentation.appBackup.BackupViewModel";
        elements[4] = "net.zalrenor.app.presentation.pellaTra.CalendarViewModel";
        elements[5] = "net.zalrenor.app.presentation.appBackup.drive.DriveBackupViewModel";
        // Copies keys[0..21] into elements[6..27]. The 22 and the array size 28 are fixed, so if
        // keys grows, the extra names are silently left out; if it shrinks below 22, arraycopy
        // throws IndexOutOfBoundsException. A name repeated in both places would collapse in the
        // HashSet without error, leaving fewer than 28 entries.
        System.arraycopy(keys, 0, elements, 6, 22);
        // The set holds the 28 filled slots.
        Set<String> viewModelKeys = new HashSet<>(Arrays.asList(elements));
        // savedStateHandle and viewModelCache start null here. They are set through the holder's
        // builder methods before build() creates the view-model component.
        ViewModelHolder viewModelHolder = new ViewModelHolder(singletonC, activityRetainedC, null);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelHolder);
    }


    @Override
    public void handle(MainActivity activity) {
        // Sets six MainActivity fields, each from its matching app-component provider. get() runs
        // on every injection, so whether the activity shares an instance with other screens
        // depends on how each provider is scoped.
        activity.navigator = singletonC.helper.get();
        activity.preferenceHelper = singletonC.preferences.get();
        activity.firebaseAnalytics = singletonC.analytics.get();
        activity.userRepository = singletonC.preferencesRepository.get();
        activity.firebaseAuth = singletonC.auth.get();
        activity.remoteConfig = singletonC.remoteConfig.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new fragment builder that carries this activity injector. That lets
        // fragment components delegate getHiltInternalFactoryFactory back here.
        return new FragmentComponentImpl(singletonC, activityRetainedC, self, null);
    }
}
