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

import app.ui.binding.SettingsRowBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy initializer behind LoginActivity.lazyBinding. It inflates activity_login and requires
 * every view the binding holds.
 */
public final class BindingInflater extends Lambda<SettingsRowBinding> implements Function0<SettingsRowBinding> {
    public final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public SettingsRowBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // No parent and attachToRoot false, so the view is only created here. setContentView
        // attaches it later.
        View inflate = layoutInflater.inflate(R.layout.activity_login, (ViewGroup) null, false);
        // id always holds the view being looked up, so the error names the first missing one.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
        if (imageView != null) {
            id = R.id.login_ai_sport_text_view;
            TextView textView = (TextView) inflate.findViewById(R.id.login_ai_sport_text_view);
            if (textView != null) {
                id = R.id.login_line;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.login_line);
                if (linearLayout != null) {
                    id = R.id.login_logo_image_view;
                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.login_logo_image_view);
                    if (imageView2 != null) {
                        id = R.id.login_protocol_check_box;
                        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.login_protocol_check_box);
                        if (checkBox != null) {
                            id = R.id.login_slogan_text_view;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.login_slogan_text_view);
                            if (textView2 != null) {
                                id = R.id.number_edit_text;
                                EditText editText = (EditText) inflate.findViewById(R.id.number_edit_text);
                                if (editText != null) {
                                    id = R.id.sure_button;
                                    Button button = (Button) inflate.findViewById(R.id.sure_button);
                                    if (button != null) {
                                        id = R.id.third_login_button;
                                        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.third_login_button);
                                        if (imageButton != null) {
                                            // The layout root must be a ConstraintLayout or this
                                            // cast throws. Argument order must match the
                                            // SettingsRowBinding constructor.
                                            return new SettingsRowBinding((ConstraintLayout) inflate, imageView, textView, linearLayout, imageView2, checkBox, textView2, editText, button, imageButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing number_edit_text
        // gives "Missing required view with ID: <package>:id/number_edit_text".
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
