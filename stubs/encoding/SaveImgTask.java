// Stand-in for a renamed internal of Bouncy Castle (ASN1Set): only what the glue code calls.
package encoding;

/**
 * A set of encodable elements, in order (the name is the decompiler's).
 */
public class SaveImgTask {
    public Object[] elements;

    public SaveImgTask(Object[] elements) {
        this.elements = elements;
    }
}
