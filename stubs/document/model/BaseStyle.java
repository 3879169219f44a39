// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseStyle {
    public Object alignBordersAndEdges;

    public Object allowPng;

    public Object alwaysMergeEmptyNamespace;

    public Object alwaysShowPlaceholderText;

    public String attachedTemplate;

    public BaseStyle() {
    }

    public BaseStyle(Settings a0) {
    }

    public void beginEdit() {
    }

    public Object bookFoldPrintingSheets;

    public Border[] borders;

    public Object bordersDoNotSurroundFooter;

    public Object bordersDoNotSurroundHeader;

    public boolean canEqual(Object a0) {
        return false;
    }

    public int characterSpacingControl;

    public Object chartTrackingRefBased;

    public void checkModifiable() {
    }

    public int clickAndTypeStyle;

    public void collectChildren() {
    }

    public document.model.BaseStyle.ColorsValue colors;

    public static class ColorsValue {
        public text.HexTable table;
    }

    public int columnCount;

    public int[] columnWidths;

    public CompatibilitySettings compatibility;

    public boolean compatMode;

    public void computeHash() {
    }

    public BorderSet copy() {
        return null;
    }

    public int defaultImageDpi;

    public int defaultTableStyle;

    public boolean detached;

    public Object discardImageEditingData;

    public Object displayHorizontalDrawingGridEvery;

    public Object displayVerticalDrawingGridEvery;

    public Object docId14;

    public Object docId15;

    public DocProtection documentProtection;

    public int documentType;

    public Object doNotAutoCompressPictures;

    public Object doNotDemarcateInvalidXml;

    public Object doNotEmbedSmartTags;

    public Object doNotIncludeSubdocsInStats;

    public Object doNotOrganizeInFolder;

    public Object doNotRelyOnCss;

    public Object doNotSaveAsSingleFile;

    public Object doNotShadeFormData;

    public Object doNotTrackFormatting;

    public Object doNotTrackMoves;

    public Object doNotUseLongFileNames;

    public Object drawingGridHorizontalOrigin;

    public Object drawingGridHorizontalSpacing;

    public Object drawingGridVerticalOrigin;

    public Object drawingGridVerticalSpacing;

    public static class EffectValue {
        public boolean isActive() {
            return false;
        }
    }

    public Object embedSystemFonts;

    public Object embedTrueTypeFonts;

    public static BorderSet EMPTY;

    public Settings emptyBorders;

    public Object encoding;

    public void endEdit() {
    }

    public boolean equalsBase(Object a0) {
        return false;
    }

    public boolean equalsInternal(Object a0) {
        return false;
    }

    public Object forceUpgrade;

    public boolean frozen;

    public BorderStyle2 get(int a0) {
        return null;
    }

    public boolean getBorderFlag(boolean a0) {
        return false;
    }

    public document.model.BaseStyle.EffectValue getEffect() {
        return null;
    }

    public boolean getFlag(int a0) {
        return false;
    }

    public int grammarState;

    public int hash;

    public void hashArray(int[] a0) {
    }

    public void hashBoolean(boolean a0) {
    }

    public void hashColor(app.io.ByteState a0) {
    }

    public void hashFields() {
    }

    public int hashInt(int a0) {
        return 0;
    }

    public void hashObject(Object a0) {
    }

    public void hashString(String a0) {
    }

    public int hashValue;

    public boolean hasUniformPadding() {
        return false;
    }

    public Object hideGrammaticalErrors;

    public Object hideSpellingErrors;

    public CursorState hyphenation;

    public Object ignoreMixedContent;

    public int indent;

    public void initDefaults() {
    }

    public boolean intern;

    public boolean interned;

    public void invalidateCache() {
    }

    public boolean isCompatible(Object a0) {
        return false;
    }

    public boolean isSameClass(Object a0) {
        return false;
    }

    public boolean isSameType(Object a0) {
        return false;
    }

    public <T> T items() {
        return null;
    }

    public int kind() {
        return 0;
    }

    public int language;

    public boolean legacySpacing;

    public Object linkStyles;

    public MailMergeSettings mailMerge;

    public MathSettings mathSettings;

    public int noteLocation;

    public Object noteProperties;

    public boolean optimizeForBrowser;

    public Settings owner;

    public int pageLayout;

    public int pixelsPerInch;

    public Object printFormsData;

    public Object printFractionalCharacterWidth;

    public Object printPostScriptOverText;

    public boolean punctuationKerning;

    public void refreshHash() {
    }

    public void registerChild(BorderProperties a0) {
    }

    public Object relyOnVml;

    public Object removeDateAndTime;

    public Object removePersonalInformation;

    public int rightIndent;

    public boolean sameAs(BorderSet a0) {
        return false;
    }

    public Object saveFormsData;

    public Object saveInvalidXml;

    public Object saveSubsetFonts;

    public String saveThroughXslt;

    public Object saveXmlDataOnly;

    public void set(int a0, BorderProperties a1) {
    }

    public void setAddParaTableSpacing(boolean a0) {
    }

    public void setOption(int a0, boolean a1) {
    }

    public Settings settings;

    public document.model.StyleBase.ShapeValue shape;

    public boolean showComments;

    public Object showEnvelope;

    public boolean showFormatting;

    public boolean showInkAnnotations;

    public boolean showInsertionsAndDeletions;

    public boolean showMarkup;

    public Object showXmlTags;

    public BorderProperties[] sides;

    public int spellingState;

    public Object strictFirstAndLastChars;

    public Object styleLockQFSet;

    public Object styleLockTheme;

    public Cursor4 stylePaneFormatFilter;

    public int stylePaneSortMethod;

    public int targetBrowser;

    public int targetScreenSize;

    public CharacterWidth themeFontLanguages;

    public int topIndent;

    public Object updateFields;

    public boolean useMarginsForDrawingGridOrigin;

    public Object useXsltWhenSaving;

    public boolean validateAgainstSchema;

    public Spacing view;

    public void writeBoolean(boolean a0) {
    }

    public void writeFields() {
    }

    public void writeInt(int a0) {
    }

    public void writeIntArray(int[] a0) {
    }

    public void writeObject(Object a0) {
    }

    public WriteProtection writeProtection;

    public void writeTo() {
    }
}
