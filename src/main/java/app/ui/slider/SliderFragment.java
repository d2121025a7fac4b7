/*
 * Shows a carousel of the photos passed in the arguments, styled by the activity's theme.
 * onCreateView inflates the layout and keeps its children in views. setupViews then observes the
 * MainViewModel's themeConfig and, on each value, resets the carousel's binder, data, indicator
 * and start position, while setupListeners wires the close icon. Both setup methods read views, so
 * they must run after onCreateView.
 */
package app.ui.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.CarouselBinding;
import app.di2.NavigationClickListener;
import yh.FunctionObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import ads.core.da2;
import ads.core.le2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.slider.SliderViewModel;
import net.zalrenor.undertrees.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;



import java.util.ArrayList;
import java.util.List;

public final class SliderFragment extends BaseHiltFragment {

    /**
     * Null until onCreateView succeeds; every read below checks it before use.
     */
    public CarouselBinding views;
    public final Lazy sliderViewModel;
    public final Lazy mainViewModel;

    /**
     * Both view models are created lazily on first getValue. sliderViewModel uses this fragment's
     * store, and mainViewModel the activity's.
     */
    public SliderFragment() {
        this.sliderViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SliderViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelCreationExtras, null);
        // Its factory also comes from the activity, so this resolves the same MainViewModel
        // instance that the activity and its other fragments get from that store.
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                () -> this.requireActivity().getViewModelStore(), () -> this.requireActivity().getDefaultViewModelCreationExtras(),
                () -> this.requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        le2.m(inflater, "inflater");
        View view = inflater.inflate(R.layout.slider_fragment, container, false);
        // Children are looked up one by one, and id is set before each lookup so the thrown
        // message names the first one that was not found.
        int id = R.id.carousel;
        ImageCarousel carousel = (ImageCarousel) da2.i(view, id);
        if (carousel != null) {
            id = R.id.ivClose;
            AppCompatImageView icon = (AppCompatImageView) da2.i(view, id);
            if (icon != null) {
                // The layout root itself must be a RelativeLayout; it fills two slots of the
                // binding.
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

    @Override
    public void setupViews() {
        ((MainViewModel) this.mainViewModel.getValue())
                .themeConfig
                .observe(this.getViewLifecycleOwner(), new FunctionObserver(it -> {
                    // Runs for each themeConfig value delivered under the view lifecycle, so every
                    // theme change installs a new DarkModeImageBinder and reloads the photos.
                    ThemeConfig config = (ThemeConfig) it;
                    le2.l(config, "it");
                    CarouselBinding views = this.views;
                    if (views == null) {
                        le2.C("views");
                        throw null;
                    }
                    views.carousel.setCarouselListener(new DarkModeImageBinder(config));

                    // Missing arguments or a missing "photos" list leave the carousel with only
                    // its new listener and no data.
                    Bundle arguments = this.getArguments();
                    List<String> photos = null;
                    if(arguments != null) {
                        photos = arguments.getStringArrayList("photos");
                    }
                    if (photos != null) {
                        // Each photo string becomes one CarouselItem. collectionSizeOrDefault
                        // returns the list size here, for example 3 for three photos, to presize
                        // the list.
                        ArrayList<CarouselItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                        for (String photo : photos) {
                            items.add(new CarouselItem(photo));
                        }
                        final List itemList = CollectionsKt.toList(items);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        views.carousel.setData(itemList);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        // The indicator shows only when there are several photos: three items give
                        // true, a single item gives false.
                        views.carousel.setShowIndicator(itemList.size() > 1);

                        views = this.views;
                        if (views == null) {
                            le2.C("views");
                            throw null;
                        }
                        // Navigation buttons stay hidden. For the start position below, a missing
                        // position argument makes getInt return 0, which is the first photo.
                        views.carousel.setShowNavigationButtons(false);
                        // It opens at the photo that was tapped.
                        views.carousel.setCurrentPosition(arguments.getInt("position"));
                    }

                    return Unit.INSTANCE;
                }, 1));
    }

    @Override
    public void setupListeners() {
        // Requires views from onCreateView; the close icon gets a NavigationClickListener for this
        // fragment.
        CarouselBinding views = this.views;
        if (views != null) {
            views.icon.setOnClickListener(new NavigationClickListener(this, 2));
        } else {
            le2.C("views");
            throw null;
        }
    }

    public static final int ZERO = 0;
}
