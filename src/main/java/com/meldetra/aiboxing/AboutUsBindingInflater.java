/*
 * Inflates activity_about_us without a parent and builds ActivityAboutUsBinding from its root and
 * six required children. It is the initializer of AboutUsActivity's lazy binding, so invoke() runs
 * once, on the first getBinding() call. Each lookup is nested inside the previous one's success,
 * and missingId is advanced before each findViewById, so when a view is absent missingId names
 * that view.
 */
package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ActivityAboutUsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutUsBindingInflater extends Lambda implements Function0 {

    public final AppCompatActivity activity;

    public final ActivityAboutUsBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // A null root with attachToRoot false returns the layout's own root view, which the
        // binding needs as its root; the activity attaches it later through setContentView.
        View view = layoutInflater.inflate(R.layout.activity_about_us, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int missingId = R.id.app_name_text_view;
        TextView appNameTextView = (TextView) view.findViewById(R.id.app_name_text_view);
        if (appNameTextView != null) {
            missingId = R.id.back_button;
            ImageButton backButton = (ImageButton) view.findViewById(R.id.back_button);
            if (backButton != null) {
                missingId = R.id.logo_image_view;
                ImageView logoImageView = (ImageView) view.findViewById(R.id.logo_image_view);
                if (logoImageView != null) {
                    missingId = R.id.privacy_policy_text_view;
                    TextView privacyPolicyTextView = (TextView) view.findViewById(R.id.privacy_policy_text_view);
                    if (privacyPolicyTextView != null) {
                        missingId = R.id.terms_of_use_text_view;
                        TextView termsOfUseTextView = (TextView) view.findViewById(R.id.terms_of_use_text_view);
                        if (termsOfUseTextView != null) {
                            missingId = R.id.version_text_view;
                            TextView versionTextView = (TextView) view.findViewById(R.id.version_text_view);
                            if (versionTextView != null) {
                                // The root must be a ConstraintLayout or this cast fails. The
                                // argument order must match the ActivityAboutUsBinding constructor.
                                return new ActivityAboutUsBinding((ConstraintLayout) view, appNameTextView, backButton,
                                        logoImageView, privacyPolicyTextView, termsOfUseTextView, versionTextView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if logo_image_view is missing, the checks stopped right after missingId was set
        // to R.id.logo_image_view, so the message names that resource rather than the first ID
        // looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AboutUsBindingInflater(AppCompatActivity receiver) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.activity = receiver;
    }
}
