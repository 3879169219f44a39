// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Chart {
    public static class PropertiesValue {
        public document.model.Chart.PropertiesValue.Body getBody() {
            return null;
        }

        public static class Body {
            public document.model.NodeBase.Properties getFont() {
                return null;
            }
        }
    }

    public document.model.Chart.PropertiesValue properties;

    public Chart(int a0) {
    }

    public document.model.Chart.LineProperties getLineProperties() {
        return null;
    }

    public Object layer;

    public static class LineProperties {
        public LineEnd getHeadEnd() {
            return null;
        }

        public document.model.Chart.LineProperties.TailEnd getTailEnd() {
            return null;
        }

        public Object setProperty(int a0, Object a1) {
            return null;
        }

        public Object setWidthEmu(double a0) {
            return null;
        }

        public static class TailEnd {
            public int type;
        }
    }

    public Object style;

    public int type;
}
