// Stand-in for the ads SDK's reward description (its served builds need AndroidX); no ad fills, so
// none is ever made.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
