// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Lists {
    public static class Abstracts {
        public int size() {
            return 0;
        }
    }

    public document.model.Lists.Abstracts abstracts;

    public StyleNode getAbstract(int a0) {
        return null;
    }

    public int indexOfNumbering(int a0) {
        return 0;
    }

    public ShapeNode getPicture(int a0) {
        return null;
    }

    public java.util.ArrayList numberings;

    public static class Pictures {
        public int size() {
            return 0;
        }
    }

    public document.model.Lists.Pictures pictures;
}
