// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LabelPattern {
    public boolean dotOptional;

    public String formatLabel(int a0) {
        return null;
    }

    public boolean isStart(String a0) {
        return false;
    }

    public LabelPattern(boolean a0, boolean a1, int a2) {
    }

    public String nextNumber(String a0) {
        return null;
    }

    public RecordStream parseLabel(String a0) {
        return null;
    }
}
