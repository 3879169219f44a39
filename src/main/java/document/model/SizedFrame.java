/*
 * Extends PageRange with one public boolean flag named wrapped.
 */
package document.model;

/**
 * 带尺寸框架
 */
public final class SizedFrame extends PageRange {

    public boolean wrapped;

    public SizedFrame(int x1, int x2, int x3) {
        super(x1, x2, x3);
    }
}
