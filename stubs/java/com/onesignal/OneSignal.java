// Stand-in for the push service's SDK: its real library needs the service's own servers and
// Google's push service to hand out an id, neither of which can be had here.
// startInit(Context) gives a builder whose init() starts it; idsAvailable(handler) hands the
// device's push id, made once per install and kept, to the handler.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { None, Notification }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static Context context;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Hands the push id to the handler; nothing is handed before the service is started.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String id = preferences.getString("push_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("push_id", id).apply();
        }
        handler.idsAvailable(id, null);
    }

    public static class Builder {
        private final Context builderContext;

        Builder(Context context) {
            builderContext = context.getApplicationContext();
        }

        /** A stand-in has no location to ask for. */
        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        /** How pushes are shown while the app is in front; the stand-in receives none. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        /** The stand-in receives no pushes, so there is nothing to unsubscribe from. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            context = builderContext;
        }
    }
}
