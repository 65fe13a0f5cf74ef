/*
 * Lists stages with a banner image, duration, a three-star difficulty row, a lock and hint for
 * unusable stages, and a play/pause button. The host must assign onItemClick and onPlayClick
 * before rows are tapped, because ItemClickListener and PlayClickListener read them from the
 * adapter at click time and throw when they are null. playingPosition marks the row showing the
 * pause icon, with -1 meaning none. PlayClickListener updates it through setPlayingPosition and
 * notifies the affected rows so they rebind. Each bind resets every view it touches, since holders
 * are recycled between stages.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.meldetra.aiboxing.R;
import com.meldetra.aiboxing.http.entity.HttpStage;
import com.bumptech.glide.Glide;

import app.ui.BindingViewHolder;
import app.log.ViewUtilsKt;
import app.ui.binding.LayoutStageItemBinding;
import app.user.UserStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class HttpStageAdapter extends RecyclerView.Adapter {

    public HttpStageAdapter(List<HttpStage> httpStageList) {
        Intrinsics.checkNotNullParameter(httpStageList, "httpStageList");
        this.stages = httpStageList;
    }

    /**
     * Called with the stage, its bound position and true to start or false to stop playback; only
     * PlayClickListener invokes it.
     */
    public Function3<? super HttpStage, ? super Integer, ? super Boolean, ?> onPlayClick;
    /**
     * Called with the stage and its bound position on a row tap; a null value makes
     * ItemClickListener throw UninitializedPropertyAccessException.
     */
    public Function2<? super HttpStage, ? super Integer, ?> onItemClick;
    /**
     * Read by index on every bind, and getItemCount follows its size.
     */
    public List<HttpStage> stages;
    /**
     * -1 means no row is playing; any other value is the row bound with the pause icon.
     */
    public int playingPosition = -1;

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this.context)");
        View view = inflater.inflate(R.layout.layout_stage_item, parent, false /* attachToRoot */);

        // missingId tracks the view currently being looked up, so the exception at the end names
        // the first of the ten views the layout lacks.
        int missingId = R.id.check_image_view;
        ImageView checkImageView = (ImageView) view.findViewById(R.id.check_image_view);
        if (checkImageView != null) {
            missingId = R.id.check_text_view;
            TextView checkTextView = (TextView) view.findViewById(R.id.check_text_view);
            if (checkTextView != null) {
                missingId = R.id.difficulty_layout;
                LinearLayout difficultyLayout = (LinearLayout) view.findViewById(R.id.difficulty_layout);
                if (difficultyLayout != null) {
                    missingId = R.id.guideline_horizontal_50;
                    Guideline guidelineHorizontal50 = (Guideline) view.findViewById(R.id.guideline_horizontal_50);
                    if (guidelineHorizontal50 != null) {
                        missingId = R.id.guideline_horizontal_97;
                        Guideline guidelineHorizontal97 = (Guideline) view.findViewById(R.id.guideline_horizontal_97);
                        if (guidelineHorizontal97 != null) {
                            missingId = R.id.lock_image_view;
                            ImageView lockImageView = (ImageView) view.findViewById(R.id.lock_image_view);
                            if (lockImageView != null) {
                                missingId = R.id.name_text_view;
                                TextView nameTextView = (TextView) view.findViewById(R.id.name_text_view);
                                if (nameTextView != null) {
                                    missingId = R.id.play_image_view;
                                    ImageView playImageView = (ImageView) view.findViewById(R.id.play_image_view);
                                    if (playImageView != null) {
                                        missingId = R.id.stage_image_view;
                                        ImageView stageImageView = (ImageView) view.findViewById(R.id.stage_image_view);
                                        if (stageImageView != null) {
                                            missingId = R.id.time_length_text_view;
                                            TextView timeLengthTextView =
                                                (TextView) view.findViewById(R.id.time_length_text_view);
                                            if (timeLengthTextView != null) {
                                                // Arguments must follow LayoutStageItemBinding's parameter
                                                // order. Swapping two views of the same type still
                                                // compiles but binds them to the wrong fields.
                                                LayoutStageItemBinding binding = new LayoutStageItemBinding((ConstraintLayout) view,
                                                    checkImageView, checkTextView, difficultyLayout, guidelineHorizontal50,
                                                    guidelineHorizontal97, lockImageView, nameTextView, playImageView, stageImageView,
                                                    timeLengthTextView);
                                                Intrinsics.checkNotNullExpressionValue(binding, "parent.viewBinding(Layou\u2026tageItemBinding::inflate)");

                                                return new BindingViewHolder<>(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        HttpStage stage = stages.get(position);
        LayoutStageItemBinding binding = (LayoutStageItemBinding) holder.binding;

        // Glide shows stage_banner_1 while the background picture loads, replacing whatever the
        // recycled view showed before.
        Glide.with(holder.itemView.getContext())
            .load(stage.getBackgroundPictureUrl())
            .placeholder(R.drawable.stage_banner_1)
            .into(binding.stageImageView);
        // timeLength is scaled by 1000 and rounded, with null giving 0; 65.4 becomes 65400 before
        // millisToMinutesSeconds splits it.
        Double timeLength = stage.getTimeLength();
        int[] parts = app.util.CoroutineExtKt.millisToMinutesSeconds(kotlin.math.MathKt.roundToInt((timeLength != null ? timeLength : 0.0) * 1000));
        // The second part is left-padded to two digits, so parts {1, 5} show as "1:05" and {12,
        // 30} as "12:30".
        binding.timeLengthTextView.setText(parts[0] + ":" + StringsKt.padStart(String.valueOf(parts[1]), 2, '0'));
        // Stars are added fresh on each bind, so the old ones must be removed first or a recycled
        // row would accumulate them.
        binding.difficultyLayout.removeAllViews();
        // Star i is filled when i is at most the difficulty, with null counting as 0. Difficulty 2
        // gives filled, filled, empty; 0 or less gives three empty stars, and anything above 3
        // gives three filled.
        for (int i = 1; i <= 3; i++) {
            ImageView imageView = new ImageView(holder.itemView.getContext());
            Integer difficulty = stage.getDifficulty();
            if (i <= (difficulty != null ? difficulty : 0)) {
                imageView.setImageResource(R.drawable.filled_star);
            } else {
                imageView.setImageResource(R.drawable.empty_star);
            }
            binding.difficultyLayout.addView(imageView);
        }
        binding.nameTextView.setText(stage.getTitle());
        // Only an explicit TRUE unlocks the stage; null or false take the locked branch.
        if (Intrinsics.areEqual(stage.getCanUse(), Boolean.TRUE)) {
            ImageView lockImage = binding.lockImageView;
            Intrinsics.checkNotNullExpressionValue(lockImage, "lockImageView");
            ViewUtilsKt.hide(lockImage);
            ImageView checkImage = binding.checkImageView;
            Intrinsics.checkNotNullExpressionValue(checkImage, "checkImageView");
            ViewUtilsKt.hide(checkImage);
            TextView checkText = binding.checkTextView;
            Intrinsics.checkNotNullExpressionValue(checkText, "checkTextView");
            ViewUtilsKt.hide(checkText);
        } else {
            ImageView lockImage = binding.lockImageView;
            Intrinsics.checkNotNullExpressionValue(lockImage, "lockImageView");
            ViewUtilsKt.show(lockImage);
            ImageView checkImage = binding.checkImageView;
            Intrinsics.checkNotNullExpressionValue(checkImage, "checkImageView");
            ViewUtilsKt.show(checkImage);
            TextView checkText = binding.checkTextView;
            Intrinsics.checkNotNullExpressionValue(checkText, "checkTextView");
            ViewUtilsKt.show(checkText);
            // "registered" asks the user to log in. "paid" shows the price and a buy hint only
            // when UserStore holds a value, and otherwise also asks to log in; with price 30 and a
            // user present, the text is "30 " followed by the buy_to_check text.
            String restriction = stage.getRestriction();
            if (Intrinsics.areEqual(restriction, "registered")) {
                binding.checkTextView.setText(
                    binding.getRoot().getContext().getString(R.string.login_to_check));
            } else if (Intrinsics.areEqual(restriction, "paid")) {
                if (UserStore.instance.getValue() != null) {
                    binding.checkTextView.setText(stage.getPrice() + " "
                        + binding.getRoot().getContext().getString(R.string.buy_to_check));
                } else {
                    binding.checkTextView.setText(
                        binding.getRoot().getContext().getString(R.string.login_to_check));
                }
            } else {
                // Other restrictions show no lock
                Intrinsics.checkNotNullExpressionValue(lockImage, "lockImageView");
                // The three views were shown just above, so this branch, which a null restriction
                // also reaches, ends with all three hidden, as for a usable stage.
                ViewUtilsKt.hide(lockImage);
                Intrinsics.checkNotNullExpressionValue(checkImage, "checkImageView");
                ViewUtilsKt.hide(checkImage);
                Intrinsics.checkNotNullExpressionValue(checkText, "checkTextView");
                ViewUtilsKt.hide(checkText);
            }
        }
        // Only the row at playingPosition gets the pause icon; the else branch resets rows that
        // showed pause before.
        if (playingPosition == position) {
            binding.playImageView.setImageResource(R.drawable.pause);
        } else {
            binding.playImageView.setImageResource(R.drawable.play);
        }
        View view = binding.playImageView;
        Intrinsics.checkNotNullExpressionValue(view, "playImageView");
        // Both listeners capture the position passed to this bind, so they report that index until
        // the row is bound again.
        view.setOnClickListener(new PlayClickListener(500L, stage, this, position));
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        itemView.setOnClickListener(new ItemClickListener(500L, this, stage, position));
    }

    /**
     * Notifies the row that was playing before the field changes, so that row rebinds with the
     * play icon. The new row is not notified here; PlayClickListener calls notifyItemChanged for
     * it afterwards.
     */
    public final void setPlayingPosition(int value) {
        notifyItemChanged(playingPosition);
        playingPosition = value;
    }
}
