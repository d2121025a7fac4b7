/*
 * Backup screen: inflates a layout with a close button and two options, drive and local, binds
 * them into BackupFragmentBinding and wires each to a listener that navigates. Two lazily created
 * view models back it. BackupViewModel is scoped to this fragment and MainViewModel is shared with
 * the host activity; both are built through the small provider classes in this package. setupViews
 * observes backup messages for snackbars and the theme configuration for recolouring.
 * setupListeners attaches the click handlers. Both read the views field, so they depend on
 * onCreateView having run first.
 */
package app.ui.backup;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelLazy;

import app.binding.BackupFragmentBinding;
import app.palette.ImageColorizer;
import app.palette.TextColorizer;
import app.glide.BaseDialogFragment;
import app.util.AppUtils;

import functions.l_2;

import cg.k_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Iterator;
import java.util.Objects;

import ads.core.da2;
import ads.core.le2;

import net.zalrenor.app.MainViewModel;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appBackup.BackupViewModel;
import net.zalrenor.undertrees.R;

public final class BackupFragment extends BackupBaseFragment {
    /**
     * Resolved on first getValue into a BackupViewModel whose store belongs to this fragment.
     */
    public final Lazy backupViewModelLazy;
    /**
     * MainViewModel from the host activity's store, so this fragment sees the same instance and
     * the same themeConfig as others using that store.
     */
    public final Lazy mainViewModelLazy;

    /**
     * Set only in onCreateView. Every later reader null-checks it and throws if the view has not
     * been inflated.
     */
    public BackupFragmentBinding views;

    public static final int DEFAULT_INDEX = 0;

    public BackupFragment() {
        ActivityProvider activityProvider =
                new ActivityProvider(this);
        // The owner is resolved once, on first read, without locking. The three owner providers
        // share it, so store, factory and extras all come from the same owner, this fragment.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(activityProvider));

        KClass generalConfig =
                Reflection.getOrCreateKotlinClass(BackupViewModel.class);
        OwnerStoreProvider ownerStoreProvider = new OwnerStoreProvider(lazy);
        OwnerExtrasProvider ownerExtrasProvider = new OwnerExtrasProvider(null, lazy);
        OwnerFactoryProvider ownerFactoryProvider =
                new OwnerFactoryProvider(this, lazy);

        // Nothing is created here: ViewModelLazy calls the store, factory and extras providers
        // only on the first getValue, which happens in getBackupViewModel.
        backupViewModelLazy = new ViewModelLazy<>(generalConfig, ownerStoreProvider, ownerFactoryProvider, ownerExtrasProvider);

        KClass mainViewModelClass =
                Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ActivityStoreProvider activityStoreProvider = new ActivityStoreProvider(this);
        ActivityExtrasProvider activityExtrasProvider = new ActivityExtrasProvider(null, this);
        ActivityFactoryProvider activityFactoryProvider = new ActivityFactoryProvider(this);

        // Same pattern for MainViewModel, but its store provider calls requireActivity, so the
        // first getValue must happen while the fragment is attached; setupViews is the first
        // reader.
        mainViewModelLazy = new ViewModelLazy<>(mainViewModelClass, activityStoreProvider, activityFactoryProvider, activityExtrasProvider);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parentContainer,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false, so the fragment manager, not the inflater, attaches the returned
        // view.
        View root = inflater.inflate(R.layout.backup_fragment, parentContainer, false);
        // missingId is updated before each lookup, so if the chain stops early the exception names
        // the view not found, for example R.id.laTop when that lookup returns null.
        int missingId = R.id.ivClose;
        AppCompatImageView approvalCloseButton =
                (AppCompatImageView) da2.i(root, R.id.ivClose);
        if (approvalCloseButton != null) {
            missingId = R.id.laLogin;
            LinearLayoutCompat panel = (LinearLayoutCompat) da2.i(root, R.id.laLogin);
            if (panel != null) {
                // The root itself is the LinearLayout, and it is passed twice to the binding: as
                // its root and as laRoot.
                LinearLayout laRoot = (LinearLayout) root;
                missingId = R.id.laTop;
                LinearLayout laTop = (LinearLayout) da2.i(root, R.id.laTop);
                if (laTop != null) {
                    missingId = R.id.tvDrive;
                    TextView tvDrive = (TextView) da2.i(root, R.id.tvDrive);
                    if (tvDrive != null) {
                        missingId = R.id.tvLocal;
                        TextView tvLocal = (TextView) da2.i(root, R.id.tvLocal);
                        if (tvLocal != null) {
                            views = new BackupFragmentBinding(laRoot, approvalCloseButton, panel, laRoot, laTop, tvDrive, tvLocal);
                            return laRoot;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups came back null. getResourceName turns the id
        // into its resource name for the message.
        String resourceLookupKey = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceLookupKey));
    }

    @Override
    public void setupViews() {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is not duplicated when the view is recreated.
        LiveData entitlementEventsFlow = getBackupViewModel().message;
        LifecycleOwner hmmm = getViewLifecycleOwner();
        // Local callback: k casts each posted value to String and shows it through showSnackbar.
        final class ShowMessage extends k_2 implements l_2 {
            @Override
            public Object k(Object value) {
                String warrantKey = (String) value;
                BaseDialogFragment fragment = BackupFragment.this;
                fragment.showSnackbar(warrantKey);
                return Unit.INSTANCE;
            }

            public ShowMessage() {
                super(1);
            }
        }
        ShowMessage showMessage = new ShowMessage();
        // LiveDataObserver mode 0 forwards each value straight to showMessage.
        entitlementEventsFlow.observe(hmmm, new LiveDataObserver(showMessage, 0));
        LiveData themeConfigStream = ((MainViewModel) mainViewModelLazy.getValue()).themeConfig;
        LifecycleOwner authLock = getViewLifecycleOwner();

        final class ApplyTheme extends k_2 implements l_2 {
            @Override
            public Object k(Object value) {
                ThemeConfig themeSpec = (ThemeConfig) value;
                final BackupFragment fragment = BackupFragment.this;
                int brickWavePaint = BackupFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                // blendARGB with 0.2 moves each channel 20% toward black; a red channel of 200
                // becomes 200 × 0.8 = 160.
                int orientationPoint = themeSpec.getMainColor();
                // darkened main color for the snackbar
                fragment.snackbarColor = ColorUtils.blendARGB(orientationPoint, Color.BLACK, 0.2f);
                BackupFragmentBinding cycleTrackerUiState = fragment.views;
                if (cycleTrackerUiState == null) {
                    le2.C("views");
                    throw null;
                }
                int initialFreq = themeSpec.getMainColor();
                // The root gets the unblended main color; only the snackbar uses the darkened one.
                cycleTrackerUiState.laRoot.setBackgroundColor(initialFreq);
                BackupFragmentBinding thisRef = fragment.views;
                if (thisRef == null) {
                    le2.C("views");
                    throw null;
                }
                LinearLayout configSection = thisRef.laRoot;
                // Each view returned by AppUtils.getAllChildViews for the root is visited: image
                // views are recoloured, text views get a font, and other views are left alone.
                Iterator iterator = AppUtils.getAllChildViews(configSection).iterator();
                while (iterator.hasNext()) {
                    View quotientNumerators = (View) iterator.next();
                    if (quotientNumerators instanceof ImageView) {
                        ImageColorizer.colorize(themeSpec, (ImageView) quotientNumerators);
                    } else if (quotientNumerators instanceof TextView) {
                        TextView textForm = (TextView) quotientNumerators;
                        String fontName = TextColorizer.fontFor(themeSpec, textForm);
                        // With no font name, the typeface is set to null and TextView falls back
                        // to its default; otherwise the name is resolved against this fragment's
                        // context.
                        Typeface opaqueSourceCopy = fontName != null ? AppUtils.resolveTypeface(fontName, fragment.requireContext(), "", 0, 4) : null;
                        textForm.setTypeface(opaqueSourceCopy);
                    }
                }
                return Unit.INSTANCE;
            }

            public ApplyTheme() {
                super(1);
            }
        }
        ApplyTheme applyTheme = new ApplyTheme();
        // RemoteConfigCallback mode 0 acts as an Observer that hands each ThemeConfig to
        // applyTheme, so colors are reapplied on every theme change, including the current value
        // on start.
        themeConfigStream.observe(authLock, new RemoteConfigCallback(applyTheme, 0));
    }

    /**
     * The first call creates or fetches BackupViewModel through the lazy; later calls return the
     * same instance.
     */
    public final BackupViewModel getBackupViewModel() {
        return (BackupViewModel) backupViewModelLazy.getValue();
    }

    /**
     * Each view is read and null-checked separately, so calling this before onCreateView ends in
     * an exception.
     */
    @Override
    public void setupListeners() {
        BackupFragmentBinding ambientBlend = views;
        if (ambientBlend == null) {
            le2.C("views");
            throw null;
        }
        // BackupClickListener mode 0 makes the close button navigate back through the
        // BackupViewModel navigator.
        ambientBlend.ivClose.setOnClickListener(new BackupClickListener(this, 0));
        BackupFragmentBinding profilePhotoEditor = views;
        if (profilePhotoEditor == null) {
            le2.C("views");
            throw null;
        }
        // DriveBackupClickListener mode 0 pushes DriveBackupFragment on top of this screen.
        profilePhotoEditor.tvDrive.setOnClickListener(new DriveBackupClickListener(this, 0));
        BackupFragmentBinding horizontalInsetAnchorProfile = views;
        if (horizontalInsetAnchorProfile == null) {
            le2.C("views");
            throw null;
        }
        // NavigationClickListener mode 0 pushes LocalBackupFragment on top of this screen.
        horizontalInsetAnchorProfile.tvLocal.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
