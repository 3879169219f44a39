/*
 * Three static keyword maps turn numbering values 0–2 into text names for level type, suffix and
 * alignment. Each map is built with true, assigned to its field first, and then filled in index
 * order at class load.
 */
package document.model;

import app.io.KeywordMap;

/**
 * Numbering label definitions.
 */
public abstract class NumberingLabels {

    public static final KeywordMap alignmentNames;
    public static final KeywordMap suffixNames;
    public static final KeywordMap levelTypeNames;

    static {
        KeywordMap keywordMap = new KeywordMap(true);
        levelTypeNames = keywordMap;
        keywordMap.append(0, "SingleLevel");
        levelTypeNames.append(1, "Multilevel");
        levelTypeNames.append(2, "HybridMultilevel");
        KeywordMap suffixes = new KeywordMap(true);
        suffixNames = suffixes;
        suffixes.append(0, "Tab");
        suffixNames.append(1, "Space");
        suffixNames.append(2, "Nothing");
        KeywordMap alignments = new KeywordMap(true);
        alignmentNames = alignments;
        alignments.append(0, "left");
        alignmentNames.append(1, "center");
        alignmentNames.append(2, "right");
    }
}
