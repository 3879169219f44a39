// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormattingContext {
    public ElementStyle currentStyle() {
        return null;
    }

    public static class Stack {
        public static class Peek {
            public static class Element {
                public int getType() {
                    return 0;
                }
            }

            public document.model.FormattingContext.Stack.Peek.Element element;
        }

        public FormattingEntry peek() {
            return null;
        }
    }

    public document.model.FormattingContext.Stack stack;
}
