// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RandomProvider extends java.security.Provider {
    public RandomProvider(int a0) {
        super("RandomProvider", 1.0, "");
    }
}
