package app.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.CarouselBinding;
import app.di2.NavigationClickListener;
import yh.FunctionObserver;
import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;

import cg.x_2;

import ads.core.da2;
import ads.core.le2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.slider.SliderViewModel;
import net.zalrenor.undertrees.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;



import java.util.ArrayList;
import java.util.List;

public final class SliderFragment extends BaseHiltFragment {

    public CarouselBinding views;
    public final qf.d_2 sliderViewModel;
    public final qf.d_2 mainViewModel;

    /**
     * Both view models are created lazily on first getValue. sliderViewModel uses this fragment's
     * store, and mainViewModel uses the store ViewModelStoreAccessor returns.
     */
    public SliderFragment() {
        final qf.d_2 ownerLazy = h7.a_2.j(3, (bg.a_2) () -> (ViewModelStoreOwner) SliderFragment.this);

        this.sliderViewModel = new ViewModelLazy<>(
                x_2.a(SliderViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner owner = u0_2.b(ownerLazy);
                    ViewModelProvider.Factory factory;
                    // The owner's own factory is used when it has one. Otherwise the fragment's
                    // default factory is used.
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    } else {
                        factory = null;
                    }
                    if (factory != null) return factory;

                    factory = SliderFragment.this.getDefaultViewModelProviderFactory();
                    le2.l(
                            factory,
                            "(owner as? HasDefaultVie\u2026tViewModelProviderFactory"
                    );
                    return factory;
                },
                () -> {
                    ViewModelStoreOwner owner = u0_2.b(ownerLazy);
                    g1.a_2 extras = null;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                    }
                    // Falls back to g1.a_2.a_3.b when the owner supplies no extras.
                    return extras != null ? extras : g1.a_2.a_3.b;
                }
        );

        this.mainViewModel = new ViewModelLazy<>(
                x_2.a(MainViewModel.class),
                () -> this.requireActivity().getViewModelStore(),
                () -> ViewModelFactoryUtil.createDefaultFactory(this, "requireActivity().defaultViewModelProviderFactory"),
                () -> ViewModelExtrasUtil.createDefaultExtras(this, "requireActivity().defaultViewModelCreationExtras")
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        le2.m(inflater, "inflater");
        View view = inflater.inflate(R.layout.slider_fragment, container, false);
        // id always holds the view being looked up, so the exception names the first one missing.
        // For example, a missing ivClose reports that resource name.
        int id = R.id.carousel;
        ImageCarousel carousel = (ImageCarousel) da2.i(view, id);
        if (carousel != null) {
            id = R.id.ivClose;
            AppCompatImageView icon = (AppCompatImageView) da2.i(view, id);
            if (icon != null) {
                // The inflated root must be a RelativeLayout. It is passed to the binding twice.
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.laTop;
                LinearLayout topLayout = (LinearLayout) da2.i(view, id);
                if (topLayout != null) {
                    this.views = new CarouselBinding(root, carousel, icon, root, topLayout);
                    le2.l(root, "views.root");
                    return root;
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }

    /**
     * Observed with the view lifecycle owner, so updates stop when the view is destroyed and
     * resume with the next view.
     */
    @Override
    public void setupViews() {
        ((MainViewModel) this.mainViewModel.getValue())
                .themeConfig
                .observe(this.getViewLifecycleOwner(), new FunctionObserver(it -> {
                    ThemeConfig config = (ThemeConfig) it;
                    le2.l(config, "it");
                    CarouselBinding views = this.views;
                    // Reading the binding before onCreateView has set it ends in an exception
                    // rather than a silent skip.
                    if (views == null) {
                        le2.C("views");
                        throw null;
                    }
                    // A fresh binder is installed on each theme update so every bound photo gets
                    // the current dark mode filter.
                    views.carousel.setCarouselListener(new DarkModeImageBinder(config));

                    Bundle arguments = this.getArguments();
                    List<String> photos = null;
                    if(arguments != null) {
                        photos = arguments.getStringArrayList("photos");
                    }
                    // Without a photos argument only the listener changes. The carousel's items
                    // are left as they were.
                    if (photos != null) {
                        ArrayList<hj.b_2> items = new ArrayList<>(rf.i_2.G(photos, 10));
                        for (String photo : photos) {
                            items.add(new hj.b_2(photo));
                        }
                        final List itemList = rf.m_2.a0(items);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        views.carousel.z(itemList);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        // The indicator shows only for two or more photos. A single photo shows
                        // none, and an empty list shows none.
                        views.carousel.setShowIndicator(itemList.size() > 1);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        // Navigation buttons are always hidden, whatever the photo count.
                        views.carousel.setShowNavigationButtons(false);
                    }

                    return qf.m_2.a;
                }, 1));
    }

    @Override
    public void setupListeners() {
        CarouselBinding views = this.views;
        if (views != null) {
            // Set here rather than in onCreateView. It needs views to be non-null, so this must
            // run after the binding exists.
            views.icon.setOnClickListener(new NavigationClickListener(this, 2));
        } else {
            le2.C("views");
            throw null;
        }
    }

    public static final int ZERO = 0;
}
