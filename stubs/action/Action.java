// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package action;

/**
 * A pay SDK task step (the name is the decompiler's).
 */
public interface Action {
    void perform();
}
