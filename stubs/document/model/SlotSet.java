// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SlotSet {
    public int cachedCount;

    public boolean hasCached;

    public boolean hasFirst;

    public boolean hasRepeat;

    public boolean hasSecond;

    public int offset;

    public static class Target {
        public int getFirst() {
            return 0;
        }

        public int getRepeat() {
            return 0;
        }

        public int getSecond() {
            return 0;
        }

        public void setFirst(int a0) {
        }

        public void setRepeat(int a0) {
        }

        public void setSecond(int a0) {
        }
    }

    public document.model.SlotSet.Target target;
}
