/*
 * Export screen fragment. onCreateView inflates the layout into PostExportBinding; setupViews
 * observes MainViewModel's tags and theme and PostExportViewModel's messages; setupListeners sets
 * a default seven-day range and attaches click handlers that receive this fragment.
 * PostExportViewModel is scoped to a store owner produced from this fragment through a shared
 * Lazy, while MainViewModel uses the hosting activity's store. Both setupListeners and the theme
 * observer dereference binding, so they must run after onCreateView has set it.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelLazy;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import ads.core.CommonHelpers;
import ads.core.Intrinsics;

import app.binding.PostExportBinding;
import app.callback.CallbackDispatcher;
import app.contract.UserSettingsRepository;
import app.di2.DialogClickListener;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import yh.FunctionObserver;
import app.ui.backup.LiveDataObserver;
import app.ui.backup.RemoteConfigCallback;
import app.ui.listeners.ViewClickListener;
import app.util.AppUtils;

import com.google.android.flexbox.FlexboxLayout;

import functions.OneArgFunction;
import functions.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.Tag;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postExport.PostExportViewModel;
import net.zalrenor.undertrees.R;

public final class PostExportFragment extends HiltBaseFragment {
    public static final int INITIAL_STATE;
    public static final int DEFAULT_INDEX = 0;
    public PostExportBinding binding;
    public final Lazy postExportViewModel;
    public final Lazy mainViewModel;
    /**
     * Until setupListeners runs, the range spans from 0 to Long.MAX_VALUE, so it does not limit
     * anything.
     */
    public long fromDate;
    public long toDate = Long.MAX_VALUE;
    /**
     * selectedTags starts as an empty list in the constructor; allTags stays null until
     * MainViewModel's tags first emit.
     */
    public List<Tag> selectedTags;
    public List<Tag> allTags;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; activity results are delivered to CallbackDispatcher.
     */
    public final ActivityResultLauncher<Intent> exportLauncher;
    public UserSettingsRepository helper;
    /**
     * Latest theme received by ThemeObserver; null until the first emission.
     */
    public ThemeConfig themeConfig;

    static {
        INITIAL_STATE = 0;
    }

    public PostExportFragment() {
        // Owner chain: ActivityProvider yields this fragment, StoreOwnerProvider casts it to
        // ViewModelStoreOwner, and the Lazy memoises that owner for the store, extras and factory
        // providers below.
        final ActivityProvider activityProvider = new ActivityProvider(this);

        // NONE mode does no synchronisation, so the first access should come from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(activityProvider));

        KClass postExportClass = Reflection.getOrCreateKotlinClass(PostExportViewModel.class);

        OwnerStoreProvider ownerStoreProvider = new OwnerStoreProvider(ownerLazy);

        OwnerCreationExtrasProvider extrasProvider = new OwnerCreationExtrasProvider(null, ownerLazy);

        OwnerFactoryProvider factoryProvider = new OwnerFactoryProvider(this, ownerLazy);

        // ViewModelLazy resolves store, factory and extras only on the first getValue, so building
        // it in the constructor touches nothing that depends on the lifecycle.
        this.postExportViewModel =
                new ViewModelLazy<>(postExportClass, ownerStoreProvider, factoryProvider, extrasProvider);

        // MainViewModel comes from the hosting activity's ViewModelStore, so other fragments of
        // the same activity get the same instance.
        this.mainViewModel =
                new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProvider(this),
                        new CreationExtrasProvider(null, this)
                );


        this.selectedTags = CollectionsKt.emptyList();

        ActivityResultLauncher<Intent> exportLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this));
        this.exportLauncher = exportLauncher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // viewId always holds the ID currently being looked up, so the exception at the end names
        // the first view that was not found.
        int viewId = 0;
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        PostExportBinding binding;
        LinearLayout root;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View viewAtEntryPoint = inflater.inflate(R.layout.post_export_fragment, group, false);
        viewId = R.id.cvPdf;
        // Each lookup runs only if the previous view was found; the first null skips every
        // remaining lookup and falls through to the exception.
        CardView cvPdf = (CardView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.cvPdf);
        if (cvPdf != null) {
            viewId = R.id.cvTxt;
            CardView cvTxt = (CardView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.cvTxt);
            if (cvTxt != null) {
                viewId = R.id.ivClose;
                AppCompatImageView ivClose = (AppCompatImageView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.ivClose);
                if (ivClose != null) {
                    viewId = R.id.laFrom;
                    LinearLayout laFrom = (LinearLayout) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.laFrom);
                    if (laFrom != null) {
                        root = (LinearLayout) viewAtEntryPoint;
                        viewId = R.id.laTags;
                        LinearLayout laTags = (LinearLayout) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.laTags);
                        if (laTags != null) {
                            viewId = R.id.laTagsToExport;
                            FlexboxLayout laTagsToExport = (FlexboxLayout) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.laTagsToExport);
                            if (laTagsToExport != null) {
                                viewId = R.id.laTo;
                                LinearLayout laTo = (LinearLayout) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.laTo);
                                if (laTo != null) {
                                    viewId = R.id.laTop;
                                    LinearLayout laTop = (LinearLayout) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.laTop);
                                    if (laTop != null) {
                                        viewId = R.id.tvAllTags;
                                        TextView tvAllTags = (TextView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.tvAllTags);
                                        if (tvAllTags != null) {
                                            viewId = R.id.tvFrom;
                                            TextView tvFrom = (TextView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.tvFrom);
                                            if (tvFrom != null) {
                                                viewId = R.id.tvTo;
                                                TextView tvTo = (TextView) CommonHelpers.findChildViewById(viewAtEntryPoint, R.id.tvTo);
                                                if (tvTo != null) {
                                                    // The inflated root is passed twice, once as the
                                                    // binding's root and once as laRoot, which
                                                    // ThemeObserver later recolours.
                                                    binding = new PostExportBinding(root, cvPdf, cvTxt, ivClose, laFrom, root, laTags, laTagsToExport, laTo, laTop, tvAllTags, tvFrom, tvTo);
                                                    this.binding = binding;
                                                    Intrinsics.checkNotNullExpressionValue(root, "views.root");
                                                    return root;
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

        // Example: if laTags is absent, viewId still holds R.id.laTags, so the message names that
        // resource.
        String resourceName = viewAtEntryPoint.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each observer is tied to the view lifecycle owner, so it is removed when the view is
     * destroyed and added again for the next view. Tags go to allTags, messages to snackbars, and
     * theme changes to colours and fonts.
     */
    @Override
    public void setupViews() {
        ((MainViewModel) this.mainViewModel.getValue()).tags.observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(new TagsObserver(), 2)
        );

        this.getPostExportViewModel().message.observe
                (
                        this.getViewLifecycleOwner(),
                        new LiveDataObserver(new TitleObserver(), 1)
                );

        ((MainViewModel) this.mainViewModel.getValue()).themeConfig.observe
                (
                        this.getViewLifecycleOwner(),
                        new RemoteConfigCallback(new ThemeObserver(), 1)
                );

    }

    /**
     * The first call resolves the owner and store and creates the view model; later calls return
     * the same instance.
     */
    public final PostExportViewModel getPostExportViewModel() {
        return (PostExportViewModel) this.postExportViewModel.getValue();
    }

    /**
     * Resets the range to the last seven days on every call, shows both ends and attaches the
     * click handlers. Each handler receives this fragment, so it can read and update the shared
     * fields.
     */
    @Override
    public void setupListeners() {
        // Default range: the last seven days up to now
        this.fromDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
        // Example: at clock value N ms, fromDate = N − 604,800,000 (7 × 86,400,000). toDate reads
        // the clock again, so it can be a few ms later than the instant used for fromDate.
        this.toDate = System.currentTimeMillis();
        // binding is checked before every use. Only onCreateView sets it, so this method must run
        // after the view exists.
        PostExportBinding views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.tvFrom.setText(AppUtils.formatDateTime(this.fromDate));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.tvTo.setText(AppUtils.formatDateTime(this.toDate));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.ivClose.setOnClickListener(new ViewClickListener(this, 3));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.laFrom.setOnClickListener(new DialogClickListener(this, 2));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.laTo.setOnClickListener(new ActionClickListener(this, 0));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.laTags.setOnClickListener(new TagsClickListener(this));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.cvTxt.setOnClickListener(new MediaClickListener(this, 1));
        views = this.binding;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
        }

        views.cvPdf.setOnClickListener(new PremiumClickListener(this));
    }

    /**
     * Applies a ThemeConfig. It stores the config, derives the snackbar colour, paints the root
     * background, then walks every view returned by getAllChildViews for the root, recolouring
     * images and setting fonts on text views.
     */
    private final class ThemeObserver extends Lambda implements l_2 {
        public ThemeObserver() {
            super(1);
        }

        /**
         * Untyped entry point: it casts the value to ThemeConfig and returns Unit.
         */
        @Override
        public Object k(Object value) {
            this.invoke((ThemeConfig) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ThemeConfig it) {
            PostExportFragment.this.themeConfig = it;
            // The snackbar colour is the main colour blended 80/20 with the constant -16777216, so
            // it follows every theme change.
            PostExportFragment.this.snackbarColor = ColorUtils.blendARGB(it.getMainColor(), -16777216, 0.2F);
            PostExportBinding views = PostExportFragment.this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("views");
            }

            views.laRoot.setBackgroundColor(it.getMainColor());
            views = PostExportFragment.this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("views");
            }

            LinearLayout rootLayout = views.laRoot;
            Intrinsics.checkNotNullExpressionValue(rootLayout, "views.laRoot");
            // The cast requires getAllChildViews to return an ArrayList; any other List
            // implementation would throw ClassCastException.
            Iterator iterator = ((ArrayList) AppUtils.getAllChildViews(rootLayout)).iterator();

            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                // ImageView is tested first; every other TextView subclass takes the font branch,
                // and all other views are left as they are.
                if (child instanceof ImageView) {
                    ImageColorizer.colorize(it, (ImageView) child);
                } else if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    String fontName = TextColorizer.fontFor(it, textView);
                    Typeface typeface;
                    // When no font name is found, the typeface is set to null, which resets it
                    // rather than keeping the previous one.
                    if (fontName != null) {
                        typeface = AppUtils.resolveTypeface(fontName, PostExportFragment.this.requireContext(), "", 0, 4);
                    } else {
                        typeface = null;
                    }

                    textView.setTypeface(typeface);
                }
            }

        }
    }

    /**
     * Stores each tag list emitted by MainViewModel in allTags, replacing the previous list; a
     * null emission fails the non-null check.
     */
    private final class TagsObserver extends Lambda implements OneArgFunction {
        public TagsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((List) value);
            return Unit.INSTANCE;
        }

        public final void invoke(List it) {
            PostExportFragment fragment = PostExportFragment.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            fragment.allTags = it;
        }
    }

    /**
     * Shows every message emitted by PostExportViewModel through the base class's showSnackbar.
     */
    private final class TitleObserver extends Lambda implements l_2 {
        public TitleObserver() {
            super(1);
        }

        @Override
        public Object k(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            PostExportFragment.this.showSnackbar(it);
        }
    }
}
