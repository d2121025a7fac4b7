/*
 * Runs a theme-editing screen. onCreateView inflates the layout and binds each required view into
 * views, throwing with the missing view's resource name if one is absent. setupListeners and
 * setupViews read views without setting it, so they need onCreateView to have run first.
 * setupViews observes themeConfig from the activity-scoped MainViewModel; on each emission it
 * copies the colors, image and font into this fragment's fields, repaints the preview and
 * swatches, and rebinds every swatch listener to that config. ThemeBuilderViewModel lives in this
 * fragment's own store, both view models are built lazily, and intentLauncher is registered during
 * construction.
 */
package app.themebuilder.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.addpost.ColorOrThemeClickListener;
import app.affirmation.ui.ItemActionClickListener;
import app.affirmation.ui.ItemEditClickListener;
import app.affirmation.ui.MultiActionClickListener;
import app.backup.local.BackupResultCallback;
import app.binding.ThemeBinding;
import app.ui.handlers.RedeemClickListener;
import app.ui.handlers.ThemeClickListener;
import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;
import app.di2.ComponentInjector;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.theme.coroutines.LambdaObserver;
import app.postdetails.ui.PostClickListener;
import app.postdetails.ui.ShareMessageClickListener;
import app.postdetails.ui.TagClickListener;
import app.settings.language.PremiumColorClickListener;
import app.splash.ClickHandler;
import app.util.AppUtils;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.themeBuilding.ThemeBuilderViewModel;
import net.zalrenor.undertrees.R;

public final class ThemeBuilderFragment extends HiltBaseFragment {

    public static final int DEFAULT_INDEX = 0;


    /**
     * Created on first getValue(), through getThemeViewModel(), and cached after that; it is
     * scoped to this fragment as wired in the constructor.
     */
    public final Lazy themeViewModel;

    /**
     * Also created lazily, but from the host activity's store, so reading it before the fragment
     * is attached fails inside requireActivity().
     */
    public final Lazy mainViewModel;


    /**
     * Set only by onCreateView; null until then, which the checks in setupListeners turn into an
     * uninitialized-property error.
     */
    public ThemeBinding views;
    /**
     * Working copy of the theme being edited: seeded in the constructor and overwritten from every
     * themeConfig emission in setupViews.
     */
    public String backgroundImage;
    /**
     * Empty when the emitted config has no font, and then it matches a font id only if one of the
     * ids is itself empty.
     */
    public String fontName;

    /**
     * Each color is a packed ARGB int, as passed to setBackgroundColor; the constructor gives them
     * fixed starting values until the first config arrives.
     */
    public int mainColor;
    public int menuBackgroundColor;
    public int postBackgroundColor;
    public int textColor;
    public int postTextColor;
    public int addPostButtonColor;

    public ThemeBuilderFragment() {
        // One owner lazy is shared by all producers of the theme view model.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerUnwrapper(new ActivityOwnerProvider(this)));
        // The store, factory and extras all come from that owner, and the owner resolves to this
        // fragment itself, so this view model is kept and cleared with the fragment, not shared
        // with the activity.
        this.themeViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(ThemeBuilderViewModel.class),
                new ViewModelStoreGetter(owner),
                new DefaultViewModelFactoryGetter(this, owner),
                new DefaultCreationExtrasGetter(null, owner)
        );
        // These providers go through requireActivity(), so this view model comes from the
        // activity's store and is the same instance other activity-scoped users of MainViewModel
        // get.
        this.mainViewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this),
                new CreationExtrasProvider(null, this)
        );

        // Starting values only; setupViews replaces all of them as soon as LiveData delivers a
        // ThemeConfig.
        this.backgroundImage = "";
        this.mainColor = -12303292;
        this.menuBackgroundColor = -12303292;
        this.postBackgroundColor = -12303292;
        this.textColor = -1;
        this.postTextColor = -12303292;
        this.addPostButtonColor = -12303292;
        this.fontName = "";

        // Activity-result launchers have to be registered before the fragment reaches the created
        // state, which is why this happens in the constructor and not in onCreateView; results go
        // to BackupResultCallback.
        final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BackupResultCallback(this, 1)
        );
        this.intentLauncher = launcher;
    }

    /**
     * Assigned once in the constructor; IntentLauncherAction launches through it, so any result is
     * routed to the callback registered there.
     */
    public final ActivityResultLauncher<Intent> intentLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would fail when it does.
        View frag = inflater.inflate(R.layout.theme_builder_fragment, group, false);

        // Each lookup records its ID first, so a missing view can be reported by name.
        int idx;
        // A labeled block: any failed lookup breaks out to the code after it, which reports idx,
        // the ID of the view that was not found.
        lookup:
        {
            idx = R.id.btnAdd;
            final FloatingActionButton btn = ViewBindings.findChildViewById(frag, R.id.btnAdd);
            if (btn == null) break lookup;

            idx = R.id.btnSave;
            final TextView sv = ViewBindings.findChildViewById(frag, R.id.btnSave);
            if (sv == null) break lookup;

            idx = R.id.cvMenu;
            final CardView cvm = ViewBindings.findChildViewById(frag, R.id.cvMenu);
            if (cvm == null) break lookup;

            idx = R.id.ivClose;
            final AppCompatImageView ic = ViewBindings.findChildViewById(frag, R.id.ivClose);
            if (ic == null) break lookup;

            idx = R.id.ivTop;
            final AppCompatImageView top = ViewBindings.findChildViewById(frag, R.id.ivTop);
            if (top == null) break lookup;

            idx = R.id.laBottom;
            final CardView lb = ViewBindings.findChildViewById(frag, R.id.laBottom);
            if (lb == null) break lookup;

            idx = R.id.laPost;
            final CardView lp = ViewBindings.findChildViewById(frag, R.id.laPost);
            if (lp == null) break lookup;

            idx = R.id.laTop;
            final LinearLayout lt = ViewBindings.findChildViewById(frag, R.id.laTop);
            if (lt == null) break lookup;

            idx = R.id.rvPosts;
            final LinearLayoutCompat recy = ViewBindings.findChildViewById(frag, R.id.rvPosts);
            if (recy == null) break lookup;

            idx = R.id.spFonts;
            final AppCompatSpinner spnr = ViewBindings.findChildViewById(frag, R.id.spFonts);
            if (spnr == null) break lookup;

            idx = R.id.statistic;
            final AppCompatImageView csv = ViewBindings.findChildViewById(frag, R.id.statistic);
            if (csv == null) break lookup;

            idx = R.id.tvContent;
            final TextView ctv = ViewBindings.findChildViewById(frag, R.id.tvContent);
            if (ctv == null) break lookup;

            idx = R.id.tvImage;
            final TextView itv = ViewBindings.findChildViewById(frag, R.id.tvImage);
            if (itv == null) break lookup;

            idx = R.id.vAddBtnBgMuted;
            final View vMBM = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgMuted);
            if (vMBM == null) break lookup;

            idx = R.id.vAddBtnBgMutedDark;
            final View vMBMD = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgMutedDark);
            if (vMBMD == null) break lookup;

            idx = R.id.vAddBtnBgMutedLight;
            final View vMBMLi = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgMutedLight);
            if (vMBMLi == null) break lookup;

            idx = R.id.vAddBtnBgOther;
            final AppCompatImageView vMBO = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgOther);
            if (vMBO == null) break lookup;

            idx = R.id.vAddBtnBgVibrant;
            final View vMBV = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgVibrant);
            if (vMBV == null) break lookup;

            idx = R.id.vAddBtnBgVibrantDark;
            final View vMBVD = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgVibrantDark);
            if (vMBVD == null) break lookup;

            idx = R.id.vAddBtnBgVibrantLight;
            final View vMBVL = ViewBindings.findChildViewById(frag, R.id.vAddBtnBgVibrantLight);
            if (vMBVL == null) break lookup;

            idx = R.id.vBackground;
            final View vb = ViewBindings.findChildViewById(frag, R.id.vBackground);
            if (vb == null) break lookup;

            idx = R.id.vMainMuted;
            final View vMM = ViewBindings.findChildViewById(frag, R.id.vMainMuted);
            if (vMM == null) break lookup;

            idx = R.id.vMainMutedDark;
            final View vMMD = ViewBindings.findChildViewById(frag, R.id.vMainMutedDark);
            if (vMMD == null) break lookup;

            idx = R.id.vMainMutedLight;
            final View vMML = ViewBindings.findChildViewById(frag, R.id.vMainMutedLight);
            if (vMML == null) break lookup;

            idx = R.id.vMainOther;
            final AppCompatImageView vMO = ViewBindings.findChildViewById(frag, R.id.vMainOther);
            if (vMO == null) break lookup;

            idx = R.id.vMainVibrant;
            final View vMV = ViewBindings.findChildViewById(frag, R.id.vMainVibrant);
            if (vMV == null) break lookup;

            idx = R.id.vMainVibrantDark;
            final View vMVD = ViewBindings.findChildViewById(frag, R.id.vMainVibrantDark);
            if (vMVD == null) break lookup;

            idx = R.id.vMainVibrantLight;
            final View vMVL = ViewBindings.findChildViewById(frag, R.id.vMainVibrantLight);
            if (vMVL == null) break lookup;

            idx = R.id.vMenuBgMuted;
            final View vMBgMuted = ViewBindings.findChildViewById(frag, R.id.vMenuBgMuted);
            if (vMBgMuted == null) break lookup;

            idx = R.id.vMenuBgMutedDark;
            final View vMBgMutedDark = ViewBindings.findChildViewById(frag, R.id.vMenuBgMutedDark);
            if (vMBgMutedDark == null) break lookup;

            idx = R.id.vMenuBgMutedLight;
            final View vMBgMutedLight = ViewBindings.findChildViewById(frag, R.id.vMenuBgMutedLight);
            if (vMBgMutedLight == null) break lookup;

            idx = R.id.vMenuBgOther;
            final AppCompatImageView vMBgOther = ViewBindings.findChildViewById(frag, R.id.vMenuBgOther);
            if (vMBgOther == null) break lookup;

            idx = R.id.vMenuBgVibrant;
            final View vMBgVibrant = ViewBindings.findChildViewById(frag, R.id.vMenuBgVibrant);
            if (vMBgVibrant == null) break lookup;

            idx = R.id.vMenuBgVibrantDark;
            final View vMBgVibrantDark = ViewBindings.findChildViewById(frag, R.id.vMenuBgVibrantDark);
            if (vMBgVibrantDark == null) break lookup;

            idx = R.id.vMenuBgVibrantLight;
            final View vMBgVibrantLight = ViewBindings.findChildViewById(frag, R.id.vMenuBgVibrantLight);
            if (vMBgVibrantLight == null) break lookup;

            idx = R.id.vPostItemMuted;
            final View vPIM = ViewBindings.findChildViewById(frag, R.id.vPostItemMuted);
            if (vPIM == null) break lookup;

            idx = R.id.vPostItemMutedDark;
            final View vPIMD = ViewBindings.findChildViewById(frag, R.id.vPostItemMutedDark);
            if (vPIMD == null) break lookup;

            idx = R.id.vPostItemMutedLight;
            final View vPIMLi = ViewBindings.findChildViewById(frag, R.id.vPostItemMutedLight);
            if (vPIMLi == null) break lookup;

            idx = R.id.vPostItemOther;
            final AppCompatImageView vPIO = ViewBindings.findChildViewById(frag, R.id.vPostItemOther);
            if (vPIO == null) break lookup;

            idx = R.id.vPostItemVibrant;
            final View vPIV = ViewBindings.findChildViewById(frag, R.id.vPostItemVibrant);
            if (vPIV == null) break lookup;

            idx = R.id.vPostItemVibrantDark;
            final View vPIVD = ViewBindings.findChildViewById(frag, R.id.vPostItemVibrantDark);
            if (vPIVD == null) break lookup;

            idx = R.id.vPostItemVibrantLight;
            final View vPIVL = ViewBindings.findChildViewById(frag, R.id.vPostItemVibrantLight);
            if (vPIVL == null) break lookup;
            // The inflated root is used as the binding root; the cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            ConstraintLayout rt = (ConstraintLayout) frag;

            idx = R.id.vText;
            final View vt = ViewBindings.findChildViewById(frag, R.id.vText);
            if (vt == null) break lookup;

            idx = R.id.vTextOther;
            final AppCompatImageView tvo = ViewBindings.findChildViewById(frag, R.id.vTextOther);
            if (tvo == null) break lookup;

            // Every lookup above succeeded, so every argument is non-null here; the root is passed
            // in two positions of the binding.
            views = new ThemeBinding(rt, btn, sv, cvm, ic, top, lb, lp, lt, recy, spnr, csv, ctv, itv,
                    vMBM, vMBMD, vMBMLi, vMBO, vMBV, vMBVD, vMBVL, vb, vMM, vMMD, vMML, vMO, vMV, vMVD,
                    vMVL, vMBgMuted, vMBgMutedDark, vMBgMutedLight, vMBgOther, vMBgVibrant, vMBgVibrantDark,
                    vMBgVibrantLight, vPIM, vPIMD, vPIMLi, vPIO, vPIV, vPIVD, vPIVL, rt, vt, tvo);
            // rt is the same object as the inflated view, so this check cannot fail once the cast
            // has succeeded.
            Intrinsics.checkNotNullExpressionValue(rt, "views.root");
            return rt;
        }
        // getResourceName gives the full package:type/name form of the ID, so the exception names
        // the exact view missing from the layout.
        String missingId = frag.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupListeners() {
        // Each access re-reads the field and throws if onCreateView has not yet stored a binding.
        ThemeBinding binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        // Save, close and image-picker taps are handed to listener objects that hold this
        // fragment; the integer argument is passed through to their constructors.
        binding.btnSave.setOnClickListener(new ThemeClickListener(this, 2));

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.ivClose.setOnClickListener(new RedeemClickListener(this, 2));

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.tvImage.setOnClickListener(new ClickHandler(this, 1));

        // One listener instance serves all five "Other" views below, so a tap on any of them runs
        // the same handler.
        PremiumColorClickListener popup = new PremiumColorClickListener(this, 1);
        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.vMainOther.setOnClickListener(popup);

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.vMenuBgOther.setOnClickListener(popup);

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.vPostItemOther.setOnClickListener(popup);

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.vAddBtnBgOther.setOnClickListener(popup);

        binding = views;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        binding.vTextOther.setOnClickListener(popup);
    }

    @Override
    public void setupViews() {
        // Observing with the view lifecycle owner ties the subscription to this view: it stops
        // when the view is destroyed, and a recreated view subscribes again in the next setupViews
        // call.
        LiveData livedata = ((MainViewModel) mainViewModel.getValue()).themeConfig;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Runs on every themeConfig emission, including the current value LiveData delivers when
        // the observer becomes active, so the preview is painted from the stored theme on start.
        Function1 themeConfigObserver = new Function1() {
            @Override
            public Object invoke(Object value) {
                ThemeConfig config = (ThemeConfig) value;
                // Throws if LiveData emits null; the rest of the body assumes a non-null config.
                Intrinsics.checkNotNullExpressionValue(config, "it");
                // Blends 20% of the fixed second color into the main color, channel by channel: a
                // channel of 200 blended with 50 gives 0.8*200 + 0.2*50 = 170.
                snackbarColor = ColorUtils.blendARGB(config.getMainColor(), -16777216, 0.2F);
                backgroundImage = config.getImage();
                // The ObjectKey signature puts lastChanged into Glide's cache key, so a config
                // with a new lastChanged reloads the background instead of reusing a cached image
                // for the same path.
                RequestBuilder requestBuilder = Glide.with(ThemeBuilderFragment.this)
                        .load(AppUtils.getThemeBackground(config.getImage()))
                        .signature(new ObjectKey(config.getLastChanged()));
                requestBuilder.into(views.ivTop);
                // The fields take the new values before any listener is rebuilt below, so handlers
                // that read these fields see this config.
                mainColor = config.getMainColor();
                menuBackgroundColor = config.getMenuBackgroundColor();
                postBackgroundColor = config.getPostBackgroundColor();
                postTextColor = config.getPostTextColor();
                textColor = config.getTextColor();
                addPostButtonColor = config.getAddPostButtonColor();
                views.btnSave.setBackgroundColor(config.getMainColor());
                views.vBackground.setBackgroundColor(config.getMainColor());
                views.cvMenu.setCardBackgroundColor(config.getMenuBackgroundColor());
                views.laPost.setCardBackgroundColor(config.getPostBackgroundColor());
                androidx.activity.p.b(config, views.btnAdd);
                // The add button's icon tint is set to a constant after the preceding call, so the
                // icon color does not follow the config.
                views.btnAdd.setImageTintList(ColorStateList.valueOf(-1));
                views.vText.setBackgroundColor(config.getTextColor());
                views.tvContent.setTextColor(config.getPostTextColor());
                // All six swatches in each row are painted with the config's current color for
                // that part of the theme; each swatch then gets its own listener carrying this
                // config.
                views.vMainVibrant.setBackgroundColor(config.getMainColor());
                views.vMainVibrantDark.setBackgroundColor(config.getMainColor());
                views.vMainVibrantLight.setBackgroundColor(config.getMainColor());
                views.vMainMuted.setBackgroundColor(config.getMainColor());
                views.vMainMutedDark.setBackgroundColor(config.getMainColor());
                views.vMainMutedLight.setBackgroundColor(config.getMainColor());
                // Listeners are replaced on every emission, so each holds the latest config and
                // older listeners are dropped with their stale copies.
                views.vMainVibrant.setOnClickListener(new MainColorClickListener(ThemeBuilderFragment.this, config));
                views.vMainVibrantDark.setOnClickListener(new MainColorAltClickListener(ThemeBuilderFragment.this, config));
                views.vMainVibrantLight.setOnClickListener(new ThemeOrDialogClickListener(ThemeBuilderFragment.this, config, 0));
                views.vMainMuted.setOnClickListener(new ThemeOrOkClickListener(ThemeBuilderFragment.this, config, 0));
                views.vMainMutedDark.setOnClickListener(new MainColorThirdClickListener(ThemeBuilderFragment.this, config));
                views.vMainMutedLight.setOnClickListener(new MainColorClickListener(ThemeBuilderFragment.this, config));
                views.vPostItemVibrant.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemVibrantDark.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemVibrantLight.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemMuted.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemMutedDark.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemMutedLight.setBackgroundColor(config.getPostBackgroundColor());
                views.vPostItemVibrant.setOnClickListener(new PostBackgroundColorClickListener(ThemeBuilderFragment.this, config));
                views.vPostItemVibrantDark.setOnClickListener(new ColorOrThemeClickListener(ThemeBuilderFragment.this, config, 1));
                views.vPostItemVibrantLight.setOnClickListener(new PostBackgroundColorAltClickListener(ThemeBuilderFragment.this, config));
                views.vPostItemMuted.setOnClickListener(new PostBackgroundColorThirdClickListener(ThemeBuilderFragment.this, config));
                views.vPostItemMutedDark.setOnClickListener(new PostBackgroundThemeClick(ThemeBuilderFragment.this, config));
                views.vPostItemMutedLight.setOnClickListener(new PostBackgroundThemeTap(ThemeBuilderFragment.this, config));
                views.vMenuBgVibrant.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgVibrantDark.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgVibrantLight.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgMuted.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgMutedDark.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgMutedLight.setBackgroundColor(config.getMenuBackgroundColor());
                views.vMenuBgVibrant.setOnClickListener(new MenuBackgroundThemeClick(ThemeBuilderFragment.this, config));
                views.vMenuBgVibrantDark.setOnClickListener(new PostClickListener(ThemeBuilderFragment.this, config, 1));
                views.vMenuBgVibrantLight.setOnClickListener(new ShareMessageClickListener(ThemeBuilderFragment.this, config, 1));
                views.vMenuBgMuted.setOnClickListener(new TagClickListener(ThemeBuilderFragment.this, config, 1));
                views.vMenuBgMutedDark.setOnClickListener(new MultiActionClickListener(ThemeBuilderFragment.this, config, 2));
                views.vMenuBgMutedLight.setOnClickListener(new ItemActionClickListener(ThemeBuilderFragment.this, config, 1));
                views.vAddBtnBgVibrant.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgVibrantDark.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgVibrantLight.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgMuted.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgMutedDark.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgMutedLight.setBackgroundColor(config.getAddPostButtonColor());
                views.vAddBtnBgVibrant.setOnClickListener(new ItemEditClickListener(ThemeBuilderFragment.this, config, 1));
                views.vAddBtnBgVibrantDark.setOnClickListener(new AddPostButtonColorClickListener(ThemeBuilderFragment.this, config));
                views.vAddBtnBgVibrantLight.setOnClickListener(new AddPostButtonColorAltClickListener(ThemeBuilderFragment.this, config));
                views.vAddBtnBgMuted.setOnClickListener(new AddPostButtonColorThirdClickListener(ThemeBuilderFragment.this, config));
                views.vAddBtnBgMutedDark.setOnClickListener(new AddPostButtonColorFourthClickListener(ThemeBuilderFragment.this, config));
                views.vAddBtnBgMutedLight.setOnClickListener(new AddPostButtonColorClickListener(ThemeBuilderFragment.this, config));
                String font = config.getFont();
                // A null font becomes an empty string, so the id comparison below never sees null.
                fontName = font == null ? "" : font;
                // The two arrays must line up by index: the spinner shows fontNames, while
                // matching and the selection listener both use fontIds, so position i stands for
                // fontIds[i].
                String[] fontIds = getResources().getStringArray(R.array.font_ids);
                String[] fontNames = getResources().getStringArray(R.array.font_names);
                Intrinsics.checkNotNullExpressionValue(fontNames, "resources.getStringArray(R.array.font_names)");
                Intrinsics.checkNotNullExpressionValue(fontIds, "resources.getStringArray(R.array.font_ids)");
                // A new adapter is built and set on every emission, so the spinner's items are
                // rebuilt whenever the theme changes.
                FontArrayAdapter adapter = new FontArrayAdapter(requireContext(), R.layout.viewholder_font, fontNames);
                views.spFonts.setAdapter(adapter);
                // Preselect the spinner entry whose font id matches the saved font.
                int selectedIndex = -1;
                String[] spass = fontIds;
                int i = 0;
                int listSize = spass.length;
                while (i < listSize) {
                    String spa = spass[i];
                    if (Intrinsics.areEqual(spa, fontName)) {
                        selectedIndex = i;
                        break;
                    }
                    i = i + 1;
                }
                // When no id matches, selectedIndex stays -1 and setSelection is skipped, leaving
                // the spinner at whatever position it already has.
                if (selectedIndex != -1) {
                    views.spFonts.setSelection(selectedIndex);
                }
                // The listener gets the same fontIds array used for matching, so a selected
                // position maps back to the id at that index.
                views.spFonts.setOnItemSelectedListener(new FontSelectionListener(ThemeBuilderFragment.this, fontIds));
                return Unit.INSTANCE;
            }
        };
        livedata.observe(lifecycleOwner, new LambdaObserver(themeConfigObserver));

        // Each message string from the theme view model is shown as a snackbar for as long as the
        // view lifecycle is active.
        livedata = getThemeViewModel().message;
        lifecycleOwner = getViewLifecycleOwner();
        Function1 messageObserver = new Function1() {
            @Override
            public Object invoke(Object message) {
                String msg = (String) message;
                // A null message throws here rather than showing an empty snackbar.
                Intrinsics.checkNotNullExpressionValue(msg, "it");
                showSnackbar(msg);
                return Unit.INSTANCE;
            }
        };
        livedata.observe(lifecycleOwner, new LambdaObserver(messageObserver));
    }


    /**
     * The first call creates the view model in this fragment's store; later calls return the same
     * instance until the fragment's store is cleared.
     */
    public final ThemeBuilderViewModel getThemeViewModel() {
        return (ThemeBuilderViewModel) themeViewModel.getValue();
    }

    // After a save: shows an ad through the host when it can, whose close closes the builder; otherwise closes it directly.
    public static final class ThemeActionLauncher extends Lambda implements Function0 {
        private final ThemeBuilderFragment fragment;

        public ThemeActionLauncher(ThemeBuilderFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Only a host activity that implements ComponentInjector is given the
            // AdsClosedCallback; any other host skips it and navigates back at once.
            if (fragment.getHostActivity() instanceof ComponentInjector) {
                ((ComponentInjector) fragment.getHostActivity()).inject(new AdsClosedCallback(fragment));
            } else {
                fragment.getThemeViewModel().navigator.navigateBack();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps intentLauncher as a one-argument function, so code that holds only this object can
     * start an intent whose result reaches this fragment's registered callback.
     */
    public static final class IntentLauncherAction extends Lambda implements Function1 {
        private final ThemeBuilderFragment fragment;

        public IntentLauncherAction(ThemeBuilderFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object value) {
            Intent intent = (Intent) value;
            // A null intent is rejected here before anything is launched.
            Intrinsics.checkNotNullParameter(intent, "intent");
            fragment.intentLauncher.launch(intent, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which is what gives MainViewModel activity scope;
     * requireActivity() throws IllegalStateException if the fragment is not attached when the lazy
     * is first read.
     */
    private final class ViewModelStoreProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Supplies creation extras for MainViewModel by passing the fragment and a label string to
     * ViewModelExtrasUtil; the Function0 argument is not kept.
     */
    private final class CreationExtrasProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        public CreationExtrasProvider(Function0 function, Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelExtrasUtil.createDefaultExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
        }
    }

    /**
     * Supplies the factory for MainViewModel through ViewModelFactoryUtil, given the fragment and
     * a label string.
     */
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelFactoryUtil.createDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * Returns the fragment itself as the owner object, so despite this class's name the theme view
     * model's owner is the fragment, not its activity.
     */
    private final class ActivityOwnerProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        public ActivityOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts the provider's result to ViewModelStoreOwner; a Fragment always is one, so the cast
     * holds for ActivityOwnerProvider.
     */
    private final class StoreOwnerUnwrapper extends Lambda implements Function0 {
        private final Function0 provider;

        public StoreOwnerUnwrapper(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            return (ViewModelStoreOwner) provider.invoke();
        }
    }

    /**
     * Reads the store through the shared owner lazy, which was created with
     * LazyThreadSafetyMode.NONE: it resolves the owner once, with no locking, so it relies on
     * being first read from a single thread.
     */
    private final class ViewModelStoreGetter extends Lambda implements Function0 {
        private final Lazy owner;

        public ViewModelStoreGetter(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Uses the owner's default creation extras when the owner provides them and falls back to
     * CreationExtras.Empty otherwise, including when the owner returns null.
     */
    private final class DefaultCreationExtrasGetter extends Lambda implements Function0 {
        private final Lazy owner;

        public DefaultCreationExtrasGetter(Function0 provider, Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) storeOwner
                    : null;
            if (defaultOwner != null) {
                CreationExtras creationExtras = defaultOwner.getDefaultViewModelCreationExtras();
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
            return CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * Prefers the owner's default factory; if the owner does not offer one, it falls back to the
     * fragment's own default factory, and the non-null check then throws if both are null.
     */
    private final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
        private final Fragment fragment;
        private final Lazy owner;

        public DefaultViewModelFactoryGetter(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            HasDefaultViewModelProviderFactory defaultOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) storeOwner
                    : null;
            ViewModelProvider.Factory factory = defaultOwner != null
                    ? defaultOwner.getDefaultViewModelProviderFactory()
                    : null;
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }
}
