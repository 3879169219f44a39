// Stand-in for a missing part of the document engine: only what its callers use.
package app.core;

public class AppContextHolder {
    public static android.content.Context appContext;
}
