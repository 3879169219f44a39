// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.document;

/**
 * The pay SDK's loading-view callback (the name is the decompiler's).
 */
public interface IteratorWrapper {
    void dismiss();
}
