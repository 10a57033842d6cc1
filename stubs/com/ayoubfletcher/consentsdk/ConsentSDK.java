// Stand-in for ConsentSDK, which no reachable registry serves: no consent form and no location
// lookup, so every check answers "in the EEA or unknown" at once.
package com.ayoubfletcher.consentsdk;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public void checkConsent(ConsentCallback callback) {
        Log.i("Ads", "consent: EEA or unknown");
        callback.onResult(true);
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK();
        }
    }
}
