/*
 * Holds one static lookup, shared by every user, that pairs each ByteState color constant with its
 * lowercase name. The table is filled once, when the class is first used, and holds 17 entries
 * from none through gray.
 */
package document.model;

import app.io.ByteState;
import app.io.KeywordMap;

public abstract class NamedColors
{
    public static final KeywordMap colorNames;
    
    static {
        colorNames = new KeywordMap(5);
        // None is stored alongside the 16 colors, so ByteState.NONE also has a name.
        NamedColors.colorNames.put(ByteState.NONE, "none");
        NamedColors.colorNames.put(ByteState.MAROON, "maroon");
        NamedColors.colorNames.put(ByteState.RED, "red");
        NamedColors.colorNames.put(ByteState.YELLOW, "yellow");
        NamedColors.colorNames.put(ByteState.OLIVE, "olive");
        NamedColors.colorNames.put(ByteState.PURPLE, "purple");
        NamedColors.colorNames.put(ByteState.FUCHSIA, "fuchsia");
        NamedColors.colorNames.put(ByteState.WHITE, "white");
        NamedColors.colorNames.put(ByteState.LIME, "lime");
        NamedColors.colorNames.put(ByteState.GREEN, "green");
        NamedColors.colorNames.put(ByteState.NAVY, "navy");
        NamedColors.colorNames.put(ByteState.BLUE, "blue");
        NamedColors.colorNames.put(ByteState.AQUA, "aqua");
        NamedColors.colorNames.put(ByteState.TEAL, "teal");
        NamedColors.colorNames.put(ByteState.BLACK, "black");
        NamedColors.colorNames.put(ByteState.SILVER, "silver");
        NamedColors.colorNames.put(ByteState.GRAY, "gray");
    }
}
