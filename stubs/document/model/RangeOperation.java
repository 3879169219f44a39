// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeOperation {
    public document.model.RangeOperation.BoxValue box;

    public static class BoxValue {
        public static class First {
            public ContentItem second;
        }

        public document.model.RangeOperation.BoxValue.First first;
    }

    public void prepare() {
    }

    public RangeOperation(Box a0, boolean a1) {
    }

    public void visitEnd() {
    }

    public void visitPlain() {
    }

    public void visitStart() {
    }

    public ContentItem getCurrent() {
        return null;
    }
}
