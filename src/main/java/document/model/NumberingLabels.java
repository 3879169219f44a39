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
        KeywordMap keywordMap2 = new KeywordMap(true);
        suffixNames = keywordMap2;
        keywordMap2.append(0, "Tab");
        suffixNames.append(1, "Space");
        suffixNames.append(2, "Nothing");
        KeywordMap keywordMap3 = new KeywordMap(true);
        alignmentNames = keywordMap3;
        keywordMap3.append(0, "left");
        alignmentNames.append(1, "center");
        alignmentNames.append(2, "right");
    }
}
