/*
 * Keeps the views of the credits screen in final fields, with getRoot returning root. The
 * constructor only stores its arguments, one field per argument.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.view.ItemBinding;

/**
 * Views of thanks_fragment (the credits). The rows, in the layout's order: laKhoa, laLinhTrang,
 * laQuynhThu, laSuma, laVOss, laVecteezy, laYusuf.
 */
public final class ThanksBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat laContent;

  @NonNull
  public final LinearLayoutCompat firstCreditRow;

  @NonNull
  public final LinearLayoutCompat secondCreditRow;

  @NonNull
  public final LinearLayoutCompat thirdCreditRow;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayoutCompat fourthCreditRow;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final LinearLayoutCompat fifthCreditRow;

  @NonNull
  public final LinearLayoutCompat sixthCreditRow;

  @NonNull
  public final LinearLayoutCompat seventhCreditRow;

  /**
   * All twelve arguments are positional. Eight share the type LinearLayoutCompat and three share
   * LinearLayout, so a swapped pair compiles silently. The parameter order also differs from the
   * row order: laRoot comes between the third and fourth rows, and laTop between the fourth and
   * fifth.
   */
  public ThanksBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat laContent, @NonNull LinearLayoutCompat firstCreditRow,
      @NonNull LinearLayoutCompat secondCreditRow, @NonNull LinearLayoutCompat thirdCreditRow,
      @NonNull LinearLayout laRoot, @NonNull LinearLayoutCompat fourthCreditRow,
      @NonNull LinearLayout laTop, @NonNull LinearLayoutCompat fifthCreditRow,
      @NonNull LinearLayoutCompat sixthCreditRow, @NonNull LinearLayoutCompat seventhCreditRow) {
    // The root field comes from the parameter named rootView, not from laRoot. Both are
    // LinearLayout, so getRoot depends on the outer view being passed first.
    this.root = rootView;
    this.ivClose = ivClose;
    this.laContent = laContent;
    this.firstCreditRow = firstCreditRow;
    this.secondCreditRow = secondCreditRow;
    this.thirdCreditRow = thirdCreditRow;
    this.laRoot = laRoot;
    this.fourthCreditRow = fourthCreditRow;
    this.laTop = laTop;
    this.fifthCreditRow = fifthCreditRow;
    this.sixthCreditRow = sixthCreditRow;
    this.seventhCreditRow = seventhCreditRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
