// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Lozenge {
    public static class FirstLine {
        public boolean getSettings() {
            return false;
        }
    }

    public document.model.Lozenge.FirstLine getFirstLine() {
        return null;
    }
}
