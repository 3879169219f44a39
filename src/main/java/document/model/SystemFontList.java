/*
 * Supplies the font list for node type 3, reading user fonts when FontSettings.fontSource is 0 and
 * system fonts otherwise. Any exception while loading is logged with its message, and an empty
 * list is returned instead.
 */
package document.model;

import java.util.ArrayList;
import app.io.FontSettings;
import app.io.StringUtils;
import app.io.SystemFonts;

public final class SystemFontList extends AbstractTypedNode {
    @Override
    public final ArrayList loadFonts() {
        try {
            return FontSettings.fontSource == 0 ? SystemFonts.listUserFonts() : SystemFonts.listSystemFonts();
        } catch (Exception ex) {
            StringUtils.logError("Error loading font from system folder: {0}", ex.getMessage());
            return new ArrayList<>();
        }
    }

    @Override
    public int getType() {
        return 3;
    }
}
