package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_share_image_item: one ImageView in a ConstraintLayout root; both
 * arguments are stored.
 */
public final class LayoutShareImageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;

    public LayoutShareImageItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates layout_share_image_item into parent (attached only when attachToParent) and looks up
     * its image; a missing image_view ends it with an exception naming that id.
     */
    @NonNull
    public static LayoutShareImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_share_image_item, parent, attachToParent);
        int id;
        missingId: {
            ImageView imageView = rootView.findViewById(id = R.id.image_view);
            if (imageView == null) break missingId;
            return new LayoutShareImageItemBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
