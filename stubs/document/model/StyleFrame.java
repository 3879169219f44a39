// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleFrame {
    public static StyleFrame EMPTY;

    public static class PseudoStyles {
        public Object get(int a0) {
            return null;
        }

        public void put(boolean a0, ElementStyle a1, int a2) {
        }
    }

    public document.model.StyleFrame.PseudoStyles pseudoStyles;

    public ElementStyle style;

    public StyleFrame(ElementStyle a0, CascadeResult a1) {
    }
}
