package app.addpost;

import android.view.View;

import app.binding.HomeBinding;
import app.util.AppUtils;

import ads.core.le2;

/**
 * Applies the font named in the clicked view's tag to all five text fields of the post form.
 */
public final class FontSelectClickListener implements View.OnClickListener {
    public final AddPostFragment owner;

    @Override
    public final void onClick(View view) {
        AddPostFragment owner = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(owner, "this$0");
        Object tag = view.getTag();
        String font;
        // A missing tag gives an empty font name rather than a NullPointerException.
        if (tag == null || (font = tag.toString()) == null) {
            font = "";
        }
        owner.font = font;

        HomeBinding homeBinding = owner.views;
        if (homeBinding != null) {
            // The content field alone also gets style 1, Typeface.BOLD, on top of the resolved
            // face.
            homeBinding.filterInput.setTypeface(AppUtils.resolveTypeface(owner.font, owner.j0(), "condensed_bold", 0, 4), 1);

            HomeBinding homeBinding2 = owner.views;
            if (homeBinding2 != null) {
                // Each field keeps its own weight name with the same font family.
                homeBinding2.searchInput.setTypeface(AppUtils.resolveTypeface(owner.font, owner.j0(), "light", 0, 4));

                HomeBinding homeBinding3 = owner.views;
                if (homeBinding3 != null) {
                    homeBinding3.labelOne.setTypeface(AppUtils.resolveTypeface(owner.font, owner.j0(), "condensed", 0, 4));

                    HomeBinding homeBinding4 = owner.views;
                    if (homeBinding4 != null) {
                        homeBinding4.labelThree.setTypeface(AppUtils.resolveTypeface(owner.font, owner.j0(), "condensed", 0, 4));

                        HomeBinding homeBinding5 = owner.views;
                        if (homeBinding5 != null) {
                            homeBinding5.suggestionInput.setTypeface(AppUtils.resolveTypeface(owner.font, owner.j0(), "condensed", 0, 4));
                            return;
                        }
                        le2.C("views");
                        throw null;
                    }
                    le2.C("views");
                    throw null;
                }
                le2.C("views");
                throw null;
            }
            le2.C("views");
            throw null;
        }
        le2.C("views");
        throw null;
    }

    public FontSelectClickListener(AddPostFragment addPostFragment) {
        this.owner = addPostFragment;
    }
}
