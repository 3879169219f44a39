// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SharedInstances {
    public static Object createSharedService() {
        return null;
    }

    public static Object lock;

    public static Object sharedService;

    public static Object toUrlPath(Object a0) {
        return null;
    }
}
