// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleRoot {
    public Object defaultTab;

    public Object embedSubset;

    public boolean facingPages;

    public int multiplePageSetup;

    public Object redlineOption1;

    public Object redlineOption2;

    public Object redlineOption3;

    public Object redlineOption4;

    public Object redlineOption5;

    public Settings settings;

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
}
