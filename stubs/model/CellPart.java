// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class CellPart extends model.LayoutPart {
    public Object next;

    public model.CellPart.Tracker getTracker(boolean a0) {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isMerged() {
        return false;
    }

    public static class Tracker {
        public model.CellPart.Tracker.History getHistory() {
            return null;
        }

        public int getIndex() {
            return 0;
        }

        public void restore(Object a0) {
        }

        public static class History {
            public java.util.ArrayList entries;

            public model.CellPart.Tracker.History.Entry getEntry(int a0) {
                return null;
            }

            public static class Entry {
                public Object state;
            }
        }
    }
}
