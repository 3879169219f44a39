// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RenderSettings {
    public boolean dirty;

    public Object dpi;

    public boolean enabled;

    public Object fontSource;

    public double scale;

    public Object scaled;
}
