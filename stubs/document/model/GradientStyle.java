// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GradientStyle {
    public Object angle;

    public String border;

    public Object centerX;

    public Object centerY;

    public Object endColor;

    public Object endIntensity;

    public Object startColor;

    public Object startIntensity;

    public String style;
}
