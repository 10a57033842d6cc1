package com.rallezo.alienavoid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    MainGame game;

    @Before
    public void start() {
        // The static field outlives earlier tests, so clearing it first means any ad found here
        // afterwards was set during this setup.
        Admob.interstitialAd = null;
        game = Robolectric.buildActivity(MainGame.class).setup().get();
    }

    boolean navigate(String url) {
        // Returns what the page's own WebView client answers, true when it takes the URL over
        // instead of letting the WebView load it.
        return shadowOf(game.game).getWebViewClient().shouldOverrideUrlLoading(game.game, url);
    }

    String adsLog() {
        StringBuilder log = new StringBuilder();
        // Every ad class shown logs under the "Ads" tag, so joining these messages gives the ad
        // events in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    int banner() {
        return game.findViewById(R.id.adView).getVisibility();
    }

    @Test
    public void loadsBundledGame() throws Exception {
        assertEquals("file:///android_asset/game_data/index.html", shadowOf(game.game).getLastLoadedUrl());
        assertTrue(game.game.getSettings().getJavaScriptEnabled());
        assertTrue(game.game.getSettings().getDomStorageEnabled());
        // Throws if the asset is missing, so the loaded URL points at a real file.
        game.getAssets().open("game_data/index.html").close();
    }

    @Test
    public void consentSetsUpAds() {
        assertTrue(Admob.interstitialAd.isLoaded());
        assertTrue(adsLog().contains("rewarded loaded"));
        // The banner load must be the last ad event after setup.
        assertTrue(adsLog().endsWith("banner loaded\n"));
    }

    @Test
    public void showInterstitial() {
        InterstitialAd shown = Admob.interstitialAd;
        assertTrue(navigate("html5player://showInterstitial"));
        // Showing the ad clears its loaded flag and calls its close listener, after which a fresh
        // loaded interstitial is expected in its place.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, Admob.interstitialAd);
        assertTrue(Admob.interstitialAd.isLoaded());

        // Never loaded, so instead of being shown it is expected to be loaded in place.
        InterstitialAd idle = new InterstitialAd(game);
        Admob.interstitialAd = idle;
        navigate("html5player://showInterstitial");
        assertSame(idle, Admob.interstitialAd);
        assertTrue(idle.isLoaded());

        Admob.interstitialAd = null;
        // With no interstitial at all the command is still handled.
        assertTrue(navigate("html5player://showInterstitial"));
    }

    @Test
    public void hideAndShowBanner() {
        navigate("html5player://hideBanner");
        assertEquals(View.GONE, banner());
        navigate("html5player://showBanner");
        assertEquals(View.VISIBLE, banner());
    }

    @Test
    public void showRewarded() throws Exception {
        Field rewarded = Admob.class.getDeclaredField("rewardedVideoAd");
        rewarded.setAccessible(true);
        // Clears Admob's private static rewarded ad by reflection, to check that the command is
        // handled when there is none.
        rewarded.set(null, null);
        assertTrue(navigate("html5player://showRewarded"));

        Resources res = game.getResources();
        // Sets up ads again with resources that answer "" for the interstitial unit id only and
        // pass every other id through.
        Admob.init(new ContextWrapper(game) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.admob_interstitial ? "" : res.getString(id);
                    }
                };
            }
        });
        navigate("html5player://showRewarded");
        assertTrue(adsLog().contains("rewarded shown"));
        // After being shown, the rewarded ad is expected to reload with the unit id from
        // resources.
        assertTrue(adsLog().endsWith("rewarded loaded: " + game.getString(R.string.admob_rewarded) + "\n"));
        // MobileAds keeps one rewarded ad once created, so this is the same instance.
        assertTrue(MobileAds.getRewardedVideoAdInstance(game).isLoaded());
    }

    @Test
    public void webLinksOpenOutside() {
        assertTrue(navigate("https://example.com/"));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/", started.getDataString());

        // An asset URL is left to the WebView, and nothing is started.
        assertFalse(navigate("file:///android_asset/game_data/index.html"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backKeepsGame() {
        game.onBackPressed();
        assertFalse(game.isFinishing());
    }

    @Test
    public void focusHidesSystemBars() {
        View decor = game.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Starting from 0 shows that losing focus sets none of the flags.
        decor.setSystemUiVisibility(0);
        game.onWindowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility() & flags);
        game.onWindowFocusChanged(true);
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
    }

    @Test
    public void firstCommandWinsAndUnknownDoesNothing() {
        InterstitialAd before = Admob.interstitialAd;
        // The interstitial is replaced but the banner stays visible, so only one of the two
        // commands acts.
        assertTrue(navigate("html5player://hideBanner/showInterstitial"));
        assertNotSame(before, Admob.interstitialAd);
        assertEquals(View.VISIBLE, banner());

        String log = adsLog();
        before = Admob.interstitialAd;
        // An unknown command is still handled, but no ad, banner, log line or activity changes.
        assertTrue(navigate("html5player://pause"));
        assertSame(before, Admob.interstitialAd);
        assertEquals(View.VISIBLE, banner());
        assertEquals(log, adsLog());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
