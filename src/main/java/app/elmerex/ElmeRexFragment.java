/*
 * Builds and drives the passcode settings screen. The constructor only prepares two ViewModelLazy
 * holders, so neither view model exists until first read. onCreateView inflates the layout,
 * collects every required view into binding, and throws with the absent view's resource name if
 * any is missing. setupViews then observes view model data with the view lifecycle and writes it
 * into those views, and setupListeners attaches click handlers; both read binding, so onCreateView
 * must have run first. From onStart to onStop the fragment is subscribed on the default EventBus,
 * where passcode and secure-question events trigger a settings reload.
 */
package app.elmerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import app.backup.local.GuideClickListener;
import app.backup.local.RestoreGuideClickListener;

import app.glide.BaseDialogFragment;

import app.binding.ElmeRexBinding;

import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.RedeemClickListener;
import app.ui.handlers.ThemeClickListener;

import java.util.ArrayList;

import ads.core.da2;
import ads.core.le2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.PasscodeChanged;
import net.zalrenor.app.domain.models.SecureQuestionDone;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.elmeRex.ElmeRexViewModel;
import net.zalrenor.undertrees.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import app.styling.CardTinter;

import app.util.AppUtils;

/**
 * Passcode lock settings screen. Lock, biometric and auto-lock state come from
 * ElmeRexViewModel, and the colours come from the activity-wide theme in MainViewModel.
 */
public final class ElmeRexFragment extends HiltFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by onCreateView once every view has been found; it stays null before that, and each
     * later read checks it first.
     */
    public ElmeRexBinding binding;

    /**
     * Created on the first getPasscodeViewModel call and cached by ViewModelLazy after that.
     */
    public final Lazy passcodeViewModel;

    /**
     * Read in setupViews for the theme, and the observe call there is its first read.
     */
    public final Lazy mainViewModel;

    public ElmeRexFragment() {
        // The passcode view model is scoped to this fragment, the main view model to its activity.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE computes the owner once, on first access, without any
        // synchronization. The store, extras and factory producers all share this one lazy.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        KClass passcodeViewModelClass = Reflection.getOrCreateKotlinClass(ElmeRexViewModel.class);
        ViewModelStoreOwnerProvider storeProducer = new ViewModelStoreOwnerProvider(ownerLazy);
        CreationExtrasLookup extrasProducer = new CreationExtrasLookup(null, ownerLazy);
        // Uses the owner's default factory and falls back to this fragment's own.
        ViewModelFactoryLookup factoryProducer = new ViewModelFactoryLookup(this, ownerLazy);
        // Nothing is created here; ViewModelLazy calls the three producers on its first getValue.
        passcodeViewModel = new ViewModelLazy<>(passcodeViewModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // ViewModelStoreProvider calls requireActivity only when invoked, on the first
        // mainViewModel read, so that read has to happen while the fragment is attached.
        ViewModelStoreProvider activityStoreProducer = new ViewModelStoreProvider(this);
        CreationExtrasProvider activityExtrasProducer = new CreationExtrasProvider(null, this);
        ViewModelFactoryProvider activityFactoryProducer = new ViewModelFactoryProvider(this);
        mainViewModel = new ViewModelLazy<>(mainViewModelClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        le2.m(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is added by the fragment machinery.
        View root = inflater.inflate(R.layout.passlock_settings_fragment, container, false);

        // Holds the id currently being fetched; after a break it identifies the view that came
        // back null.
        int i;
        // Leaves the block at the first missing view, with i holding its id.
        missingView:
        {
            i = R.id.cvLockSettings;
            CardView cvLockSettings = (CardView) da2.i(root, i);
            if (cvLockSettings == null) {
                break missingView;
            }

            i = R.id.ivClose;
            AppCompatImageView ivPinCancel = (AppCompatImageView) da2.i(root, i);
            if (ivPinCancel == null) {
                break missingView;
            }

            i = R.id.laChangePassCode;
            LinearLayoutCompat laChangePassCode = (LinearLayoutCompat) da2.i(root, i);
            if (laChangePassCode == null) {
                break missingView;
            }

            i = R.id.laLockTimeout;
            LinearLayoutCompat laLockTimeout = (LinearLayoutCompat) da2.i(root, i);
            if (laLockTimeout == null) {
                break missingView;
            }

            i = R.id.laLocked;
            FrameLayout laLocked = (FrameLayout) da2.i(root, i);
            if (laLocked == null) {
                break missingView;
            }

            // The inflated root is cast, not fetched, so the layout's root element must be a
            // LinearLayout or a ClassCastException is thrown here.
            LinearLayout laRoot = (LinearLayout) root;

            i = R.id.laSettings;
            LinearLayout laSettings = (LinearLayout) da2.i(root, i);
            if (laSettings == null) {
                break missingView;
            }

            i = R.id.laTop;
            LinearLayout laTop = (LinearLayout) da2.i(root, i);
            if (laTop == null) {
                break missingView;
            }

            i = R.id.swFingerprint;
            SwitchCompat swFingerprint = (SwitchCompat) da2.i(root, i);
            if (swFingerprint == null) {
                break missingView;
            }

            i = R.id.swLock;
            SwitchCompat swLock = (SwitchCompat) da2.i(root, i);
            if (swLock == null) {
                break missingView;
            }

            i = R.id.tvAutoLock;
            TextView tvAutoLock = (TextView) da2.i(root, i);
            if (tvAutoLock == null) {
                break missingView;
            }

            i = R.id.tvAutoLockValue;
            TextView tvAutoLockValue = (TextView) da2.i(root, i);
            if (tvAutoLockValue == null) {
                break missingView;
            }

            i = R.id.tvChangePasslock;
            TextView tvChangePasslock = (TextView) da2.i(root, i);
            if (tvChangePasslock == null) {
                break missingView;
            }

            i = R.id.tvChangeQuestion;
            TextView tvChangeQuestion = (TextView) da2.i(root, i);
            if (tvChangeQuestion == null) {
                break missingView;
            }

            i = R.id.tvFingerprint;
            TextView tvFingerprint = (TextView) da2.i(root, i);
            if (tvFingerprint == null) {
                break missingView;
            }

            i = R.id.tvLock;
            TextView tvLock = (TextView) da2.i(root, i);
            if (tvLock == null) {
                break missingView;
            }

            // Reached only when all fifteen da2.i results were non-null. laRoot fills two argument
            // slots, once as the root and once as the laRoot view that ThemeObserver later
            // colours.
            binding = new ElmeRexBinding(
                    laRoot,
                    cvLockSettings,
                    ivPinCancel,
                    laChangePassCode,
                    laLockTimeout,
                    laLocked,
                    laRoot,
                    laSettings,
                    laTop,
                    swFingerprint,
                    swLock,
                    tvAutoLock,
                    tvAutoLockValue,
                    tvChangePasslock,
                    tvChangeQuestion,
                    tvFingerprint,
                    tvLock
            );

            le2.l(laRoot, "views.root");
            return laRoot;
        }
        // Only a break gets here. For example, if tvLock came back null, i equals R.id.tvLock and
        // the message ends with that id's full resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls balanced, so the @Subscribe
        // methods run only while the fragment is started; EventBus rejects a second register of
        // the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupViews() {
        // For each ThemeConfig, the snackbar colour is the main colour blended 20% toward opaque
        // black. For example, pure red 0xFFFF0000 gives 0xFFCC0000, since 255 × 0.8 = 204. The
        // root takes the main colour as its background, the card is tinted with the same blend,
        // and then every descendant view is restyled.
        final class ThemeObserver extends Lambda implements Function1 {

            public ThemeObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                ThemeConfig config = (ThemeConfig) o;
                ElmeRexFragment fragment = ElmeRexFragment.this;
                le2.l(config, "it");
                fragment.snackbarColor = androidx.core.graphics.ColorUtils.blendARGB(config.getMainColor(), -16777216, 0.2F);
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                binding.laRoot.setBackgroundColor(config.getMainColor());
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                CardTinter.tintBlended(config, -16777216, 0.2F, binding.cvLockSettings);
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                LinearLayout laRoot = binding.laRoot;
                le2.l(laRoot, "views.laRoot");
                // ImageViews are coloured by ImageColorizer, and TextViews get the typeface
                // resolved from TextColorizer's font name, or null when it returns none. Other
                // views are left as they are.
                for (View view : (ArrayList<View>) AppUtils.getAllChildViews(laRoot)) {
                    if (view instanceof ImageView) {
                        ImageColorizer.colorize(config, (ImageView) view);
                        continue;
                    }
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        String fontName = TextColorizer.fontFor(config, textView);
                        textView.setTypeface(fontName != null ? AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4) : null);
                    }
                }
                return Unit.INSTANCE;
            }

        }
        ((MainViewModel) mainViewModel.getValue()).themeConfig.observe(getViewLifecycleOwner(), new ThemeObserver()::invoke);

        // Shows each message from the passcode view model as a snackbar.
        final class TitleObserver extends Lambda implements Function1 {

            public TitleObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String message = (String) o;
                BaseDialogFragment baseDialog = ElmeRexFragment.this;
                le2.l(message, "it");
                baseDialog.showSnackbar(message);
                return Unit.INSTANCE;
            }

        }
        // Like every observer here, it is bound to the view lifecycle owner, so it detaches when
        // the view is destroyed and gets the latest value again after re-creation.
        getPasscodeViewModel().message.observe(getViewLifecycleOwner(), new TitleObserver()::invoke);

        // Mirrors the lock state into its switch and shows the auto-lock row only while the lock
        // is on; GONE also frees the row's space in the layout.
        final class LockSwitchObserver extends Lambda implements Function1 {

            public LockSwitchObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Boolean passcodeEnabled = (Boolean) o;
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                SwitchCompat swLock = binding.swLock;
                le2.l(passcodeEnabled, "it");
                swLock.setChecked(passcodeEnabled);
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                binding.laLockTimeout.setVisibility(passcodeEnabled ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

        }
        getPasscodeViewModel().getPasscodeEnabled().observe(getViewLifecycleOwner(), new LockSwitchObserver()::invoke);

        // Mirrors the biometric setting into the fingerprint switch; setChecked does not fire the
        // click listener that LockStateObserver attaches.
        final class FingerprintSwitchObserver extends Lambda implements Function1 {

            public FingerprintSwitchObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Boolean biometricEnabled = (Boolean) o;
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                SwitchCompat swFingerprint = binding.swFingerprint;
                le2.l(biometricEnabled, "it");
                swFingerprint.setChecked(biometricEnabled);
                return Unit.INSTANCE;
            }

        }
        getPasscodeViewModel().getBiometricEnabled().observe(getViewLifecycleOwner(), new FingerprintSwitchObserver()::invoke);

        // A non-empty question hides the overlay and the change-passcode text, then attaches
        // handlers to both switches and the change-passcode row. An empty one shows the overlay
        // and text again, and it leaves in place any handlers set by an earlier non-empty value.
        final class LockStateObserver extends Lambda implements Function1 {

            public LockStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String secureQuestion = (String) o;
                ElmeRexFragment fragment = ElmeRexFragment.this;
                le2.l(secureQuestion, "it");
                // The settings stay locked until a secure question has been set.
                if (secureQuestion.length() > 0) {
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.laLocked.setVisibility(View.GONE);
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.tvChangePasslock.setVisibility(View.GONE);
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    // This ClickDispatcher is the imported app.ui.handlers class, built with
                    // argument 1.
                    binding.swLock.setOnClickListener(new ClickDispatcher(fragment, 1));
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.swFingerprint.setOnClickListener(new ThemeClickListener(fragment, 1));
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.laChangePassCode.setOnClickListener(new RedeemClickListener(fragment, 1));
                } else {
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.laLocked.setVisibility(View.VISIBLE);
                    if (binding == null) {
                        le2.C("views");
                        throw null;
                    }
                    binding.tvChangePasslock.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }

        }
        getPasscodeViewModel().getSecureQuestion().observe(getViewLifecycleOwner(), new LockStateObserver()::invoke);

        // Shows the auto-lock delay with an s suffix; for example, 30 becomes 30s.
        final class TimeoutObserver extends Lambda implements Function1 {

            public TimeoutObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer seconds = (Integer) o;
                if (binding == null) {
                    le2.C("views");
                    throw null;
                }
                binding.tvAutoLockValue.setText(seconds + "s");
                return Unit.INSTANCE;
            }

        }
        getPasscodeViewModel().getAutoLockSeconds().observe(getViewLifecycleOwner(), new TimeoutObserver()::invoke);
    }

    /**
     * The first call makes ViewModelLazy resolve the fragment-scoped store, factory and extras and
     * then create or fetch the view model; later calls return the cached instance.
     */
    public final ElmeRexViewModel getPasscodeViewModel() {
        return (ElmeRexViewModel) passcodeViewModel.getValue();
    }

    /**
     * Delivered on the main thread only while the fragment is registered between onStart and
     * onStop. It asks the view model to reload its settings, which the setupViews observers then
     * reflect if their values change.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPasscodeChanged(PasscodeChanged event) {
        le2.m(event, "event");
        getPasscodeViewModel().loadSettings();
    }

    /**
     * Runs the same reload as onPasscodeChanged, here after a secure question has been set.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSecureQuestionSet(SecureQuestionDone event) {
        le2.m(event, "event");
        getPasscodeViewModel().loadSettings();
    }

    /**
     * Attaches handlers no matter what the view model state is; the switch and change-passcode
     * handlers come later, from LockStateObserver, and only once a secure question exists.
     */
    @Override
    public void setupListeners() {
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        binding.ivClose.setOnClickListener(new ActionClickListener(this));
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        // Written out in full because the imported simple name ClickDispatcher refers to
        // app.ui.handlers.ClickDispatcher. Each of the three views gets its own instance with
        // argument 0.
        binding.tvChangePasslock.setOnClickListener(new app.elmerex.ClickDispatcher(this, 0));
        binding.tvChangeQuestion.setOnClickListener(new app.elmerex.ClickDispatcher(this, 0));
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        binding.laLocked.setOnClickListener(new app.elmerex.ClickDispatcher(this, 0));
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        binding.tvAutoLock.setOnClickListener(new GuideClickListener(this, 1));
        if (binding == null) {
            le2.C("views");
            throw null;
        }
        binding.tvAutoLockValue.setOnClickListener(new RestoreGuideClickListener(this, 1));
    }

}
