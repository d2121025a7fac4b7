package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AlertController;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.p;
import androidx.fragment.app.u_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.undertrees.R;

import kotlin.Unit;

/** Base fragment with shared dialog, loading and snackbar helpers. */
public abstract class BaseDialogFragment extends p {

  public static final int stability;
  public BaseActivity mActivity;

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
      bg.a_2 onOk,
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

  /**
   * Update message text of the activity's dialog while it is showing.
   *
   * @param message message text want to show.
   */
  public final void updateDialogMessage(String message) {
    le2.m(message, "message");
    // Without an activity from r() nothing is updated; the cast requires the host to be a
    // MainActivity.
    u_2 hostActivity = r();
    if (hostActivity == null) return;
    MainActivity activity = (MainActivity) hostActivity;
    androidx.appcompat.app.b_2 processingDialog = activity.alertDialog;

    // Only a showing dialog is touched; a dialog lacking tvMessage is left unchanged.
    if (processingDialog == null || !processingDialog.isShowing()) return;
    TextView tvMessage = processingDialog.findViewById(R.id.tvMessage);
    if (tvMessage != null) {
      tvMessage.setText(message);
    }
  }

  @Override
  public void P(Context context) {
    le2.m(context, "context");
    super.P(context);
    // Every host context must be a BaseActivity, otherwise attach fails with ClassCastException.
    mActivity = (BaseActivity) context;
  }

  @Override
  public void c0(View view, Bundle bundle) {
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

  /**
   * Get height of Navigation Bar of current device plus a 16dp margin. Result is NULL when the
   * navigation bar height resource is missing.
   */
  public final Integer getNavigationBarHeight() {
    Resources resources = this.D();
    // An identifier of 0 means the resource is missing, hence the null result.
    int italic = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (italic > 0) {
      float scale = Resources.getSystem().getDisplayMetrics().density;
      // Uses the system density; e.g. density 1.33 gives 21.28, truncated to a 21px margin.
      float dp = 16.0F * scale;
      int margin = (int)dp;
      return this.D().getDimensionPixelSize(italic) + margin;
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
      bg.a_2<Unit> onOk) {
    le2.m(title, "title");
    le2.m(message, "message");
    le2.m(onOk, "onOk");
    androidx.appcompat.app.b_2 dialog =
        (new androidx.appcompat.app.b_2.a_2(this.j0())
            .a());
    androidx.appcompat.app.b_2 processingDialog = dialog;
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
    AlertController alertController = dialog.y;
    alertController.h = addImageView;
    alertController.i = 0;
    alertController.n = false;

    // Both follow cancelable, so outside taps and the back key are allowed or blocked together.
    dialog.setCanceledOnTouchOutside(cancelable);
    dialog.setCancelable(cancelable);

    Window window = processingDialog.getWindow();
    if (window != null) {
      o_2.c(0, window);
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
    // Without a view in Z the call returns and nothing is shown.
    View nonNullView = Z;
    if (nonNullView == null) return;

    // Walk up the view tree: a CoordinatorLayout or the content frame is taken at once, otherwise
    // the last FrameLayout met on the way up is used.
    ViewGroup targetParent = null;
    View currentView = nonNullView;
    while (true) {
      if (currentView instanceof CoordinatorLayout) {
        targetParent = (ViewGroup) currentView;
        break;
      }
      if (currentView instanceof FrameLayout) {
        targetParent = (ViewGroup) currentView;
        // Stopping at the content frame keeps the snackbar inside the activity content rather than
        // an outer FrameLayout.
        if (currentView.getId() == android.R.id.content) {
          break;
        }
      }
      ViewParent parent = currentView.getParent();
      currentView = parent instanceof View ? (View) parent : null;
      if (currentView == null) {
        break;
      }
    }

    // Reached only when the path to the root holds no CoordinatorLayout or FrameLayout.
    if (targetParent == null) {
      throw new IllegalArgumentException(
              "No suitable parent found from the given view. Please provide a valid view.");
    }

    Context context = targetParent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    int[] snackbarLayoutStyleAttr = Snackbar.r;
    TypedArray a = context.obtainStyledAttributes(snackbarLayoutStyleAttr);
    // -1 marks an attribute the theme does not define.
    int snackbarButtonStyleResId = a.getResourceId(0, -1);
    int snackbarTextViewStyleResId = a.getResourceId(1, -1);
    // Recycle only after both values are read.
    a.recycle();

    // True when either style attribute is unset; then the design layout is used, and the mtrl
    // layout only when both are set.
    boolean hasButtonStyle = snackbarButtonStyleResId == -1 || snackbarTextViewStyleResId == -1;
    int snackbarLayoutResId =
            !hasButtonStyle
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include;
    final SnackbarContentLayout content =
            (SnackbarContentLayout) inflater.inflate(snackbarLayoutResId, targetParent, false);

    final com.google.android.material.snackbar.Snackbar snackbar =
            new com.google.android.material.snackbar.Snackbar(
                    context,
                    targetParent,
                    content,
                    content);
    ((TextView)
            ((SnackbarContentLayout) snackbar.c.getChildAt(0))
                    .getMessageView()).setText(message);
    snackbar.e = -1;

    snackbar.c.setBackgroundColor(snackbarColor);
    com.google.android.material.snackbar.g manager = com.google.android.material.snackbar.g.b();
    int duration = snackbar.i();
    com.google.android.material.snackbar.g.b_2 callback = snackbar.m;
    // All manager record changes happen while holding the lock on manager.a.
    synchronized (manager.a) {
      // When c(callback) holds, the current record takes the new duration and its pending messages
      // are cleared before g runs with it.
      if (manager.c(callback)) {
        com.google.android.material.snackbar.g.c_2 current = manager.c;
        current.b = duration;
        manager.b.removeCallbacksAndMessages(current);
        manager.g(manager.c);
      } else {
        // Otherwise the next record is updated in place or replaced, so at most one record waits
        // in manager.d.
        if (manager.d(callback)) {
          manager.d.b = duration;
        } else {
          manager.d = new com.google.android.material.snackbar.g.c_2(duration, callback);
        }
        com.google.android.material.snackbar.g.c_2 current = manager.c;
        // With no current record, or when a(current, 4) is false, the current slot is cleared
        // before h runs.
        if (current == null || !manager.a(current, 4)) {
          manager.c = null;
          manager.h();
        }
      }
    }
  }

  /**
   * Shows or hides the activity's loading dialog.
   *
   * @param isShow allow showing loading if True, or hide if False.
   */
  public final void setLoadingVisible(boolean isShow) {
    u_2 hostActivity = r();
    if (hostActivity == null) return;
    MainActivity activity = (MainActivity) hostActivity;
    if (isShow) {
      // The dialog is built once and stored on the activity; later calls only show it again.
      if (activity.alertDialog == null) {
        androidx.appcompat.app.b_2 dialogInstance =
            new androidx.appcompat.app.b_2.a_2(activity)
                .a();
        activity.alertDialog = dialogInstance;
        // Not cancelable, so the back key cannot close it; setLoadingVisible(false) dismisses it.
        dialogInstance.setCancelable(false);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        le2.l(layoutInflater, "this.layoutInflater");
        dialogInstance.g(
            (layoutInflater.inflate(R.layout.loading_dialog, null)));

        Window window = dialogInstance.getWindow();
        if (window != null) {
          o_2.c(0, window);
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
