// Stand-in for a renamed internal of Bouncy Castle (a digest's identifier; the name is the decompiler's): only what the glue code calls.
package recordtasks;

/**
 * A digest by its JCA name.
 */
public class SaveRecordTask {
    public final String algorithm;

    public SaveRecordTask(String algorithm) {
        this.algorithm = algorithm;
    }
}
