/*
 * Gives the theme builder screen one object holding all its views. Forty-five of the constructor's
 * arguments are stored in fields of their own, and fifteen more fields are assigned from those
 * same arguments, so one view can be reached under several names. Because an alias and its source
 * are the same object, a colour or text set through either name shows on that single view. getRoot
 * returns root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ItemBinding;

/**
 * Views of theme_builder_fragment: the preview, the four swatch rows (six palette swatches and an
 * "Other" button each), the text colour row and the font spinner. The preview views are also
 * reachable under the names the builder's listeners use.
 */
public final class ThemeBinding implements ItemBinding {
  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cvMenu;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final CardView laBottom;

  @NonNull
  public final CardView laPost;

  @NonNull
  public final LinearLayout laTop;

  /**
   * Unlike the post list of the tag screen, rvPosts here is a LinearLayoutCompat, so RecyclerView
   * calls cannot be made on it.
   */
  @NonNull
  public final LinearLayoutCompat rvPosts;

  @NonNull
  public final AppCompatSpinner spFonts;

  @NonNull
  public final AppCompatImageView statistic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImage;

  /**
   * Each of the four swatch families (AddBtnBg, Main, MenuBg, PostItem) has six plain View
   * swatches, named Muted, MutedDark, MutedLight, Vibrant, VibrantDark and VibrantLight, plus one
   * AppCompatImageView whose name ends in Other.
   */
  @NonNull
  public final View vAddBtnBgMuted;

  @NonNull
  public final View vAddBtnBgMutedDark;

  @NonNull
  public final View vAddBtnBgMutedLight;

  /**
   * The Other entries are AppCompatImageView while the swatches beside them are plain View, so
   * image calls such as setImageResource are available only on the Other fields.
   */
  @NonNull
  public final AppCompatImageView vAddBtnBgOther;

  @NonNull
  public final View vAddBtnBgVibrant;

  @NonNull
  public final View vAddBtnBgVibrantDark;

  @NonNull
  public final View vAddBtnBgVibrantLight;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vMainMuted;

  @NonNull
  public final View vMainMutedDark;

  @NonNull
  public final View vMainMutedLight;

  @NonNull
  public final AppCompatImageView vMainOther;

  @NonNull
  public final View vMainVibrant;

  @NonNull
  public final View vMainVibrantDark;

  @NonNull
  public final View vMainVibrantLight;

  @NonNull
  public final View vMenuBgMuted;

  @NonNull
  public final View vMenuBgMutedDark;

  @NonNull
  public final View vMenuBgMutedLight;

  @NonNull
  public final AppCompatImageView vMenuBgOther;

  @NonNull
  public final View vMenuBgVibrant;

  @NonNull
  public final View vMenuBgVibrantDark;

  @NonNull
  public final View vMenuBgVibrantLight;

  @NonNull
  public final View vPostItemMuted;

  @NonNull
  public final View vPostItemMutedDark;

  @NonNull
  public final View vPostItemMutedLight;

  @NonNull
  public final AppCompatImageView vPostItemOther;

  @NonNull
  public final View vPostItemVibrant;

  @NonNull
  public final View vPostItemVibrantDark;

  @NonNull
  public final View vPostItemVibrantLight;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The text colour row has a single plain View swatch, vText, beside its AppCompatImageView
   * vTextOther, instead of six.
   */
  @NonNull
  public final View vText;

  @NonNull
  public final AppCompatImageView vTextOther;

  /**
   * Every field from here down is an alias. The constructor fills it with an argument already
   * stored above instead of taking a parameter of its own.
   */
  @NonNull
  public final View mainColorView;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final View preview;

  @NonNull
  public final CardView postCardView;

  @NonNull
  public final CardView cardPostItem;

  @NonNull
  public final CardView postBackgroundCard;

  @NonNull
  public final FloatingActionButton addPostButton;

  @NonNull
  public final FloatingActionButton fabAddPost;

  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final CardView menuBackgroundCard;

  @NonNull
  public final View textColorPreview;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * There are forty-six positional arguments, many of them plain View, so an out-of-order argument
   * compiles and the order has to follow the parameter list exactly. A wrong view passed as
   * vBackground, laPost, cvMenu, btnAdd, vText, tvContent or ivTop also moves every alias built
   * from it.
   */
  public ThemeBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton btnAdd, @NonNull TextView btnSave, @NonNull CardView cvMenu, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTop, @NonNull CardView laBottom, @NonNull CardView laPost, @NonNull LinearLayout laTop, @NonNull LinearLayoutCompat rvPosts, @NonNull AppCompatSpinner spFonts, @NonNull AppCompatImageView statistic, @NonNull TextView tvContent, @NonNull TextView tvImage, @NonNull View vAddBtnBgMuted, @NonNull View vAddBtnBgMutedDark, @NonNull View vAddBtnBgMutedLight, @NonNull AppCompatImageView vAddBtnBgOther, @NonNull View vAddBtnBgVibrant, @NonNull View vAddBtnBgVibrantDark, @NonNull View vAddBtnBgVibrantLight, @NonNull View vBackground, @NonNull View vMainMuted, @NonNull View vMainMutedDark, @NonNull View vMainMutedLight, @NonNull AppCompatImageView vMainOther, @NonNull View vMainVibrant, @NonNull View vMainVibrantDark, @NonNull View vMainVibrantLight, @NonNull View vMenuBgMuted, @NonNull View vMenuBgMutedDark, @NonNull View vMenuBgMutedLight, @NonNull AppCompatImageView vMenuBgOther, @NonNull View vMenuBgVibrant, @NonNull View vMenuBgVibrantDark, @NonNull View vMenuBgVibrantLight, @NonNull View vPostItemMuted, @NonNull View vPostItemMutedDark, @NonNull View vPostItemMutedLight, @NonNull AppCompatImageView vPostItemOther, @NonNull View vPostItemVibrant, @NonNull View vPostItemVibrantDark, @NonNull View vPostItemVibrantLight, @NonNull ConstraintLayout root, @NonNull View vText, @NonNull AppCompatImageView vTextOther) {
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.cvMenu = cvMenu;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.laBottom = laBottom;
    this.laPost = laPost;
    this.laTop = laTop;
    this.rvPosts = rvPosts;
    this.spFonts = spFonts;
    this.statistic = statistic;
    this.tvContent = tvContent;
    this.tvImage = tvImage;
    this.vAddBtnBgMuted = vAddBtnBgMuted;
    this.vAddBtnBgMutedDark = vAddBtnBgMutedDark;
    this.vAddBtnBgMutedLight = vAddBtnBgMutedLight;
    this.vAddBtnBgOther = vAddBtnBgOther;
    this.vAddBtnBgVibrant = vAddBtnBgVibrant;
    this.vAddBtnBgVibrantDark = vAddBtnBgVibrantDark;
    this.vAddBtnBgVibrantLight = vAddBtnBgVibrantLight;
    this.vBackground = vBackground;
    this.vMainMuted = vMainMuted;
    this.vMainMutedDark = vMainMutedDark;
    this.vMainMutedLight = vMainMutedLight;
    this.vMainOther = vMainOther;
    this.vMainVibrant = vMainVibrant;
    this.vMainVibrantDark = vMainVibrantDark;
    this.vMainVibrantLight = vMainVibrantLight;
    this.vMenuBgMuted = vMenuBgMuted;
    this.vMenuBgMutedDark = vMenuBgMutedDark;
    this.vMenuBgMutedLight = vMenuBgMutedLight;
    this.vMenuBgOther = vMenuBgOther;
    this.vMenuBgVibrant = vMenuBgVibrant;
    this.vMenuBgVibrantDark = vMenuBgVibrantDark;
    this.vMenuBgVibrantLight = vMenuBgVibrantLight;
    this.vPostItemMuted = vPostItemMuted;
    this.vPostItemMutedDark = vPostItemMutedDark;
    this.vPostItemMutedLight = vPostItemMutedLight;
    this.vPostItemOther = vPostItemOther;
    this.vPostItemVibrant = vPostItemVibrant;
    this.vPostItemVibrantDark = vPostItemVibrantDark;
    this.vPostItemVibrantLight = vPostItemVibrantLight;
    this.root = root;
    this.vText = vText;
    this.vTextOther = vTextOther;
    // Three names, mainColorView, mainBackground and preview, all point at vBackground. For
    // example, a background colour set through preview is the same colour seen through
    // mainBackground.
    this.mainColorView = vBackground;
    this.mainBackground = vBackground;
    this.preview = vBackground;
    this.postCardView = laPost;
    this.cardPostItem = laPost;
    this.postBackgroundCard = laPost;
    this.addPostButton = btnAdd;
    this.fabAddPost = btnAdd;
    // Four names share cvMenu, the most of any view here.
    this.cardMenu = cvMenu;
    this.cardView = cvMenu;
    this.menuCard = cvMenu;
    this.menuBackgroundCard = cvMenu;
    this.textColorPreview = vText;
    // sampleText aliases tvContent and coverImage aliases ivTop, each with a single alias, as
    // textColorPreview is the single alias of the swatch vText.
    this.sampleText = tvContent;
    this.coverImage = ivTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as the argument named root.
    return root;
  }
}
