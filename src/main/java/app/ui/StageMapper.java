/*
 * Converts an HttpStage into a Stage, putting a default in place of every missing field instead of
 * failing. Null strings become empty, null numbers become 0, and move names that match no constant
 * become MoveType.NONE. Each step requirement is read as a list whose first two entries are move
 * names, and it becomes one PunchPair.
 */
package app.ui;

import com.meldetra.aiboxing.http.entity.HttpStage;

import java.util.ArrayList;
import java.util.List;

public final class StageMapper {

    public static final Stage toStageModel(HttpStage httpStage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpStage, "httpStage");
        Iterable requirements = httpStage.getStepRequirements();
        // A null requirement list yields a Stage with no punch pairs.
        if (requirements == null) {
            requirements = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList<PunchPair> punchPairs = new ArrayList<>();
        for (List<String> pair : (Iterable<List<String>>) requirements) {
            MoveType secondMove = MoveType.NONE;
            MoveType firstMove = MoveType.NONE;
            // Each inner list needs at least two elements. A shorter list makes get throw
            // IndexOutOfBoundsException, which is outside the try blocks.
            if (pair.get(0) != null) {
                try {
                    Object firstName = pair.get(0);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(firstName);
                    // valueOf needs an exact match, case included. Any other name throws
                    // IllegalArgumentException, which is caught, so the move stays NONE.
                    firstMove = MoveType.valueOf((String) firstName);
                } catch (Exception ignored) {
                }
            }
            if (pair.get(1) != null) {
                try {
                    Object secondName = pair.get(1);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(secondName);
                    secondMove = MoveType.valueOf((String) secondName);
                } catch (Exception ignored) {
                }
            }
            // Example: a pair whose first name matches no constant and whose second is null gives
            // PunchPair(NONE, NONE).
            punchPairs.add(new PunchPair(firstMove, secondMove));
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
        // Example: a null stepTimeLength and a difficulty of 3 give the values 0 and 3.
        int stepTimeLengthValue = stepTimeLength == null ? 0 : stepTimeLength.intValue();
        Integer difficulty = httpStage.getDifficulty();
        if (difficulty != null) {
            difficultyValue = difficulty.intValue();
        }
        return new Stage(name, title, stepTimeLengthValue, difficultyValue, punchPairs);
    }
}
