package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Base fragment with shared dialog, loading and snackbar helpers. */
public abstract class BaseDialogFragment extends Fragment {

  public static final int stability;
  public BaseActivity mActivity;
  public ThemeConfig currentTheme;

  /**
   * Opaque black in ARGB; change it before calling showSnackbar.
   */
  public int snackbarColor = 0xff000000;

  static {
    stability = 0;
  }

  /**
   * Applies the defaults for showCancel and cancelable selected by the mask bits, then shows the
   * message dialog.
   */
  public static void showMessageDialog$default(
      BaseDialogFragment fragment,
      String title,
      String content,
      int actionBarBackgroundColor,
      boolean showCancel,
      boolean cancelable,
      Function0 onOk,
      int mask,
      Object o) {
    // Bit 8 forces showCancel to false and bit 0x10 forces cancelable to true; e.g. mask 0x18
    // ignores both passed flags.
    fragment.showMessageDialog(
        title,
        content,
        actionBarBackgroundColor,
        (mask & 8) != 0 ? false : showCancel,
        (mask & 0x10) != 0 ? true : cancelable,
        onOk);
  }

  public static void showMessageDialog(BaseDialogFragment fragment, String title, String content,
      int actionBarBackgroundColor, boolean showCancel, boolean cancelable, Function0 onOk, int mask, Object o) {
    showMessageDialog$default(fragment, title, content, actionBarBackgroundColor, showCancel, cancelable, onOk, mask, o);
  }

  public static void showConfirmDialog$default(BaseDialogFragment fragment, String title, String content,
      int actionBarBackgroundColor, boolean showCancel, boolean cancelable, Function0 onOk, int mask, Object o) {
    showMessageDialog$default(fragment, title, content, actionBarBackgroundColor, showCancel, cancelable, onOk, mask, o);
  }

  public static void showConfirmDialog(BaseDialogFragment fragment, String title, String content,
      int actionBarBackgroundColor, boolean showCancel, boolean cancelable, Function0 onOk, int mask, Object o) {
    showMessageDialog$default(fragment, title, content, actionBarBackgroundColor, showCancel, cancelable, onOk, mask, o);
  }

  /**
   * Update message text of the activity's dialog while it is showing.
   *
   * @param message message text want to show.
   */
  public final void updateDialogMessage(String message) {
    le2.m(message, "message");
    // Without an activity from getActivity() nothing is updated; the cast requires the host to be a
    // MainActivity.
    FragmentActivity hostActivity = getActivity();
    if (hostActivity == null) return;
    MainActivity activity = (MainActivity) hostActivity;
    AlertDialog processingDialog = activity.alertDialog;

    // Only a showing dialog is touched; a dialog lacking tvMessage is left unchanged.
    if (processingDialog == null || !processingDialog.isShowing()) return;
    TextView tvMessage = processingDialog.findViewById(R.id.tvMessage);
    if (tvMessage != null) {
      tvMessage.setText(message);
    }
  }

  @Override
  public void onAttach(Context context) {
    le2.m(context, "context");
    super.onAttach(context);
    // Every host context must be a BaseActivity, otherwise attach fails with ClassCastException.
    mActivity = (BaseActivity) context;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    le2.m(view, "view");
    // Views are set up before listeners, so listeners can refer to initialised views.
    setupViews();
    setupListeners();
  }

  public abstract void setupViews();

  public abstract void setupListeners();

  public boolean isBackAllowed() {
    return false;
  }

  public final BaseActivity getMActivity() {
    BaseActivity mActivity = this.mActivity;
    if (mActivity == null) {
      le2.C("mActivity");
      throw null;
    }
    return mActivity;
  }

  public final BaseActivity getHostActivity() {
    return getMActivity();
  }

  /**
   * Get height of Navigation Bar of current device plus a 16dp margin. Result is NULL when the
   * navigation bar height resource is missing.
   */
  public final Integer getNavigationBarHeight() {
    Resources resources = this.getResources();
    // An identifier of 0 means the resource is missing, hence the null result.
    int italic = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (italic > 0) {
      float scale = Resources.getSystem().getDisplayMetrics().density;
      // Uses the system density; e.g. density 1.33 gives 21.28, truncated to a 21px margin.
      float dp = 16.0F * scale;
      int margin = (int)dp;
      return this.getResources().getDimensionPixelSize(italic) + margin;
    } else {
      return null;
    }
  }

  /**
   * Show alert dialog to confirm.
   *
   * @param title title of the Dialog.
   * @param message message want to show in Dialog.
   * @param cancelable allow to close the Dialog by click the Outside.
   * @param onOk action listener that user clicked "Confirm".
   */
  public final void showMessageDialog(
      String title,
      String message,
      int actionBarBackgroundColor,
      boolean showCancel,
      boolean cancelable,
      Function0<Unit> onOk) {
    le2.m(title, "title");
    le2.m(message, "message");
    le2.m(onOk, "onOk");
    AlertDialog dialog =
        (new AlertDialog.Builder(this.requireContext())
            .create());
    AlertDialog processingDialog = dialog;
    LayoutInflater layoutInflater = this.getMActivity().getLayoutInflater();
    le2.l(layoutInflater, "mActivity.layoutInflater");
    View addImageView = layoutInflater.inflate(R.layout.normal_message_dialog, null);

    TextView tvTitle = addImageView.findViewById(R.id.tvTitle);
    TextView tvMessage = addImageView.findViewById(R.id.tvMessage);
    View tvCancel = addImageView.findViewById(R.id.tvCancel);
    View tvPositive = addImageView.findViewById(R.id.tvPositive);
    ((CardView) addImageView.findViewById(R.id.laRoot)).setCardBackgroundColor(actionBarBackgroundColor);

    // GONE also removes the cancel button from layout, not just from view.
    tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    tvTitle.setText(title);
    tvMessage.setText(message);
    tvCancel.setOnClickListener(
            new DialogClickListener(processingDialog, 0));
    // Shares the same dialog as the cancel listener; the positive button also runs onOk after
    // dismissing.
    tvPositive.setOnClickListener(
            new ConfirmClickListener(processingDialog, onOk, 0));

    // Use the inflated view as the dialog content without extra spacing.
    dialog.setView(addImageView);

    // Both follow cancelable, so outside taps and the back key are allowed or blocked together.
    dialog.setCanceledOnTouchOutside(cancelable);
    dialog.setCancelable(cancelable);

    Window window = processingDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
    }

    processingDialog.show();
  }

  /**
   * Show SnackBar with the given message.
   *
   * @param message message want to show in SnackBar.
   */
  public final void showSnackbar(String message) {
    le2.m(message, "message");
    // Without a view the call returns and nothing is shown.
    View nonNullView = getView();
    if (nonNullView == null) return;

    Snackbar snackbar = Snackbar.make(nonNullView, message, Snackbar.LENGTH_SHORT);
    snackbar.getView().setBackgroundColor(snackbarColor);
    snackbar.show();
  }

  /**
   * Shows or hides the activity's loading dialog.
   *
   * @param isShow allow showing loading if True, or hide if False.
   */
  public final void setLoadingVisible(boolean isShow) {
    FragmentActivity hostActivity = getActivity();
    if (hostActivity == null) return;
    MainActivity activity = (MainActivity) hostActivity;
    if (isShow) {
      // The dialog is built once and stored on the activity; later calls only show it again.
      if (activity.alertDialog == null) {
        AlertDialog dialogInstance =
            new AlertDialog.Builder(activity)
                .create();
        activity.alertDialog = dialogInstance;
        // Not cancelable, so the back key cannot close it; setLoadingVisible(false) dismisses it.
        dialogInstance.setCancelable(false);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        le2.l(layoutInflater, "this.layoutInflater");
        dialogInstance.setView(
            (layoutInflater.inflate(R.layout.loading_dialog, null)));

        Window window = dialogInstance.getWindow();
        if (window != null) {
          window.setBackgroundDrawable(new ColorDrawable(0));
        }
      }

      if (activity.alertDialog != null) {
        activity.alertDialog.show();
      }

      // The card is recoloured on every show, so the current theme colour applies even to a reused
      // dialog.
      CardView cvRoot =
              activity.alertDialog != null ? activity.alertDialog.findViewById(R.id.cvRoot) : null;

      if (cvRoot != null)
        cvRoot.setCardBackgroundColor(
                activity.themeConfig.getMainColor());

    } else {
      // Hiding keeps the instance in activity.alertDialog for reuse.
      if (activity.alertDialog != null) activity.alertDialog.dismiss();
      return;
    }
  }
}
