/*
 * ViewPager2 adapter that creates a PostDetailsFragment for each post id in items. It passes the
 * id as the extra_post_id argument, and FragmentStateAdapter keeps and restores the pages as the
 * user swipes.
 */
package app.postdetails.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One post page per post id in items.
 */
public final class ImagePagerAdapter extends FragmentStateAdapter {
    public final List<Integer> items;

    /**
     * position is accepted but not stored.
     */
    public ImagePagerAdapter(FragmentActivity fa, int position, List<Integer> items) {
        super(fa);
        this.items = items;
    }


    @Override
    public Fragment createFragment(int position) {
        Fragment page = new PostDetailsFragment();
        Bundle bundle = new Bundle();
        // items.get throws for an index outside the list; the pager only asks for indexes below
        // getItemCount.
        bundle.putInt("extra_post_id", items.get(position));
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
