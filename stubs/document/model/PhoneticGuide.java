// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PhoneticGuide {
    public int alignment;

    public int baseFontSize;

    public static class BaseText {
        public static class First {
            public static class Properties {
            }

            public document.model.PhoneticGuide.BaseText.First.Properties properties;
        }

        public document.model.PhoneticGuide.BaseText.First first() {
            return null;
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
        public static class First {
            public static class Properties {
            }

            public document.model.PhoneticGuide.RubyText.First.Properties properties;
        }

        public document.model.PhoneticGuide.RubyText.First first() {
            return null;
        }

        public String getText() {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.PhoneticGuide.RubyText rubyText;
}
