/*
 * Supplies the lazily built binding for the web page screen. It inflates the web view layout
 * without a parent, finds the single WebView by ID and pairs it with the root FrameLayout. If the
 * WebView is absent, it throws a NullPointerException carrying the resource name of that ID.
 */
package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityWebViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Inflates the web view layout and binds its view. */
public final class WebViewBindingInflater extends Lambda<ActivityWebViewBinding> implements Function0<ActivityWebViewBinding> {
    public final AppCompatActivity activity;

    public WebViewBindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ActivityWebViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // A null parent with attachToRoot false makes inflate return the layout root itself, which
        // is cast to FrameLayout below.
        View view = layoutInflater.inflate(R.layout.activity_web_view, null, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        if (webView != null) {
            return new ActivityWebViewBinding((FrameLayout) view, webView);
        }
        String resourceName = view.getResources().getResourceName(R.id.web_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
