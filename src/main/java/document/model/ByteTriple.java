/*
 * Mutable holder of an enabled flag and three independent byte fields.
 */
package document.model;

public final class ByteTriple {

    public boolean enabled;
    public byte firstByte;
    public byte secondByte;
    public byte thirdByte;
}
