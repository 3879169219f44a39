// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PhoneticGuide {
    public int alignment;

    public int baseFontSize;

    public static class BaseText {
        public int first() {
            return 0;
        }

        public String getText() {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.PhoneticGuide.BaseText baseText;

    public Object extraProperty;

    public int raise;

    public int rubyFontSize;

    public static class RubyText {
        public int first() {
            return 0;
        }

        public String getText() {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.PhoneticGuide.RubyText rubyText;
}
