/*
 * Builds the storage key of a named switch: a name x gives AppSwitch_x.
 */
package stark.common.apis.stk;

/**
 * The app server's switches.
 */
public class AppSwitchApi {

    /**
     * The key under which the switch of that name is kept.
     */
    public static String getCacheKey(String name) {
        return "AppSwitch_" + name;
    }
}
