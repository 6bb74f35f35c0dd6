/*
 * Pager adapter with an image tab at position 0 and a video tab at position 1. Each fragment is
 * created fresh whenever the pager asks for it.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanmemex.video.status.TabImages;
import com.lanmemex.video.status.TabVideos;

public class StatusPagerAdapter extends FragmentStatePagerAdapter {

    int count;

    /**
     * Only positions 0 and 1 produce a page, so count should not exceed 2.
     */
    public StatusPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new TabImages();
            case 1:
                return new TabVideos();
        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
