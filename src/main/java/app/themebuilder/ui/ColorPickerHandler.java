/*
 * Handles a colour chosen in a MaterialDialog picker: h gets the dialog and the picked value,
 * stores the value in one colour field of the theme builder fragment and repaints the matching
 * preview view. The field is chosen by the id of the View captured at construction, so each
 * instance serves a single swatch. The fragment's views binding must be set when h runs; in every
 * case a null binding ends in throw null after the field is already written.
 */
package app.themebuilder.ui;

import android.content.res.ColorStateList;
import android.view.View;

import ads.core.le2;

import app.binding.ThemeBinding;

import functions.p;

import cg.k_2;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalrenor.undertrees.R;

import kotlin.Unit;

public final class ColorPickerHandler extends k_2 implements p {
    public final View view;
    public final ThemeBuilderFragment fragment;

    @Override
    public Object h(Object obj, Object obj2) {
        // The dialog is only cast and checked, never used; the picked value may be any Number and
        // is narrowed with intValue.
        MaterialDialog colorPicker = (MaterialDialog) obj;
        int intValue = ((Number) obj2).intValue();
        le2.m(colorPicker, "<anonymous parameter 0>");
        // The id of the clicked swatch decides which theme colour is changed
        switch (this.view.getId()) {
            // For the add-post button, the background takes the picked colour, while the icon tint
            // is reset to -1, opaque white as an ARGB int, whatever colour was picked.
            case R.id.vAddBtnBgOther:
                ThemeBuilderFragment appBasedBuilderFragment = this.fragment;
                appBasedBuilderFragment.addPostButtonColor = intValue;
                ThemeBinding themeBinding = appBasedBuilderFragment.views;
                if (themeBinding != null) {
                    themeBinding.fabAddPost.setBackgroundTintList(ColorStateList.valueOf(intValue));
                    ThemeBinding themeBinding2 = this.fragment.views;
                    if (themeBinding2 != null) {
                        themeBinding2.fabAddPost.setImageTintList(ColorStateList.valueOf(-1));
                        break;
                    } else {
                        le2.C("views");
                        throw null;
                    }
                } else {
                    le2.C("views");
                    throw null;
                }
            // The main background takes the picked colour as is, with no a_2.c adjustment, unlike
            // the fixed main-background swatches.
            case R.id.vMainOther:
                ThemeBuilderFragment appBasedBuilderFragment2 = this.fragment;
                appBasedBuilderFragment2.mainColor = intValue;
                ThemeBinding themeBinding3 = appBasedBuilderFragment2.views;
                if (themeBinding3 != null) {
                    themeBinding3.mainBackground.setBackgroundColor(intValue);
                    break;
                } else {
                    le2.C("views");
                    throw null;
                }
            case R.id.vMenuBgOther:
                ThemeBuilderFragment appBasedBuilderFragment3 = this.fragment;
                appBasedBuilderFragment3.menuBackgroundColor = intValue;
                ThemeBinding themeBinding4 = appBasedBuilderFragment3.views;
                if (themeBinding4 != null) {
                    themeBinding4.cardMenu.setCardBackgroundColor(intValue);
                    break;
                } else {
                    le2.C("views");
                    throw null;
                }
            case R.id.vPostItemOther:
                ThemeBuilderFragment appBasedBuilderFragment4 = this.fragment;
                appBasedBuilderFragment4.postBackgroundColor = intValue;
                ThemeBinding themeBinding5 = appBasedBuilderFragment4.views;
                if (themeBinding5 != null) {
                    themeBinding5.cardPostItem.setCardBackgroundColor(intValue);
                    break;
                } else {
                    le2.C("views");
                    throw null;
                }
            // Text colour feeds two views; the sample text reads the value back from the field
            // written just above, so both show the same colour.
            case R.id.vTextOther:
                ThemeBuilderFragment appBasedBuilderFragment5 = this.fragment;
                appBasedBuilderFragment5.textColor = intValue;
                ThemeBinding themeBinding6 = appBasedBuilderFragment5.views;
                if (themeBinding6 != null) {
                    themeBinding6.textColorPreview.setBackgroundColor(intValue);
                    ThemeBinding themeBinding7 = this.fragment.views;
                    if (themeBinding7 != null) {
                        themeBinding7.sampleText.setTextColor(this.fragment.textColor);
                        break;
                    } else {
                        le2.C("views");
                        throw null;
                    }
                } else {
                    le2.C("views");
                    throw null;
                }
        }
        // An id that matches no case changes nothing, and h still returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * The view is consulted only for its id, each time h runs.
     */
    public ColorPickerHandler(View view, ThemeBuilderFragment appBasedBuilderFragment) {
        super(2);
        this.view = view;
        this.fragment = appBasedBuilderFragment;
    }
}
