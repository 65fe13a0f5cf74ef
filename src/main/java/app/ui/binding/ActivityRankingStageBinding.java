package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_ranking_stage.
 * Minimal list screen with a back button above a RecyclerView. All three arguments are stored.
 */
public final class ActivityRankingStageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView stageRecyclerView;

    public ActivityRankingStageBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageButton backButton,
                                       @NonNull RecyclerView stageRecyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.stageRecyclerView = stageRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_ranking_stage without a parent and looks up its views; the first one missing
     * ends it with an exception naming that id.
     */
    @NonNull
    public static ActivityRankingStageBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ranking_stage, null, false);
        int id;
        missingId: {
            ImageButton backButton = rootView.findViewById(id = R.id.back_button);
            if (backButton == null) break missingId;
            RecyclerView stageRecyclerView = rootView.findViewById(id = R.id.stage_recycler_view);
            if (stageRecyclerView == null) break missingId;
            return new ActivityRankingStageBinding((LinearLayout) rootView, backButton, stageRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
