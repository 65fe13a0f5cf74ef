/*
 * Serializable value class for one stage: name, title, step time length, difficulty and the list
 * of PunchPair step requirements. equals, hashCode and toString use all five fields. The
 * constructor rejects a null name, title or list. StageSelectAction puts it in a Bundle under
 * "stage_key".
 */
package app.ui;

import java.io.Serializable;
import java.util.List;

public final class Stage implements Serializable {
    public final int difficulty;
    public final String name;
    public final int stepTimeLength;
    /**
     * The caller's list is stored by reference. Later changes to it show up in equals and
     * hashCode, and serializing a Stage serializes this list and its elements too.
     */
    public final List<PunchPair> stepRequirements;
    public final String title;

    public Stage(String name, String title, int stepTimeLength, int difficulty, List<PunchPair> stepRequirements) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepRequirements, "stepRequirements");
        this.name = name;
        this.title = title;
        this.stepTimeLength = stepTimeLength;
        this.difficulty = difficulty;
        this.stepRequirements = stepRequirements;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stage)) {
            return false;
        }
        Stage stage = (Stage) obj;
        // Any one differing field fails the check; lists compare by their elements in order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, stage.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, stage.title) || this.stepTimeLength != stage.stepTimeLength || this.difficulty != stage.difficulty || !kotlin.jvm.internal.Intrinsics.areEqual(this.stepRequirements, stage.stepRequirements)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // hash = (((name·31 + title)·31 + stepTimeLength)·31 + difficulty)·31 + list. With hashes
        // 1, 2, 3, 4, 5 this gives 33, then 1026, then 31810, then 986110 + 5 = 986115. Overflow
        // wraps silently.
        int nameHash = this.name.hashCode() * 31;
        int partial = (((this.title.hashCode() + nameHash) * 31 + this.stepTimeLength) * 31 + this.difficulty) * 31;
        return this.stepRequirements.hashCode() + partial;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("Stage(name=");
        builder.append(this.name);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", stepTimeLength=");
        builder.append(this.stepTimeLength);
        builder.append(", difficulty=");
        builder.append(this.difficulty);
        builder.append(", stepRequirements=");
        builder.append(this.stepRequirements);
        builder.append(')');
        return builder.toString();
    }
}
