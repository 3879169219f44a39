// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BuiltInStyleNames {
    public static int conditionTypeOf(Object a0) {
        return 0;
    }

    public static util.EntryMap entries;

    public static int identifierOf(String a0) {
        return 0;
    }

    public static document.model.BuiltInStyleNames.MATH_JC MATH_JC;

    public static class MATH_JC {
        public String nameOf(double a0, String a1) {
            return null;
        }
    }

    public static document.model.BuiltInStyleNames.NAMES NAMES;

    public static class NAMES {
        public int indexOf(String a0) {
            return 0;
        }

        public String lookup(String a0, String a1) {
            return null;
        }
    }

    public static int nameToId(String a0) {
        return 0;
    }

    public static class ScreenSizes {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.BuiltInStyleNames.ScreenSizes screenSizes;

    public static char sortMethodCode(int a0) {
        return 0;
    }

    public static document.model.BuiltInStyleNames.STYLE_NAMES STYLE_NAMES;

    public static class STYLE_NAMES {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static Object typeName(Object a0) {
        return null;
    }

    public static int indexOf(String a0) {
        return 0;
    }
}
