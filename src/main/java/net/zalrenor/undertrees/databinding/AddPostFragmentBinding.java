/*
 * Holds direct references to the views of the post editor layout, so callers reach them as fields
 * instead of repeating lookups. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id and passes them to the private constructor in the order of its parameters.
 * getRoot then gives the caller the top view to install. Instances come only from these two
 * factory methods.
 */
package net.zalrenor.undertrees.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.view.ItemBinding;
import net.zalrenor.undertrees.R;

/** Views of add_post_fragment, bound by AddPostFragment and its listeners (laCustom is the font panel). */
public final class AddPostFragmentBinding implements ItemBinding {
  /**
   * Top view of the layout. bind casts whatever view it receives to LinearLayout, so binding a
   * tree with any other root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout laAd;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout laDateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final FlexboxLayout laTags;

  @NonNull
  public final AppCompatAutoCompleteTextView tvTagInput;

  @NonNull
  public final AppCompatImageView btnAddTag;

  @NonNull
  public final LinearLayout laCustom;

  @NonNull
  public final LinearLayout laFont1;

  @NonNull
  public final LinearLayout laFont2;

  @NonNull
  public final AppCompatSeekBar sbFontSize;

  @NonNull
  public final CardView laBottom;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivSpeech;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final View vTextColor;

  @NonNull
  public final AppCompatImageView ivMood;

  /**
   * Private, so instances come only from inflate or bind; each argument is stored unchanged in the
   * field of the same name.
   */
  private AddPostFragmentBinding(@NonNull LinearLayout root, @NonNull FrameLayout laAd, @NonNull AdView adView, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout laDateTime, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvDelete, @NonNull TextView btnSave, @NonNull AppCompatEditText edtTitle, @NonNull ImageCarousel carousel, @NonNull AppCompatEditText edtContent, @NonNull FlexboxLayout laTags, @NonNull AppCompatAutoCompleteTextView tvTagInput, @NonNull AppCompatImageView btnAddTag, @NonNull LinearLayout laCustom, @NonNull LinearLayout laFont1, @NonNull LinearLayout laFont2, @NonNull AppCompatSeekBar sbFontSize, @NonNull CardView laBottom, @NonNull AppCompatImageView ivAddImage, @NonNull AppCompatImageView ivSpeech, @NonNull AppCompatImageView ivFont, @NonNull View vTextColor, @NonNull AppCompatImageView ivMood) {
    this.root = root;
    this.laAd = laAd;
    this.adView = adView;
    this.ivClose = ivClose;
    this.laDateTime = laDateTime;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvDelete = tvDelete;
    this.btnSave = btnSave;
    this.edtTitle = edtTitle;
    this.carousel = carousel;
    this.edtContent = edtContent;
    this.laTags = laTags;
    this.tvTagInput = tvTagInput;
    this.btnAddTag = btnAddTag;
    this.laCustom = laCustom;
    this.laFont1 = laFont1;
    this.laFont2 = laFont2;
    this.sbFontSize = sbFontSize;
    this.laBottom = laBottom;
    this.ivAddImage = ivAddImage;
    this.ivSpeech = ivSpeech;
    this.ivFont = ivFont;
    this.vTextColor = vTextColor;
    this.ivMood = ivMood;
  }

  /**
   * Satisfies ItemBinding by returning the view bind received, whether or not inflate attached it
   * to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AddPostFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for. That way the inflater
    // returns the layout's own root rather than the parent, and that root is what bind needs; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.add_post_fragment, parent, false);
    // Attaching is done by hand here. A true flag with a null parent throws NullPointerException
    // on this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPostFragmentBinding bind(@NonNull View root) {
    // Each findViewById result takes its type from the constructor parameter it fills, so the id
    // order must match the parameter order. Two swapped ids of the same view type still compile
    // but bind the wrong views, and mismatched types fail with ClassCastException at run time.
    // findViewById returns null for an id the layout lacks.
    return new AddPostFragmentBinding((LinearLayout) root,
        root.findViewById(R.id.laAd),
        root.findViewById(R.id.adView),
        root.findViewById(R.id.ivClose),
        root.findViewById(R.id.laDateTime),
        root.findViewById(R.id.tvDate),
        root.findViewById(R.id.tvTime),
        root.findViewById(R.id.tvDelete),
        root.findViewById(R.id.btnSave),
        root.findViewById(R.id.edtTitle),
        root.findViewById(R.id.carousel),
        root.findViewById(R.id.edtContent),
        root.findViewById(R.id.laTags),
        root.findViewById(R.id.tvTagInput),
        root.findViewById(R.id.btnAddTag),
        root.findViewById(R.id.laCustom),
        root.findViewById(R.id.laFont1),
        root.findViewById(R.id.laFont2),
        root.findViewById(R.id.sbFontSize),
        root.findViewById(R.id.laBottom),
        root.findViewById(R.id.ivAddImage),
        root.findViewById(R.id.ivSpeech),
        root.findViewById(R.id.ivFont),
        root.findViewById(R.id.vTextColor),
        root.findViewById(R.id.ivMood));
  }
}
