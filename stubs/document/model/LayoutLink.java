// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutLink {
    public document.model.LayoutLink.Target getTarget() {
        return null;
    }

    public boolean isConnected() {
        return false;
    }

    public void resolveTarget() {
    }

    public static class Target {
        public static class FormatValue {
            public Object getColor() {
                return null;
            }
        }

        public document.model.LayoutLink.Target.FormatValue getFormat() {
            return null;
        }
    }

    public LinkTarget target;
}
