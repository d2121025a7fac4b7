/*
 * Shows the splash screen. It binds the layout, watches three LiveData streams, and either runs
 * the splash flow at once or first shows an affirmation with a countdown that the user taps past.
 * setupViews routes the message stream to a snackbar, the affirmation stream to
 * affirmationHandler, and the activity-scoped theme stream to colors and fonts. startSplashFlow
 * launches the flow in the SplashViewModel scope, with a completion step that either hands an
 * AdsClosedCallback to the host activity or navigates directly. views is set in onCreateView and
 * must exist before any observer or the countdown touches it.
 */
package app.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.glide.BaseDialogFragment;

import functions.l_2;

import binding.SplashBinding;


import cg.k_2;
import kotlin.jvm.internal.Reflection;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;

import app.di2.ComponentInjector;

import java.util.ArrayList;
import java.util.Objects;

import ads.core.da2;
import ads.core.le2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appSplash.SplashViewModel;
import net.zalrenor.undertrees.R;

import app.theme.coroutines.LambdaObserver;


import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.AppUtils;

public final class SplashFragment extends HiltFragmentBase {
    public final static int SPLASH_ID = 0;
    /**
     * Scoped to this fragment's own ViewModelStore, so the view model lives as long as the
     * fragment.
     */
    public final Lazy splashViewModel;

    /**
     * Scoped to the host activity's store, so the same MainViewModel instance is shared with the
     * activity.
     */
    public final Lazy mainViewModel;

    /**
     * Assigned in onCreateView and null until then; every reader checks it before use.
     */
    public SplashBinding views;

    public SplashFragment() {
        // Producer chain: fragmentProducer returns this fragment, ownerProducer casts it to
        // ViewModelStoreOwner, and ownerLazy caches that owner for the store, extras and factory
        // suppliers below.
        bg.a_2 fragmentProducer = new bg.a_2() {
            @Override
            public Object invoke() {
                return SplashFragment.this;
            }
        };
        bg.a_2 ownerProducer = new bg.a_2() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        };
        // LazyThreadSafetyMode.NONE uses no locking, so the first read is not guarded against
        // concurrent callers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        kotlin.reflect.KClass splashKClass = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
        bg.a_2 ownerStoreSupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        };
        bg.a_2 ownerExtrasSupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                // Extras come from the owner when it implements HasDefaultViewModelProviderFactory
                // and returns a non-null value. Otherwise CreationExtras.Empty is used, so this
                // supplier never returns null.
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        };
        bg.a_2 ownerFactorySupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory defaultProviderFactory;
                // The factory uses the same fallback: if the owner offers none, this fragment's
                // default factory is used, which HiltFragmentBase wraps with Hilt's fragment
                // factory. The owner here is this fragment, so both paths end at that wrapped
                // factory.
                if (factoryOwner == null || (defaultProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultProviderFactory = SplashFragment.this.getDefaultViewModelProviderFactory();
                }
                le2.l(defaultProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultProviderFactory;
            }
        };
        // ViewModelLazy creates or fetches the view model only on the first getValue call, which
        // getSplashViewModel makes.
        this.splashViewModel = new ViewModelLazy<>(splashKClass, ownerStoreSupplier, ownerFactorySupplier, ownerExtrasSupplier);
        kotlin.reflect.KClass mainKClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        bg.a_2 activityStoreSupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                // requireActivity throws IllegalStateException while the fragment is not attached,
                // so mainViewModel must not be read before attachment.
                return SplashFragment.this.requireActivity().getViewModelStore();
            }
        };
        bg.a_2 activityExtrasSupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                return ViewModelExtrasUtil.createDefaultExtras(SplashFragment.this, "requireActivity().defaultViewModelCreationExtras");
            }
        };
        bg.a_2 activityFactorySupplier = new bg.a_2() {
            @Override
            public Object invoke() {
                return ViewModelFactoryUtil.createDefaultFactory(SplashFragment.this, "requireActivity().defaultViewModelProviderFactory");
            }
        };
        this.mainViewModel = new ViewModelLazy<>(mainKClass, activityStoreSupplier, activityFactorySupplier, activityExtrasSupplier);
    }

    public final SplashViewModel getSplashViewModel() {
        // Every call goes through the lazy; after the first call, the same SplashViewModel
        // instance comes back.
        return (SplashViewModel) this.splashViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        le2.m(inflater, "inflater");
        // Inflated with attachToRoot set to false; the fragment framework adds the root to the
        // container.
        View rootView = inflater.inflate(R.layout.splash_fragment, container, false);
        // missingId moves to each id just before that view's lookup, so when a lookup yields null,
        // the exception names that view.
        int missingId = R.id.laAffirmation;
        LinearLayoutCompat laAffirmation = (LinearLayoutCompat) da2.i(rootView, R.id.laAffirmation);
        if (laAffirmation != null) {
            missingId = R.id.laApp;
            LinearLayoutCompat laApp = (LinearLayoutCompat) da2.i(rootView, R.id.laApp);
            if (laApp != null) {
                // The inflated root is itself the RelativeLayout, and it goes to SplashBinding
                // twice: once as the root and once as laRoot.
                RelativeLayout laRoot = (RelativeLayout) rootView;
                missingId = R.id.tvAffirmation;
                TextView tvAffirmation = (TextView) da2.i(rootView, R.id.tvAffirmation);
                if (tvAffirmation != null) {
                    missingId = R.id.tvBottom;
                    TextView tvBottom = (TextView) da2.i(rootView, R.id.tvBottom);
                    if (tvBottom != null) {
                        this.views = new SplashBinding(laRoot, laAffirmation, laApp, laRoot, tvAffirmation, tvBottom);
                        le2.l(laRoot, "views.root");
                        return laRoot;
                    }
                }
            }
        }

        // Example: if the tvAffirmation lookup is null, missingId holds R.id.tvAffirmation, and
        // that view's full resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // All three observers use the view lifecycle owner, so they stop receiving values when the
        // view is destroyed and do not pile up when the view is recreated.
        LiveData liveData = getSplashViewModel().message;
        LifecycleOwner owner = getViewLifecycleOwner();

        class MessageHandler extends k_2 implements l_2 {
            public MessageHandler() {
                super(1);
            }

            @Override
            public Object k(Object p1) {
                return handle((String) p1);
            }

            public Unit handle(String it) {
                BaseDialogFragment fragment = SplashFragment.this;
                le2.l(it, "it");
                fragment.showSnackbar(it);
                return Unit.INSTANCE;
            }
        }
        l_2 messageHandler = new MessageHandler();
        liveData.observe(owner, new LiveDataObserver(messageHandler, 0));

        // Every affirmation value, empty or not, drives affirmationHandler; an empty string starts
        // the flow immediately.
        liveData = getSplashViewModel().getAffirmation();
        owner = getViewLifecycleOwner();

        class AffirmationHandler extends k_2 implements l_2 {
            public AffirmationHandler() {
                super(1);
            }

            @Override
            public Object k(Object p1) {
                handle((String) p1);
                return Unit.INSTANCE;
            }

            public void handle(String it) {
                SplashFragment splashFragment = SplashFragment.this;
                le2.l(it, "it");
                int i = SPLASH_ID;
                Objects.requireNonNull(splashFragment);
                splashFragment.affirmationHandler(it);
            }
        }
        l_2 affirmationHandler = new AffirmationHandler();
        liveData.observe(owner, new LambdaObserver(affirmationHandler));

        // Theme values come from the activity-scoped MainViewModel, so a theme change there
        // restyles this screen while its view exists.
        liveData = ((MainViewModel) this.mainViewModel.getValue()).themeConfig;
        owner = getViewLifecycleOwner();

        class ThemeHandler extends k_2 implements l_2 {
            public ThemeHandler() {
                super(1);
            }

            @Override
            public Object k(Object p1) {
                handle((ThemeConfig) p1);
                return Unit.INSTANCE;
            }

            public void handle(ThemeConfig it) {
                SplashFragment splashFragment = SplashFragment.this;
                le2.l(it, "it");
                SplashBinding binding = splashFragment.views;
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                binding.laRoot.setBackgroundColor(it.getMainColor());
                SplashBinding rootBinding = splashFragment.views;
                if (rootBinding == null) {
                    le2.C("views");
                    throw null;
                }
                RelativeLayout laRoot = rootBinding.laRoot;
                le2.l(laRoot, "views.laRoot");

                // Applies the theme's image tint and font to every child view
                for (View child : (ArrayList<View>) AppUtils.getAllChildViews(laRoot)) {
                    // ImageView is tested first. An image child is tinted and skipped, so the
                    // TextView branch only sees views that are not images.
                    if (child instanceof ImageView) {
                        ImageColorizer.colorize(it, (ImageView) child);
                        continue;
                    }
                    if (child instanceof TextView) {
                        TextView view = (TextView) child;
                        String fontFamily = TextColorizer.fontFor(it, view);
                        // When TextColorizer.fontFor returns null, setTypeface gets null, which
                        // resets the view to the default typeface instead of keeping its old one.
                        view.setTypeface(fontFamily != null ? AppUtils.resolveTypeface(fontFamily, splashFragment.requireContext(), "", 0, 4) : null);
                    }
                }
            }
        }
        l_2 themeHandler = new ThemeHandler();
        liveData.observe(owner, new LambdaObserver(themeHandler));
    }

    @Override
    public void setupListeners() {
    }

    private void affirmationHandler(String affirmation) {
        // Non-empty text hides laApp, shows laAffirmation with the text and starts a
        // SplashCountdownTimer. When the timer finishes, laAffirmation becomes tappable, and a tap
        // calls startSplashFlow(false). Empty text runs startSplashFlow(true) right away.
        if (affirmation.length() > 0) {
            SplashBinding appBinding = views;
            if (appBinding == null) {
                le2.C("views");
                throw null;
            }
            appBinding.laApp.setVisibility(View.GONE);
            SplashBinding affirmationBinding = views;
            if (affirmationBinding == null) {
                le2.C("views");
                throw null;
            }
            affirmationBinding.laAffirmation.setVisibility(View.VISIBLE);
            SplashBinding textBinding = views;
            if (textBinding == null) {
                le2.C("views");
                throw null;
            }
            textBinding.tvAffirmation.setText(affirmation);

            // The timer holds this fragment and writes to views on every tick, so views must stay
            // set for about 3.5 seconds.
            new SplashCountdownTimer(this).start();
        } else {
            startSplashFlow(true);
        }
    }

    public final void startSplashFlow(boolean isFirstLaunch) {
        SplashViewModel splashViewModel = getSplashViewModel();
        // Passed to AffirmationClickListener as the completion step. A ComponentInjector host
        // receives an AdsClosedCallback that navigates when its ad closes; any other host
        // navigates at once. Both paths end in navigator.navigateNext.
        final class AdCompletion extends k_2 implements bg.a_2 {
            AdCompletion() {
                super(0);
            }

            @Override public Object invoke() {
                BaseDialogFragment fragment = SplashFragment.this;
                int i = SPLASH_ID;
                if (fragment.getHostActivity() instanceof ComponentInjector) {
                    ((ComponentInjector) SplashFragment.this.getHostActivity()).inject(new AdsClosedCallback(SplashFragment.this));
                } else {
                    SplashFragment.this.getSplashViewModel().navigator.navigateNext();
                }

                return Unit.INSTANCE;
            }
        }
        bg.a_2 adCompletion = new AdCompletion();
        // Throws NullPointerException if getSplashViewModel returned null.
        Objects.requireNonNull(splashViewModel);
        // Launched in the view model's scope, so the work is cancelled when the SplashViewModel is
        // cleared, not when the view is destroyed. isFirstLaunch and adCompletion are handed to
        // AffirmationClickListener.
        BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AffirmationClickListener(isFirstLaunch, splashViewModel, adCompletion).invoke(continuation));
    }
}
