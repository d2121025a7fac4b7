/*
 * Holds two lazily built view models: a BeldeMexViewModel kept in the fragment's own
 * ViewModelStore and a MainViewModel kept in the host activity's store. onCreateView builds the
 * binding that setupViews and setupListeners then use. setupViews creates the adapter that the
 * theme observer writes to, so it has to run before any theme value arrives. The media list
 * arrives as LiveData holding paging flows, and each flow is collected in the view's lifecycle
 * scope. Theme changes restyle the adapter, background, empty text and top bar, and taps go to the
 * view model's navigator.
 */
package app.beldeMex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.BeldeMexBinding;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import java.util.ArrayList;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import ads.core.da2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.beldeMex.BeldeMexViewModel;
import net.zalrenor.undertrees.R;

import app.di2.DualLiveDataCallbackAdapter;

import app.theme.coroutines.LambdaObserver;
import app.util.AppUtils;

/**
 * Lists post media in a two-column grid, takes its theme from the activity-wide MainViewModel and
 * opens a picked photo's post through its own view model's navigator.
 */
public final class BeldeMexFragment extends BaseFragment implements BeldeMexView {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreateView, so it is null until then; setupViews, setupListeners and every
     * observer they register read it.
     */
    public BeldeMexBinding binding;
    /**
     * Created in setupViews and read by both the theme observer and the load-state observer, so it
     * must be set before either of them fires.
     */
    public BeldeMexAdapter adapter;
    /**
     * Fragment-scoped: built on the first getValue through getMediaViewModel, then reused from the
     * fragment's ViewModelStore for as long as that store lives.
     */
    public final Lazy mediaViewModel;
    /**
     * Activity-scoped: resolved through requireActivity(), so every user of the activity's
     * ViewModelStore gets the same MainViewModel instance.
     */
    public final Lazy mainViewModel;

    public BeldeMexFragment() {
        // ActivityProvider returns this fragment and OwnerProvider casts it to
        // ViewModelStoreOwner. The lazy below caches that owner, so the store, factory and extras
        // providers all resolve the same one.
        ActivityProvider ownerProducer = new ActivityProvider(this);
        // Owner of the fragment-scoped view model, resolved lazily
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // Nothing is created yet: ViewModelLazy calls the store, factory and extras producers only
        // on the first getValue, so that first read must come after the fragment is attached.
        this.mediaViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BeldeMexViewModel.class), new StoreOwnerProvider(owner), new OwnerViewModelFactoryProvider(this, owner), new OwnerCreationExtrasProvider(null, owner));
        // Every producer here goes through requireActivity(), so reading mainViewModel before the
        // fragment has an activity throws IllegalStateException.
        this.mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
        ThemeConfig.Companion.defaultConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the returned
        // root is attached by the fragment machinery.
        View view = inflater.inflate(R.layout.media_listing_fragment, container, false);
        // id always holds the ID of the view currently being looked up, so the exception below
        // names the first lookup that came back null.
        int id = R.id.ivClose;
        AppCompatImageView ivClose = (AppCompatImageView) da2.i(view, id);
        if (ivClose != null) {
            id = R.id.laTop;
            LinearLayout laTop = (LinearLayout) da2.i(view, id);
            if (laTop != null) {
                id = R.id.rvMedias;
                RecyclerView rvMedias = (RecyclerView) da2.i(view, id);
                if (rvMedias != null) {
                    id = R.id.tvEmpty;
                    TextView tvEmpty = (TextView) da2.i(view, id);
                    if (tvEmpty != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new BeldeMexBinding(root, ivClose, laTop, rvMedias, tvEmpty, root);
                        return root;
                    }
                }
            }
        }

        // Reached when any lookup returns null. For example, if rvMedias is missing, id is still
        // R.id.rvMedias and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onMediaSelected(PostMedia media) {
        BeldeMexViewModel model = this.getMediaViewModel();
        // Only the owning post's ID is passed on, not the media item itself.
        model.getNavigator().openPost(media.getBelongToPostId());
    }

    @Override
    public void setupListeners() {
        // Runs on each themeConfig emission while the view lifecycle is at least started, applying
        // one ThemeConfig to the adapter, root, empty text and top bar.
        final class ThemeObserver extends cg.k_2 implements bg.l_2 {
            ThemeObserver() {
                super(1);
            }

            @Override
            public Object k(Object value) {
                ThemeConfig config = (ThemeConfig) value;
                BeldeMexAdapter listAdapter = BeldeMexFragment.this.adapter;
                listAdapter.themeConfig = config;
                // Redraw every item with the new theme
                listAdapter.notifyDataSetChanged();

                BeldeMexFragment.this.binding.rootLayout.setBackgroundColor(config.getMainColor());

                TextView tvEmpty = BeldeMexFragment.this.binding.tvEmpty;
                String font = config.getFont();
                // A null font name sets a null typeface, which makes TextView use its default.
                // Otherwise the name is resolved with fixed extra arguments.
                tvEmpty.setTypeface(font != null ? AppUtils.resolveTypeface(font, BeldeMexFragment.this.requireContext(), "", 0, 4) : null);

                LinearLayout laTop = BeldeMexFragment.this.binding.laTop;
                // Views returned for laTop are handled by type: ImageViews are colorized,
                // TextViews get the font chosen by TextColorizer.fontFor, and any other view is
                // left untouched.
                for (View child : (ArrayList<View>) AppUtils.getAllChildViews(laTop)) {
                    if (child instanceof ImageView) {
                        ImageColorizer.colorize(config, (ImageView) child);
                        continue;
                    }
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        String childFont = TextColorizer.fontFor(config, textView);
                        textView.setTypeface(childFont != null ? AppUtils.resolveTypeface(childFont, BeldeMexFragment.this.requireContext(), "", 0, 4) : null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ((MainViewModel) this.mainViewModel.getValue()).themeConfig.observe(this.getViewLifecycleOwner(), new DualLiveDataCallbackAdapter(new ThemeObserver(), 1));

        final class MediaListObserver extends cg.k_2 implements bg.l_2 {
            MediaListObserver() {
                super(1);
            }

            @Override
            public Object k(Object value) {
                // The LiveData value is a Flow, not a list. Its items reach the screen through
                // PostAvailableCollector, which is handed this fragment.
                Flow mediaFlow = (Flow) value;
                // Each emitted flow is collected in a coroutine launched in the view's
                // lifecycle scope, so it ends when the view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(BeldeMexFragment.this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostAvailableCollector(mediaFlow, BeldeMexFragment.this));
                return Unit.INSTANCE;
            }
        }
        // Also bound to the view lifecycle, so observing stops with the view, like the theme
        // observer.
        this.getMediaViewModel().getMediaList().observe(this.getViewLifecycleOwner(), new LambdaObserver(new MediaListObserver()));
    }

    /**
     * The first call triggers creation through ViewModelLazy, and later calls return the cached
     * instance.
     */
    public final BeldeMexViewModel getMediaViewModel() {
        return (BeldeMexViewModel) this.mediaViewModel.getValue();
    }

    @Override
    public void setupViews() {
        // Back navigation uses the same view model navigator that onMediaSelected uses to open a
        // post.
        this.binding.ivClose.setOnClickListener(v -> this.getMediaViewModel().getNavigator().navigateBack());

        // Two spans with orientation 1 (StaggeredGridLayoutManager.VERTICAL) give two vertically
        // scrolling columns of varying height.
        this.binding.rvMedias.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

        // The adapter receives this fragment, which implements BeldeMexView. The adapter is stored
        // in the field before any observer that reads it is registered.
        BeldeMexAdapter listAdapter = this.adapter = new BeldeMexAdapter(this);
        this.binding.rvMedias.setAdapter(listAdapter);

        final class LoadStateObserver extends cg.k_2 implements bg.l_2 {
            LoadStateObserver() {
                super(1);
            }

            @Override
            public Object k(Object value) {
                // Example: refresh NotLoading, append end reached and 0 items shows the text; a
                // refresh still Loading, or 3 items loaded, hides it.
                CombinedLoadStates loadState = (CombinedLoadStates) value;
                // Show the empty text only when loading finished without any item
                if (loadState.getSource().getRefresh() instanceof LoadState.NotLoading && loadState.getAppend().getEndOfPaginationReached() && BeldeMexFragment.this.adapter.getItemCount() < 1) {
                    BeldeMexFragment.this.binding.tvEmpty.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                BeldeMexFragment.this.binding.tvEmpty.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
        // Invoked on each combined load-state change, so the empty text follows every refresh and
        // append.
        this.adapter.addLoadStateListener(new LoadStateObserver());
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
