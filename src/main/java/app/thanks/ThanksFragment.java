/*
 * Builds and runs a credits screen: onCreateView inflates the layout and wraps its required child
 * views in a ThanksBinding, setupViews subscribes to a screen-scoped ThanksViewModel and an
 * activity-scoped MainViewModel, and setupListeners attaches click handlers to the close icon and
 * the credit rows. Both view models are created through ViewModelLazy, so neither is resolved
 * until first read. The binding field is the state the three methods share; setupViews and
 * setupListeners dereference it with no null check, so they rely on onCreateView having run first.
 * Theme updates repaint the root background, recolor images, set fonts on text and derive the
 * snackbar color.
 */
package app.thanks;

import app.binding.ThanksBinding;

import app.palette.ImageColorizer;
import app.palette.TextColorizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.theme.coroutines.LambdaObserver;
import app.glide.BaseDialogFragment;
import app.faq.FragmentClickListener;
import app.faq.NavigationClickListener;
import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;
import belriLia.SettingsClickListener;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.core.graphics.ColorUtils;

import kotlin.reflect.KClass;

import java.util.Iterator;

import ads.core.da2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appThanks.ThanksViewModel;
import net.zalrenor.undertrees.R;

import kotlin.Lazy;
import kotlin.Unit;

public final class ThanksFragment extends HiltFragmentBase {
  public static final int ZERO = 0;
  /**
   * Assigned only in onCreateView, and only once every required child view is found; null before
   * that.
   */
  public ThanksBinding binding;

  /**
   * Resolved on the first getValue call, which getThanksViewModel makes.
   */
  public final Lazy thanksViewModel;

  public final Lazy mainViewModel;

  public ThanksFragment() {
    // Thanks view model is scoped to this fragment, the main view model is shared with the activity.
    Function0 ownerProducer = new Function0() {
      @Override
      public final Object invoke() {
        return ThanksFragment.this;
      }
    };

    // The owner is computed once, with no synchronization, and then reused by the store, factory
    // and extras producers below.
    Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {
      @Override
      public final Object invoke() {
        return (ViewModelStoreOwner)ownerProducer.invoke();
      }
    });

    KClass thanksKClass = Reflection.getOrCreateKotlinClass(ThanksViewModel.class);
    Function0 storeProducer = new Function0() {
      @Override
      public final Object invoke() {
        return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
      }
    };

    // Prefers the owner's own default factory and falls back to this fragment's when the owner
    // lacks the interface or returns null.
    Function0 factoryProducer = new Function0() {
      @Override
      public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();

        HasDefaultViewModelProviderFactory defaultOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          defaultOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
          defaultOwner = null;
        }

        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (defaultOwner == null || (defaultViewModelProviderFactory = defaultOwner.getDefaultViewModelProviderFactory()) == null) {
          defaultViewModelProviderFactory = ThanksFragment.this.getDefaultViewModelProviderFactory();
        }

        return defaultViewModelProviderFactory;
      }
    };

    Function0 extrasProducer = new Function0() {
      @Override
      public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();

        HasDefaultViewModelProviderFactory defaultOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          defaultOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
          defaultOwner = null;
        }

        CreationExtras defaultViewModelCreationExtras;
        if (defaultOwner != null) {
          defaultViewModelCreationExtras = defaultOwner.getDefaultViewModelCreationExtras();
        } else {
          defaultViewModelCreationExtras = null;
        }

        // A null from the owner is replaced with the empty extras, so ViewModelLazy is never
        // handed null.
        if (defaultViewModelCreationExtras == null) {
          defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
      }
    };

    // ViewModelLazy calls these producers only on first access, so no view model store is touched
    // while the constructor runs.
    this.thanksViewModel = new ViewModelLazy<>(thanksKClass, storeProducer, factoryProducer, extrasProducer);

    KClass mainKClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
    Function0 mainStoreProducer = new Function0() {
      @Override
      public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // main view model can only be first read while attached.
        return ThanksFragment.this.requireActivity().getViewModelStore();
      }
    };

    Function0 mainFactoryProducer = new Function0() {
      @Override
      public final Object invoke() {
        return ViewModelFactoryUtil.createDefaultFactory(ThanksFragment.this, "requireActivity().defaultViewModelProviderFactory");
      }
    };

    Function0 mainExtrasProducer = new Function0() {
      @Override
      public final Object invoke() {
        return ViewModelExtrasUtil.createDefaultExtras(ThanksFragment.this, "requireActivity().defaultViewModelCreationExtras");
      }
    };

    this.mainViewModel = new ViewModelLazy<>(mainKClass, mainStoreProducer, mainFactoryProducer, mainExtrasProducer);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.thanks_fragment, container, false);
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int missingId = R.id.ivClose;
    AppCompatImageView ivClose = (AppCompatImageView)da2.i(view, R.id.ivClose);
    if (ivClose != null) {
      missingId = R.id.laContent;
      LinearLayoutCompat laContent = (LinearLayoutCompat)da2.i(view, R.id.laContent);
      if (laContent != null) {
        missingId = R.id.laKhoa;
        LinearLayoutCompat firstCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laKhoa);
        if (firstCreditRow != null) {
          missingId = R.id.laLinhTrang;
          LinearLayoutCompat secondCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laLinhTrang);
          if (secondCreditRow != null) {
            missingId = R.id.laQuynhThu;
            LinearLayoutCompat thirdCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laQuynhThu);
            if (thirdCreditRow != null) {
              // The layout's root must be a LinearLayout or this cast throws ClassCastException;
              // the same object is later passed as both the binding root and laRoot.
              LinearLayout laRoot = (LinearLayout)view;
              missingId = R.id.laSuma;
              LinearLayoutCompat fourthCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laSuma);
              if (fourthCreditRow != null) {
                missingId = R.id.laTop;
                LinearLayout laTop = (LinearLayout)da2.i(view, R.id.laTop);
                if (laTop != null) {
                  missingId = R.id.laVOss;
                  LinearLayoutCompat fifthCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laVOss);
                  if (fifthCreditRow != null) {
                    missingId = R.id.laVecteezy;
                    LinearLayoutCompat sixthCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laVecteezy);
                    if (sixthCreditRow != null) {
                      missingId = R.id.laYusuf;
                      LinearLayoutCompat seventhCreditRow = (LinearLayoutCompat)da2.i(view, R.id.laYusuf);
                      if (seventhCreditRow != null) {
                        // Arguments are positional and must match the ThanksBinding constructor
                        // order; the root view appears twice, once as the binding root and once as
                        // laRoot.
                        this.binding = new ThanksBinding(laRoot, ivClose, laContent, firstCreditRow, secondCreditRow,
                            thirdCreditRow, laRoot, fourthCreditRow, laTop, fifthCreditRow, sixthCreditRow,
                            seventhCreditRow);
                        return laRoot;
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
    // Reached only when a lookup came back null; missingId then holds the ID of that lookup.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void setupViews() {
    ThanksViewModel thanksViewModel = getThanksViewModel();
    // The observer is registered against the view lifecycle owner, not the fragment, so its
    // lifetime follows the view that setupViews works on.
    thanksViewModel.message.observe(getViewLifecycleOwner(), new LambdaObserver(new Function1() {
      @Override
      public final Object invoke(Object o) {
        String it = (String)o;
        BaseDialogFragment fragment = ThanksFragment.this;
        // Every message value received becomes a snackbar with that text.
        fragment.showSnackbar(it);
        return Unit.INSTANCE;
      }
    }));

    MainViewModel mainViewModel = (MainViewModel)this.mainViewModel.getValue();
    mainViewModel.themeConfig.observe(getViewLifecycleOwner(), new LambdaObserver(new Function1() {
      @Override
      public final Object invoke(Object o) {
        ThemeConfig it = (ThemeConfig)o;
        ThanksFragment fragment = ThanksFragment.this;
        // blendARGB with ratio 0.2 keeps 80% of the main color and mixes in 20% opaque black; for
        // example a white main color gives 255 × 0.8 = 204 per channel, that is 0xFFCCCCCC, a
        // darker shade for the snackbar.
        fragment.snackbarColor = ColorUtils.blendARGB(it.getMainColor(), -16777216, 0.2F);
        ThanksBinding thanksBinding = binding;

        thanksBinding.laRoot.setBackgroundColor(it.getMainColor());
        thanksBinding = binding;

        LinearLayout laRoot = thanksBinding.laRoot;
        // Every view returned for the root is restyled on each theme change, so a new theme fully
        // replaces the old styling.
        Iterator childrenViews = AppUtils.getAllChildViews(laRoot).iterator();
        while (childrenViews.hasNext()) {
          View childView = (View)childrenViews.next();
          // ImageView is tested first; views that are neither images nor text keep their current
          // look.
          if (childView instanceof ImageView) {
            ImageColorizer.colorize(it, (ImageView)childView);
          } else if (childView instanceof TextView) {
            TextView textView = (TextView)childView;

            String fontName = TextColorizer.fontFor(it, textView);
            // When fontFor returns null the typeface is set to null, which makes the TextView fall
            // back to the default typeface rather than keep the previous theme's font.
            textView.setTypeface(fontName != null ? AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4)
                : null);
          }
        }
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * The first call creates the view model or fetches it from this fragment's store; later calls
   * return the same instance.
   */
  public final ThanksViewModel getThanksViewModel() {
    return (ThanksViewModel)this.thanksViewModel.getValue();
  }

  @Override
  public void setupListeners() {
    // Reads the binding set by onCreateView; calling this before the view exists fails with a
    // NullPointerException.
    ThanksBinding binding = this.binding;

    binding.ivClose.setOnClickListener(new FragmentClickListener(this, 1));

    binding = this.binding;

    binding.fourthCreditRow.setOnClickListener(new NavigationClickListener(this, 1));

    binding = this.binding;

    // The fifth and sixth rows get identically constructed ActionClickListener instances, as do
    // the second and first rows with ViewClickListener.
    binding.fifthCreditRow.setOnClickListener(new ActionClickListener(this, 0));

    binding = this.binding;

    binding.sixthCreditRow.setOnClickListener(new ActionClickListener(this, 0));

    binding = this.binding;

    binding.secondCreditRow.setOnClickListener(new ViewClickListener(this, 0));

    binding = this.binding;

    binding.firstCreditRow.setOnClickListener(new ViewClickListener(this, 0));

    binding = this.binding;

    // Each listener receives this fragment along with an integer argument, and the listener types
    // come from several packages.
    binding.thirdCreditRow.setOnClickListener(new SettingsClickListener(this, 1));
  }
}
