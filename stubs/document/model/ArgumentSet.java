// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArgumentSet {
    public String add(Expression a0) {
        return null;
    }

    public ArgumentSet() {
    }

    public ArgumentSet(Expression[] a0) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public java.util.ArrayList items;

    public void validate() {
    }
}
