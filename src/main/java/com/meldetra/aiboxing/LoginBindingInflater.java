/*
 * Builds ActivityLoginBinding as the initializer of LoginActivity's lazy binding, so it runs once,
 * on the first getBinding(). It inflates activity_login without a parent, looks up each required
 * child by id in a fixed order, and passes them all to the binding constructor. If any child is
 * missing it throws instead of returning a partial binding.
 */
package com.meldetra.aiboxing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ActivityLoginBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginBindingInflater extends Lambda<ActivityLoginBinding> implements Function0<ActivityLoginBinding> {
    /**
     * Only used for its layout inflater; holding it lets the inflation wait until invoke.
     */
    public final AppCompatActivity activity;

    public LoginBindingInflater(AppCompatActivity activity) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public ActivityLoginBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // A null parent with attachToRoot false returns the layout root itself, not yet attached;
        // setContentView attaches it later.
        View view = layoutInflater.inflate(R.layout.activity_login, (ViewGroup) null, false);
        // id always holds the id being looked up, so when the chain stops it names the first
        // missing view.
        int id = R.id.imageView;
        ImageView imageView = view.findViewById(R.id.imageView);
        // Each check nests inside the previous one, so a later view is looked up only if all
        // earlier ones were found.
        if (imageView != null) {
            id = R.id.login_ai_sport_text_view;
            TextView loginAiSportTextView = view.findViewById(R.id.login_ai_sport_text_view);
            if (loginAiSportTextView != null) {
                id = R.id.login_line;
                LinearLayout loginLine = view.findViewById(R.id.login_line);
                if (loginLine != null) {
                    id = R.id.login_logo_image_view;
                    ImageView loginLogoImageView = view.findViewById(R.id.login_logo_image_view);
                    if (loginLogoImageView != null) {
                        id = R.id.login_protocol_check_box;
                        CheckBox loginProtocolCheckBox = view.findViewById(R.id.login_protocol_check_box);
                        if (loginProtocolCheckBox != null) {
                            id = R.id.login_slogan_text_view;
                            TextView loginSloganTextView = view.findViewById(R.id.login_slogan_text_view);
                            if (loginSloganTextView != null) {
                                id = R.id.number_edit_text;
                                EditText numberEditText = view.findViewById(R.id.number_edit_text);
                                if (numberEditText != null) {
                                    id = R.id.sure_button;
                                    Button sureButton = view.findViewById(R.id.sure_button);
                                    if (sureButton != null) {
                                        id = R.id.third_login_button;
                                        ImageButton thirdLoginButton = view.findViewById(R.id.third_login_button);
                                        if (thirdLoginButton != null) {
                                            // The layout root must be a ConstraintLayout or this
                                            // cast throws. Argument order must match the
                                            // ActivityLoginBinding constructor.
                                            return new ActivityLoginBinding((ConstraintLayout) view, imageView, loginAiSportTextView, loginLine, loginLogoImageView, loginProtocolCheckBox, loginSloganTextView, numberEditText, sureButton, thirdLoginButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if sure_button is absent, id is still R.id.sure_button here, and the
        // message ends with its full resource name in the package:type/entry form that
        // getResourceName returns. Views later in the chain are not reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
