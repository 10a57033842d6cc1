// Stand-in for the Google Mobile Ads SDK's reward item: only the type is used.
package com.google.android.gms.ads.reward;

/**
 * No getType or getAmount here, unlike the SDK's interface.
 */
public interface RewardItem {
}
