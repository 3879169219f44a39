// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleIdFilter {
    public static class Ids {
        public void add(int a0) {
        }
    }

    public document.model.StyleIdFilter.Ids ids;

    public StyleIdFilter(int a0) {
    }
}
