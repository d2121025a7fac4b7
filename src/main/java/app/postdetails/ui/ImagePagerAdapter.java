package app.postdetails.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Reports one page per entry in items.
 */
public final class ImagePagerAdapter extends FragmentStateAdapter {
    public final List<Integer> items;

    public ImagePagerAdapter(FragmentActivity fa, int position, List<Integer> items) {
        super(fa);
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
