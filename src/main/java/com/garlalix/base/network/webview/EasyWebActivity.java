package com.garlalix.base.network.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.R;
import com.garlalix.base.TextPageActivity;

/**
 * A web page: the "url" extra, opened in a WebView under a title bar.
 */
public class EasyWebActivity extends BaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The title is the app name here; subclasses replace its text after calling
        // super.onCreate.
        TextPageActivity.setupTitle(this, R.string.app_name, R.drawable.user_agreement_bg);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation to links inside this WebView instead of handing
        // it to a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the url extra, the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves only at its start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
