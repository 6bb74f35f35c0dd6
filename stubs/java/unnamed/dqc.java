// Stand-in for an SDK started in Application.onCreate (not served): it records that it was started.
package unnamed;

import android.content.Context;

public class dqc {
    private static Context started;

    public static void c(Context context) {
        started = context.getApplicationContext();
    }
}
