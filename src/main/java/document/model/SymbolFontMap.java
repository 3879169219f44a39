/*
 * Builds once, at class load, a static map from the font names "Wingdings" and "Symbol" to a
 * HashMap of integer pairs.
 */
package document.model;

import app.io.ArrayUtils;
import java.util.HashMap;

public abstract class SymbolFontMap {
    public static final HashMap fonts = new HashMap<>();

    static {
        HashMap wingdings = new HashMap<>();
        // The nested putNext calls run innermost first, and each writes into the same wingdings
        // map.
        ArrayUtils.put(wingdings, MapBuilder.putNext(10146, wingdings, MapBuilder.putNext(10070, wingdings, MapBuilder.putNext(9642, wingdings, 61607, 61558), 61656), 61692), 10003);
        HashMap symbol = new HashMap<>();
        ArrayUtils.put(symbol, 61623, 8226);
        ArrayUtils.put(fonts, "Wingdings", wingdings);
        ArrayUtils.put(fonts, "Symbol", symbol);
    }
}
