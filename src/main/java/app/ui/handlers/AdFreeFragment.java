/*
 * Shows the ad-free status screen. onCreateView inflates and binds the layout, setupListeners
 * wires three click listeners, and setupViews observes four LiveData streams. A fragment-scoped
 * AdFreeViewModel supplies a message, a leaves amount and an expiry time. An activity-scoped
 * MainViewModel supplies the theme configuration that recolors the whole view tree. Both view
 * models are created on first getValue. onCreateView must succeed before setupListeners or
 * setupViews run, because both read the binding it stores.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import databinding.AdFreeFragmentBinding;
import androidx.core.graphics.ColorUtils;
import support.ViewFinder;
import app.palette.ImageColorizer;
import app.palette.TextColorizer;
import app.theme.coroutines.LambdaObserver;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.adFree.AdFreeViewModel;
import net.zalrenor.undertrees.R;

public final class AdFreeFragment extends HiltBaseFragment {
   public static final int ZERO = 0;
   /**
    * Scoped to this fragment: the store, factory and extras all come from the owner that
    * OwnerProvider resolves, which is this fragment.
    */
   public final Lazy adFreeViewModel;
   /**
    * Scoped to the host activity, so other fragments reading the same activity store get the same
    * instance.
    */
   public final Lazy mainViewModel;
   /**
    * Stays null until onCreateView returns, and every other method here dereferences it.
    */
   public AdFreeFragmentBinding views;

   public AdFreeFragment() {
      ActivityProvider fragmentProvider = new ActivityProvider(this);
      // The owner is resolved once, on first use. LazyThreadSafetyMode.NONE adds no locking, so
      // this lazy is meant for single-thread access.
      Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
      // The store, factory and extras providers all read the same lazy owner, so they agree on
      // which owner scopes the view model.
      this.adFreeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AdFreeViewModel.class), new OwnerStoreProvider(owner), new OwnerFactoryProvider(this, owner), new OwnerExtrasProvider(null, owner));
      // The activity's store, factory and extras are fetched only when the lazy first resolves,
      // not at construction, since requireActivity needs the fragment attached.
      ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
      CreationExtrasProvider extrasProvider = new CreationExtrasProvider(null, this);
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
      this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProvider, factoryProvider, extrasProvider);
   }

   public final AdFreeViewModel getAdFreeViewModel() {
      return (AdFreeViewModel)this.adFreeViewModel.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.ad_free_fragment, container, false);
      // missingId always holds the ID about to be looked up, so the exception at the end names the
      // first absent view. For example, if cvRedeem is missing it reports R.id.cvRedeem.
      int missingId = R.id.cvAd;
      CardView cvAd = (CardView)ViewFinder.findChildViewById(root, R.id.cvAd);
      if (cvAd != null) {
         missingId = R.id.cvRedeem;
         CardView cvRedeem = (CardView)ViewFinder.findChildViewById(root, R.id.cvRedeem);
         if (cvRedeem != null) {
            missingId = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView)ViewFinder.findChildViewById(root, R.id.ivClose);
            if (ivClose != null) {
               LinearLayout rootLayout = (LinearLayout)root;
               missingId = R.id.laTop;
               LinearLayout laTop = (LinearLayout)ViewFinder.findChildViewById(root, R.id.laTop);
               if (laTop != null) {
                  missingId = R.id.tvAdFreeUntil;
                  TextView tvAdFreeUntil = (TextView)ViewFinder.findChildViewById(root, R.id.tvAdFreeUntil);
                  if (tvAdFreeUntil != null) {
                     missingId = R.id.tvLeavesAmount;
                     TextView tvLeavesAmount = (TextView)ViewFinder.findChildViewById(root, R.id.tvLeavesAmount);
                     if (tvLeavesAmount != null) {
                        // rootLayout fills both the root and the laRoot slots, so views.laRoot is
                        // the inflated root that the theme observer recolors.
                        this.views = new AdFreeFragmentBinding(rootLayout, cvAd, cvRedeem, ivClose, rootLayout, laTop, tvAdFreeUntil, tvLeavesAmount);
                        return rootLayout;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the stored ID into a
      // readable name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public void setupListeners() {
      // Each listener receives this fragment and the value 0. views must already be bound, or
      // these calls throw.
      this.views.ivClose.setOnClickListener(new ClickDispatcher(this, 0));
      this.views.cvAd.setOnClickListener(new ThemeClickListener(this, 0));
      this.views.cvRedeem.setOnClickListener(new RedeemClickListener(this, 0));
   }

   @Override
   public void setupViews() {
      // All four observers below are registered on getViewLifecycleOwner, so callbacks stop when
      // the view is destroyed. A recreated view receives the latest value again.
      LiveData message = this.getAdFreeViewModel().message;
      LifecycleOwner messageOwner = this.getViewLifecycleOwner();

      final class MessageCallback extends Lambda implements Function1 {
         public MessageCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            String text = (String)o;
            // Each message string goes straight to the inherited snackbar.
            AdFreeFragment.this.showSnackbar(text);
            return Unit.INSTANCE;
         }
      }

      message.observe(messageOwner, new LambdaObserver(new MessageCallback()));
      LiveData themeConfig = ((MainViewModel)this.mainViewModel.getValue()).themeConfig;
      LifecycleOwner themeOwner = this.getViewLifecycleOwner();

      final class ThemeCallback extends Lambda implements Function1 {
         public ThemeCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            ThemeConfig config = (ThemeConfig)o;
            AdFreeFragment fragment = AdFreeFragment.this;
            // Blends 20% toward -16777216, which is 0xFF000000, opaque black. For example, a white
            // main color 0xFFFFFFFF gives 255 × 0.8 = 204 per channel, so 0xFFCCCCCC, while alpha
            // stays 255.
            fragment.snackbarColor = ColorUtils.blendARGB(config.getMainColor(), -16777216, 0.2F);
            // The background takes the main color unchanged, unlike the darker snackbar.
            fragment.views.laRoot.setBackgroundColor(config.getMainColor());
            LinearLayout laRoot = fragment.views.laRoot;
            // Views that are neither ImageView nor TextView are left untouched. Subclasses count
            // too: an ImageButton is colorized as an image, and a Button or EditText gets a
            // typeface.
            for (View view : (ArrayList<View>)AppUtils.getAllChildViews(laRoot)) {
               if (view instanceof ImageView) {
                  ImageColorizer.colorize(config, (ImageView)view);
                  continue;
               }
               if (view instanceof TextView) {
                  TextView textView = (TextView)view;
                  String fontName = TextColorizer.fontFor(config, textView);
                  // A null font name passes null to setTypeface, dropping any custom face.
                  // Otherwise the name is resolved with the fixed arguments "", 0 and 4.
                  textView.setTypeface(fontName != null ? AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4) : null);
               }
            }
            return Unit.INSTANCE;
         }
      }

      themeConfig.observe(themeOwner, new LambdaObserver(new ThemeCallback()));
      LiveData status = this.getAdFreeViewModel().status;
      LifecycleOwner statusOwner = this.getViewLifecycleOwner();

      final class LeavesCallback extends Lambda implements Function1 {
         public LeavesCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            // The value is unboxed, so the status stream must not emit null.
            int amount = (Integer)o;
            AdFreeFragment fragment = AdFreeFragment.this;
            // The amount is the single format argument of R.string.x_leaves, so the string
            // resource decides how the number is worded.
            fragment.views.tvLeavesAmount.setText(fragment.getString(R.string.x_leaves, Integer.valueOf(amount)));
            return Unit.INSTANCE;
         }
      }

      status.observe(statusOwner, new LambdaObserver(new LeavesCallback()));
      LiveData expiry = this.getAdFreeViewModel().expiry;
      LifecycleOwner expiryOwner = this.getViewLifecycleOwner();

      final class ExpiryCallback extends Lambda implements Function1 {
         public ExpiryCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            // until is compared with System.currentTimeMillis, so it is an epoch time in
            // milliseconds.
            long until = (Long)o;
            AdFreeFragment fragment = AdFreeFragment.this;
            // The end date is only shown while it still lies in the future.
            if (until >= System.currentTimeMillis()) {
               fragment.views.tvAdFreeUntil.setVisibility(View.VISIBLE);
               // AppUtils.formatDate renders the time as the single argument of ad_free_until. An
               // expiry equal to the current millisecond still shows, because the test is >=.
               fragment.views.tvAdFreeUntil.setText(fragment.getString(R.string.ad_free_until, AppUtils.formatDate(until)));
            } else {
               // GONE rather than INVISIBLE lets the layout close the gap once the end time has
               // passed.
               fragment.views.tvAdFreeUntil.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
         }
      }

      expiry.observe(expiryOwner, new LambdaObserver(new ExpiryCallback()));
   }
}
