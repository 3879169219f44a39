/*
 * Holds two lookup constants: a name index over metadata element and attribute names, and the
 * letters H, M and S in that order.
 */
package document.model;

import app.io.NameIndex;

public abstract class MetadataConstants {
    public static final NameIndex METADATA_ATTRIBUTES;
    public static final char[] TIME_UNITS;

    static {
        TIME_UNITS = new char[]{'H', 'M', 'S'};
        // Each name's position in this array is its index in METADATA_ATTRIBUTES, so inserting or
        // reordering entries shifts the index of every name after it.
        String[] stringArray = new String[]{"generator", "template", "description", "subject", "keyword", "initial-creator", "creator", "title", "creation-date", "date", "print-date", "editing-cycles", "editing-duration", "document-statistic", "user-defined", "language", "auto-reload", "hyperlink-behaviour", "printed-by", "boolean", "time", "float", "href", "actuate", "type", "page-count", "paragraph-count", "row-count", "word-count", "character-count", "non-whitespace-character-count", "cell-count", "draw-count", "frame-count", "image-count", "object-count", "ole-object-count", "sentence-count", "syllable-count", "table-count"};
        METADATA_ATTRIBUTES = new NameIndex(stringArray);
    }
}
