/*
 * A fixed set of translator languages, each pairing the value put in a translation request with a
 * label for display.
 */
package stark.common.other;

/**
 * The languages of the translator: each with its name to show and its code for the translation
 * service. AUTO lets the service find the source language.
 */
public enum LanCode {

    AUTO("auto", "Auto detect"),
    EN("en", "English"),
    ZH("zh", "Chinese (Simplified)"),
    CHT("cht", "Chinese (Traditional)");

    /**
     * code is the value that BdTranslateApiHelper sends as the request's from and to.
     */
    private final String code;
    private final String name;

    LanCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The language's code for the translation service.
     */
    public String getCode() {
        return code;
    }

    /**
     * The language's name to show.
     */
    public String getName() {
        return name;
    }
}
