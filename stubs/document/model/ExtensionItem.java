// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExtensionItem {
    public FillProperties hiddenFill;

    public ChartExt chartExt;

    public CNvPr cNvPr;

    public static class DataLabelsRange {
        public static class Range {
            public ContainerNode3 cache;

            public static class Formula {
                public Object text;
            }

            public document.model.ExtensionItem.DataLabelsRange.Range.Formula getFormula() {
                return null;
            }
        }

        public document.model.ExtensionItem.DataLabelsRange.Range range;
    }

    public Object decorative;

    public app.io.NameMap embeds;

    public document.model.ExtensionItem.DataLabelsRange getDataLabelsRange() {
        return null;
    }

    public Object hiddenLine;

    public String relId;

    public static class SvgBlip {
        public Document document;

        public byte[] getData() {
            return null;
        }
    }

    public document.model.ExtensionItem.SvgBlip svgBlip;

    public static class UniqueId {
        public <T> T format(String a0) {
            return null;
        }
    }

    public document.model.ExtensionItem.UniqueId uniqueId;

    public String uri;

    public Object useLocalDpi;

    public NamedRange webVideo;

    public String xml;
}
