// Stand-in for the push service's SDK (not served). b(Context) gives a builder whose a() starts it;
// a(h) hands the device's push id, made once per install and kept, to the handler.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class dnd {

    public enum l { None, Notification }

    public interface h {
        void a(String id, String extra);
    }

    private static Context context;

    public static Builder b(Context context) {
        return new Builder(context);
    }

    /**
     * Hands the push id to the handler; nothing is handed before the service is started.
     */
    public static void a(h handler) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
        String id = preferences.getString("push_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("push_id", id).apply();
        }
        handler.a(id, null);
    }

    public static class Builder {
        private final Context builderContext;

        Builder(Context context) {
            builderContext = context.getApplicationContext();
        }

        /** Whether notifications are shown while the app is in front; a stand-in has none. */
        public Builder a(boolean inFocusDisplay) {
            return this;
        }

        /** How pushes are shown; the stand-in receives none, so it shows none either way. */
        public Builder a(l display) {
            return this;
        }

        /** Whether the user's privacy consent is required; a stand-in asks for none. */
        public Builder b(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public void a() {
            context = builderContext;
        }
    }
}
