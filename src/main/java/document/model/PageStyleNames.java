/*
 * Lookup table of three page-style element names, indexed in listed order.
 */
package document.model;

import app.io.NameIndex;

public abstract class PageStyleNames {
    public static final NameIndex pageStyleNames = new NameIndex(new String[]{
            "page-layout-properties",
            "header-style",
            "footer-style"
    });
}
