/*
 * Lookup table of block-level element names. An entry's position is the index NameIndex reports
 * for it, so reordering entries changes what callers receive.
 */
package document.model;

import app.io.NameIndex;

public abstract class BlockElementNames {
    public static final NameIndex ELEMENT_NAMES = new NameIndex(new String[] {
        "p",
        "h",
        "list",
        "table",
        "section",
        "tracked-changes",
        "change",
        "change-start",
        "change-end",
        "user-field-decls",
        "region-center",
        "region-left",
        "region-right",
        "alphabetical-index-auto-mark-file",
        "dde-connection-decls",
        "index-title",
        "sequence-decls",
        "variable-decls"
    });
}
