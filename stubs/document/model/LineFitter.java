// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineFitter {
    public static int alignStart(int a0, Object a1, ChildList a2) {
        return 0;
    }

    public FitResult fit(int a0, int a1, int a2, long a3, app.io.Bounds a4) {
        return null;
    }

    public static boolean fits(FitResult a0, int a1) {
        return false;
    }

    public Object layout;

    public Object line;

    public static int lineEnd(ChildList a0, int a1) {
        return 0;
    }

    public LineFitter(int a0) {
    }

    public Object positioner;
}
