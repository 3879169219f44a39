// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlacementBase {
    public void accept(LayoutWriter a0) {
    }

    public boolean canBreakBefore() {
        return false;
    }

    public long computeBaseline() {
        return 0;
    }

    public app.io.Bounds2 getBounds() {
        return null;
    }

    public PageHost getLayout() {
        return null;
    }

    public document.model.PlacementBase.LayoutNodeValue getLayoutNode() {
        return null;
    }

    public boolean isBlocked() {
        return false;
    }

    public boolean isWrapped() {
        return false;
    }

    public static class LayoutNodeValue {
        public int getAscent() {
            return 0;
        }

        public int getBottom() {
            return 0;
        }

        public Object getLayoutKind() {
            return null;
        }

        public ChildList getParent() {
            return null;
        }

        public document.model.PlacementBase.LayoutNodeValue.SectionValue getSection() {
            return null;
        }

        public int getTop() {
            return 0;
        }

        public float getWidth() {
            return 0;
        }

        public boolean hasContent() {
            return false;
        }

        public static class SectionValue {
            public document.model.PlacementBase.LayoutNodeValue.SectionValue.SettingsValue getSettings() {
                return null;
            }

            public static class SettingsValue {
                public int floatMode;

                public boolean isEnabled() {
                    return false;
                }
            }
        }
    }

    public PlacementBase(Context2 a0, String a1) {
    }

    public Block target;
}
