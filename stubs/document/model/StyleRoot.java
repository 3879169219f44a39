// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleRoot {
    public Object defaultTab;

    public Object embedFonts;

    public Object embedSubset;

    public boolean facingPages;

    public String get(String a0) {
        return null;
    }

    public int multiplePageSetup;

    public Object redlineOption1;

    public Object redlineOption2;

    public Object redlineOption3;

    public Object redlineOption4;

    public Object redlineOption5;

    public DocumentSettings settings;

    public static class SharedProperties {
        public CssValue get(int a0) {
            return null;
        }

        public Object put(int a0, Object a1) {
            return null;
        }
    }

    public document.model.StyleRoot.SharedProperties sharedProperties;

    public Object standardStyleFlag;

    public boolean titlePage;

    public static class ZoomSettings {
        public void setFactor(int a0) {
        }

        public Object type;
    }

    public document.model.StyleRoot.ZoomSettings zoomSettings;
}
