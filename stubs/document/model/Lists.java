// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Lists {
    public static class Abstracts {
        public document.model.NodeBase.Size size() {
            return null;
        }
    }

    public document.model.Lists.Abstracts abstracts;

    public java.util.ArrayList numberings;

    public static class Pictures {
        public document.model.NodeBase.Size size() {
            return null;
        }
    }

    public document.model.Lists.Pictures pictures;
}
