// Stand-in for the ads SDK's listener (not served).
package unnamed;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(AdInfo adInfo);
}
