/*
 * Shows a pager of posts together with an ad strip. onCreateView inflates the layout and binds the
 * ad view, its LinearLayout holder and the ViewPager2 into viewBinding, which every later method
 * depends on. setupListeners hides the ad or requests one according to the user's premium flag.
 * setupViews subscribes to the activity-shared MainViewModel: theme changes recolor the page and
 * the ad strip, and each post id list rebuilds the pager and opens the post whose id is in the
 * arguments. The constructor builds both view models lazily, one scoped to the fragment and one to
 * the activity.
 */
package yh;

import app.binding.FragmentPostDetailsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import functions.OneArgFunction;

import app.contract.UserSettingsRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.ads.AdView;


import java.util.List;

import ads.core.CommonHelpers;
import ads.core.NullChecks;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.postDetails.PostDetailsViewModel;
import net.zalrenor.undertrees.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.postdetails.ui.ImagePagerAdapter;

public final class PostDetailsFragment extends HiltBaseFragment {
    /**
     * Always 0; the observers read it so that this class is initialized before their callbacks
     * run.
     */
    public static final int INDEX_UNUSED;
    /**
     * Set in onCreateView; each later use goes through throwUninitialized if it is still null.
     */
    public FragmentPostDetailsBinding viewBinding;
    /**
     * Must be set before setupListeners, because a null value reaches throwUninitialized instead
     * of the premium check.
     */
    public UserSettingsRepository userRepository;
    /**
     * Each view model is created on the first getValue call through ViewModelLazy and cached
     * afterwards.
     */
    public final Lazy postViewModel;
    public final Lazy mainViewModel;

    static {
        INDEX_UNUSED = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout;
        NullChecks.requireParam(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.post_details_fragment, container, false);
        // missingId always holds the id of the current lookup, so the final exception names the
        // first view not found. For example, if adView is found but laAd is not, the message names
        // laAd.
        int missingId = R.id.adView;
        AdView adView = (AdView) CommonHelpers.findChildViewById(rootView, R.id.adView);
        if (adView != null && (linearLayout = (LinearLayout) CommonHelpers.findChildViewById(rootView, (missingId = R.id.laAd))) != null) {
            // The root ConstraintLayout is passed twice, as the binding's root and as its
            // container.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            missingId = R.id.vpPosts;
            ViewPager2 viewPager2 = (ViewPager2) CommonHelpers.findChildViewById(rootView, R.id.vpPosts);
            if (viewPager2 != null) {
                this.viewBinding = new FragmentPostDetailsBinding(constraintLayout, adView, linearLayout, constraintLayout, viewPager2);
                // Width -1 is MATCH_PARENT; the height is the standard banner height converted to
                // pixels for this context, so the holder reserves exactly one banner's space.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, AdSize.BANNER.getHeightInPixels(requireContext())));
                FragmentPostDetailsBinding fragmentPostDetailsBinding = this.viewBinding;
                if (fragmentPostDetailsBinding != null) {
                    ConstraintLayout root = fragmentPostDetailsBinding.root;
                    NullChecks.requireValue(root, "views.root");
                    return root;
                }
                NullChecks.throwUninitialized("views");
                throw null;
            }
        }
        // Reached when adView, laAd or vpPosts is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void setupListeners() {
        UserSettingsRepository userSettingsRepository = this.userRepository;
        if (userSettingsRepository != null) {
            // When ad-free the ad is hidden (8 is GONE) and never requested. Otherwise it is
            // shown (0 is VISIBLE) and a fresh ad is requested on every call.
            if (userSettingsRepository.isPremium()) {
                FragmentPostDetailsBinding fragmentPostDetailsBinding = this.viewBinding;
                if (fragmentPostDetailsBinding != null) {
                    fragmentPostDetailsBinding.adView.setVisibility(8);
                } else {
                    NullChecks.throwUninitialized("views");
                    throw null;
                }
            } else {
                FragmentPostDetailsBinding fragmentPostDetailsBinding2 = this.viewBinding;
                if (fragmentPostDetailsBinding2 == null) {
                    NullChecks.throwUninitialized("views");
                    throw null;
                }
                fragmentPostDetailsBinding2.adView.setVisibility(0);
                FragmentPostDetailsBinding fragmentPostDetailsBinding3 = this.viewBinding;
                if (fragmentPostDetailsBinding3 != null) {
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    fragmentPostDetailsBinding3.adView.loadAd(adRequest);
                } else {
                    NullChecks.throwUninitialized("views");
                    throw null;
                }
            }
        } else {
            NullChecks.throwUninitialized("userRepository");
            throw null;
        }
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they stop when the view is
     * destroyed. Their callbacks need viewBinding already set by onCreateView.
     */
    @Override
    public void setupViews() {
        ((MainViewModel) this.mainViewModel.getValue()).themeConfig.observe(getViewLifecycleOwner(), new CallbackObserver(new ThemeConfigListener()));
        ((MainViewModel) this.mainViewModel.getValue()).postTagIds.observe(getViewLifecycleOwner(), new FunctionObserver(new PostTagIdsListener(), 0));
    }

    /**
     * postViewModel is scoped to this fragment. mainViewModel lives in the activity's store and is
     * shared with other fragments of that activity.
     */
    public PostDetailsFragment() {
        ActivityProvider activityProvider = new ActivityProvider(this);
        // The same lazy owner feeds all three postViewModel producers, so the owner is resolved
        // only once. NONE does no locking, so it should only be read from one thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(activityProvider));
        this.postViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PostDetailsViewModel.class), new OwnerViewModelStoreProvider(lazy), new OwnerFactoryProvider(this, lazy), new OwnerCreationExtrasProvider(null, lazy));
        // These producers call requireActivity, so mainViewModel must not be read before the
        // fragment is attached.
        this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this), new ActivityCreationExtrasProvider(null, this));
    }

    /**
     * Kotlin-style callback of arity 1 that applies a ThemeConfig to the bound views and returns
     * Unit.
     */
    public final class ThemeConfigListener extends Lambda implements OneArgFunction {
        @Override
        public Object invoke(Object p1) {
            ThemeConfig themeConfig = (ThemeConfig) p1;
            PostDetailsFragment postDetailsFragment = PostDetailsFragment.this;
            NullChecks.requireValue(themeConfig, "it");
            FragmentPostDetailsBinding fragmentPostDetailsBinding = postDetailsFragment.viewBinding;
            if (fragmentPostDetailsBinding != null) {
                // container is the same ConstraintLayout as root, so this recolors the whole page,
                // while the ad holder gets the main color.
                fragmentPostDetailsBinding.container.setBackgroundColor(themeConfig.getPostBackgroundColor());
                FragmentPostDetailsBinding fragmentPostDetailsBinding2 = postDetailsFragment.viewBinding;
                if (fragmentPostDetailsBinding2 != null) {
                    fragmentPostDetailsBinding2.laAd.setBackgroundColor(themeConfig.getMainColor());
                    return Unit.INSTANCE;
                }
                NullChecks.throwUninitialized("views");
                throw null;
            }
            NullChecks.throwUninitialized("views");
            throw null;
        }

        public ThemeConfigListener() {
            super(1);
        }
    }

    /**
     * Callback that receives the list of post ids, installs a fresh pager adapter for it and moves
     * to the post named in the arguments.
     */
    public final class PostTagIdsListener extends Lambda implements OneArgFunction {
        @Override
        public Object invoke(Object p1) {
            List<Integer> list = (List<Integer>) p1;
            PostDetailsFragment postDetailsFragment = PostDetailsFragment.this;
            NullChecks.requireValue(list, "it");
            int indexUnused = PostDetailsFragment.INDEX_UNUSED;
            Bundle bundle = postDetailsFragment.getArguments();
            // Without arguments, postId stays 0.
            int postId = 0;
            if (bundle != null) {
                postId = bundle.getInt("extra_post_id");
            }
            // postId is autoboxed, so indexOf searches for the Integer value, not a position, and
            // gives -1 if the id is absent. For example, with [7, 12, 30] and postId 12 the result
            // is 1, the second page.
            int indexOf = list.indexOf(postId);
            // A new adapter is built on every emission and replaces the previous one and its
            // pages.
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(postDetailsFragment.requireActivity(), postId, list);
            FragmentPostDetailsBinding fragmentPostDetailsBinding = postDetailsFragment.viewBinding;
            if (fragmentPostDetailsBinding != null) {
                fragmentPostDetailsBinding.vpPosts.setAdapter(imagePagerAdapter);
                FragmentPostDetailsBinding fragmentPostDetailsBinding2 = postDetailsFragment.viewBinding;
                if (fragmentPostDetailsBinding2 != null) {
                    // false skips the scroll animation, so the chosen post appears at once instead
                    // of paging through the ones before it.
                    fragmentPostDetailsBinding2.vpPosts.setCurrentItem(indexOf, false);
                    return Unit.INSTANCE;
                }
                NullChecks.throwUninitialized("views");
                throw null;
            }
            NullChecks.throwUninitialized("views");
            throw null;
        }

        public PostTagIdsListener() {
            super(1);
        }
    }
}
