/*
 * Keeps the export screen's thirteen views as final fields, assigned once in the constructor's
 * argument order; getRoot returns root for ItemBinding. The class sets no text, listeners or
 * children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import app.view.ItemBinding;
import com.google.android.flexbox.FlexboxLayout;

/** Views of post_export_fragment, looked up by PostExportFragment. */
public final class PostExportBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvPdf;

  @NonNull
  public final CardView cvTxt;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laFrom;

  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayout laTags;

  /**
   * FlexboxLayout places its children in rows that wrap to a new line when full; its type must
   * match the layout's view class, or building the binding fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout laTagsToExport;

  @NonNull
  public final LinearLayout laTo;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final TextView tvAllTags;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Six of the parameters are LinearLayout and three TextView, so the arguments at the call must
   * follow this signature exactly; a swap of two same-typed views still compiles.
   */
  public PostExportBinding(@NonNull LinearLayout root, @NonNull CardView cvPdf, @NonNull CardView cvTxt, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout laFrom, @NonNull LinearLayout laRoot, @NonNull LinearLayout laTags, @NonNull FlexboxLayout laTagsToExport, @NonNull LinearLayout laTo, @NonNull LinearLayout laTop, @NonNull TextView tvAllTags, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.root = root;
    this.cvPdf = cvPdf;
    this.cvTxt = cvTxt;
    this.ivClose = ivClose;
    this.laFrom = laFrom;
    this.laRoot = laRoot;
    this.laTags = laTags;
    this.laTagsToExport = laTagsToExport;
    this.laTo = laTo;
    this.laTop = laTop;
    this.tvAllTags = tvAllTags;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
