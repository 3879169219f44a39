/*
 * Gives out one shared HumanApi and one shared ImgApi, each created on its first request.
 */
package stark.common.apis;

/**
 * The cloud APIs of the app.
 */
public class ApiManager {

    private static HumanApi sHumanApi;
    private static ImgApi sImgApi;

    /**
     * synchronized makes concurrent first calls share one instance instead of each creating its
     * own.
     */
    public static synchronized HumanApi humanApi() {
        if (sHumanApi == null) {
            sHumanApi = new HumanApi();
        }
        return sHumanApi;
    }

    public static synchronized ImgApi imgApi() {
        if (sImgApi == null) {
            sImgApi = new ImgApi();
        }
        return sImgApi;
    }
}
