/*
 * Shows two tabs, images and videos, over a ViewPager whose StatusPagerAdapter receives the tab
 * count. The two listeners keep tabs and pages in step in both directions: a swipe moves the tab
 * indicator, and a tab tap moves the pager.
 */
package com.lanmemex.video.status;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lanmemex.video.R;

import unnamed.BaseActivity;
import unnamed.StatusPagerAdapter;

/**
 * The status saver: the pictures and the videos of WhatsApp's status folder in two tabs.
 */
public class StatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        TabLayout tabs = findViewById(R.id.a_status_tabs);
        ViewPager pager = findViewById(R.id.a_status_view_pager);
        tabs.addTab(tabs.newTab().setText(R.string.tab_images));
        tabs.addTab(tabs.newTab().setText(R.string.tab_videos));
        // The count is read after both tabs are added, so the adapter receives 2.
        pager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), tabs.getTabCount()));
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
}
