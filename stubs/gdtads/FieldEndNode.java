// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package gdtads;

import com.qq.e.comm.util.AdError;

/**
 * An ad error as the mediation side reads it (the name is the decompiler's).
 */
public class FieldEndNode {
    public final AdError error;

    public FieldEndNode(AdError error) {
        this.error = error;
    }
}
