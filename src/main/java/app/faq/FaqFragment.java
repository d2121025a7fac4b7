/*
 * Shows an FAQ dialog and binds it to two view models: a FAQViewModel scoped to this fragment and
 * a MainViewModel scoped to the host activity. Both are created lazily through ViewModelLazy on
 * first read. onCreateView inflates the layout and fills the shared binding field, or throws when
 * a required child view is absent. setupListeners and setupViews both read that binding, so they
 * must run after a successful onCreateView; otherwise they throw
 * UninitializedPropertyAccessException. setupViews observes the view model's messages, showing
 * each one as a snackbar, and observes the theme config to recolour and re-font every view.
 */
package app.faq;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.FaqBinding;
import app.palette.ImageColorizer;
import app.palette.TextColorizer;
import app.glide.BaseDialogFragment;
import androidx.core.graphics.ColorUtils;
import app.theme.coroutines.LambdaObserver;
import app.ui.handlers.TypedLiveDataObserver;
import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;
import app.util.AppUtils;

import ads.core.CommonHelpers;
import ads.core.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appFaq.FAQViewModel;
import net.zalrenor.undertrees.R;

public final class FaqFragment extends ComponentFragment {
   public static final int ZERO = 0;
   /**
    * Resolved on the first getFaqViewModel call; the model then lives in this fragment's own
    * ViewModelStore.
    */
   public final Lazy faqViewModel$delegate;
   /**
    * Resolved on the first read in setupViews; the model lives in the activity's store, so it
    * outlives this fragment.
    */
   public final Lazy mainViewModel$delegate;
   /**
    * Null until onCreateView finds every required view; each later use checks it and throws with
    * the label "views" when it is still null.
    */
   public FaqBinding binding;

   public FaqFragment() {
      // The owner is the fragment itself, so FAQViewModel is stored and created against this
      // fragment.
      final Function0 ownerProducer = new Function0() {
         public final Object invoke() {
            return FaqFragment.this;
         }
      };
      // NONE mode does no locking: the owner is computed on first read and cached without
      // synchronisation.
      final Lazy owner$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {
         public final Object invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
         }
      });
      // The class token tells ViewModelLazy which model to look up or create in the store.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(FAQViewModel.class);
      Function0 storeProducer = new Function0() {
         public final Object invoke() {
            return ((ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
         }
      };
      // Uses the owner's default creation extras when the owner implements
      // HasDefaultViewModelProviderFactory and returns non-null extras; otherwise it falls back to
      // CreationExtras.Empty.
      Function0 extrasProducer = new Function0() {
         public final Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner$delegate.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (factoryOwner != null) {
               CreationExtras extras = factoryOwner.getDefaultViewModelCreationExtras();
               if (extras != null) {
                  return extras;
               }
            }

            return CreationExtras.Empty.INSTANCE;
         }
      };
      // Prefers the owner's default factory. Because the owner is this fragment, that is the
      // factory returned by the override in ComponentFragment. If the owner yields none, the
      // fragment's own default factory is used and checked for null.
      Function0 factoryProducer = new Function0() {
         public final Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner$delegate.getValue();
            HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (owner != null) {
               ViewModelProvider.Factory ownerFactory = owner.getDefaultViewModelProviderFactory();
               if (ownerFactory != null) {
                  return ownerFactory;
               }
            }

            ViewModelProvider.Factory factory = FaqFragment.this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return factory;
         }
      };
      // ViewModelLazy only stores the producers here; they run on the first getValue. Nothing
      // touching the store or the activity is called during construction.
      this.faqViewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      final KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
      // The store comes from requireActivity, which throws if the fragment is not attached when
      // the model is first read.
      Function0 activityStoreProducer = new Function0() {
         public final Object invoke() {
            return FaqFragment.this.requireActivity().getViewModelStore();
         }
      };
      // The activity-scoped extras and factory are obtained through helpers that receive this
      // fragment; the string is the label passed along with it.
      Function0 activityExtrasProducer = new Function0() {
         public final Object invoke() {
            return ViewModelExtrasUtil.createDefaultExtras(FaqFragment.this, "requireActivity().defaultViewModelCreationExtras");
         }
      };
      Function0 activityFactoryProducer = new Function0() {
         public final Object invoke() {
            return ViewModelFactoryUtil.createDefaultFactory(FaqFragment.this, "requireActivity().defaultViewModelProviderFactory");
         }
      };
      this.mainViewModel$delegate = new ViewModelLazy(mainViewModelClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);
   }

   /**
    * The first call creates or fetches the model through the producers above; later calls return
    * the cached instance.
    */
   public final FAQViewModel getFaqViewModel() {
      return (FAQViewModel)this.faqViewModel$delegate.getValue();
   }

   /**
    * Inflates the layout and resolves 18 required child views by id in a fixed order. Before each
    * lookup, missingId is set to the id about to be searched, so the first lookup that returns
    * null leaves its id in missingId. Control then falls out of the nested ifs to the throw. For
    * example, if tvLock is absent, the lookups stop there and the exception message names
    * R.id.tvLock's resource.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment machinery attaches the returned view itself.
      View view = inflater.inflate(R.layout.faq_fragment, container, false);
      int missingId = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView)CommonHelpers.findChildViewById(view, R.id.ivClose);
      if (ivClose != null) {
         // The layout root must be a LinearLayout; a different root type makes this cast throw
         // ClassCastException.
         LinearLayout laRoot = (LinearLayout)view;
         missingId = R.id.laTop;
         LinearLayout laTop = (LinearLayout)CommonHelpers.findChildViewById(view, R.id.laTop);
         if (laTop != null) {
            missingId = R.id.tvBackup;
            TextView tvBackup = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackup);
            if (tvBackup != null) {
               missingId = R.id.tvBackupDeleted;
               TextView tvBackupDeleted = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackupDeleted);
               if (tvBackupDeleted != null) {
                  missingId = R.id.tvBackupDrive;
                  TextView tvBackupDrive = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackupDrive);
                  if (tvBackupDrive != null) {
                     missingId = R.id.tvBackupError;
                     TextView tvBackupError = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackupError);
                     if (tvBackupError != null) {
                        missingId = R.id.tvBackupLocal;
                        TextView tvBackupLocal = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackupLocal);
                        if (tvBackupLocal != null) {
                           missingId = R.id.tvBackupViewFiles;
                           TextView tvBackupViewFiles = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBackupViewFiles);
                           if (tvBackupViewFiles != null) {
                              missingId = R.id.tvBatteryOptimization;
                              TextView tvBatteryOptimization = (TextView)CommonHelpers.findChildViewById(view, R.id.tvBatteryOptimization);
                              if (tvBatteryOptimization != null) {
                                 missingId = R.id.tvContact;
                                 TextView tvContact = (TextView)CommonHelpers.findChildViewById(view, R.id.tvContact);
                                 if (tvContact != null) {
                                    missingId = R.id.tvForgetQuestion;
                                    TextView tvForgetQuestion = (TextView)CommonHelpers.findChildViewById(view, R.id.tvForgetQuestion);
                                    if (tvForgetQuestion != null) {
                                       missingId = R.id.tvForgotPass;
                                       TextView tvForgotPass = (TextView)CommonHelpers.findChildViewById(view, R.id.tvForgotPass);
                                       if (tvForgotPass != null) {
                                          missingId = R.id.tvLock;
                                          TextView tvLock = (TextView)CommonHelpers.findChildViewById(view, R.id.tvLock);
                                          if (tvLock != null) {
                                             missingId = R.id.tvReminder;
                                             TextView tvReminder = (TextView)CommonHelpers.findChildViewById(view, R.id.tvReminder);
                                             if (tvReminder != null) {
                                                missingId = R.id.tvRestore;
                                                TextView tvRestore = (TextView)CommonHelpers.findChildViewById(view, R.id.tvRestore);
                                                if (tvRestore != null) {
                                                   missingId = R.id.tvRestoreDrive;
                                                   TextView tvRestoreDrive = (TextView)CommonHelpers.findChildViewById(view, R.id.tvRestoreDrive);
                                                   if (tvRestoreDrive != null) {
                                                      missingId = R.id.tvRestoreLocal;
                                                      TextView tvRestoreLocal = (TextView)CommonHelpers.findChildViewById(view, R.id.tvRestoreLocal);
                                                      if (tvRestoreLocal != null) {
                                                         missingId = R.id.tvWhereIs;
                                                         TextView tvWhereIs = (TextView)CommonHelpers.findChildViewById(view, R.id.tvWhereIs);
                                                         if (tvWhereIs != null) {
                                                            // Reached only when all 18 lookups succeeded. The
                                                            // root LinearLayout is passed twice: once as the
                                                            // binding root and once as the laRoot field.
                                                            this.binding = new FaqBinding(laRoot, ivClose, laRoot, laTop, tvBackup, tvBackupDeleted, tvBackupDrive, tvBackupError, tvBackupLocal, tvBackupViewFiles, tvBatteryOptimization, tvContact, tvForgetQuestion, tvForgotPass, tvLock, tvReminder, tvRestore, tvRestoreDrive, tvRestoreLocal, tvWhereIs);
                                                            Intrinsics.checkNotNullExpressionValue(laRoot, "views.root");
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
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName returns the fully qualified "package:type/name" form of the missing id.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Wires click handlers, re-reading the binding before each assignment and throwing if it is
    * null. The close icon and the battery-optimization row each get their own listener object. A
    * single listener instance is shared by tvRestore, tvRestoreDrive, tvBackupError and
    * tvBackupDeleted.
    */
   @Override
   public void setupListeners() {
      FaqBinding views = this.binding;
      if (views != null) {
         views.ivClose.setOnClickListener(new FragmentClickListener(this, 0));
         views = this.binding;
         if (views != null) {
            views.tvBatteryOptimization.setOnClickListener(new NavigationClickListener(this, 0));
            VietnameseClickListener clickListener = new VietnameseClickListener(this, 0);
            views = this.binding;
            if (views != null) {
               views.tvRestore.setOnClickListener(clickListener);
               views = this.binding;
               if (views != null) {
                  views.tvRestoreDrive.setOnClickListener(clickListener);
                  views = this.binding;
                  if (views != null) {
                     views.tvBackupError.setOnClickListener(clickListener);
                     views = this.binding;
                     if (views != null) {
                        views.tvBackupDeleted.setOnClickListener(clickListener);
                        return;
                     }

                     // Each of these throw paths is hit only when onCreateView has not set the
                     // binding.
                     Intrinsics.throwUninitializedPropertyAccessException("views");
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("views");
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("views");
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("views");
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("views");
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("views");
      }
   }

   /**
    * Both observers are bound to the view's lifecycle owner. They therefore stop receiving updates
    * when the view is destroyed, and getViewLifecycleOwner requires that the view already exists.
    */
   @Override
   public void setupViews() {
      LiveData message = this.getFaqViewModel().message;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Each String the message LiveData emits is shown as a snackbar; a null value fails the null
      // check on "it" and throws.
      final class MessageHandler extends Lambda implements Function1 {
         MessageHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            String text = (String) value;
            BaseDialogFragment fragment = FaqFragment.this;
            Intrinsics.checkNotNullExpressionValue(text, "it");
            fragment.showSnackbar(text);
            return Unit.INSTANCE;
         }
      }
      Function1 messageHandler = new MessageHandler();
      message.observe(owner, new LambdaObserver(messageHandler));
      // Reading the delegate here is the first access to MainViewModel, so it is created or
      // fetched from the activity's store at this point.
      LiveData themeConfig = ((MainViewModel)this.mainViewModel$delegate.getValue()).themeConfig;
      LifecycleOwner themeOwner = this.getViewLifecycleOwner();
      // Runs on each ThemeConfig emission and restyles the whole dialog. It sets the snackbar
      // colour and the root background, then walks every descendant to apply image colouring or a
      // per-view font. Finally, when the config names a font, it applies the condensed bold
      // variant to a fixed set of text views.
      final class ThemeHandler extends Lambda implements OneArgFunction {
         ThemeHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            ThemeConfig config = (ThemeConfig) value;
            FaqFragment fragment = FaqFragment.this;
            Intrinsics.checkNotNullExpressionValue(config, "it");
            int unused = FaqFragment.ZERO;
            Objects.requireNonNull(fragment);
            // Mixes the main colour 20% toward opaque black. blendARGB interpolates each channel
            // as 0.8*c and truncates to int, so 0xFF3366CC becomes 0xFF2851A3 (51→40, 102→81,
            // 204→163).
            fragment.snackbarColor = ColorUtils.blendARGB(config.getMainColor(), -16777216, 0.2F);
            FaqBinding views = fragment.binding;
            if (views != null) {
               views.laRoot.setBackgroundColor(config.getMainColor());
               views = fragment.binding;
               if (views != null) {
                  LinearLayout laRoot = views.laRoot;
                  Intrinsics.checkNotNullExpressionValue(laRoot, "views.laRoot");
                  // Each descendant is tested for ImageView before TextView, so a view matching
                  // both branches is only colourised as an image.
                  Iterator<View> children = ((ArrayList<View>) AppUtils.getAllChildViews(laRoot)).iterator();

                  while(children.hasNext()) {
                     View child = children.next();
                     if (child instanceof ImageView) {
                        ImageColorizer.colorize(config, (ImageView)child);
                     } else if (child instanceof TextView) {
                        TextView textView = (TextView)child;
                        String fontName = TextColorizer.fontFor(config, textView);
                        // When TextColorizer returns no font name, the typeface stays null;
                        // setTypeface(null) resets the TextView to the default typeface.
                        Typeface typeface = null;
                        if (fontName != null) {
                           typeface = AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4);
                        }

                        textView.setTypeface(typeface);
                     }
                  }

                  // When the config has no font, the condensed bold overrides are skipped and
                  // every TextView keeps what the loop set.
                  String font = config.getFont();
                  if (font != null) {
                     FaqBinding fontViews = fragment.binding;
                     if (fontViews != null) {
                        // Thirteen rows get the theme font's condensed_bold variant, overriding
                        // the loop's choice. tvBackupError, tvBackupViewFiles and tvWhereIs are
                        // not in this list and keep the loop's typeface.
                        ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvRestoreLocal, 1);
                        fontViews = fragment.binding;
                        if (fontViews != null) {
                           ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvForgotPass, 1);
                           fontViews = fragment.binding;
                           if (fontViews != null) {
                              ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvForgetQuestion, 1);
                              fontViews = fragment.binding;
                              if (fontViews != null) {
                                 ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvContact, 1);
                                 fontViews = fragment.binding;
                                 if (fontViews != null) {
                                    ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvRestoreDrive, 1);
                                    fontViews = fragment.binding;
                                    if (fontViews != null) {
                                       ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvBackupDeleted, 1);
                                       fontViews = fragment.binding;
                                       if (fontViews != null) {
                                          ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvReminder, 1);
                                          fontViews = fragment.binding;
                                          if (fontViews != null) {
                                             ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvRestore, 1);
                                             fontViews = fragment.binding;
                                             if (fontViews != null) {
                                                ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvBackupDrive, 1);
                                                fontViews = fragment.binding;
                                                if (fontViews != null) {
                                                   ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvBackupLocal, 1);
                                                   fontViews = fragment.binding;
                                                   if (fontViews != null) {
                                                      ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvBackup, 1);
                                                      fontViews = fragment.binding;
                                                      if (fontViews != null) {
                                                         ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvLock, 1);
                                                         fontViews = fragment.binding;
                                                         if (fontViews != null) {
                                                            ViewModelFactoryUtil.applyTypeface(fragment, font, "condensed_bold", 0, 4, fontViews.tvBatteryOptimization, 1);
                                                            // Normal exit after all overrides; the throws below
                                                            // run only if the binding is null at one of the
                                                            // reads.
                                                            return Unit.INSTANCE;
                                                         }

                                                         Intrinsics.throwUninitializedPropertyAccessException("views");
                                                      } else {
                                                         Intrinsics.throwUninitializedPropertyAccessException("views");
                                                      }
                                                   } else {
                                                      Intrinsics.throwUninitializedPropertyAccessException("views");
                                                   }
                                                } else {
                                                   Intrinsics.throwUninitializedPropertyAccessException("views");
                                                }
                                             } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("views");
                                             }
                                          } else {
                                             Intrinsics.throwUninitializedPropertyAccessException("views");
                                          }
                                       } else {
                                          Intrinsics.throwUninitializedPropertyAccessException("views");
                                       }
                                    } else {
                                       Intrinsics.throwUninitializedPropertyAccessException("views");
                                    }
                                 } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("views");
                                 }
                              } else {
                                 Intrinsics.throwUninitializedPropertyAccessException("views");
                              }
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("views");
                           }
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("views");
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("views");
                     }
                  }

               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("views");
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("views");
            }

            // Reached when the config has no font, after the background, colours and per-view
            // fonts are applied.
            return Unit.INSTANCE;
         }
      }
      // The observer wrapper receives the handler together with the extra int argument 1, both
      // passed unchanged.
      OneArgFunction themeHandler = new ThemeHandler();
      themeConfig.observe(themeOwner, new TypedLiveDataObserver(themeHandler, 1));
   }
}
