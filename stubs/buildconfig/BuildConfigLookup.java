// Stand-in for a missing part of the document engine: only what its callers use.
package buildconfig;

public class BuildConfigLookup {
    public static Class findBuildConfigClass(android.content.Context a0) {
        return null;
    }

    public static java.lang.reflect.Field versionCodeField;

    public static java.lang.reflect.Field versionNameField;
}
