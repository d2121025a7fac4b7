/*
 * Applies the font chosen in a picker to the add-post editor. The clicked view's tag names the
 * font, which is stored in the fragment's font field. Each of five text views then gets a typeface
 * resolved from that name plus a weight string: condensed_bold for the title, light for the
 * content, and condensed for date, time and tag input.
 */
package app.addpost;

import android.view.View;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;
import app.util.AppUtils;

import ads.core.le2;

public final class FontSelectClickListener implements View.OnClickListener {
    public final AddPostFragment owner;

    @Override
    public final void onClick(View view) {
        AddPostFragment owner = this.owner;
        int initialIndex = AddPostFragment.INITIAL_INDEX;
        le2.m(owner, "this$0");
        Object tag = view.getTag();
        String font;
        // A missing tag, or a null toString result, stores an empty font name instead of failing.
        if (tag == null || (font = tag.toString()) == null) {
            font = "";
        }
        // The font is stored before any view is touched, so it is kept even if the binding turns
        // out to be null and the call throws.
        owner.font = font;

        AddPostFragmentBinding homeBinding = owner.views;
        if (homeBinding != null) {
            // The second setTypeface argument, 1, is Typeface.BOLD, so the title is also styled
            // bold on top of the resolved face.
            homeBinding.edtTitle.setTypeface(AppUtils.resolveTypeface(owner.font, owner.requireContext(), "condensed_bold", 0, 4), 1);

            // The binding is read again before each view; a null read throws after the earlier
            // views have already been updated.
            AddPostFragmentBinding homeBinding2 = owner.views;
            if (homeBinding2 != null) {
                homeBinding2.edtContent.setTypeface(AppUtils.resolveTypeface(owner.font, owner.requireContext(), "light", 0, 4));

                AddPostFragmentBinding homeBinding3 = owner.views;
                if (homeBinding3 != null) {
                    homeBinding3.tvDate.setTypeface(AppUtils.resolveTypeface(owner.font, owner.requireContext(), "condensed", 0, 4));

                    AddPostFragmentBinding homeBinding4 = owner.views;
                    if (homeBinding4 != null) {
                        homeBinding4.tvTime.setTypeface(AppUtils.resolveTypeface(owner.font, owner.requireContext(), "condensed", 0, 4));

                        AddPostFragmentBinding homeBinding5 = owner.views;
                        if (homeBinding5 != null) {
                            homeBinding5.tvTagInput.setTypeface(AppUtils.resolveTypeface(owner.font, owner.requireContext(), "condensed", 0, 4));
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
