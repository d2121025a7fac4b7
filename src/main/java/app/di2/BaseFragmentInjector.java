/*
 * Abstract type with no members. It lets one fragment component serve as Hilt's fragment component
 * and view-model entry point and as every per-screen injector interface listed. Each interface
 * declares methods that FragmentInjectorImpl overrides, so adding a screen interface here means
 * adding its method in that final class or compilation fails there. Through the fragment entry
 * point, fragments reach getHiltInternalFactoryFactory.
 */
package app.di2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragmentInjector implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, app.ui.handlers.AdFreeFragmentInjector,
        app.affirmation.ui.FragmentInjector, app.ui.backup.BackupFragmentListener, app.backup.MainCallback,
        app.backup.local.LocalBackupFragmentInjector, app.faq.FaqFragmentInjector, belriLia.SettingsBinder,
        app.settings.language.SettingsFragmentInjector, app.splash.SplashInjector, app.thanks.ThanksCallback,
        app.beldeMex.BeldeMexAttachListener, app.pritelor.FragmentInjector,
        app.passcode.SecureQuestionInjector, app.elmerex.SettingsCallback, app.addpost.AddPostInjector,
        app.pellatra.CalendarFragmentInjector, app.postdetails.FragmentInjector,
        app.postdetails.ui.FragmentInjector, app.ui.FragmentCallback, app.home.HomeFragmentInjector,
        app.search.SearchFragmentInjector, app.tags.FragmentInjector, premium.PremiumFragmentInjector,
        app.ui.slider.FragmentInjector, app.tagmanager.async.TagFragmentInjector,
        app.themebuilder.ui.ThemeBuilderReceiver, app.theme.coroutines.FragmentInjector {

}
