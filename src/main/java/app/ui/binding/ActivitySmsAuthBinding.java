/*
 * Holds the SMS code screen's views as public final fields, so callers reach them without further
 * lookups. The constructor takes twelve views and stores ten of them. getRoot hands back the
 * ConstraintLayout root, as ViewBinding requires. Nothing here looks up or inflates views, so
 * whoever builds the binding must already have found each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_sms_auth. AuthActivity looks the views up and passes them in layout id order.
 */
public final class ActivitySmsAuthBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The four authCode TextViews are separate fields, and nothing in this class groups them. Code
     * that fills them in sequence has to address each one by its number.
     */
    @NonNull
    public final TextView authCode1TextView;
    @NonNull
    public final TextView authCode2TextView;
    @NonNull
    public final TextView authCode3TextView;
    @NonNull
    public final TextView authCode4TextView;
    @NonNull
    public final ImageButton backImageView;
    @NonNull
    public final EditText invisibleEditText;
    @NonNull
    public final TextView reGetTextView;
    @NonNull
    public final TextView sendAuthCodeHintTextView;
    @NonNull
    public final Button sureButton;

    /**
     * inputAuthCodeHintTextView and parentTop are taken but not held in fields.
     */
    public ActivitySmsAuthBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView authCode1TextView,
                                  @NonNull TextView authCode2TextView,
                                  @NonNull TextView authCode3TextView,
                                  @NonNull TextView authCode4TextView,
                                  @NonNull ImageButton backImageView,
                                  @NonNull TextView inputAuthCodeHintTextView,
                                  @NonNull EditText invisibleEditText,
                                  @NonNull FrameLayout parentTop,
                                  @NonNull TextView reGetTextView,
                                  @NonNull TextView sendAuthCodeHintTextView,
                                  @NonNull Button sureButton) {
        this.rootView = rootView;
        // The four TextViews share one type and are assigned by position alone. A caller that
        // passes them in another order still compiles and fills the wrong fields.
        this.authCode1TextView = authCode1TextView;
        this.authCode2TextView = authCode2TextView;
        this.authCode3TextView = authCode3TextView;
        this.authCode4TextView = authCode4TextView;
        this.backImageView = backImageView;
        this.invisibleEditText = invisibleEditText;
        this.reGetTextView = reGetTextView;
        this.sendAuthCodeHintTextView = sendAuthCodeHintTextView;
        this.sureButton = sureButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout stored at construction, typed as View. Every call gives
        // back that same instance.
        return rootView;
    }
}
