/*
 * Displays the static privacy policy layout; the screen holds no state and loads nothing beyond
 * inflating that one view.
 */
package com.lanmemex.video;

import android.os.Bundle;

import unnamed.BaseActivity;

/**
 * Shows the privacy policy.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
