// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathCharList {
    public MathCharList() {
    }

    public MathCharList(app.io.TextSequence a0) {
    }

    public app.io.TextSequence build() {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public java.util.ArrayList items;

    public String replace(String a0, String a1) {
        return null;
    }
}
