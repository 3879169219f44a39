// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleShape extends ElementBase {
    public boolean canConvert() {
        return false;
    }

    public boolean conversionDisabled;

    public static <T> T copy(boolean a0) {
        return null;
    }

    public boolean endsRun() {
        return false;
    }

    public Object getHref() {
        return null;
    }

    public String getName() {
        return null;
    }

    public app.ole.OleData getOleData() {
        return null;
    }

    public int getOleType() {
        return 0;
    }

    public Object getScreenTip() {
        return null;
    }

    public int getShapeId() {
        return 0;
    }

    public BaseNode3 getTarget() {
        return null;
    }

    public boolean hasOleData() {
        return false;
    }

    public boolean isControl() {
        return false;
    }

    public boolean isHyperlinked() {
        return false;
    }

    public boolean isOleObject() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }

    public byte markupLanguage;

    public Object parentNode;

    public void setAttribute(int a0, Object a1) {
    }

    public boolean supportsDrawingML() {
        return false;
    }

    public boolean usesPackage() {
        return false;
    }
}
