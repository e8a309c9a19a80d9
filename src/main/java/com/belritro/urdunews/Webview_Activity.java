package com.belritro.urdunews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one channel's site, titled with the channel's name. The list finished itself when the
 * card was tapped, so back starts it again.
 */
public class Webview_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        setTitle(getIntent().getStringExtra("text"));

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));

        Ad_Global.Get_Full(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Webview_Activity.this, MainActivity.class));
        finish();
    }
}
