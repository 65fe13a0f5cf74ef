/*
 * Feedback screen with a text field, a submit button enabled only while the field holds text, and
 * a toolbar whose navigation action goes to FeedbackCloseClickListener. The screen binding and the
 * dialog are both built lazily, and the dialog initializer also fills dialogBinding, so that field
 * is null until dialogDelegate is first read. Submitting is handed to SubmitClickListener, which
 * reads the text back through getBinding().
 */
package com.meldetra.aiboxing;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ui.BaseDialogActivity;
import app.ui.FeedbackCloseClickListener;
import app.ui.FeedbackDialogBinder;
import app.ui.binding.LayoutFeedbackDialogBinding;
import app.ui.binding.ActivityFeedbackBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * @desc 反馈
 **/
public final class FeedbackActivity extends BaseDialogActivity {

    /**
     * The feedback screen binding is created by FeedbackBindingInflater on the first
     * getBinding() call.
     */
    public final Lazy bindingDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeedbackBindingInflater(this));

    /**
     * Without a mode argument this lazy uses Kotlin's default synchronized mode; the dialog and
     * dialogBinding are created on the first getValue().
     */
    public final Lazy dialogDelegate = kotlin.LazyKt.lazy(new DialogInitializer());

    /**
     * Builds the fixed-width, non-cancellable dialog. As a side effect it assigns
     * activity.dialogBinding, which stays null until the dialog is first requested.
     */
    private final class DialogInitializer extends Lambda implements Function0 {

        public final Dialog invoke() {
            FeedbackActivity activity = FeedbackActivity.this;
            Objects.requireNonNull(activity);

            Dialog dialog = new Dialog(activity, R.style.Dialog);
            // The binder lazy is local, so it lives only for this call, and both getValue() calls
            // below return the same binding instance.
            final Lazy dialogBindingDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeedbackDialogBinder(dialog));
            LayoutFeedbackDialogBinding binding = (LayoutFeedbackDialogBinding) dialogBindingDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(binding, "binding");

            activity.dialogBinding = binding;
            dialog.setContentView(((LayoutFeedbackDialogBinding) dialogBindingDelegate.getValue()).getRoot());

            Window window = dialog.getWindow();
            if (window != null) {
                // Example: on a 1080-pixel-wide display the width becomes round(1080 × 0.7) = 756
                // pixels. If the window is null the width is left unchanged.
                window.getAttributes().width = kotlin.math.MathKt.roundToInt((double) app.util.CoroutineExtKt.getDisplayMetrics(activity).widthPixels * 0.7);
            }

            // With both turned off, back presses and touches outside do not close the dialog; it
            // has to be dismissed from code.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        DialogInitializer() {
            super(0);
        }
    }

    public LayoutFeedbackDialogBinding dialogBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        app.util.CoroutineExtKt.setLightStatusBar(this, true);

        app.util.CoroutineExtKt.fitSystemBars(this);

        setContentView(this.getBinding().getRoot());
        getBinding().toolBar.setNavigationOnClickListener(new FeedbackCloseClickListener(this));


        TextView contentEditText = getBinding().feedbackContentEditText;
        Intrinsics.checkNotNullExpressionValue(contentEditText, "binding.feedbackContentEditText");
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                com.meldetra.aiboxing.FeedbackActivity activity = FeedbackActivity.this;
                // Example: clearing the field gives length 0, so hasText is false and the button
                // is disabled, while typing one character enables it again. A null sequence counts
                // as empty.
                boolean hasText = (s == null || s.length() == 0) == false;
                activity.getBinding().submitNowButton.setEnabled(hasText);
            }
        };

        // The watcher fires only on later edits, so the button keeps the enabled state set by the
        // layout until the first change.
        contentEditText.addTextChangedListener(textWatcher);
        com.meldetra.aiboxing.FeedbackActivity activity = this;
        View submitNowButton = getBinding().submitNowButton;
        Intrinsics.checkNotNullExpressionValue(submitNowButton, "binding.submitNowButton");
        submitNowButton.setOnClickListener(new SubmitClickListener(500L, activity));
    }

    public final ActivityFeedbackBinding getBinding() {
        return (ActivityFeedbackBinding) bindingDelegate.getValue();
    }
}
