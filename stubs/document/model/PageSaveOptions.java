// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageSaveOptions {
    public int quality;

    public static class RenderingOptions {
    }

    public document.model.PageSaveOptions.RenderingOptions renderingOptions;
}
