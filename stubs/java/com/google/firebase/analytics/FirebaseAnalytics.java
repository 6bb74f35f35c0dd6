// Stand-in for the analytics SDK, which is not served: it only records the current screen.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private String currentScreen;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String classOverride) {
        currentScreen = screenName != null ? screenName : activity.getClass().getSimpleName();
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
