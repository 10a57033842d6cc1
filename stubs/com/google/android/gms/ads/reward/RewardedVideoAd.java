// Stand-in for the Google Mobile Ads SDK's rewarded video ad: it fills at once without network,
// and showing it closes it at once.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * A class here; in the SDK, an interface.
 */
public class RewardedVideoAd {

    private String adUnitId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        loaded = true;
        Log.i("Ads", "rewarded loaded: " + adUnitId);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "rewarded shown: " + adUnitId);
        loaded = false;
        listener.onRewardedVideoAdClosed();
    }
}
