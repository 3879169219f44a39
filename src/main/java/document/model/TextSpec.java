/*
 * Holds text layout settings and fills token lists from a string map. addTokens splits a key's
 * value on spaces and maps each token through the default token table; when the key is missing or
 * has no text, it adds a fixed default order instead.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringMatcher;
import document.core.StringUtil;
import java.util.ArrayList;

public final class TextSpec {

    public String unit;
    public String title;
    public int minWidth;
    public int minHeight;
    public int gap;
    public int padding;
    public ArrayList items;
    public ArrayList ranges;

    public static void addTokens(StringMatcher map, String text, ArrayList tokens) {
        // The key must exist and its value must have text; otherwise the four default tokens below
        // are added.
        if (map.indexOf(text) >= 0 && StringUtil.hasText((String)map.get(text))) {
            for (String token : StringUtil.split(' ', (String)map.get(text))) {
                ListUtil.add(tokens, TokenTables.DEFAULT.lookup(0, token));
            }
        } else {
            // default token order when the key has no value
            ListUtil.add(tokens, 5);
            ListUtil.add(tokens, 8);
            ListUtil.add(tokens, 6);
            ListUtil.add(tokens, 1);
        }
    }

    public final boolean hasNoRows() {
        // A minimum height of zero counts as no rows, and a minimum width of zero as no columns.
        return this.minHeight == 0;
    }

    public final boolean hasNoColumns() {
        return this.minWidth == 0;
    }

}
