/*
 * Resizes the title and content inputs when the user releases the font size seek bar; the progress
 * and start-tracking callbacks only check their argument.
 */
package app.addpost;

import android.widget.SeekBar;

import net.zalrenor.undertrees.databinding.AddPostFragmentBinding;

import ads.core.le2;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AddPostFragment owner;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        le2.m(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        le2.m(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        le2.m(seekBar, "seekBar");
        AddPostFragmentBinding homeBinding = this.owner.views;
        if (homeBinding != null) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP and the size is progress plus 6, so progress 0
            // gives 6sp and progress 14 gives 20sp.
            homeBinding.edtTitle.setTextSize(2, seekBar.getProgress() + 6.0F);

            AddPostFragmentBinding homeBinding2 = this.owner.views;
            if (homeBinding2 != null) {
                homeBinding2.edtContent.setTextSize(2, seekBar.getProgress() + 6.0F);

                // The raw progress is stored, not the sp size, so anything rebuilding the text
                // size from fontSize has to add the 6 again.
                this.owner.fontSize = seekBar.getProgress();
                return;
            }
            le2.C("views");
            throw null;
        }
        le2.C("views");
        throw null;
    }

    public FontSizeSeekBarListener(AddPostFragment addPostFragment) {
        this.owner = addPostFragment;
    }
}
