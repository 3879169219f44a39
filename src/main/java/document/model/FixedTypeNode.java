/*
 * SdtContentType whose getType always reports the constant 3.
 */
package document.model;

public final class FixedTypeNode extends SdtContentType {
    @Override
    public final int getType() {
        return 3;
    }
}
