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
 * The root is a LinearLayout. footerLayout is a nested ConstraintLayout and is held as its own
 * field.
 */
public final class ActivityShareBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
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
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final TextView stageNameTextView;
    @NonNull
    public final TextView timeTextView;

    /**
     * headerImage is the only argument not stored. primaryButton and secondaryButton share the
     * MaterialButton type. titleText, subtitleText, labelText and valueText are all TextViews, so
     * swapping them compiles without complaint.
     */
    public ActivityShareBinding(@NonNull LinearLayout rootView,
                                @NonNull MaterialButton primaryButton,
                                @NonNull TextView titleText,
                                @NonNull ImageView headerImage,
                                @NonNull TextView subtitleText,
                                @NonNull ImageView iconImage,
                                @NonNull RecyclerView itemList,
                                @NonNull MaterialButton secondaryButton,
                                @NonNull ImageView arrowImage,
                                @NonNull ConstraintLayout footerLayout,
                                @NonNull TextView labelText,
                                @NonNull TextView valueText) {
        this.rootView = rootView;
        this.backButton = primaryButton;
        this.dateTextView = titleText;
        this.finalScoreTextView = subtitleText;
        this.gradeImageView = iconImage;
        this.imageRecyclerView = itemList;
        this.shareButton = secondaryButton;
        this.imageView = arrowImage;
        this.shareLayout = footerLayout;
        this.stageNameTextView = labelText;
        this.timeTextView = valueText;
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
        View rootView = inflater.inflate(R.layout.activity_share, null, false);
        int id;
        missingId: {
            MaterialButton primaryButton = rootView.findViewById(id = R.id.back_button);
            if (primaryButton == null) break missingId;
            TextView titleText = rootView.findViewById(id = R.id.date_text_view);
            if (titleText == null) break missingId;
            TextView subtitleText = rootView.findViewById(id = R.id.final_score_text_view);
            if (subtitleText == null) break missingId;
            ImageView iconImage = rootView.findViewById(id = R.id.grade_image_view);
            if (iconImage == null) break missingId;
            RecyclerView itemList = rootView.findViewById(id = R.id.image_recycler_view);
            if (itemList == null) break missingId;
            MaterialButton secondaryButton = rootView.findViewById(id = R.id.share_button);
            if (secondaryButton == null) break missingId;
            ImageView arrowImage = rootView.findViewById(id = R.id.image_view);
            if (arrowImage == null) break missingId;
            ConstraintLayout footerLayout = rootView.findViewById(id = R.id.share_layout);
            if (footerLayout == null) break missingId;
            TextView labelText = rootView.findViewById(id = R.id.stage_name_text_view);
            if (labelText == null) break missingId;
            TextView valueText = rootView.findViewById(id = R.id.time_text_view);
            if (valueText == null) break missingId;
            return new ActivityShareBinding((LinearLayout) rootView, primaryButton, titleText, null, subtitleText,
                    iconImage, itemList, secondaryButton, arrowImage, footerLayout, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
