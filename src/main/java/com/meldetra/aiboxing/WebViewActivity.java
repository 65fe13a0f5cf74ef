/*
 * Shows one web page inside a dialog-styled activity. The address comes lazily from the launching
 * intent's "url_key" extra, and the view binding is inflated lazily on first use. onCreate enables
 * JavaScript and attaches a chrome client that drives the loading indicator from page progress. It
 * loads the address only when the extra is present.
 */
package com.meldetra.aiboxing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.BaseDialogActivity;
import app.ui.binding.ActivityWebViewBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewActivity extends BaseDialogActivity {
    public final ActivityWebViewBinding getBinding() {
        return (ActivityWebViewBinding) binding.getValue();
    }

    public final Lazy binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WebViewBindingInflater(this));
    /**
     * Uses the default lazy mode; the intent is first read in onCreate, when the activity already
     * has its intent.
     */
    public final Lazy url = kotlin.LazyKt.lazy(new UrlExtractor());

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);
        setContentView(getBinding().getRoot());
        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Every progress value below 100 calls showLoading again, and reaching 100 hides
                // the indicator through hideProgress.
                if (newProgress == 100) {
                    WebViewActivity.this.hideProgress();
                } else {
                    app.util.CoroutineExtKt.showLoading(WebViewActivity.this, getString(R.string.loading));
                }
            }
        });
        String url2 = (String) this.url.getValue();
        // Without the extra, nothing is loaded into the web view.
        if (url2 != null) {
            getBinding().webView.loadUrl(url2);
        }
    }

    /* Reads the page address passed with the launching intent. */
    public final class UrlExtractor extends Lambda<String> implements Function0<String> {
        public UrlExtractor() {
            // Arity zero, matching Function0.
            super(0);
        }

        @Override
        public String invoke() {
            // Returns null when the intent carries no "url_key" string extra, and onCreate checks
            // for that before loading.
            return WebViewActivity.this.getIntent().getStringExtra("url_key");
        }
    }
}
