// Stand-in for a missing part of the document engine: only what its callers use.
package pay;

public class PayCallback {
    public PayCallback(int a0) {
    }
}
