// Stand-in for a missing part of the document engine: only what its callers use.
package appinfo;

public class AppInfoProvider {
    public java.util.Map getAppInfo() {
        return null;
    }
}
