/*
 * Supplies the three channel tabs of a ViewPager. Page 0 is FirstTabFragment, page 1 is
 * ChannelListFragment built with the activity, and page 2 is ChannelFavoritesFragment. The page
 * count is fixed by the constructor, while titles come from addTab in call order.
 */
package app.adapters;

import channels.ChannelListFragment;
import channels.FirstTabFragment;
import channels.ChannelFavoritesFragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Any count above 3 asks getItem for positions that only return null.
     */
    public int count;
    public String userId;
    public ArrayList<String> titles;
    public Activity activity;

    public TabsPagerAdapter(@NonNull FragmentManager fm, int count, String userId, Activity activity) {
        super(fm);
        this. titles = new ArrayList<>();
        this.count = count;
        this.userId = userId;
        this.activity = activity;
    }

    public void addTab(String title) {
        // The first call titles page 0, the second page 1, and so on.
        titles.add(title);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // addTab must have been called at least position + 1 times. Otherwise titles.get throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when it holds no fragment yet for the position, so
        // each page is created once and then reused.
        switch (position) {
            case 0:
                return new FirstTabFragment();
            case 1:
                return new ChannelListFragment(activity);
            case 2:
                return new ChannelFavoritesFragment();
        }

        // Reached for any position other than 0, 1 or 2, despite the @NonNull annotation.
        return null;
    }

}
