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
 * Binding for one settings row with a check box, an input field and two buttons.
 */
public final class SettingsRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageButton moreButton;

    /**
     * Ten arguments, five kept. avatarImage, defaultText, keyboardView, optionImage and optionText
     * are taken but not held in fields.
     */
    public SettingsRowBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView avatarImage,
                              @NonNull TextView defaultText,
                              @NonNull LinearLayout keyboardView,
                              @NonNull ImageView optionImage,
                              @NonNull CheckBox checkBox,
                              @NonNull TextView optionText,
                              @NonNull EditText inputField,
                              @NonNull Button confirmButton,
                              @NonNull ImageButton moreButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
