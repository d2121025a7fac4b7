/*
 * Screen for setting a security question and answer: it inflates its layout by hand into a
 * binding, wires the save button, and mirrors view-model state into the fields. Two view models
 * are resolved lazily, one scoped to this fragment and one shared through the host activity, and
 * the shared one supplies the theme. Every observer is tied to the view lifecycle and reads the
 * binding, so setupViews and setupListeners are only valid after onCreateView has stored it. A
 * stored non-empty question turns the save label into a change label.
 */
package app.passcode;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import binding.SecureQuestionBinding;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.handlers.ViewModelExtrasUtil;
import app.ui.handlers.ViewModelFactoryUtil;
import kotlin.jvm.internal.Intrinsics;
import support.ViewFinder;
import app.backup.ActionClickListener;
import app.backup.LiveDataObserver;
import functions.OneArgFunction;
import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.passcodeSecure.SecureQuestionViewModel;
import net.zalrenor.undertrees.R;
import kotlin.jvm.internal.Reflection;
import app.util.AppUtils;

import java.util.ArrayList;

public final class SecureQuestionFragment extends HiltFragment {
    public static final int UNUSED_INDEX;
    public final Lazy mainViewModel;
    /**
     * Scoped to this fragment's own store and created on the first getValue, not in the
     * constructor.
     */
    public final Lazy secureQuestionViewModel;
    /**
     * Last theme received from the activity view model; null until the first emission.
     */
    public ThemeConfig themeConfig;
    /**
     * Set by onCreateView; every observer and setupListeners throw if it is still unset.
     */
    public SecureQuestionBinding views;

    public SecureQuestionFragment() {
        // The owner producer yields the fragment itself, so the fragment-scoped view model lives
        // in this fragment's ViewModelStore.
        final Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return SecureQuestionFragment.this;
            }
        };
        // Resolves the owner once without synchronization; the three suppliers below share that
        // single result.
        final Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {

            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.secureQuestionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SecureQuestionViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public ViewModelProvider.Factory invoke() {
                final ViewModelStoreOwner owner1 = ((ViewModelStoreOwner) owner.getValue());
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Prefers the owner's own default factory; since the owner is this fragment, that
                // is HiltFragment's override, which routes through Hilt's fragment factory, and
                // the fallback asks the same fragment again.
                if (owner1 instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner1).getDefaultViewModelProviderFactory();
                } else {
                    defaultViewModelProviderFactory = null;
                }
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = SecureQuestionFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }, new Function0() {
            @Override
            public CreationExtras invoke() {
                final ViewModelStoreOwner owner1 = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
                if (owner1 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner1;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                CreationExtras defaultViewModelCreationExtras;
                if (hasDefaultViewModelProviderFactory != null) {
                    defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                // An owner without defaults gets empty creation extras instead of null.
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
        });
        // Resolved from the activity's store, so this is the same instance other fragments of that
        // activity get.
        this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                // requireActivity throws when the fragment is not attached, so mainViewModel must
                // not be read before attach.
                final Object viewModelStore = SecureQuestionFragment.this.requireActivity().getViewModelStore();
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                final Object defaultViewModelProviderFactory = ViewModelFactoryUtil.createDefaultFactory(SecureQuestionFragment.this, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                final Object defaultViewModelCreationExtras = ViewModelExtrasUtil.createDefaultExtras(SecureQuestionFragment.this, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        });
    }

    public final SecureQuestionViewModel getSecureQuestionViewModel() {
        // The first call builds the view model through the factory above and stores it; later
        // calls return the cached instance.
        return (SecureQuestionViewModel) this.secureQuestionViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.secure_question_fragment, container, false);
        // missingId tracks the view being looked up so the error names the first absent one; for
        // example, with edtAnswer present and edtQuestion absent it holds edtQuestion when the
        // exception is built.
        int missingId = R.id.edtAnswer;
        final TextInputEditText edtAnswer = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.edtAnswer);
        if (edtAnswer != null) {
            missingId = R.id.edtQuestion;
            final TextInputEditText edtQuestion = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.edtQuestion);
            if (edtQuestion != null) {
                // The inflated root itself is the RelativeLayout and is passed twice: as the
                // binding root and as laRoot, the view the theme colours.
                final RelativeLayout root = (RelativeLayout) view;
                final TextView tvSave = (TextView) ViewFinder.findChildViewById(view, R.id.tvSave);
                if (tvSave != null) {
                    this.views = new SecureQuestionBinding(root, edtAnswer, edtQuestion, root, tvSave);
                    Intrinsics.checkNotNullExpressionValue(root, "views.root");
                    return root;
                }
                missingId = R.id.tvSave;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupListeners() {
        final SecureQuestionBinding secureQuestionBinding = this.views;
        if (secureQuestionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        } else {
            // The click handler gets this fragment plus a fixed selector value; this requires
            // onCreateView to have set views.
            secureQuestionBinding.tvSave.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    @Override
    public void setupViews() {
        ((MainViewModel) this.mainViewModel.getValue()).themeConfig.observe(this.getViewLifecycleOwner(), new Function1() {

            @Override
            public Object invoke(final Object it) {
                final SecureQuestionFragment this$0 = SecureQuestionFragment.this;
                final ThemeConfig it2 = (ThemeConfig) it;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                this$0.themeConfig = it2;
                final SecureQuestionBinding views = this$0.views;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                } else {
                    // The background follows the theme's main colour on every emission, so a theme
                    // change restyles an open screen.
                    views.laRoot.setBackgroundColor(it2.getMainColor());
                    final SecureQuestionBinding secureQuestionBinding = this$0.views;
                    if (secureQuestionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("views");
                        throw null;
                    } else {
                        final RelativeLayout laRoot = secureQuestionBinding.laRoot;
                        Intrinsics.checkNotNullExpressionValue(laRoot, "views.laRoot");
                        // Walks every descendant of the root; TextInputEditText is a TextView, so
                        // both input fields get the font as well as the save label.
                        final ArrayList<View> allChildViews = AppUtils.getAllChildViews(laRoot);
                        final SecureQuestionFragment secureQuestionFragment = this$0;
                        for (final View view : allChildViews) {
                            if (!(view instanceof TextView)) {
                                continue;
                            }
                            final String font = it2.getFont();
                            Typeface typeface = null;
                            // Without a font name the typeface stays null, and that null is
                            // applied to each TextView.
                            if (font != null) {
                                typeface = AppUtils.resolveTypeface(font, secureQuestionFragment.requireContext(), "", 0, 4);
                            }
                            ((TextView) view).setTypeface(typeface);
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }::invoke);
        // Each message emitted by the view model is shown as a snackbar.
        this.getSecureQuestionViewModel().message.observe(this.getViewLifecycleOwner(), new Function1() {

            @Override
            public Object invoke(final Object it) {
                final SecureQuestionFragment this$0 = SecureQuestionFragment.this;
                final String it2 = (String) it;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                this$0.showSnackbar(it2);
                return Unit.INSTANCE;
            }
        }::invoke);
        this.getSecureQuestionViewModel().question.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new OneArgFunction() {

            @Override
            public Object invoke(final Object it) {
                final SecureQuestionFragment this$0 = SecureQuestionFragment.this;
                final String it2 = (String) it;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                final SecureQuestionBinding views = this$0.views;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                } else {
                    // The question field is filled with the stored question.
                    views.edtQuestion.setText(it2);
                    final int length = it2.length();
                    boolean b = false;
                    // Only a non-empty question relabels the save button: for example, "" has
                    // length 0, so the label keeps its layout text, while any stored question
                    // turns it into the change string.
                    if (length > 0) {
                        b = true;
                    }
                    if (b) {
                        final SecureQuestionBinding views2 = this$0.views;
                        if (views2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("views");
                            throw null;
                        } else {
                            views2.tvSave.setText(this$0.getString(R.string.change));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        }, 1));
        // Observed with the view lifecycle like the rest, so emissions after the view is destroyed
        // are not delivered.
        this.getSecureQuestionViewModel().answer.observe(this.getViewLifecycleOwner(), new Function1() {

            @Override
            public Object invoke(final Object it) {
                final SecureQuestionFragment this$0 = SecureQuestionFragment.this;
                final String it2 = (String) it;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                final SecureQuestionBinding views = this$0.views;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("views");
                    throw null;
                } else {
                    // The answer field is filled with whatever answer is emitted.
                    views.edtAnswer.setText(it2);
                    return Unit.INSTANCE;
                }
            }
        }::invoke);
    }

    static {
        UNUSED_INDEX = 0;
    }
}
