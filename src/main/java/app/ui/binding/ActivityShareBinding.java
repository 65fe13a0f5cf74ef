/*
 * Ties the share screen's layout to typed fields. inflate inflates activity_share, finds ten
 * required views by id in order, and passes them, with null for headerImage, to the constructor,
 * which copies eleven references into final fields. Any missing view makes inflate throw with that
 * view's resource name. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_share.
 * The root is a LinearLayout. shareLayout is a nested ConstraintLayout and is held as its own
 * field.
 */
public final class ActivityShareBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as the Material Components MaterialButton, so callers get its extra API without a
     * cast. inflate's lookup must find a MaterialButton here or fail with ClassCastException.
     */
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView finalScoreTextView;
    @NonNull
    public final ImageView gradeImageView;
    @NonNull
    public final RecyclerView imageRecyclerView;
    @NonNull
    public final MaterialButton shareButton;
    /**
     * imageView and gradeImageView are ImageViews, and headerImage is a third, so the fourth,
     * sixth and ninth constructor slots accept each other's views without a compile error.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final TextView stageNameTextView;
    @NonNull
    public final TextView timeTextView;

    /**
     * headerImage is the only argument not stored. backButton and shareButton share the
     * MaterialButton type. dateTextView, finalScoreTextView, stageNameTextView and timeTextView are
     * all TextViews, so swapping them compiles without complaint.
     */
    public ActivityShareBinding(@NonNull LinearLayout rootView,
                                @NonNull MaterialButton backButton,
                                @NonNull TextView dateTextView,
                                @NonNull ImageView headerImage,
                                @NonNull TextView finalScoreTextView,
                                @NonNull ImageView gradeImageView,
                                @NonNull RecyclerView imageRecyclerView,
                                @NonNull MaterialButton shareButton,
                                @NonNull ImageView imageView,
                                @NonNull ConstraintLayout shareLayout,
                                @NonNull TextView stageNameTextView,
                                @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dateTextView = dateTextView;
        this.finalScoreTextView = finalScoreTextView;
        this.gradeImageView = gradeImageView;
        this.imageRecyclerView = imageRecyclerView;
        this.shareButton = shareButton;
        this.imageView = imageView;
        this.shareLayout = shareLayout;
        this.stageNameTextView = stageNameTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_share without a parent and looks up its views in the constructor's order;
     * the first one missing ends it with an exception naming that id. headerImage, which the
     * constructor does not keep, is not in the layout; null stands for it.
     */
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the top view comes back detached. Its own type
        // decides whether the LinearLayout cast at the constructor call succeeds.
        View rootView = inflater.inflate(R.layout.activity_share, null, false);
        int id;
        // Each findViewById call first stores its id in id, so a break from any null check leaves
        // id naming the view that was not found. Control reaches the return only when all ten
        // views are present.
        missingId: {
            MaterialButton backButton = rootView.findViewById(id = R.id.back_button);
            if (backButton == null) break missingId;
            TextView dateTextView = rootView.findViewById(id = R.id.date_text_view);
            if (dateTextView == null) break missingId;
            TextView finalScoreTextView = rootView.findViewById(id = R.id.final_score_text_view);
            if (finalScoreTextView == null) break missingId;
            ImageView gradeImageView = rootView.findViewById(id = R.id.grade_image_view);
            if (gradeImageView == null) break missingId;
            RecyclerView imageRecyclerView = rootView.findViewById(id = R.id.image_recycler_view);
            if (imageRecyclerView == null) break missingId;
            MaterialButton shareButton = rootView.findViewById(id = R.id.share_button);
            if (shareButton == null) break missingId;
            ImageView imageView = rootView.findViewById(id = R.id.image_view);
            if (imageView == null) break missingId;
            // findViewById searches the root and all its descendants, so shareLayout is found
            // directly from rootView even though it is nested.
            ConstraintLayout shareLayout = rootView.findViewById(id = R.id.share_layout);
            if (shareLayout == null) break missingId;
            TextView stageNameTextView = rootView.findViewById(id = R.id.stage_name_text_view);
            if (stageNameTextView == null) break missingId;
            TextView timeTextView = rootView.findViewById(id = R.id.time_text_view);
            if (timeTextView == null) break missingId;
            // The arguments are positional: null goes into the fourth slot, headerImage, which the
            // constructor ignores. Every other slot gets the view found above for the parameter of
            // the same name.
            return new ActivityShareBinding((LinearLayout) rootView, backButton, dateTextView, null, finalScoreTextView,
                    gradeImageView, imageRecyclerView, shareButton, imageView, shareLayout, stageNameTextView, timeTextView);
        }
        // getResourceName returns the package:type/entry form, for example the entry for
        // share_button if that button is absent, and concat appends it to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
