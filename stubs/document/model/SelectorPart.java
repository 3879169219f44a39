// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SelectorPart extends ShorthandPart {
    public static class Matcher {
        public <T> T match(ValueArray a0, int a1, boolean a2, boolean a3, model.counter.CounterState a4) {
            return null;
        }
    }

    public document.model.SelectorPart.Matcher matcher;

    public SelectorPart() {
    }

    public SelectorPart(String a0, boolean a1) {
    }
}
