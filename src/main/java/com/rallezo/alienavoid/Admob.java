/*
 * Keeps one interstitial and one rewarded video ad for the game, in static fields shared across
 * the process. init must run first. It starts the Mobile Ads SDK and builds both ads. Each ad is
 * skipped when its unit ID string resource is empty, and its show call then does nothing. Every
 * request goes through ConsentSDK.getAdRequest, so loads follow the user's consent choice. Closing
 * either ad starts the next load, so a later show call may find one ready.
 */
package com.rallezo.alienavoid;

import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Admob {

    public static final String bannerType = "float";
    static InterstitialAd interstitialAd;
    private static RewardedVideoAd rewardedVideoAd;

    public static void init(Context context) {
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));

        createInterstitial(context);
        createRewarded(context);
    }

    static void createInterstitial(Context context){
        //check if valid interstitial ID
        if(context.getString(R.string.admob_interstitial).length() < 1){
            return;
        }
        // A fresh instance replaces the previous one on every call.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(context));
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Closing the ad builds and loads a new instance, so the next show request has one
                // to use.
                createInterstitial(context);
            }
        });
    }


    /**
     * A request that arrives before the ad is ready is not queued. It only starts a new load, and
     * the game has to ask again later. Before init, or with no unit ID, it does nothing.
     */
    public static void showInterstitial(Context context){
        if(interstitialAd == null){
            return;
        }
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            /*
            Ad isn't loaded, load it again.
             */
            interstitialAd.loadAd(ConsentSDK.getAdRequest(context));
        }
    }


    static void createRewarded(final Context context){
        //skip when no rewarded ID is set
        if(context.getString(R.string.admob_rewarded).length() < 1){
            return;
        }
        // Unlike the interstitial, the rewarded ad is one shared SDK instance. It is reloaded in
        // place rather than rebuilt.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.loadAd(context.getString(R.string.admob_rewarded), ConsentSDK.getAdRequest(context));
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener(){

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloads right after closing, so a video can be waiting for the next showRewarded
                // call.
                rewardedVideoAd.loadAd(context.getString(R.string.admob_rewarded), ConsentSDK.getAdRequest(context));
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }


    /**
     * Shows the video if it is loaded. Otherwise it starts a load and returns, so the caller must
     * ask again. It does nothing before init or without a rewarded unit ID.
     */
    public static void showRewarded(Context context){
        if(rewardedVideoAd == null){
            return;
        }
        if(rewardedVideoAd.isLoaded()){
            rewardedVideoAd.show();
        }else{
            /*
            Ad isn't loaded, load it again.
             */
            rewardedVideoAd.loadAd(context.getString(R.string.admob_rewarded), ConsentSDK.getAdRequest(context));
        }
    }
}
