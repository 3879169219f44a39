package document.model;

import app.io.ArrayUtils;
import java.util.HashMap;

public abstract class SymbolFontMap {
    /**
     * Keyed by font name. Each value maps integer codes to replacement codes and is filled once,
     * at class load.
     */
    public static final HashMap fonts = new HashMap<>();

    static {
        HashMap hashMap2 = new HashMap<>();
        ArrayUtils.put(hashMap2, MapBuilder.putNext(10146, hashMap2, MapBuilder.putNext(10070, hashMap2, MapBuilder.putNext(9642, hashMap2, 61607, 61558), 61656), 61692), 10003);
        HashMap hashMap3 = new HashMap<>();
        ArrayUtils.put(hashMap3, 61623, 8226);
        ArrayUtils.put(fonts, "Wingdings", hashMap2);
        ArrayUtils.put(fonts, "Symbol", hashMap3);
    }
}
