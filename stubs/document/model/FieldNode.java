// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldNode extends CopyHandler implements FootnoteNode {
    public document.model.FieldNode.AnchorValue anchor;

    public static class AnchorValue {
        public Paragraph node;
    }

    public void ensureParsed() {
    }

    public FieldNode(Object a0, Object a1, Object a2) {
    }

    public FieldNode(Object a0, int a1, boolean a2, Object a3, Object a4) {
    }

    public static String format;

    public Document2 getDocumentRoot() {
        return null;
    }

    public String getFieldCode() {
        return null;
    }

    public <T> T getFieldType() {
        return null;
    }

    public int getNoteKind() {
        return 0;
    }

    public document.model.FieldNode.ParagraphValue getParagraph() {
        return null;
    }

    public int getTargetStoryType() {
        return 0;
    }

    public boolean hasRef;

    public boolean isAutoNumbered;

    public String literalText;

    public int noteType;

    public boolean numbered;

    public static class ParagraphValue extends ContainerNode {
        public ParagraphValue() {
            super(null, null, null);
        }

        public document.model.FieldNode.ParagraphValue.ParagraphPropertiesValue paragraphProperties;

        public static class ParagraphPropertiesValue {
            public ParagraphFormat copy() {
                return null;
            }
        }
    }

    public FieldParams params;

    public RunProperties runProperties;

    public ChartProperties props;

    public String text;

    public boolean hasPending;
}
