/*
 * Keeps the settings layout's thirty views as final fields, assigned once in the constructor in
 * argument order; getRoot returns root for ItemBinding. The class only stores views: it sets no
 * text, visibility or click handling, so any of these must be set on the fields by the code
 * holding the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;

import app.view.ItemBinding;

/** Views of settings_fragment, under their ids; laRoot is the root again. */
public final class SettingsBinding implements ItemBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A CardView's visibility applies to all of its child views, so GONE on one card hides every row
   * the layout places inside it.
   */
  @NonNull
  public final CardView cvApp;

  @NonNull
  public final CardView cvDiary;

  @NonNull
  public final CardView cvOnline;

  @NonNull
  public final CardView cvOther;

  @NonNull
  public final CardView cvUI;

  /**
   * ivAdFree and ivClose share the type AppCompatImageView and sit side by side in the
   * constructor, so swapping their arguments compiles unnoticed.
   */
  @NonNull
  public final AppCompatImageView ivAdFree;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Sixteen fields are LinearLayoutCompat; each must match the layout's view class, since a
   * different class there fails with ClassCastException when the binding is built.
   */
  @NonNull
  public final LinearLayoutCompat laAffirmation;

  @NonNull
  public final LinearLayoutCompat laArticles;

  @NonNull
  public final LinearLayoutCompat laBackupRestore;

  @NonNull
  public final LinearLayoutCompat laBuildTheme;

  @NonNull
  public final LinearLayoutCompat laExport;

  @NonNull
  public final LinearLayoutCompat laFAQ;

  @NonNull
  public final LinearLayoutCompat laLanguage;

  @NonNull
  public final LinearLayoutCompat laMode;

  @NonNull
  public final LinearLayoutCompat laOnline;

  @NonNull
  public final LinearLayoutCompat laOther;

  @NonNull
  public final LinearLayoutCompat laOtherApps;

  @NonNull
  public final LinearLayoutCompat laPasslock;

  @NonNull
  public final LinearLayoutCompat laPrivacy;

  /**
   * laRoot is typed LinearLayout, not LinearLayoutCompat like its neighbours, matching root and
   * laTop.
   */
  @NonNull
  public final LinearLayout laRoot;

  @NonNull
  public final LinearLayoutCompat laShare;

  @NonNull
  public final LinearLayoutCompat laThanks;

  @NonNull
  public final LinearLayout laTop;

  @NonNull
  public final LinearLayoutCompat laTos;

  @NonNull
  public final TextView tvAffirmation;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMode;

  /**
   * vArticles is typed as plain View, so callers get only View methods unless they cast, and the
   * layout may use any view class for it.
   */
  @NonNull
  public final View vArticles;

  /**
   * Thirty positional arguments, sixteen of one type, so the call must pass views in exactly this
   * order; a swap compiles and binds a view to the wrong field.
   */
  public SettingsBinding(@NonNull LinearLayout root,
      @NonNull CardView cvApp,
      @NonNull CardView cvDiary,
      @NonNull CardView cvOnline,
      @NonNull CardView cvOther,
      @NonNull CardView cvUI,
      @NonNull AppCompatImageView ivAdFree,
      @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat laAffirmation,
      @NonNull LinearLayoutCompat laArticles,
      @NonNull LinearLayoutCompat laBackupRestore,
      @NonNull LinearLayoutCompat laBuildTheme,
      @NonNull LinearLayoutCompat laExport,
      @NonNull LinearLayoutCompat laFAQ,
      @NonNull LinearLayoutCompat laLanguage,
      @NonNull LinearLayoutCompat laMode,
      @NonNull LinearLayoutCompat laOnline,
      @NonNull LinearLayoutCompat laOther,
      @NonNull LinearLayoutCompat laOtherApps,
      @NonNull LinearLayoutCompat laPasslock,
      @NonNull LinearLayoutCompat laPrivacy,
      @NonNull LinearLayout laRoot,
      @NonNull LinearLayoutCompat laShare,
      @NonNull LinearLayoutCompat laThanks,
      @NonNull LinearLayout laTop,
      @NonNull LinearLayoutCompat laTos,
      @NonNull TextView tvAffirmation,
      @NonNull TextView tvLanguage,
      @NonNull TextView tvMode,
      @NonNull View vArticles) {
    this.root = root;
    this.cvApp = cvApp;
    this.cvDiary = cvDiary;
    this.cvOnline = cvOnline;
    this.cvOther = cvOther;
    this.cvUI = cvUI;
    this.ivAdFree = ivAdFree;
    this.ivClose = ivClose;
    this.laAffirmation = laAffirmation;
    this.laArticles = laArticles;
    this.laBackupRestore = laBackupRestore;
    this.laBuildTheme = laBuildTheme;
    this.laExport = laExport;
    this.laFAQ = laFAQ;
    this.laLanguage = laLanguage;
    this.laMode = laMode;
    this.laOnline = laOnline;
    this.laOther = laOther;
    this.laOtherApps = laOtherApps;
    this.laPasslock = laPasslock;
    this.laPrivacy = laPrivacy;
    this.laRoot = laRoot;
    this.laShare = laShare;
    this.laThanks = laThanks;
    this.laTop = laTop;
    this.laTos = laTos;
    this.tvAffirmation = tvAffirmation;
    this.tvLanguage = tvLanguage;
    this.tvMode = tvMode;
    this.vArticles = vArticles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
