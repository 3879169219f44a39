/*
 * Holds only static lookups; the private constructor keeps the class from being instantiated.
 */
package stark.common.basic.appserver;

/**
 * Where the app server is.
 */
public final class AppServerConst {

    private AppServerConst() {
    }

    /**
     * The app server's base URL, from the system property {@code app.server.baseUrl}; this machine
     * when it is not set.
     */
    public static String getBaseUrl() {
        // The property is read on each call, so a value set later takes effect.
        return System.getProperty("app.server.baseUrl", "http://localhost:8080/");
    }
}
