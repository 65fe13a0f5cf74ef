/*
 * Gives typed access to the login screen's views. The constructor receives every view of the
 * layout and keeps the check box, the text field and both buttons in final fields alongside the
 * root. getRoot returns the ConstraintLayout root. Nothing here reads or changes a view: the
 * fields only carry references set once at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox loginProtocolCheckBox;
    @NonNull
    public final EditText numberEditText;
    /**
     * sureButton is a Button and thirdLoginButton an ImageButton, which is not a Button, so those
     * two cannot be exchanged. The ImageButton would still fit either ImageView slot, since
     * ImageButton extends ImageView.
     */
    @NonNull
    public final Button sureButton;
    @NonNull
    public final ImageButton thirdLoginButton;

    /**
     * Ten arguments, five kept. imageView, loginAiSportTextView, loginLine, loginLogoImageView and
     * loginSloganTextView are taken but not held in fields.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull TextView loginAiSportTextView,
                                @NonNull LinearLayout loginLine,
                                @NonNull ImageView loginLogoImageView,
                                @NonNull CheckBox loginProtocolCheckBox,
                                @NonNull TextView loginSloganTextView,
                                @NonNull EditText numberEditText,
                                @NonNull Button sureButton,
                                @NonNull ImageButton thirdLoginButton) {
        this.rootView = rootView;
        this.loginProtocolCheckBox = loginProtocolCheckBox;
        this.numberEditText = numberEditText;
        this.sureButton = sureButton;
        this.thirdLoginButton = thirdLoginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
