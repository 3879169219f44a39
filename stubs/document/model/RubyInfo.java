// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RubyInfo extends BorderStyle2 {
    public static class BaseTexts {
        public String add(RubySegment a0) {
            return null;
        }

        public document.model.NoteArea.Last last() {
            return null;
        }
    }

    public document.model.RubyInfo.BaseTexts baseTexts;

    public static class RubyTexts {
        public String add(RubySegment a0) {
            return null;
        }

        public document.model.NoteArea.Last last() {
            return null;
        }
    }

    public document.model.RubyInfo.RubyTexts rubyTexts;

    public ElementStyle style;
}
