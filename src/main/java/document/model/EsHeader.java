/*
 * Holds a header's version, instance, type and length values, exposing the type and formatting all
 * four into a readable string.
 */
package document.model;

import app.io.StringUtils;

public final class EsHeader {

    public int version;
    public int instance;
    public int type;
    public int length;

    public final int getType() {
        return type;
    }

    @Override
    public final String toString() {
        return StringUtils.format( "EsHeader, Type:{0:X}, Version:{1}, Instance:{2}, Length:{3}", type, version, instance, length );
    }
}
