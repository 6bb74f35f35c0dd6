/*
 * Pager adapter over a list of fragments supplied by the caller. Tab order follows the order of
 * the addFragment calls.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Add every fragment before attaching the adapter to a pager, or call notifyDataSetChanged
     * afterwards, because the count is read from this list.
     */
    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }
}
