/*
 * Shared lookup tables for numbering settings. Two keyword maps link codes 0 to 2 to their
 * keywords, and a name index holds the alignment names.
 */
package document.model;

import app.io.KeywordMap;
import app.io.NameIndex;

public abstract class NumberingPresets {
    public static final KeywordMap tabNumbering = new KeywordMap(true);
    public static final KeywordMap levelNumbering = new KeywordMap(true);
    public static final NameIndex alignments;

    static {
        levelNumbering.put(0, "singleLevel");
        levelNumbering.put(1, "multilevel");
        levelNumbering.put(2, "hybridMultilevel");

        tabNumbering.put(0, "tab");
        tabNumbering.put(1, "space");
        tabNumbering.put(2, "nothing");

        // indexOf positions follow this order: left=0, start=1, center=2, right=3, end=4.
        alignments = new NameIndex(new String[] {"left","start","center","right","end"});
    }
}
