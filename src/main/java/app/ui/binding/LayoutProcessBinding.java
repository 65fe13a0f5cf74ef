/*
 * Binds layout_process, whose root is a LinearLayout holding one text view. inflate builds the
 * view tree without a parent and finds process_text_view, then either wraps root and text view in
 * a binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutProcessBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView processTextView;

    public LayoutProcessBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView processTextView) {
        this.rootView = rootView;
        this.processTextView = processTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProcessBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_process, null, false);
        int id = R.id.process_text_view;
        TextView processTextView = root.findViewById(id);
        if (processTextView == null) {
            // getResourceName turns the numeric id into its readable resource name, so the
            // exception message identifies the view instead of a raw integer.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new LayoutProcessBinding((LinearLayout) root, processTextView);
    }
}
