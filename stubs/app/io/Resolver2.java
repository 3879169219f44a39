// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Resolver2 {
    public <T> T lookup(String a0, int a1, Resolver a2) {
        return null;
    }
}
