/*
 * Fixes the maximum length reported through the BaseNode2 override at 30.
 */
package document.model;

public final class LimitedTextBuffer extends BaseNode2 {
    @Override // BaseNode2
    public final int getMaxLength() {
        return 30;
    }
}
