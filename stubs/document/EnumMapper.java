// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EnumMapper {
    public static document.EnumMapper.HUE_DIRS HUE_DIRS;

    public static class HUE_DIRS {
        public <T> T get(int a0, String a1) {
            return null;
        }
    }

    public static document.EnumMapper.METHODS METHODS;

    public static class METHODS {
        public <T> T get(int a0, String a1) {
            return null;
        }
    }

    public static Object modelId(ModelRef a0) {
        return null;
    }
}
