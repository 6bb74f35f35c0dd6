/*
 * Hosts the home screen: onCreate places a single CategoryFragment in a ViewPager through
 * TabPagerAdapter, and the options menu sends each of its three items to another screen through
 * BaseActivity's openActivity. The static languages list belongs to the class rather than to an
 * instance, so it outlives any one MainActivity and every screen that reads it sees the same list
 * object.
 */
package com.lanmemex.video.category;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.lanmemex.video.R;
import com.lanmemex.video.search.TrendSearchActivity;
import com.lanmemex.video.status.StatusActivity;
import com.lanmemex.video.upload_video.UploadActivity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CategoryResponse;
import unnamed.TabPagerAdapter;

/**
 * The home screen: CategoryFragment under the action bar, whose menu opens search, upload and the
 * status saver.
 */
public class MainActivity extends BaseActivity {

    /** The languages that CategoryFragment loaded; the upload screen lists them too. */
    public static ArrayList<CategoryResponse.LanguageItem> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The adapter gets the support fragment manager, so the pager manages the fragment's
        // lifecycle; only one page is added, so there is nothing to swipe to.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CategoryFragment());
        ViewPager pager = findViewById(R.id.a_main_view_pager);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                openActivity(TrendSearchActivity.class);
                return true;
            case R.id.action_upload:
                openActivity(UploadActivity.class);
                return true;
            case R.id.action_status:
                openActivity(StatusActivity.class);
                return true;
        }
        // Items not matched above go to the base class's handling.
        return super.onOptionsItemSelected(item);
    }
}
