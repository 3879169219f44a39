/*
 * Plain holder of start and end offsets and an anchor.
 */
package document.model;

public final class TextSpan2 {
    public int startOffset;
    public FloatingLayout anchor;
    public int endOffset;
}
