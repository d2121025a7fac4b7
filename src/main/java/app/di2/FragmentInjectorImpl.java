/*
 * Fragment-level Hilt component. Each override copies objects from app-component providers into
 * one fragment type's fields, and getHiltInternalFactoryFactory hands back the parent activity's
 * factory. Method names do not always match the fragment they take (injectBackupFragment takes a
 * SearchFragment, for example), so the parameter type decides which screen a method serves.
 * Several screens receive the same preferencesRepository object under different field names.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import app.addpost.AddPostFragment;
import app.affirmation.ui.AffirmationManagerFragment;
import app.backup.DriveBackupFragment;
import app.backup.local.LocalBackupFragment;
import app.pritelor.PriteLorFragment;
import app.home.HomeFragment;
import app.passcode.SecureQuestionFragment;
import app.elmerex.ElmeRexFragment;
import app.pellatra.CalendarFragment;
import app.search.SearchFragment;
import app.settings.language.SettingsFragment;
import app.splash.SplashFragment;
import app.tags.TagFragment;
import app.tagmanager.async.TagManagerFragment;
import app.thanks.ThanksFragment;
import app.theme.coroutines.ThemeSelectFragment;
import app.themebuilder.ui.ThemeBuilderFragment;
import app.ui.PostExportFragment;
import app.ui.backup.BackupFragment;
import app.ui.handlers.AdFreeFragment;
import app.ui.slider.SliderFragment;
import app.beldeMex.BeldeMexFragment;
import app.faq.FaqFragment;
import belriLia.OtherSettingsFragment;
import premium.PremiumFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import net.zalrenor.app.data.local.room.UTRoomDatabase;

public final class FragmentInjectorImpl extends BaseFragmentInjector {
    public final AppComponent singletonC;
    public final ActivityInjectorImpl activityInjector;

    public FragmentInjectorImpl(AppComponent app, ActivityRetainedComponentImpl retainedComponent, ActivityInjectorImpl injectorImpl, Fragment fragment){
        this.singletonC = app;
        this.activityInjector = injectorImpl;
    }

    /**
     * PostExportFragment: only helper is assigned, from preferencesRepository.
     */
    @Override
    public void onFragment(PostExportFragment fragment) {
        UTRoomDatabase database = singletonC.database.get();
        fragment.helper = singletonC.preferencesRepository.get();
    }

    /**
     * SearchFragment, despite the method name: only userRepository is assigned.
     */
    @Override
    public void injectBackupFragment(SearchFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    /**
     * app.postdetails.ui.PostDetailsFragment receives the repository and analytics. This is a
     * different class from yh.PostDetailsFragment, which is injected further down.
     */
    @Override
    public void injectPostDetailsFragment(app.postdetails.ui.PostDetailsFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
        fragment.firebaseAnalytics = singletonC.analytics.get();
    }

    @Override
    public void inject2(TagFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    @Override
    public void bindFragment(OtherSettingsFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    /**
     * PremiumFragment receives the repository plus analytics, which it holds in a field called
     * analytics.
     */
    @Override
    public void injectThemeFragment(PremiumFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
        fragment.analytics = singletonC.analytics.get();
    }

    /**
     * DriveBackupFragment receives both the database and the preferences repository.
     */
    @Override
    public void injectPostListFragment(DriveBackupFragment fragment) {
        fragment.database = singletonC.database.get();
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    /**
     * LocalBackupFragment receives only the database, with no repository.
     */
    @Override
    public void injectCalendarFragment(LocalBackupFragment fragment) {
        fragment.database = singletonC.database.get();
    }

    /**
     * This is the post pager, yh.PostDetailsFragment, the class Navigator.openPost creates.
     */
    @Override
    public void inject(yh.PostDetailsFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    @Override
    public void inject3(HomeFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    @Override
    public void injectAddPostFragment(AddPostFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
    }

    /**
     * AffirmationManagerFragment's bindingHelper field receives the same preferencesRepository
     * object that other screens hold as userRepository.
     */
    @Override
    public void inject(AffirmationManagerFragment fragment) {
        fragment.bindingHelper = singletonC.preferencesRepository.get();
    }

    /**
     * CalendarFragment's postDao comes from contentRepository, not from the database provider.
     */
    @Override
    public void injectPremiumFragment(CalendarFragment fragment) {
        fragment.userRepository = singletonC.preferencesRepository.get();
        fragment.postDao = singletonC.contentRepository.get();
    }

    /**
     * TagManagerFragment holds preferencesRepository in a field called configHolder.
     */
    @Override
    public void inject(TagManagerFragment fragment) {
        fragment.configHolder = singletonC.preferencesRepository.get();
    }

    /**
     * This override and the ones after it assign no fields. They only satisfy methods declared by
     * BaseFragmentInjector's interfaces for screens that take nothing from this component.
     */
    @Override
    public void injectSettingsFragment(BeldeMexFragment fragment) {

    }

    @Override
    public void inject(AdFreeFragment fragment) {

    }

    @Override
    public void inject(PriteLorFragment fragment) {

    }

    @Override
    public void inject(SliderFragment fragment) {

    }

    @Override
    public void injectFragment(FaqFragment fragment) {

    }

    @Override
    public void handle(ElmeRexFragment fragment) {

    }

    @Override
    public void applyTo(ThemeBuilderFragment fragment) {

    }

    @Override
    public void inject(ThemeSelectFragment fragment) {

    }

    @Override
    public void onThanks(ThanksFragment fragment) {

    }

    @Override
    public void injectSecureQuestionFragment(SecureQuestionFragment fragment) {

    }

    @Override
    public void injectSplashFragment(SplashFragment fragment) {

    }

    @Override
    public void bindFragment(BackupFragment fragment) {

    }

    @Override
    public void injectOtherSettingsFragment(SettingsFragment fragment) {

    }

    /**
     * Fragments use the activity's factory. Each call rebuilds the same 28-name key set and a new
     * ViewModelHolder on the shared app and retained components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityInjector.getHiltInternalFactoryFactory();
    }

}
