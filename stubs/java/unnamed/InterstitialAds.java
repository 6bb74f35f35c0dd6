// Stand-in for the ads SDK's full-screen ad (not served). There is no ad server: every load ends
// in onAdFailedToLoad with NO_FILL, so nothing is ever loaded or shown.
package unnamed;

import android.content.Context;

public class InterstitialAds {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
