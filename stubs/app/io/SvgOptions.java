// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SvgOptions {
    public Object colorMode;

    public Object fitToViewport;

    public Object generator;

    public Object imageCompression;

    public Object prettyFormat;

    public Object renderingOptions;

    public Object resourceMode;

    public Object resourcesAlias;

    public Object resourcesFolder;

    public void setExportMode(Object a0) {
    }

    public SvgOptions(document.model.RenderContext a0) {
    }
}
