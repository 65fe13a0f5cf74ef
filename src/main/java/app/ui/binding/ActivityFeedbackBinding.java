/*
 * Holds direct references to the feedback screen's views so callers can reach them without
 * lookups. The constructor copies four of its five arguments into final fields, and getRoot hands
 * back the top LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_feedback.xml. Its root is a LinearLayout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText feedbackContentEditText;
    @NonNull
    public final Button submitNowButton;
    @NonNull
    public final Toolbar toolBar;

    /**
     * feedbackDetailsTextView is accepted but not kept, so it cannot be reached from this binding.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
                                   @NonNull EditText feedbackContentEditText,
                                   @NonNull TextView feedbackDetailsTextView,
                                   @NonNull Button submitNowButton,
                                   @NonNull Toolbar toolBar) {
        // The stored views all have different types (LinearLayout, EditText, Button, Toolbar), so
        // a misordered call among them fails to compile. EditText and Button both extend TextView,
        // though, so either would still fit the unkept TextView slot.
        this.rootView = rootView;
        this.feedbackContentEditText = feedbackContentEditText;
        this.submitNowButton = submitNowButton;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
