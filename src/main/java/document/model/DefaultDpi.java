/*
 * Holds one shared Charset, obtained once through Charset.forCode with code 1200.
 */
package document.model;

import app.io.Charset;

public abstract class DefaultDpi {
    public static final Charset DEFAULT_RESOLUTION;

    static {
        DEFAULT_RESOLUTION = Charset.forCode(1200);
    }

}
