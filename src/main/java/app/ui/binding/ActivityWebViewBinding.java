/*
 * Pairs a WebView with the FrameLayout that holds it and exposes both as public final fields. The
 * constructor only stores them, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_web_view.xml: a WebView in a FrameLayout root; both arguments are stored.
 */
public final class ActivityWebViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final WebView webView;

    public ActivityWebViewBinding(@NonNull FrameLayout rootView,
                                  @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the stored frame, never the WebView.
        return rootView;
    }
}
