/*
 * Converts integer slider progress into a float value range.
 */
package stark.common.basic.utils;

/**
 * Slider positions as values.
 */
public class ProgressConvertUtil {

    /**
     * Maps a progress of 0..maxProgress linearly onto minValue..maxValue; for example, progress 75
     * of 100 on -2..2 gives 1.
     */
    public static float progress2value(int progress, float minValue, float maxValue, int maxProgress) {
        // Computed in float, so progress 1 of 3 on 0..1 gives about 0.333; a maxProgress of 0
        // gives infinity or NaN.
        return minValue + (maxValue - minValue) * progress / maxProgress;
    }
}
