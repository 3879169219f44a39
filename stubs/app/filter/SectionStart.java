// Stand-in for a missing part of the document engine: only what its callers use.
package app.filter;

public class SectionStart {
    public com.otaliastudios.cameraview.filter.Filter filter;
}
