// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ViewOptions {
    public Object depthPercent;

    public Object extensions;

    public Object heightPercent;

    public boolean keepRotY;

    public Object perspective;

    public Object rightAngleAxes;

    public Object rotX;

    public int rotY;
}
