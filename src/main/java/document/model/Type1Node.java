/*
 * Copyable style variant whose getCode always returns the fixed code 1.
 */
package document.model;

public final class Type1Node extends CopyableStyle2 {
    @Override
    public final int getCode() {
        return 1;
    }
}
