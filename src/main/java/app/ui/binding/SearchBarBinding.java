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
 * The root here is a LinearLayout, unlike the ConstraintLayout roots of most other bindings.
 */
public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * typeLabel is accepted but not kept, so it cannot be reached from this binding.
     */
    public SearchBarBinding(@NonNull LinearLayout rootView,
                            @NonNull EditText inputField,
                            @NonNull TextView typeLabel,
                            @NonNull Button submitButton,
                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
