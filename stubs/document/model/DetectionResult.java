// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DetectionResult {
    public ContainerBox container;

    public Object encoding;

    public Object encrypted;

    public static int format;

    public Object hasSpecialChars;

    public int producer;
}
