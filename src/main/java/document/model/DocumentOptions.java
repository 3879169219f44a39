/*
 * Holds export settings as public mutable fields. Fields without an initializer start at null, 0
 * or false, so callers must set the ones a writer reads. Styles, both paragraph style names, image
 * embedding, zoom and the start values get explicit defaults.
 */
package document.model;

public final class DocumentOptions extends OptionsBase {
    public String fileName;
    public String title;
    public String author;
    public double pageWidth;
    public double pageHeight;
    public double horizontalMargin;
    public double verticalMargin;
    public String subject;
    public String keywords;
    public String description;
    public String language;
    public String fontName;
    public int imageWidth;
    public int imageHeight;
    public String headerText;
    public String footerText;
    public String cssText;
    public String baseUrl;
    public String imageFolder;
    public String imagePrefix;
    public String linkTarget;
    public String cssClass;
    public String tableClass;
    public String listClass;
    public String imageClass;
    public String headingPrefix;
    public String anchorPrefix;
    public String footnoteLabel;
    public String endnoteLabel;
    public String commentLabel;
    public String lineBreak;
    public String indentText;
    public String tabText;
    public String encoding;
    public boolean compatible;
    public int headingOffset;
    public String styleName;
    public String className;
    /**
     * Final, so the settings object itself cannot be replaced; only its contents can change.
     */
    public final StyleSettings styles = new StyleSettings();
    /**
     * Stays null until a caller assigns a list setting.
     */
    public ListSettings listStyle = null;
    /**
     * Both style names default to the same "paragraph" string but are stored separately, so
     * changing one does not change the other.
     */
    public String defaultParagraphStyle = "paragraph";
    public String normalStyleName = "paragraph";
    public boolean embedImages = true;
    public String outputPath = null;
    public boolean prettyPrint = false;
    /**
     * Numeric defaults: zoom 1, pageStart 1, startIndex 0, indentLevel 0.
     */
    public int zoom = 1;
    public int pageStart = 1;
    public int startIndex = 0;
    public int indentLevel = 0;
    public boolean readOnly = false;
}
