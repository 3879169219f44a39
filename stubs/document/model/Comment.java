// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Comment {
    public static class Author {
        public static class Substring {
            public Object toUpperCase() {
                return null;
            }
        }

        public document.model.Comment.Author.Substring substring(int a0, int a1) {
            return null;
        }
    }

    public document.model.Comment.Author author;

    public Object date;

    public void setAuthor(Object a0) {
    }

    public void setInitials(Object a0) {
    }
}
