/*
 * Shows a settings screen: it inflates the layout, checks it into viewsBinding, wires a click
 * listener to each settings row, and restyles the screen whenever the theme changes. onCreateView
 * must run before setupListeners, setupViews or any observer callback, because each of them reads
 * viewsBinding and fails while it is still null. Two view models are resolved lazily:
 * SettingsViewModel from this fragment's own ViewModelStore and MainViewModel from the host
 * activity's store. setupViews connects three LiveData streams to the inner observer classes,
 * which show snackbar messages, update the mode label and recolor views and fonts from
 * ThemeConfig.
 */
package app.settings.language;

import app.binding.SettingsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import app.backup.ClickHandler;
import app.backup.ViewClickListener;
import app.styling.CardTinter;
import app.palette.ImageColorizer;
import app.palette.TextColorizer;
import app.ui.backup.BackupClickListener;
import app.ui.backup.DriveBackupClickListener;
import app.ui.backup.NavigationClickListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ads.core.da2;
import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appSettings.SettingsViewModel;
import net.zalrenor.undertrees.R;

public final class SettingsFragment extends HiltFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Null until onCreateView finishes. Every later read in this class checks it and ends in throw
     * null when it is still unset, so calling the setup methods or delivering an observer value
     * first fails instead of touching views.
     */
    public SettingsBinding viewsBinding;
    /**
     * Latest ThemeConfig received by ThemeObserver. It stays null until the activity's themeConfig
     * LiveData delivers a value after setupViews.
     */
    public ThemeConfig themeConfig;
    /**
     * Scoped to this fragment: the owner chain built in the constructor returns the fragment
     * itself, so the SettingsViewModel lives in the fragment's own ViewModelStore and is created
     * on the first getValue.
     */
    public final Lazy settingsViewModel;
    /**
     * Scoped to the host activity's ViewModelStore, so the same MainViewModel instance is shared
     * with the activity and with any other fragment that asks that store for the same class.
     */
    public final Lazy mainViewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Builds both ViewModelLazy instances without touching any store. Nothing is resolved until
     * getValue, which matters because a fragment has no host activity yet while it is being
     * constructed.
     */
    public SettingsFragment() {
        ActivityOwnerLambda ownerProducer = new ActivityOwnerLambda(this);
        // The owner is computed once on first use and then cached. LazyThreadSafetyMode.NONE adds
        // no locking, so this Lazy must be read from a single thread, normally the main thread
        // where fragment callbacks run.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreCastLambda(ownerProducer));
        // The KClass tells ViewModelLazy which view model class to fetch from, or create in, the
        // store.
        KClass settingsClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        OwnerViewModelStoreLambda storeProducer = new OwnerViewModelStoreLambda(owner);
        // The store, extras and factory producers share the one owner Lazy, so all three resolve
        // against the same owner object.
        OwnerCreationExtrasLambda extrasProducer = new OwnerCreationExtrasLambda(null, owner);
        OwnerViewModelFactoryLambda factoryProducer = new OwnerViewModelFactoryLambda(this, owner);
        // ViewModelLazy calls the store, factory and extras producers only on the first getValue
        // and keeps the result afterwards. If the store already holds a SettingsViewModel, that
        // instance is returned and the factory creates nothing.
        settingsViewModel = new ViewModelLazy<>(settingsClass, storeProducer, factoryProducer, extrasProducer);
        KClass mainClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // The store producer calls requireActivity when ViewModelLazy first resolves.
        // mainViewModel must therefore not be read before the fragment is attached, or an
        // IllegalStateException follows.
        ViewModelStoreLambda activityStoreProducer = new ViewModelStoreLambda(this);
        CreationExtrasLambda activityExtrasProducer = new CreationExtrasLambda(null, this);
        ViewModelFactoryLambda activityFactoryProducer = new ViewModelFactoryLambda(this);
        // Resolves lazily in the same way as settingsViewModel. Its only read in this class is in
        // setupViews.
        mainViewModel = new ViewModelLazy<>(mainClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);
    }

    /**
     * Receives SettingsViewModel.message values. Each value is cast to String, so that LiveData
     * must carry only strings or the cast throws ClassCastException.
     */
    public final class LanguageObserver extends Lambda<Unit> implements Function1<Object, Unit> {
        public LanguageObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Object obj) {
            String str = (String) obj;
            SettingsFragment fragment = SettingsFragment.this;
            le2.l(str, "it");
            // The message goes to the inherited showSnackbar unchanged. Empty or repeated strings
            // are not filtered here.
            fragment.showSnackbar(str);
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps SettingsViewModel.theme to the mode label. Exactly 0 shows R.string.mode_light, and
     * every other value, negative numbers included, shows R.string.mode_gray; for example, 1 and 2
     * both give mode_gray.
     */
    public final class ModeObserver extends Lambda<Unit> implements Function1<Object, Unit> {
        public ModeObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Object obj) {
            // The Integer is unboxed by intValue below and compared against the exact value 0.
            Integer mode = (Integer) obj;
            SettingsFragment fragment = SettingsFragment.this;
            le2.l(mode, "it");
            if (mode.intValue() == 0) {
                SettingsBinding settingsBinding = fragment.viewsBinding;
                if (settingsBinding == null) {
                    le2.C("views");
                    throw null;
                }
                // Both branches write the same tvMode view, so each new mode value replaces the
                // previous label text.
                TextView textView = settingsBinding.tvMode;
                textView.setText(fragment.getString(R.string.mode_light));
            } else {
                SettingsBinding settingsBinding2 = fragment.viewsBinding;
                if (settingsBinding2 == null) {
                    le2.C("views");
                    throw null;
                }
                TextView textView2 = settingsBinding2.tvMode;
                textView2.setText(fragment.getString(R.string.mode_gray));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The first call resolves the Lazy, creating or reusing the SettingsViewModel in this
     * fragment's store; later calls return the cached instance. The theme-builder click lambda in
     * setupListeners calls it at click time, not when the listener is set.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        le2.m(inflater, "inflater");
        View view = inflater.inflate(R.layout.settings_fragment, viewGroup, false);
        // missingId always holds the id most recently checked. When a check returns null, the
        // nesting unwinds to the end of the method with that id still set. Example: if cvApp,
        // cvDiary and cvOnline are found but cvOther is null, missingId is R.id.cvOther and the
        // exception names it.
        int missingId = R.id.cvApp;
        // Each nested if continues only on a non-null result of da2.i. Only the first missing id
        // in this order is reported, even when several are absent.
        CardView materialCardView = (CardView) da2.i(view, missingId);
        if (materialCardView != null) {
            missingId = R.id.cvDiary;
            CardView materialCardView4 = (CardView) da2.i(view, missingId);
            if (materialCardView4 != null) {
                missingId = R.id.cvOnline;
                CardView materialCardView5 = (CardView) da2.i(view, missingId);
                if (materialCardView5 != null) {
                    missingId = R.id.cvOther;
                    CardView materialCardView6 = (CardView) da2.i(view, missingId);
                    if (materialCardView6 != null) {
                        missingId = R.id.cvUI;
                        CardView materialCardView7 = (CardView) da2.i(view, missingId);
                        if (materialCardView7 != null) {
                            missingId = R.id.ivAdFree;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) da2.i(view, missingId);
                            if (appCompatImageView != null) {
                                missingId = R.id.ivClose;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) da2.i(view, missingId);
                                if (appCompatImageView2 != null) {
                                    missingId = R.id.laAffirmation;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) da2.i(view, missingId);
                                    if (linearLayoutCompat != null) {
                                        missingId = R.id.laArticles;
                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) da2.i(view, missingId);
                                        if (linearLayoutCompat2 != null) {
                                            missingId = R.id.laBackupRestore;
                                            LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) da2.i(view, missingId);
                                            if (linearLayoutCompat9 != null) {
                                                missingId = R.id.laBuildTheme;
                                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) da2.i(view, missingId);
                                                if (linearLayoutCompat4 != null) {
                                                    missingId = R.id.laExport;
                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) da2.i(view, missingId);
                                                    if (linearLayoutCompat5 != null) {
                                                        missingId = R.id.laFAQ;
                                                        LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) da2.i(view, missingId);
                                                        if (linearLayoutCompat6 != null) {
                                                            missingId = R.id.laLanguage;
                                                            LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) da2.i(view, missingId);
                                                            if (linearLayoutCompat7 != null) {
                                                                missingId = R.id.laMode;
                                                                LinearLayoutCompat linearLayoutCompat9999 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                if (linearLayoutCompat9999 != null) {
                                                                    missingId = R.id.laOnline;
                                                                    LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                    if (linearLayoutCompat10 != null) {
                                                                        missingId = R.id.laOther;
                                                                        LinearLayoutCompat linearLayoutCompat11 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                        if (linearLayoutCompat11 != null) {
                                                                            missingId = R.id.laOtherApps;
                                                                            LinearLayoutCompat linearLayoutCompat12 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                            if (linearLayoutCompat12 != null) {
                                                                                missingId = R.id.laPasslock;
                                                                                LinearLayoutCompat linearLayoutCompat13 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                                if (linearLayoutCompat13 != null) {
                                                                                    missingId = R.id.laPrivacy;
                                                                                    LinearLayoutCompat linearLayoutCompat14 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                                    if (linearLayoutCompat14 != null) {
                                                                                        // The inflated root must itself be a LinearLayout,
                                                                                        // or this cast throws ClassCastException. The cast
                                                                                        // happens only once every earlier id has been found.
                                                                                        LinearLayout linearLayout = (LinearLayout) view;
                                                                                        missingId = R.id.laShare;
                                                                                        LinearLayoutCompat linearLayoutCompat15 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                                        if (linearLayoutCompat15 != null) {
                                                                                            missingId = R.id.laThanks;
                                                                                            LinearLayoutCompat linearLayoutCompat16 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                                            if (linearLayoutCompat16 != null) {
                                                                                                missingId = R.id.laTop;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) da2.i(view, missingId);
                                                                                                if (linearLayout2 != null) {
                                                                                                    missingId = R.id.laTos;
                                                                                                    LinearLayoutCompat linearLayoutCompat17 = (LinearLayoutCompat) da2.i(view, missingId);
                                                                                                    if (linearLayoutCompat17 != null) {
                                                                                                        missingId = R.id.tvAffirmation;
                                                                                                        TextView textView = (TextView) da2.i(view, missingId);
                                                                                                        if (textView != null) {
                                                                                                            missingId = R.id.tvLanguage;
                                                                                                            TextView textView2 = (TextView) da2.i(view, missingId);
                                                                                                            if (textView2 != null) {
                                                                                                                missingId = R.id.tvMode;
                                                                                                                TextView textView3 = (TextView) da2.i(view, missingId);
                                                                                                                if (textView3 != null) {
                                                                                                                    missingId = R.id.vArticles;
                                                                                                                    // vArticles is kept as a plain View, so a view of
                                                                                                                    // any type with that id passes the check.
                                                                                                                    View view5 = da2.i(view, missingId);
                                                                                                                    if (view5 != null) {
                                                                                                                        // The root LinearLayout is passed in two argument
                                                                                                                        // positions, so two slots of the binding receive the
                                                                                                                        // same view object.
                                                                                                                        this.viewsBinding = new SettingsBinding(linearLayout, materialCardView, materialCardView4, materialCardView5, materialCardView6, materialCardView7, appCompatImageView, appCompatImageView2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat9, linearLayoutCompat4, linearLayoutCompat5, linearLayoutCompat6, linearLayoutCompat7, linearLayoutCompat9999, linearLayoutCompat10, linearLayoutCompat11, linearLayoutCompat12, linearLayoutCompat13, linearLayoutCompat14, linearLayout, linearLayoutCompat15, linearLayoutCompat16, linearLayout2, linearLayoutCompat17, textView, textView2, textView3, view5);
                                                                                                                        le2.l(linearLayout, "views.root");
                                                                                                                        return linearLayout;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. getResourceName turns the id into its
        // package:type/entry name, for example one ending in id/laMode, so the message tells which
        // view the layout lacks. getResourceName itself throws Resources.NotFoundException for an
        // id it cannot resolve.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires one click listener per settings row, fills in the language label, and shows or hides
     * the affirmation entry for the current language. Each step re-reads viewsBinding and stops
     * with throw null if it is null, so this must run after onCreateView. Most listeners are built
     * from this fragment and an integer argument; what that argument selects lies in each listener
     * class.
     */
    @Override
    public void setupListeners() {
        Object obj = this.viewsBinding;
        if (obj != null) {
            ((SettingsBinding) obj).laLanguage.setOnClickListener(new LanguageDialogOpener(this));
            SettingsBinding settingsBinding = this.viewsBinding;
            if (settingsBinding != null) {
                settingsBinding.laOnline.setOnClickListener(new PremiumColorClickListener(this, 0));
                SettingsBinding settingsBinding2 = this.viewsBinding;
                if (settingsBinding2 != null) {
                    settingsBinding2.laExport.setOnClickListener(new app.di2.NavigationClickListener(this, 1));
                    SettingsBinding settingsBinding3 = this.viewsBinding;
                    if (settingsBinding3 != null) {
                        settingsBinding3.laPasslock.setOnClickListener(new SettingsNavClickListener(this, 0));
                        SettingsBinding settingsBinding4 = this.viewsBinding;
                        if (settingsBinding4 != null) {
                            // ivClose is the only image given a click listener here; ivAdFree only
                            // has its visibility set below.
                            settingsBinding4.ivClose.setOnClickListener(new ClickHandler(this, 1));
                            SettingsBinding settingsBinding5 = this.viewsBinding;
                            if (settingsBinding5 != null) {
                                settingsBinding5.laPrivacy.setOnClickListener(new TagDispatchClickListener(this, 0));
                                SettingsBinding settingsBinding6 = this.viewsBinding;
                                if (settingsBinding6 != null) {
                                    settingsBinding6.laTos.setOnClickListener(new TagSelectClickListener(this));
                                    SettingsBinding settingsBinding7 = this.viewsBinding;
                                    if (settingsBinding7 != null) {
                                        // This NavigationClickListener is the app.ui.backup class
                                        // from the imports. laExport above uses the fully
                                        // qualified app.di2.NavigationClickListener; the two share
                                        // a simple name but are different types.
                                        settingsBinding7.laShare.setOnClickListener(new NavigationClickListener(this, 1));
                                        SettingsBinding settingsBinding8 = this.viewsBinding;
                                        if (settingsBinding8 != null) {
                                            // laOtherApps gets a new TagDispatchClickListener
                                            // built with the same arguments as the one on
                                            // laPrivacy.
                                            settingsBinding8.laOtherApps.setOnClickListener(new TagDispatchClickListener(this, 0));
                                            SettingsBinding settingsBinding9 = this.viewsBinding;
                                            if (settingsBinding9 != null) {
                                                settingsBinding9.laFAQ.setOnClickListener(new ScreenNavClickListener(this, 0));
                                                SettingsBinding settingsBinding10 = this.viewsBinding;
                                                if (settingsBinding10 != null) {
                                                    // BackupClickListener and DriveBackupClickListener
                                                    // come from app.ui.backup, and ClickHandler and
                                                    // ViewClickListener from app.backup. The listener
                                                    // classes without an import resolve from this
                                                    // package.
                                                    settingsBinding10.laBackupRestore.setOnClickListener(new BackupClickListener(this, 1));
                                                    SettingsBinding settingsBinding11 = this.viewsBinding;
                                                    if (settingsBinding11 != null) {
                                                        settingsBinding11.laThanks.setOnClickListener(new MenuActionClickListener(this, 0));
                                                        SettingsBinding settingsBinding12 = this.viewsBinding;
                                                        if (settingsBinding12 != null) {
                                                            // The lambda looks up the SettingsViewModel when the
                                                            // row is clicked and calls showThemeBuilder on its
                                                            // navigator field.
                                                            settingsBinding12.laBuildTheme.setOnClickListener(v -> getSettingsViewModel().navigator.showThemeBuilder());
                                                            SettingsBinding settingsBinding13 = this.viewsBinding;
                                                            if (settingsBinding13 != null) {
                                                                settingsBinding13.laOther.setOnClickListener(new DriveBackupClickListener(this, 1));
                                                                SettingsBinding settingsBinding14 = this.viewsBinding;
                                                                if (settingsBinding14 != null) {
                                                                    // Like laTos, laArticles gets a
                                                                    // TagSelectClickListener built from this fragment
                                                                    // alone.
                                                                    settingsBinding14.laArticles.setOnClickListener(new TagSelectClickListener(this));
                                                                    SettingsBinding settingsBinding15 = this.viewsBinding;
                                                                    if (settingsBinding15 != null) {
                                                                        settingsBinding15.laMode.setOnClickListener(new ViewClickListener(this, 1));
                                                                        SettingsBinding settingsBinding16 = this.viewsBinding;
                                                                        if (settingsBinding16 != null) {
                                                                            // laAffirmation gets its listener whatever the
                                                                            // language; only tvAffirmation and ivAdFree depend
                                                                            // on the language check below.
                                                                            settingsBinding16.laAffirmation.setOnClickListener(new AffirmationNavClickListener(this));
                                                                            SettingsBinding settingsBinding17 = this.viewsBinding;
                                                                            if (settingsBinding17 != null) {
                                                                                TextView tvLanguage = settingsBinding17.tvLanguage;
                                                                                // getMActivity is cast to MainActivity, so this
                                                                                // method works only when MainActivity hosts the
                                                                                // fragment; any other host type throws
                                                                                // ClassCastException.
                                                                                String displayLanguage = ((MainActivity) getMActivity()).getCurrentLanguage().getDisplayLanguage();
                                                                                le2.l(displayLanguage, "mActivity as MainActivit\u2026anguage().displayLanguage");
                                                                                // The default locale governs the uppercasing below.
                                                                                // Under a Turkish default, for instance, a leading
                                                                                // 'i' becomes the dotted capital İ rather than I.
                                                                                Locale locale = Locale.getDefault();
                                                                                le2.l(locale, "getDefault()");
                                                                                // Capitalize the first letter of the language name
                                                                                if (displayLanguage.length() > 0) {
                                                                                    // An empty name skips this block and is shown as it
                                                                                    // is. Only a lowercase first character is changed; a
                                                                                    // name that already starts in upper case, or with a
                                                                                    // non-letter, is left untouched.
                                                                                    char first = displayLanguage.charAt(0);
                                                                                    if (Character.isLowerCase(first)) {
                                                                                        StringBuilder builder = new StringBuilder();
                                                                                        char titleCase = Character.toTitleCase(first);
                                                                                        // Title case and upper case differ for a few
                                                                                        // characters, such as the digraph ǆ, whose title
                                                                                        // form is ǅ, and those keep the title form. For
                                                                                        // ordinary letters the two match, so the else branch
                                                                                        // uppercases the one-character head. Example:
                                                                                        // "français" takes the else branch and becomes "F" +
                                                                                        // "rançais" = "Français".
                                                                                        if (titleCase != Character.toUpperCase(first)) {
                                                                                            builder.append(titleCase);
                                                                                        } else {
                                                                                            String head = displayLanguage.substring(0, 1);
                                                                                            le2.l(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                                                                            String upperHead = head.toUpperCase(locale);
                                                                                            le2.l(upperHead, "this as java.lang.String).toUpperCase(locale)");
                                                                                            builder.append(upperHead);
                                                                                        }
                                                                                        // Only the first UTF-16 char was examined, so a name
                                                                                        // that starts with a surrogate pair is not seen as
                                                                                        // lowercase and stays unchanged.
                                                                                        String tail = displayLanguage.substring(1);
                                                                                        le2.l(tail, "this as java.lang.String).substring(startIndex)");
                                                                                        displayLanguage = builder.append(tail).toString();
                                                                                        le2.l(displayLanguage, "StringBuilder().apply(builderAction).toString()");
                                                                                    }
                                                                                }
                                                                                // Nothing else in this class writes tvLanguage, so
                                                                                // the label changes only when setupListeners runs
                                                                                // again.
                                                                                tvLanguage.setText(displayLanguage);
                                                                                // Read from the same current-language object as the
                                                                                // display name; the prefix test below controls both
                                                                                // the affirmation text and the ivAdFree icon.
                                                                                String language = ((MainActivity) getMActivity()).getCurrentLanguage().getLanguage();
                                                                                le2.l(language, "mActivity as MainActivit\u2026urrentLanguage().language");
                                                                                // The affirmation entry is only offered for Vietnamese
                                                                                if (language.startsWith("vi")) {
                                                                                    SettingsBinding settingsBinding18 = this.viewsBinding;
                                                                                    if (settingsBinding18 != null) {
                                                                                        // 0 and 8 are View.VISIBLE and View.GONE; GONE also
                                                                                        // drops the view from layout, so it leaves no empty
                                                                                        // space.
                                                                                        settingsBinding18.tvAffirmation.setVisibility(0);
                                                                                        SettingsBinding settingsBinding19 = this.viewsBinding;
                                                                                        if (settingsBinding19 != null) {
                                                                                            settingsBinding19.ivAdFree.setVisibility(0);
                                                                                            SettingsBinding settingsBinding20 = this.viewsBinding;
                                                                                            if (settingsBinding20 != null) {
                                                                                                // tvAffirmation gets its click listener only in this
                                                                                                // branch. When the language does not match, this
                                                                                                // call hides the view and attaches no listener.
                                                                                                settingsBinding20.tvAffirmation.setOnClickListener(new DispatchingClickListener(this, 0));
                                                                                            } else {
                                                                                                le2.C("views");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            le2.C("views");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        le2.C("views");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    // Hides both views together, so the text and the
                                                                                    // icon never differ in visibility after this method.
                                                                                    SettingsBinding settingsBinding21 = this.viewsBinding;
                                                                                    if (settingsBinding21 != null) {
                                                                                        settingsBinding21.tvAffirmation.setVisibility(8);
                                                                                        SettingsBinding settingsBinding22 = this.viewsBinding;
                                                                                        if (settingsBinding22 != null) {
                                                                                            settingsBinding22.ivAdFree.setVisibility(8);
                                                                                        } else {
                                                                                            le2.C("views");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        le2.C("views");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                le2.C("views");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            le2.C("views");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        le2.C("views");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    le2.C("views");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                le2.C("views");
                                                                throw null;
                                                            }
                                                        } else {
                                                            le2.C("views");
                                                            throw null;
                                                        }
                                                    } else {
                                                        le2.C("views");
                                                        throw null;
                                                    }
                                                } else {
                                                    le2.C("views");
                                                    throw null;
                                                }
                                            } else {
                                                le2.C("views");
                                                throw null;
                                            }
                                        } else {
                                            le2.C("views");
                                            throw null;
                                        }
                                    } else {
                                        le2.C("views");
                                        throw null;
                                    }
                                } else {
                                    le2.C("views");
                                    throw null;
                                }
                            } else {
                                le2.C("views");
                                throw null;
                            }
                        } else {
                            le2.C("views");
                            throw null;
                        }
                    } else {
                        le2.C("views");
                        throw null;
                    }
                } else {
                    le2.C("views");
                    throw null;
                }
            } else {
                le2.C("views");
                throw null;
            }
        } else {
            le2.C("views");
            throw null;
        }
    }

    /**
     * Subscribes the three observers with the view's lifecycle owner, so each subscription ends
     * when the fragment's view is destroyed and a recreated view needs setupViews to run again.
     * getViewLifecycleOwner throws IllegalStateException when there is no view, so this belongs
     * between onCreateView and onDestroyView.
     */
    @Override
    public void setupViews() {
        // Each inner observer is adapted through a method reference to invoke. LiveData hands its
        // latest value to an observer once it becomes active, so a message, theme or mode that is
        // already set is applied as soon as the view lifecycle starts. Reading mainViewModel on
        // the next line is the one place this class resolves the activity-scoped view model.
        getSettingsViewModel().message.observe(getViewLifecycleOwner(), new LanguageObserver()::invoke);
        ((MainViewModel) mainViewModel.getValue()).themeConfig.observe(getViewLifecycleOwner(), new ThemeObserver()::invoke);
        getSettingsViewModel().theme.observe(getViewLifecycleOwner(), new ModeObserver()::invoke);
    }

    /**
     * Applies a new ThemeConfig: it stores it, derives snackbarColor, paints the root background
     * and four cards, then restyles every image and text view under laRoot. Each step re-reads
     * viewsBinding and stops with throw null if it is missing.
     */
    public final class ThemeObserver extends Lambda<Unit> implements Function1<Object, Unit> {
        public ThemeObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Object obj) {
            ThemeConfig themeConfig = (ThemeConfig) obj;
            SettingsFragment fragment = SettingsFragment.this;
            le2.l(themeConfig, "it");
            // Both values are stored before any view is touched, so themeConfig and snackbarColor
            // update even if the binding check below fails.
            fragment.themeConfig = themeConfig;
            // blendARGB mixes 20% of the fixed color -16777216 into the main color channel by
            // channel: each result channel is 0.8 × main + 0.2 × other. Example: a main red
            // channel of 200 and another red channel of 100 give 0.8×200 + 0.2×100 = 180.
            fragment.snackbarColor = androidx.core.graphics.ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2f);
            SettingsBinding settingsBinding = fragment.viewsBinding;
            if (settingsBinding != null) {
                // The root takes the main color unblended, while the cards below are tinted
                // through CardTinter with the same blend arguments used for snackbarColor.
                settingsBinding.laRoot.setBackgroundColor(themeConfig.getMainColor());
                SettingsBinding settingsBinding2 = fragment.viewsBinding;
                if (settingsBinding2 != null) {
                    CardTinter.tintBlended(themeConfig, -16777216, 0.2f, settingsBinding2.cvApp);
                    SettingsBinding settingsBinding3 = fragment.viewsBinding;
                    if (settingsBinding3 != null) {
                        CardTinter.tintBlended(themeConfig, -16777216, 0.2f, settingsBinding3.cvDiary);
                        SettingsBinding settingsBinding4 = fragment.viewsBinding;
                        if (settingsBinding4 != null) {
                            CardTinter.tintBlended(themeConfig, -16777216, 0.2f, settingsBinding4.cvOnline);
                            SettingsBinding settingsBinding5 = fragment.viewsBinding;
                            if (settingsBinding5 != null) {
                                CardTinter.tintBlended(themeConfig, -16777216, 0.2f, settingsBinding5.cvOther);
                                SettingsBinding settingsBinding6 = fragment.viewsBinding;
                                if (settingsBinding6 != null) {
                                    // laRoot is the root of the traversal, so only views beneath
                                    // it are restyled.
                                    LinearLayout laRoot = settingsBinding6.laRoot;
                                    le2.l(laRoot, "views.laRoot");
                                    // getAllChildViews returns a list that is cast to ArrayList
                                    // here. Views that are neither ImageView nor TextView, such as
                                    // cards and layouts, are skipped. ImageView is tested first,
                                    // so AppCompatImageView instances go to ImageColorizer, while
                                    // TextView subclasses such as buttons take the typeface
                                    // branch.
                                    for (View next : (ArrayList<View>) AppUtils.getAllChildViews(laRoot)) {
                                        if (next instanceof ImageView) {
                                            // ImageColorizer.colorize receives the whole
                                            // ThemeConfig, so it, not this loop, decides the
                                            // color.
                                            ImageColorizer.colorize(themeConfig, (ImageView) next);
                                        } else if (next instanceof TextView) {
                                            TextView textView = (TextView) next;
                                            String fontName = TextColorizer.fontFor(themeConfig, textView);
                                            // A null font name from TextColorizer.fontFor passes
                                            // null to setTypeface instead of resolving a face.
                                            // Otherwise AppUtils.resolveTypeface gets the name,
                                            // the fragment's context, an empty string, 0 and 4.
                                            // requireContext throws IllegalStateException if the
                                            // fragment is detached when a theme value arrives.
                                            textView.setTypeface(fontName != null ? AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4) : null);
                                        }
                                    }
                                } else {
                                    le2.C("views");
                                    throw null;
                                }
                            } else {
                                le2.C("views");
                                throw null;
                            }
                        } else {
                            le2.C("views");
                            throw null;
                        }
                    } else {
                        le2.C("views");
                        throw null;
                    }
                } else {
                    le2.C("views");
                    throw null;
                }
            } else {
                le2.C("views");
                throw null;
            }
            // Unit.INSTANCE satisfies the Function1 contract; the method reference passed to
            // observe discards it.
            return Unit.INSTANCE;
        }
    }
}
