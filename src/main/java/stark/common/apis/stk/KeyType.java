package stark.common.apis.stk;

/**
 * The kinds of service keys the app uses.
 */
public enum KeyType {

    /**
     * Baidu short speech recognition.
     */
    BD_SSG_MC
}
