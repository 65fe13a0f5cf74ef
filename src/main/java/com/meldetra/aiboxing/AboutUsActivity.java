/*
 * Shows the about screen. onCreate inflates the layout through the lazy binding, wires three click
 * listeners and fills in the version label, and onDestroy undoes the status bar setup after the
 * superclass runs. Every view access goes through getBinding(), so the first call inflates the
 * layout and later calls reuse the same binding.
 */
package com.meldetra.aiboxing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseDialogActivity;
import app.ui.binding.ActivityAboutUsBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 关于我们页面
 **/
public final class AboutUsActivity extends BaseDialogActivity {

    /**
     * The binding is created by AboutUsBindingInflater and is read only through getBinding(),
     * which calls Lazy.getValue().
     */
    public final Lazy bindingDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AboutUsBindingInflater(this));

    /**
     * The lint suppression covers the literal version label that is set into versionTextView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app.util.CoroutineExtKt.setLightStatusBar(this, true);
        app.util.CoroutineExtKt.fitSystemBars(this);

        // The binding must exist before setContentView, so this first getBinding() call is where
        // the layout is inflated, and a missing child view throws here.
        setContentView(getBinding().getRoot());

        View backButton = getBinding().backButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.backButton");
        // Each listener checks and resets the shared ViewUtilsKt.lastTime, so a tap less than 500
        // ms after another guarded tap is dropped, even on a different button.
        backButton.setOnClickListener(new BackButtonClickListener(500L, this));

        View termsOfUseTextView = getBinding().termsOfUseTextView;
        Intrinsics.checkNotNullExpressionValue(termsOfUseTextView, "binding.termsOfUseTextView");
        termsOfUseTextView.setOnClickListener(new TermsOfUseClickListener(500L, this));
        View privacyPolicyTextView = getBinding().privacyPolicyTextView;
        Intrinsics.checkNotNullExpressionValue(privacyPolicyTextView, "binding.privacyPolicyTextView");
        privacyPolicyTextView.setOnClickListener(new PrivacyPolicyClickListener(500L, this));
        getBinding().versionTextView.setText("Version 1.05");

    }

    public final ActivityAboutUsBinding getBinding() {
        return (ActivityAboutUsBinding) bindingDelegate.getValue();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        app.util.CoroutineExtKt.releaseStatusBar(this);
    }
}
