/*
 * Question-and-answer screen inflated from forgot_passcode_fragment, built on the injectable
 * dialog-fragment base. The constructor sets up a lazily created PriteLorViewModel whose store,
 * factory and creation extras all come from one store owner, itself resolved lazily from this
 * fragment. onCreateView binds four required child views and fails fast if any is absent.
 * setupViews observes the view model's message and question LiveData, showing messages as
 * snackbars and questions as the input layout's hint, while setupListeners attaches a click
 * listener to the binding's titleText view.
 */
package app.pritelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.backup.BackupClickListener;

import app.glide.BaseDialogFragment;

import functions.l_2;

import cg.k_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ads.core.da2;
import ads.core.le2;

import app.binding.LoginBinding;

import net.zalrenor.app.presentation.passcodeForget.PriteLorViewModel;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class PriteLorFragment extends InjectableFragment {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Nothing is created at construction; the view model is built or fetched from its store on
    * first getValue.
    */
   public final kotlin.Lazy viewModelLazy;
   /**
    * Null until onCreateView succeeds; setupListeners and the hint function throw if they run
    * before that.
    */
   public LoginBinding binding;

   public PriteLorFragment() {
      final Fragment owner = this;
      // NONE mode skips synchronisation, so this is meant for one thread; the three getters share
      // it, so the owner is resolved once.
      final kotlin.Lazy storeOwnerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerGetter(new FragmentOwnerGetter(owner)));
      // Arguments are the view-model class, then store, factory and extras producers; the null
      // passed to CreationExtrasGetter is not used.
      this.viewModelLazy = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PriteLorViewModel.class), new ViewModelStoreGetter(storeOwnerLazy), new ViewModelFactoryGetter(owner, storeOwnerLazy), new CreationExtrasGetter((bg.a_2) null, storeOwnerLazy));
   }

   /**
    * The first call resolves store, factory and extras, then creates or reuses the instance held
    * in the store; later calls return the cached one.
    */
   public final PriteLorViewModel getViewModel() {
      return (PriteLorViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      le2.m(inflater, "inflater");
      View view = inflater.inflate(R.layout.forgot_passcode_fragment, container, false);
      // Tracks the ID being checked so the error names the first missing view, e.g. edtAnswer
      // found but tilAnswer absent leaves R.id.tilAnswer here.
      int NUMBER = R.id.edtAnswer;
      TextInputEditText edtAnswer = (TextInputEditText) da2.i(view, R.id.edtAnswer);
      if (edtAnswer != null) {
         NUMBER = R.id.tilAnswer;
         TextInputLayout tilAnswer = (TextInputLayout) da2.i(view, R.id.tilAnswer);
         if (tilAnswer != null) {
            NUMBER = R.id.tvConfirm;
            TextView tvConfirm = (TextView) da2.i(view, R.id.tvConfirm);
            if (tvConfirm != null) {
               NUMBER = R.id.tvQuestion;
               TextView tvQuestion = (TextView) da2.i(view, R.id.tvQuestion);
               if (tvQuestion != null) {
                  // The layout's root must be a RelativeLayout or this cast throws.
                  RelativeLayout root = (RelativeLayout) view;
                  this.binding = new LoginBinding(root, edtAnswer, tilAnswer, tvConfirm, tvQuestion);
                  le2.l(root, "views.root");
                  return root;
               }
            }
         }
      }

      // The full resource name makes the exception say which view is missing.
      String missingId = view.getResources().getResourceName(NUMBER);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public void setupViews() {
      // Observers are tied to the view lifecycle owner, so they stop receiving values once the
      // fragment's view is destroyed.
      LiveData data = this.getViewModel().message;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      ShowSnackbarFunction showSnackbar = new ShowSnackbarFunction();
      data.observe(owner, new FunctionObserver(showSnackbar));
      data = this.getViewModel().question;
      owner = this.getViewLifecycleOwner();
      InputHintFunction inputHint = new InputHintFunction();
      data.observe(owner, new FunctionObserver(inputHint));
   }

   @Override
   public void setupListeners() {
      LoginBinding views = this.binding;
      if (views == null) {
         le2.C("views");
         throw null;
      }
      // Requires onCreateView to have run; the listener gets this fragment and the code 2.
      views.titleText.setOnClickListener(new BackupClickListener(this, 2));
   }

   /**
    * Supplies this fragment as the store owner for the lazy chain.
    */
   public static final class FragmentOwnerGetter extends k_2 implements bg.a_2 {
      public final Fragment owner;

      public FragmentOwnerGetter(Fragment owner) {
         super(0);
         this.owner = owner;
      }

      @Override
      public Object invoke() {
         return this.owner;
      }
   }

   /**
    * The cast means the wrapped getter must return a ViewModelStoreOwner, which a Fragment is.
    */
   public static final class StoreOwnerGetter extends k_2 implements bg.a_2 {
      public final bg.a_2 ownerGetter;

      public StoreOwnerGetter(bg.a_2 ownerGetter) {
         super(0);
         this.ownerGetter = ownerGetter;
      }

      @Override
      public Object invoke() {
         return (ViewModelStoreOwner) this.ownerGetter.invoke();
      }
   }

   /**
    * Prefers the store owner's default factory; since the owner is this fragment, that is the
    * Hilt-wrapped factory from InjectableFragment.
    */
   public static final class ViewModelFactoryGetter extends k_2 implements bg.a_2 {
      public final kotlin.Lazy storeOwnerLazy;
      public final Fragment owner;

      public ViewModelFactoryGetter(Fragment owner, kotlin.Lazy storeOwnerLazy) {
         super(0);
         this.owner = owner;
         this.storeOwnerLazy = storeOwnerLazy;
      }

      @Override
      public Object invoke() {
         Object storeOwner = (ViewModelStoreOwner) this.storeOwnerLazy.getValue();
         ViewModelProvider.Factory factory = null;
         if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            storeOwner = (HasDefaultViewModelProviderFactory) storeOwner;
         } else {
            storeOwner = null;
         }

         if (storeOwner != null) {
            factory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
         }

         // Fallback when the owner has no default factory or returns null.
         if (factory == null) {
            factory = this.owner.getDefaultViewModelProviderFactory();
         }

         le2.l(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
         return factory;
      }
   }

   /**
    * The extrasProducer argument is not stored, so only the store owner decides the extras.
    */
   public static final class CreationExtrasGetter extends k_2 implements bg.a_2 {
      public final kotlin.Lazy storeOwnerLazy;

      public CreationExtrasGetter(bg.a_2 extrasProducer, kotlin.Lazy storeOwnerLazy) {
         super(0);
         this.storeOwnerLazy = storeOwnerLazy;
      }

      /**
       * Uses the store owner's default creation extras. If it provides none, the fallback
       * androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE is used.
       */
      @Override
      public Object invoke() {
         Object storeOwner = (ViewModelStoreOwner) this.storeOwnerLazy.getValue();
         androidx.lifecycle.viewmodel.CreationExtras extras = null;
         if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            storeOwner = (HasDefaultViewModelProviderFactory) storeOwner;
         } else {
            storeOwner = null;
         }

         if (storeOwner != null) {
            extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
         }

         if (extras == null) {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
         }

         return extras;
      }
   }

   /**
    * The view model lives in this fragment's store, so it is scoped to the fragment, not the
    * activity.
    */
   public static final class ViewModelStoreGetter extends k_2 implements bg.a_2 {
      public final kotlin.Lazy storeOwnerLazy;

      public ViewModelStoreGetter(kotlin.Lazy storeOwnerLazy) {
         super(0);
         this.storeOwnerLazy = storeOwnerLazy;
      }

      @Override
      public Object invoke() {
         return ((ViewModelStoreOwner) this.storeOwnerLazy.getValue()).getViewModelStore();
      }
   }

   /**
    * Inner class so it can reach the fragment's binding when a new question string arrives.
    */
   final class InputHintFunction extends k_2 implements l_2 {
      InputHintFunction() {
         super(1);
      }

      @Override
      public Object k(Object value) {
         String hint = (String) value;
         PriteLorFragment fragment = PriteLorFragment.this;
         le2.l(hint, "it");
         LoginBinding views = fragment.binding;
         if (views == null) {
            le2.C("views");
            throw null;
         }
         // The question text becomes the hint of the input layout.
         views.inputLayout.setHint((CharSequence) hint);
         // Unit is returned to satisfy the function's Object result.
         return Unit.INSTANCE;
      }
   }

   /**
    * Inner class so each message string is shown through this fragment.
    */
   final class ShowSnackbarFunction extends k_2 implements l_2 {
      ShowSnackbarFunction() {
         super(1);
      }

      @Override
      public Object k(Object value) {
         String message = (String) value;
         BaseDialogFragment fragment = PriteLorFragment.this;
         le2.l(message, "it");
         // showSnackbar is inherited from BaseDialogFragment.
         fragment.showSnackbar(message);
         return Unit.INSTANCE;
      }
   }
}
