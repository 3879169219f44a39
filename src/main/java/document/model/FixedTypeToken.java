/*
 * Content-type variant whose type code is always 16.
 */
package document.model;

public final class FixedTypeToken extends SdtContentType
{
    @Override
    public final int getType() { return 16; }
}
