/*
 * Holds document-wide options as public fields that other code reads and sets directly, and
 * serializes them through the BaseStyle write helpers. writeTo emits every field declared here in
 * one fixed sequence, and equals compares the same set of fields. Two derived checks read
 * compatVersion, and one of them combines it with fixedLayout.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;

public class DocumentSettings extends BaseStyle {
    /**
     * Each field declared here is both written by writeTo and compared by equals. A new field
     * needs an entry in both places, or it will be neither serialized nor compared.
     */
    public boolean usePrinterMetrics;
    public ItemList items;
    public boolean suppressTopSpacing;
    public boolean overrideTableStyle;
    public boolean printHidden;
    public boolean doNotUseHtmlParagraphs;
    public boolean allowSpaceOfSameStyle;
    public int tabStopWidth;
    public int defaultTabSpacing;
    public CharFormat defaultCharFormat;
    public int hyphenationWidth;
    public int spacingTwips;
    public int compatVersion;
    public boolean legacySpacing;
    public boolean ignoreMixedCaps;
    public boolean hideErrors;
    public boolean hideGrammar;
    public boolean hideMarkup;
    public boolean hideSpelling;
    public int consecutiveHyphens;
    public String templateName;
    public boolean alignTablesToGrid;
    public boolean bordersOnTop;
    public boolean gutterAtTop;
    public int zoomPercent;
    public boolean printDraft;
    public boolean printFieldCodes;
    public boolean doNotAutoCompress;
    public boolean printBackground;
    public boolean trackMoves;
    public boolean mirrorMargins;
    public boolean mirrorIndents;
    public boolean trackFormatting;
    public boolean useMathFont;
    public boolean useLegacyLayout;
    public boolean useFirstPageHeader;
    public boolean documentProtected;
    public boolean snapToGrid;
    public boolean fixedLayout;
    public boolean docGrid;
    public boolean splitPgBreakAndParaMark;
    public boolean printEmbedded;
    public int textFrameBehaviour;
    public boolean trackRevisions;
    public boolean allowFieldDoubleSpace;
    public String themeName;
    public int themeVersion;
    public boolean useFirstPageFooter;
    public int defaultTabStop;
    public boolean suppressSpacing;
    public boolean printProperties;
    public boolean evenAndOddHeaders;
    public boolean lowerCaseSecondary;
    public boolean autoSpaceDE;
    public boolean autoHyphenation;
    public int fontAlignment;

    public DocumentSettings(Settings nested) {
        // The nested settings go to the BaseStyle constructor. Every field declared here starts at
        // its Java default: false, 0 or null.
        super(nested);
    }

    @Override
    public void writeTo() {
        writeBoolean(trackRevisions);
        writeBoolean(trackMoves);
        writeBoolean(trackFormatting);
        writeInt(zoomPercent);
        writeBoolean(documentProtected);
        writeBoolean(autoHyphenation);
        writeInt(consecutiveHyphens);
        writeBoolean(evenAndOddHeaders);
        writeBoolean(gutterAtTop);
        writeBoolean(useFirstPageHeader);
        writeBoolean(mirrorMargins);
        writeObject(defaultCharFormat);
        writeBoolean(bordersOnTop);
        writeBoolean(hideErrors);
        writeBoolean(hideGrammar);
        writeBoolean(hideSpelling);
        writeBoolean(hideMarkup);
        writeBoolean(printBackground);
        writeBoolean(printHidden);
        writeBoolean(printFieldCodes);
        writeBoolean(printDraft);
        writeBoolean(printProperties);
        writeBoolean(fixedLayout);
        writeBoolean(printEmbedded);
        writeBoolean(useMathFont);
        writeBoolean(ignoreMixedCaps);
        writeBoolean(useLegacyLayout);
        writeInt(tabStopWidth);
        writeInt(defaultTabStop);
        writeInt(compatVersion);
        writeBoolean(doNotAutoCompress);
        writeBoolean(snapToGrid);
        writeInt(hyphenationWidth);
        writeObject(templateName);
        writeObject(themeName);
        writeInt(themeVersion);
        writeBoolean(alignTablesToGrid);
        writeBoolean(mirrorIndents);
        writeBoolean(suppressTopSpacing);
        writeInt(spacingTwips);
        writeBoolean(splitPgBreakAndParaMark);
        writeBoolean(overrideTableStyle);
        writeBoolean(allowSpaceOfSameStyle);
        writeBoolean(doNotUseHtmlParagraphs);
        writeBoolean(lowerCaseSecondary);
        writeInt(fontAlignment);
        writeInt(textFrameBehaviour);
        writeInt(defaultTabSpacing);
        writeBoolean(usePrinterMetrics);
        writeObject(items);
        writeBoolean(legacySpacing);
        writeBoolean(docGrid);
        writeBoolean(allowFieldDoubleSpace);
        writeBoolean(useFirstPageFooter);
        writeBoolean(suppressSpacing);
        writeBoolean(autoSpaceDE);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true without comparing any fields. Otherwise isSameType
        // decides whether the other object is compared at all, and a rejection returns false.
        if (other != this) {
            if (!isSameType(other)) {
                return false;
            }
            DocumentSettings that = (DocumentSettings)other;
            // Every field must match. defaultCharFormat and items are compared through
            // ListUtil.equalsSafe, and the two strings through StringUtils.stringsEqual, instead
            // of calling equals on the fields; primitives use ==. The && chain stops at the first
            // mismatch.
            return trackRevisions == that.trackRevisions && trackMoves == that.trackMoves &&
                        trackFormatting == that.trackFormatting && zoomPercent == that.zoomPercent &&
                        documentProtected == that.documentProtected && autoHyphenation == that.autoHyphenation &&
                        consecutiveHyphens == that.consecutiveHyphens && evenAndOddHeaders == that.evenAndOddHeaders &&
                        gutterAtTop == that.gutterAtTop && useFirstPageHeader == that.useFirstPageHeader &&
                        mirrorMargins == that.mirrorMargins &&
                        ListUtil.equalsSafe(defaultCharFormat, that.defaultCharFormat) &&
                        bordersOnTop == that.bordersOnTop && hideErrors == that.hideErrors &&
                        hideGrammar == that.hideGrammar && hideSpelling == that.hideSpelling &&
                        hideMarkup == that.hideMarkup && printBackground == that.printBackground &&
                        printHidden == that.printHidden && printProperties == that.printProperties &&
                        printFieldCodes == that.printFieldCodes && printDraft == that.printDraft &&
                        fixedLayout == that.fixedLayout &&
                        printEmbedded == that.printEmbedded && useMathFont == that.useMathFont &&
                        ignoreMixedCaps == that.ignoreMixedCaps && useLegacyLayout == that.useLegacyLayout &&
                        tabStopWidth == that.tabStopWidth &&
                        defaultTabStop == that.defaultTabStop && compatVersion == that.compatVersion &&
                        doNotAutoCompress == that.doNotAutoCompress && snapToGrid == that.snapToGrid &&
                        hyphenationWidth == that.hyphenationWidth &&
                        StringUtils.stringsEqual(templateName, that.templateName) &&
                        StringUtils.stringsEqual(themeName, that.themeName) && themeVersion == that.themeVersion &&
                        alignTablesToGrid == that.alignTablesToGrid && mirrorIndents == that.mirrorIndents &&
                        suppressTopSpacing == that.suppressTopSpacing &&
                        splitPgBreakAndParaMark == that.splitPgBreakAndParaMark && spacingTwips == that.spacingTwips &&
                        overrideTableStyle == that.overrideTableStyle &&
                        allowSpaceOfSameStyle == that.allowSpaceOfSameStyle &&
                        doNotUseHtmlParagraphs == that.doNotUseHtmlParagraphs &&
                        lowerCaseSecondary == that.lowerCaseSecondary && fontAlignment == that.fontAlignment &&
                        textFrameBehaviour == that.textFrameBehaviour && defaultTabSpacing == that.defaultTabSpacing &&
                        usePrinterMetrics == that.usePrinterMetrics && ListUtil.equalsSafe(items, that.items) &&
                        legacySpacing == that.legacySpacing && docGrid == that.docGrid &&
                        allowFieldDoubleSpace == that.allowFieldDoubleSpace &&
                        useFirstPageFooter == that.useFirstPageFooter && suppressSpacing == that.suppressSpacing &&
                        autoSpaceDE == that.autoSpaceDE;
        }
        return true;
    }

    public boolean isVersion15OrLater() {
        // A threshold test: compatVersion 14 gives false, and 15 or any higher value gives true.
        return compatVersion >= 15;
    }

    public boolean isFixedLayoutOnly() {
        // True only when fixedLayout is set and compatVersion is below 15. Example: fixedLayout
        // true with compatVersion 14 gives true, the same with 15 gives false, and fixedLayout
        // false always gives false.
        return fixedLayout && !isVersion15OrLater();
    }
}
