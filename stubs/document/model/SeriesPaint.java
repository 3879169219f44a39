// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesPaint {
    public AttributeSet attributes;

    public static class Attrs {
        public void set(int a0, Object a1) {
        }
    }

    public document.model.SeriesPaint.Attrs attrs;

    public ParseContext context;

    public <T> T copy() {
        return null;
    }

    public ChartElement getElement() {
        return null;
    }

    public MarkerHolder getMarker() {
        return null;
    }

    public ChartElement getShapeProperties() {
        return null;
    }

    public boolean isCustomized() {
        return false;
    }

    public boolean isUnset() {
        return false;
    }

    public SeriesPaint(ChartContext a0) {
    }

    public static class Target {
        public void clear() {
        }

        public int getChartType() {
            return 0;
        }

        public document.model.DocxWriterContext.Session.Options getOptions() {
            return null;
        }

        public boolean isEmpty() {
            return false;
        }
    }

    public document.model.SeriesPaint.Target target;

    public ChartElement getStyle() {
        return null;
    }

    public ParagraphProps getProps() {
        return null;
    }
}
