/*
 * Wires up the theme picker dialog. The constructor declares two lazily created view models,
 * onCreateView builds the binding, setupViews subscribes to LiveData and setupListeners configures
 * the grid and buttons. Tapping a card flows from ThemeAdapter through onThemeSelected into a
 * confirmation dialog, whose action logs an analytics event and launches selectThemeCoroutine with
 * an AdsRequestAction. Every callback reads the binding field, so none may run before onCreateView
 * has set it.
 */
package app.theme.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.core.CommonHelpers;

import app.binding.SysthemsBinding;
import app.glide.BaseDialogFragment;
import app.thanks.ActionClickListener;
import app.thanks.CallbackObserver;

import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.themeSystem.SysthemsViewModel;
import net.zalrenor.undertrees.R;


/**
 * Theme picker dialog. It lists themes in a two-column grid and asks for confirmation. On confirm
 * it logs the choice and launches selectThemeCoroutine.
 */
public final class ThemeSelectFragment extends ThemeHostFragment implements ThemeSelectListener {
    public static final int defaultIndex;
    /**
     * Set only by onCreateView; every observer and listener below dereferences it.
     */
    public SysthemsBinding binding;
    /**
     * Theme view model, owned by this fragment itself through ActivityProvider and created on the
     * first getValue.
     */
    public final Lazy themeViewModel;
    /**
     * Main view model kept in the host activity's store; its first read calls requireActivity, so
     * the fragment must be attached by then.
     */
    public final Lazy mainViewModel;

    public ThemeSelectFragment() {
        ActivityProvider ownerProvider = new ActivityProvider(this);
        // LazyThreadSafetyMode.NONE adds no synchronization, so the owner must be first read from
        // a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProviderLambda(ownerProvider));
        KClass themeViewModelClass = Reflection.getOrCreateKotlinClass(SysthemsViewModel.class);
        OwnerStoreLambda ownerStore = new OwnerStoreLambda(owner);
        OwnerExtrasLambda ownerExtras = new OwnerExtrasLambda(null, owner);
        // With this fragment as the owner, the factory resolves to ThemeHostFragment's
        // Hilt-wrapped default factory.
        OwnerFactoryLambda ownerFactory = new OwnerFactoryLambda(this, owner);
        // Nothing is created here: ViewModelLazy invokes the store, factory and extras functions
        // only on the first getValue.
        this.themeViewModel = new ViewModelLazy<>(themeViewModelClass, ownerStore, ownerFactory, ownerExtras);
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        // These three functions target the host activity, so the main view model lives in the
        // activity's store rather than the fragment's.
        ActivityStoreLambda activityStore = new ActivityStoreLambda(this);
        ActivityExtrasLambda activityExtras = new ActivityExtrasLambda(null, this);
        ActivityFactoryLambda activityFactory = new ActivityFactoryLambda(this);
        this.mainViewModel = new ViewModelLazy<>(mainViewModelClass, activityStore, activityFactory, activityExtras);
    }

    static {
        defaultIndex = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false; returning the view from onCreateView lets the fragment attach it.
        View inflate = inflater.inflate(R.layout.systhems_fragment, parent, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int i = R.id.ivClose;
        AppCompatImageView appCompatImageView = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.ivClose);
        if (appCompatImageView != null) {
            // The root LinearLayout is passed twice to SysthemsBinding, as the root and as a
            // layout slot.
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.laTop;
            LinearLayout linearLayout2 = (LinearLayout) CommonHelpers.findChildViewById(inflate, R.id.laTop);
            if (linearLayout2 != null) {
                i = R.id.rvThemes;
                RecyclerView recyclerView = (RecyclerView) CommonHelpers.findChildViewById(inflate, R.id.rvThemes);
                if (recyclerView != null) {
                    i = R.id.tvBuildTheme;
                    TextView textView = (TextView) CommonHelpers.findChildViewById(inflate, R.id.tvBuildTheme);
                    if (textView != null) {
                        // The binding is assigned only when all four child lookups succeed.
                        this.binding = new SysthemsBinding(linearLayout, appCompatImageView, linearLayout, linearLayout2, recyclerView, textView);
                        return linearLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message includes the resource name of ID
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void setupViews() {
        // This read creates the activity-scoped main view model on the first call.
        LiveData liveData = ((MainViewModel) this.mainViewModel.getValue()).themeConfig;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<ThemeConfig, Unit> themeConfigChanged = new Function1<ThemeConfig, Unit>() {
            @Override
            public Unit invoke(ThemeConfig themeConfig) {
                // The top bar takes on the main color of the currently active theme and follows
                // later changes.
                ThemeSelectFragment.this.binding.laTop.setBackgroundColor(themeConfig.getMainColor());
                return Unit.INSTANCE;
            }
        };
        // All four observers use the view lifecycle owner, so LiveData removes them when the view
        // is destroyed and they stop touching the stale binding.
        liveData.observe(viewLifecycleOwner, new LambdaObserver(themeConfigChanged));
        LiveData liveData2 = getThemeViewModel().themesLive;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1<List<ThemeConfig>, Unit> themesChanged = new Function1<List<ThemeConfig>, Unit>() {
            @Override
            public Unit invoke(List<ThemeConfig> list) {
                ThemeSelectFragment themeSelectFragment = ThemeSelectFragment.this;
                // Each list emission builds a new adapter that replaces the previous one; this
                // fragment is the click listener.
                ThemeAdapter themeAdapter = new ThemeAdapter(list, themeSelectFragment);
                themeSelectFragment.binding.rvThemes.setAdapter(themeAdapter);
                return Unit.INSTANCE;
            }
        };
        liveData2.observe(viewLifecycleOwner2, new LambdaObserver(themesChanged));
        LiveData liveData3 = getThemeViewModel().message;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Function1<String, Unit> messageChanged = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                ThemeSelectFragment.this.showSnackbar(str);
                return Unit.INSTANCE;
            }
        };
        liveData3.observe(viewLifecycleOwner3, new LambdaObserver(messageChanged));
        LiveData liveData4 = getThemeViewModel().loading;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Function1<Boolean, Unit> loadingChanged = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                // The Boolean is unboxed here, so a null emission would throw
                // NullPointerException.
                ThemeSelectFragment.this.setLoadingVisible(bool.booleanValue());
                return Unit.INSTANCE;
            }
        };
        liveData4.observe(viewLifecycleOwner4, new LambdaObserver(loadingChanged));
    }

    /**
     * The first call creates the fragment-scoped theme view model.
     */
    public final SysthemsViewModel getThemeViewModel() {
        return (SysthemsViewModel) this.themeViewModel.getValue();
    }

    @Override
    public void onThemeSelected(final ThemeConfig themeConfig) {
        String string = getString(R.string.app_name);
        String string2 = getString(R.string.confirm_theme);
        // The dialog accent is the theme's main color blended 20% toward opaque black (-16777216,
        // which is 0xFF000000). Example: 0xFF3366CC gives each channel times 0.8, truncated:
        // 0xFF2851A3. The 16 and null are the mask and marker of Kotlin's generated $default
        // helper, so one parameter takes its declared default.
        BaseDialogFragment.showConfirmDialog$default(this, string, string2, ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2f), true, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                int index = ThemeSelectFragment.defaultIndex;
                SysthemsViewModel themeViewModel = getThemeViewModel();
                AdsRequestAction adsRequestAction = new AdsRequestAction(ThemeSelectFragment.this);
                Bundle bundle = new Bundle();
                // The event carries the theme's image name under the key "theme".
                bundle.putString("theme", themeConfig.getImage());
                themeViewModel.firebaseAnalytics.logEvent("select_theme", bundle);
                // The coroutine runs in the view model's scope, so it outlives the dialog's view
                // and is cancelled only when that view model is cleared. The AdsRequestAction is
                // handed to selectThemeCoroutine along with the chosen theme.
                BuildersKt.launch(ViewModelKt.getViewModelScope(themeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SelectThemeCoroutineKt.selectThemeCoroutine(themeViewModel, themeConfig, adsRequestAction, continuation));
                return Unit.INSTANCE;
            }
        }, 16, null);
    }

    @Override
    public void setupListeners() {
        // Themes are laid out in a two-column grid.
        this.binding.rvThemes.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The close icon navigates back directly, without the ad step used after a theme is
        // picked.
        this.binding.ivClose.setOnClickListener(v -> getThemeViewModel().navigator.navigateBack());
        this.binding.tvBuildTheme.setOnClickListener(new ActionClickListener(this, 2));
    }
}
