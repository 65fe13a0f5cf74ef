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
 * Holds one avatar ImageView in a ConstraintLayout root; both arguments are stored.
 */
public final class AvatarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;

    public AvatarBinding(@NonNull ConstraintLayout rootView,
                         @NonNull ImageView avatarImage) {
        this.rootView = rootView;
        this.imageView = avatarImage;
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
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.layout_share_image_item, parent, attachToParent);
        int id;
        missingId: {
            ImageView avatarImage = rootView.findViewById(id = R.id.image_view);
            if (avatarImage == null) break missingId;
            return new AvatarBinding((ConstraintLayout) rootView, avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
