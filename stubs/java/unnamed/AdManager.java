// Stand-in for the ads SDK's entry point (not served): one interstitial a context.
package unnamed;

import android.content.Context;

public class AdManager {
    public static InterstitialAds getAdInstance(Context context) {
        return new InterstitialAds();
    }
}
