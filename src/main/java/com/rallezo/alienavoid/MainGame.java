package com.rallezo.alienavoid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

public class MainGame extends Activity {

    WebView game;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_banner_float);

        game = findViewById(R.id.game);
        WebSettings webSettings = game.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);

        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        game.setHorizontalScrollBarEnabled(false);
        game.setVerticalScrollBarEnabled(false);

        game.setWebChromeClient(new WebChromeClient());


        game.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Commands sent from the game's JavaScript
                if(url.startsWith("html5player://")){
                    HandleJsData(url);
                    return true;
                }

                // Web links are handed to another app through ACTION_VIEW instead of replacing the
                // game page.
                if ( url.startsWith("http") || url.startsWith("https") ) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Other schemes get the default result and load inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });


        String baseUrl= "file:///android_asset/game_data/index.html";
        game.loadUrl(baseUrl);

        // Consent is checked after the page starts loading. The callback ignores its answer, and
        // only then are the interstitial, rewarded and banner ads requested.
        new ConsentSDK.Builder(MainGame.this)
                .addPrivacyPolicy(getString(R.string.privacy_policy)) // Add your privacy policy url
                .addPublisherId(getString(R.string.publisher_id)) // Add your admob publisher id
                .build()
                .checkConsent(new ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        Admob.init(MainGame.this);
                        ((AdView)findViewById(R.id.adView)).loadAd(ConsentSDK.getAdRequest(MainGame.this));
                    }
                });



        adaptResolution();
    }

    void adaptResolution(){
        //At the moment, just keep things default.
    }

    void HandleJsData(String data){
        if(data.contains("showInterstitial")){
            Admob.showInterstitial(MainGame.this);
        }else if(data.contains("showBanner")){
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
        }else if(data.contains("hideBanner")){
            findViewById(R.id.adView).setVisibility(View.GONE);
        }else if(data.contains("showRewarded")){
            Admob.showRewarded(MainGame.this);
        }
    }


    @Override
    public void onBackPressed() {
        // The back key is ignored.
    }



    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky mode needs API 19. The flags are set again whenever focus returns, for
        // example after a full-screen ad closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

    }
}
