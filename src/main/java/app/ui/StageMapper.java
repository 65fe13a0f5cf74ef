package app.ui;

import com.meldetra.aiboxing.http.entity.HttpStage;

import java.util.ArrayList;
import java.util.List;

public final class StageMapper {

    /**
     * Null fields become defaults: no requirements, empty name and title, zero step time and
     * difficulty.
     */
    public static final Stage toStageModel(HttpStage httpStage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "httpStage");
        Iterable iterable = httpStage.getStepRequirements();
        if (iterable == null) {
            iterable = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList<PunchPair> arrayList = new ArrayList<>();
        // Each entry needs at least two elements; a shorter list throws on get(1), and a null
        // entry throws at once.
        for (List<String> list : (Iterable<List<String>>) iterable) {
            MoveType moveType = MoveType.NONE;
            MoveType moveType2 = MoveType.NONE;
            // valueOf needs the exact constant name; null or any other text leaves that side NONE.
            if (list.get(0) != null) {
                try {
                    Object obj = list.get(0);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                    moveType2 = MoveType.valueOf((String) obj);
                } catch (Exception ignored) {
                }
            }
            if (list.get(1) != null) {
                try {
                    Object obj2 = list.get(1);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                    moveType = MoveType.valueOf((String) obj2);
                } catch (Exception ignored) {
                }
            }
            // Element 0 fills the first PunchPair slot and element 1 the second.
            arrayList.add(new PunchPair(moveType2, moveType));
        }
        String name = httpStage.getName();
        if (name == null) {
            name = "";
        }
        String title = httpStage.getTitle();
        if (title == null) {
            title = "";
        }
        Integer stepTimeLength = httpStage.getStepTimeLength();
        int difficultyValue = 0;
        int stepTimeLengthValue = stepTimeLength == null ? 0 : stepTimeLength.intValue();
        Integer difficulty = httpStage.getDifficulty();
        if (difficulty != null) {
            difficultyValue = difficulty.intValue();
        }
        return new Stage(name, title, stepTimeLengthValue, difficultyValue, arrayList);
    }
}
