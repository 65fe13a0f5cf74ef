/*
 * Serves as the lazy initializer behind FeedbackActivity.getBinding(), so invoke() runs on the
 * first binding access and its result is reused afterwards. Lookups run in the order content
 * field, details text, submit button, toolbar, and each one runs only if the previous view was
 * found.
 */
package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.binding.ActivityFeedbackBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates activity_feedback and checks its four required children before building
 * ActivityFeedbackBinding.
 */
public final class FeedbackBindingInflater extends Lambda implements Function0 {

    public final AppCompatActivity activity;

    public final ActivityFeedbackBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // A null parent with attachToRoot false returns the layout root itself, which
        // FeedbackActivity attaches through setContentView.
        View view = layoutInflater.inflate(R.layout.activity_feedback, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int missingId = R.id.feedback_content_edit_text;
        // A view with this ID but a different type fails the cast with ClassCastException instead
        // of producing this method's message.
        EditText feedbackContentEditText = (EditText) view.findViewById(R.id.feedback_content_edit_text);
        if (feedbackContentEditText != null) {
            missingId = R.id.feedback_details_text_view;
            TextView feedbackDetailsTextView = (TextView) view.findViewById(R.id.feedback_details_text_view);
            if (feedbackDetailsTextView != null) {
                missingId = R.id.submit_now_button;
                Button submitNowButton = (Button) view.findViewById(R.id.submit_now_button);
                if (submitNowButton != null) {
                    missingId = R.id.tool_bar;
                    Toolbar toolBar = (Toolbar) view.findViewById(R.id.tool_bar);
                    if (toolBar != null) {
                        // The root must be a LinearLayout. The argument order must match the
                        // ActivityFeedbackBinding constructor.
                        return new ActivityFeedbackBinding((LinearLayout) view, feedbackContentEditText, feedbackDetailsTextView,
                                submitNowButton, toolBar);
                    }
                }
            }
        }
        // missingId holds the ID whose lookup failed, because it is set just before each
        // findViewById; for example, a missing toolbar gives a message naming the tool_bar
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FeedbackBindingInflater(AppCompatActivity receiver) {
        // Arity 0 matches the argument-free invoke() expected by Function0.
        super(0);
        this.activity = receiver;
    }
}
