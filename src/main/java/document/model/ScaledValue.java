/*
 * Pairs a short scale with a count and a version. scaleBy multiplies the scale by metricType and
 * divides by zoomFactor in float arithmetic.
 */
package document.model;

public class ScaledValue {

    public int count;

    public int version;

    public short scale;

    public ScaledValue() {
        super();
    }

    public ScaledValue(short scale, int count) {
        super();
        this.count = count;
        this.scale = scale;
    }

    /**
     * Example: scale 3, metricType 10 and zoomFactor 4 give 7.5. A zoomFactor of 0 yields infinity
     * or NaN instead of throwing.
     */
    public float scaleBy(int zoomFactor, float metricType) {
        return ((scale * metricType) / zoomFactor);
    }

}
