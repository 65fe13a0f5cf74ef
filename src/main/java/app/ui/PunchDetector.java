/*
 * Rule-based pose checks over ML Kit PointF3D landmarks: the detection methods compare one frame's
 * wrist, elbow, shoulder or ankle positions with each other, with an elbow angle from
 * computeAngle, and with coordinate histories passed in by the caller. relaxedCriteria is the
 * movement threshold in coordinate units, halved in some checks. maxValue and minValue skip nulls,
 * so an empty history makes the movement checks false. isPunch and isRocketPunch instead read the
 * last two entries directly once their pose test passes. No method changes the instance's fields.
 */
package app.ui;

import android.util.Log;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

public final class PunchDetector {
    /**
     * Per-joint histories kept on the instance; every check takes the list it needs as a
     * parameter, so the caller picks which one to pass and fills and trims it.
     */
    public List<Float> leftAnkleYHistory = new ArrayList<>();
    public List<Float> rightAnkleYHistory = new ArrayList<>();
    public List<Float> leftWristXHistory = new ArrayList<>();
    public List<Float> leftWristYHistory = new ArrayList<>();
    public List<Float> leftElbowYHistory = new ArrayList<>();
    public List<Float> leftShoulderXHistory = new ArrayList<>();
    public List<Float> leftShoulderYHistory = new ArrayList<>();
    public List<Float> rightWristXHistory = new ArrayList<>();
    public List<Float> rightWristYHistory = new ArrayList<>();
    public List<Float> rightElbowYHistory = new ArrayList<>();
    public List<Float> rightShoulderXHistory = new ArrayList<>();
    public List<Float> rightShoulderYHistory = new ArrayList<>();
    public final int max = 10;

    // 以 point2 为顶点，计算 point1 与 point3 两个方向之间的夹角（0 到 180 度）
    public final double computeAngle(PointF3D point1, PointF3D point2, PointF3D point3) {
        // Only X and Y are used, so Z never affects the angle. Example: point1 (1,0), vertex
        // (0,0), point3 (0,1) gives atan2 values 0 and 90 degrees, so 90; a raw difference of 270
        // is folded to 360 - 270 = 90.
        double angle3 = (float) Math.atan2(point3.getY() - point2.getY(), point3.getX() - point2.getX());
        double angle = Math.abs(Math.toDegrees(angle3 - (float) Math.atan2(point1.getY() - point2.getY(), point1.getX() - point2.getX())));
        return angle > 180.0 ? 360.0 - angle : angle;
    }

    // 判断肘部是否是弯曲状态
    public final boolean isBlocking(PointF3D wrist, PointF3D elbow, PointF3D shoulder) {
        // The reference point shares the elbow's y and z but has x = 0, so elbowAngle is the
        // wrist's angle against the horizontal line through the elbow; the 90..120 bounds are
        // inclusive, the y and z tests strict.
        double elbowAngle = this.computeAngle(PointF3D.from(0.0F, elbow.getY(), elbow.getZ()), elbow, wrist);
        return 90.0f <= elbowAngle && elbowAngle <= 120.0f && wrist.getY() < elbow.getY() && wrist.getZ() < elbow.getZ() && shoulder.getY() < elbow.getY();
    }

    // 判断是否是左勾拳或者右勾拳
    public final boolean isHook(PunchSide side, PointF3D wrist, PointF3D elbow, PointF3D shoulder, List<Float> wristXHistory, float relaxedCriteria) {
        Float v;
        double elbowAngle;
        // Any side other than PunchSide.LEFT, including null, takes the right-hand branch. Left
        // needs the wrist to have moved toward smaller x by more than relaxedCriteria from the
        // history maximum: max 300, current 250, criteria 30 gives 50 > 30. Right mirrors this
        // against the minimum, with an angle above 140 instead of below 40.
        if (side == PunchSide.LEFT) {
            v = this.maxValue(wristXHistory);
            if (v != null && v.floatValue() - wrist.getX() > relaxedCriteria && (elbowAngle = this.computeAngle(PointF3D.from(0.0F, elbow.getY(), elbow.getZ()), elbow, wrist)) < 40.0f && wrist.getX() < elbow.getX() && wrist.getX() < shoulder.getX()) {
                return true;
            }
        } else {
            v = this.minValue(wristXHistory);
            if (v != null && wrist.getX() - v.floatValue() > relaxedCriteria && (elbowAngle = this.computeAngle(PointF3D.from(0.0F, elbow.getY(), elbow.getZ()), elbow, wrist)) > 140.0f && wrist.getX() > elbow.getX() && wrist.getX() > shoulder.getX()) {
                return true;
            }
        }

        return false;
    }

    // 判断是否是上勾拳
    public final boolean isUpper(PointF3D wrist, PointF3D elbow, PointF3D shoulder, List<Float> wristYHistory, float relaxedCriteria) {
        // The angle range 60..120 is inclusive. With no non-null value in wristYHistory the result is
        // false.
        double elbowAngle = this.computeAngle(PointF3D.from(0.0F, elbow.getY(), elbow.getZ()), elbow, wrist);
        // Example: history maximum 400, current wrist y 350 and relaxedCriteria 30 pass the
        // movement test since 50 > 30; the wrist's y must still be below both the elbow's and the
        // shoulder's.
        Float yMax = this.maxValue(wristYHistory);
        return yMax != null
                ? yMax.floatValue() - wrist.getY() > relaxedCriteria && 60.0f <= elbowAngle
                && elbowAngle <= 120.0f && wrist.getY() < elbow.getY() && wrist.getY() < shoulder.getY() : false;
    }

    // 判断是否是击打
    public final boolean isPunch(PointF3D wrist, PointF3D elbow, PointF3D shoulder, List<Float> elbowYHistory, float relaxedCriteria) {
        // Logs the five condition groups tested below as booleans, in the same order, so the
        // failing group can be read from the log.
        Log.d("isPunch", (wrist.getZ() < elbow.getZ() && elbow.getZ() < shoulder.getZ()) + ", " + (wrist.getY() < elbow.getY() && wrist.getY() < shoulder.getY()) + ", " +(elbow.getY() < shoulder.getY() + relaxedCriteria / 2) + "， " +(elbow.getX() > shoulder.getX() - relaxedCriteria / 2 && elbow.getX() < shoulder.getX() + relaxedCriteria / 2) + ", " + (wrist.getX() > shoulder.getX() - relaxedCriteria && wrist.getX() < shoulder.getX() + relaxedCriteria));
        // The elbow must sit within relaxedCriteria / 2 of the shoulder's x and the wrist within
        // the full relaxedCriteria, all bounds exclusive: with criteria 40 and shoulder x 200,
        // elbow x must lie strictly between 180 and 220 and wrist x between 160 and 240.
        if(wrist.getZ() < elbow.getZ() && elbow.getZ() < shoulder.getZ() && wrist.getY() < elbow.getY() && wrist.getY() < shoulder.getY() && elbow.getY() < shoulder.getY() + relaxedCriteria / 2 && elbow.getX() > shoulder.getX() - relaxedCriteria / 2 && elbow.getX() < shoulder.getX() + relaxedCriteria / 2 && wrist.getX() > shoulder.getX() - relaxedCriteria && wrist.getX() < shoulder.getX() + relaxedCriteria) {
            // Once the pose matches, elbowYHistory must hold at least two entries, or get() throws. A
            // null in either of the last two slots gives false.
            Float last = elbowYHistory.get(elbowYHistory.size() - 1);
            if (last == null) {
                return false;
            }

            Float previous = elbowYHistory.get(elbowYHistory.size() - 2);
            if (previous == null) {
                return false;
            }

            if (last < previous) {
                return true;
            }
        }
        return false;
    }

    // 手腕明显高于手腕 y 历史最大值，且脚踝 y 历史最后两项之差大于 5
    public final boolean isRocketPunch(PointF3D wrist, PointF3D elbow, PointF3D shoulder, List<Float> wristYHistory, List<Float> ankleYHistory, float relaxedCriteria) {
        Float yMax = this.maxValue(wristYHistory);
        // Unlike isUpper, no elbow angle is checked; the wrist, elbow and shoulder y values must
        // be strictly increasing in that order.
        if(yMax != null && yMax.floatValue() - wrist.getY() > relaxedCriteria && wrist.getY() < elbow.getY() && elbow.getY() < shoulder.getY()) {
            // Needs at least two ankleYHistory entries here as well. For example, previous 10 and last
            // 16 differ by 6 and pass, while 10 and 15 do not.
            Float last = ankleYHistory.get(ankleYHistory.size() - 1);
            if (last == null) {
                return false;
            }

            Float previous = ankleYHistory.get(ankleYHistory.size() - 2);
            if (previous == null) {
                return false;
            } else {
                if (last - previous > 5.0F) {
                    return true;
                }
            }
        }
        return false;
    }

    // 判断是否保持稳定：每组历史中相邻两项之差都不超过 10（null 视为 0）
    public final boolean isResting(List<Float> wristXHistory, List<Float> wristYHistory, List<Float> elbowYHistory) {
        // The three histories are scanned in turn and the first adjacent pair differing by more
        // than 10 returns false; empty and single-entry lists pass. Example: [100, 105, 116] fails
        // at 105 to 116, a gap of 11.
        int indexA = 0;
        for (Float itemDouble : wristXHistory) {
            if (indexA > 0) {
                Float val = wristXHistory.get(indexA - 1);
                float prevItemDouble = val != null ? (float)val : 0.0f;
                float curItemDouble = itemDouble != null ? (float)itemDouble : 0.0f;
                if (Math.abs(curItemDouble - prevItemDouble) > 10.0f) {
                    return false;
                }
            }
            indexA++;
        }

        int indexB = 0;
        for (Float itemDouble : wristYHistory) {
            if (indexB > 0) {
                Float val = wristYHistory.get(indexB - 1);
                float prevItemDouble = val != null ? (float)val : 0.0f;
                float curItemDouble = itemDouble != null ? (float)itemDouble : 0.0f;
                if (Math.abs(curItemDouble - prevItemDouble) > 10.0f) {
                    return false;
                }
            }
            indexB++;
        }

        int indexC = 0;
        for (Float itemDouble : elbowYHistory) {
            if (indexC > 0) {
                Float val = elbowYHistory.get(indexC - 1);
                float prevItemDouble = val != null ? (float)val : 0.0f;
                float curItemDouble = itemDouble != null ? (float)itemDouble : 0.0f;
                if (Math.abs(curItemDouble - prevItemDouble) > 10.0f) {
                    return false;
                }
            }
            indexC++;
        }

        return true;
    }


    // 判断手是否抬起
    public final boolean isWeaving(PointF3D shoulder, List<Float> shoulderYHistory, float relaxedCriteria) {
        // Example: relaxedCriteria 40, history minimum 200 and current shoulder y 221 give 21 >
        // 20, so true; 220 gives false. An empty or all-null history also gives false.
        Float yMin = this.minValue(shoulderYHistory);
        return yMin != null ? shoulder.getY() - yMin.floatValue() > relaxedCriteria / 2 : false;
    }

    // 最大值，忽略 null；没有非 null 元素时返回 null
    public final Float maxValue(List<Float> values) {
        Float maxElem = null;
        for (Float it : values) {
            if (it != null && (maxElem == null || it > maxElem)) {
                maxElem = it;
            }
        }
        return maxElem;
    }

    // 最小值，忽略 null；没有非 null 元素时返回 null
    public final Float minValue(List<Float> values) {
        Float minElem = null;
        for (Float it : values) {
            if (it != null && (minElem == null || it < minElem)) {
                minElem = it;
            }
        }
        return minElem;
    }

    public PunchDetector() {
    }
}
