/*
 * Builds the real game activity, prints the URL it loaded, and then hands each URL of the
 * "navigate" property to the WebView's client. After each URL it prints whether the client handled
 * it, the banner's visibility and any activity it started.
 */
package com.rallezo.alienavoid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the real MainGame under Robolectric and hands each URL of -Dnavigate to the
 * WebView's own client, as the page's navigation would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        // Sends log output, such as the "Ads" lines, to stdout between the printed results.
        ShadowLog.stream = System.out;
        MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();
        System.out.println("loaded " + shadowOf(game.game).getLastLoadedUrl());
        WebViewClient client = shadowOf(game.game).getWebViewClient();
        // With no property, splitting "" gives one empty entry, which is skipped.
        for (String url : System.getProperty("navigate", "").trim().split("\\s+")) {
            if (url.isEmpty()) {
                continue;
            }
            boolean handled = client.shouldOverrideUrlLoading(game.game, url);
            int visibility = game.findViewById(R.id.adView).getVisibility();
            // Taking the intent removes it, so the next URL doesn't report it again.
            Intent started = shadowOf(game).getNextStartedActivity();
            // Any visibility other than VISIBLE or GONE prints as INVISIBLE.
            System.out.println(url + ": handled " + handled + ", banner "
                    + (visibility == View.VISIBLE ? "VISIBLE" : visibility == View.GONE ? "GONE" : "INVISIBLE")
                    + (started == null ? "" : ", started " + started.getAction() + " " + started.getData()));
        }
    }
}
