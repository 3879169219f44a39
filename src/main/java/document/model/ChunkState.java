/*
 * Mutable holder pairing a dirty flag with a Container2 font.
 */
package document.model;

public final class ChunkState
{
    public boolean dirty;
    public Container2 font;

    public ChunkState()
    {
    }
}
