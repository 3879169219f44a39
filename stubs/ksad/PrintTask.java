// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ksad;

/**
 * A Kuaishou ad loader (the name is the decompiler's).
 */
public class PrintTask {
    public void destroy() {
    }
}
