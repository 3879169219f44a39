/*
 * Parses a style table into the document's style sheet. A value event under token type 29, 30 or
 * 31 opens a new StyleEntry2 of kind 1, 2 or 3 with the read id. Keyword attributes then set
 * fields on that entry or on its StyleBuilder, and other attributes go through a chain of
 * handlers. A style-list event, or the end of a type-28 group, calls applyStyle, which registers
 * the entry under its name or, when inside a table-style part, adds a part to an existing type-3
 * style. currentStyle is null between styles, which makes attribute handling a no-op.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.IdSet;
import app.io.IntList;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;

public final class StyleDestination extends ElementResult implements StyleHandler {
    /**
     * The handleAttribute switch uses positions in this array, so reordering the keywords changes
     * which field each one sets.
     */
    public static final NameIndex KEYWORDS = new NameIndex(new String[]{
            "\\sbasedon",
            "\\snext",
            "\\slink",
            "\\sautoupd",
            "\\shidden",
            "\\ssemihidden",
            "\\sqformat",
            "\\spriority",
            "\\sunhideused",
            "\\slocked",
            "\\spersonal",
            "\\scompose",
            "\\sreply",
            "\\styrsid"
    });
    public StyleRegistry styleSheet;
    /**
     * Set by startStyle and cleared at the end of applyStyle.
     */
    public StyleEntry2 currentStyle;
    public int currentStyleId;
    /**
     * Source ids already registered; a repeated id is not registered again.
     */
    public IdSet styleIds;

    public StyleBuilder styleBuilder;
    public SectionHandler sectionHandler;
    public CharHandler charHandler;
    public FrameHandler frameHandler;
    public ListHandler listHandler;
    public TableHandler tableHandler;


    public StyleDestination(ParseContext context, int flag) {
        super(context, flag);
    }

    @Override
    public ChartProperties getParagraphProps() {
        return currentStyle.paragraphProps;
    }

    @Override
    public TableCellStyle getCharProps() {
        return currentStyle.characterProps;
    }

    @Override
    public void handleAttribute(AttributeEvent attribute) {
        // Attributes seen while no style is open are dropped.
        if (currentStyle == null)
            return;

        String name = attribute.readText();
        int index = KEYWORDS.indexOf(name);
        switch (index) {
            case 0:
                styleBuilder.basedOn = attribute.readInt();
                break;
            case 1:
                styleBuilder.nextStyle = attribute.readInt();
                break;
            case 2:
                styleBuilder.linkStyle = attribute.readInt();
                break;
            case 3:
                currentStyle.autoUpdate = true;
                break;
            case 4:
                currentStyle.hidden = true;
                break;
            case 5:
                currentStyle.semiHidden = true;
                break;
            case 6:
                currentStyle.quickFormat = true;
                break;
            case 7:
                currentStyle.priority = attribute.readInt();
                break;
            case 8:
                currentStyle.unhideWhenUsed = true;
                break;
            case 9:
                currentStyle.locked = true;
                break;
            case 10:
                currentStyle.personal = true;
                break;
            case 11:
                currentStyle.personalCompose = true;
                break;
            case 12:
                currentStyle.personalReply = true;
                break;
            case 13:
                currentStyle.rsid = attribute.readInt();
                break;
            default:
                // Handlers are tried in this order and the first that returns true stops the
                // chain; if none accept, handleUnknown gets the attribute.
                if (!(sectionHandler.tryHandle(attribute) ||
                        charHandler.tryHandle(attribute) ||
                        frameHandler.tryHandle(attribute) ||
                        listHandler.tryHandle(attribute) ||
                        tableHandler.tryHandle(attribute))) {
                    handleUnknown(attribute);
                }
                break;
        }
    }

    @Override
    public void handleStyleList(AttributeEvent attribute) {
        // A raw buffer of just ";" carries no name, so nothing is applied.
        if (";".equals(attribute.rawBuffer.toString())) return;

        String[] split = StringUtils.split(',', attribute.readSymbol());
        for (int i = 0; i < split.length; i++) {
            split[i] = StringUtils.unquote(split[i], StringUtils.QUOTES);
        }
        // The first comma-separated part is the name and the rest are passed as ids; for example
        // "Title,Alias" applies name "Title" with ids ["Alias"].
        String[] styles = new String[split.length - 1];
        ArrayUtils.copy(split, 1 , styles, 0, styles.length);
        applyStyle(split[0], styles);
    }

    @Override
    public void onStyleStart() {
        // Only a type-28 group begins the style sheet.
        if (currentContext().token.getType() == 28)
            styleSheet.begin(super.context);
    }

    @Override
    public void onStyleEnd() {
        // A style still open when the type-28 group ends is applied under the name "Normal".
        if (currentContext().token.getType() == 28 && currentStyle != null)
            applyStyle("Normal", null);
    }

    @Override
    public void onDocumentStart() {
        // When no id 0 has been recorded, opens a kind-1 style with id 0 and then empties the
        // recorded id set.
        if (currentContext().token.getType() == 28 && !styleIds.map.containsKey(0)) {
            startStyle(1, 0);
            styleIds.map.clear();
        }
    }


    @Override
    public ElementResult select(ElementNode token) {
        switch (token.getType()) {
            case 29:
            case 30:
            case 31:
                return this;
        }
        return null;
    }

    @Override
    public void handleValue(AttributeEvent attribute) {
        switch (currentContext().token.getType()) {
            case 29:
                startStyle(1, attribute.readInt());
                break;
            case 30:
                startStyle(2, attribute.readInt());
                break;
            case 31:
                startStyle(3, attribute.readInt());
                break;
        }
    }

    /**
     * Only runs with a valid name and an open style, and closes the style on every path past that
     * check. A same-named existing style at depth 0 gives its id to the new one, unless
     * hasNonDefaultId is 4094. At depth 0 the style is registered once per source id. Inside a
     * table part of an ImageNode, its properties are instead copied into a TableStylePart on an
     * existing type-3 style.
     */
    public void applyStyle(String name, String[] ids) {

        if (!StringUtils.isValidName(name) || currentStyle == null)
            return;
        ParseContext context = super.context;
        StyleSheet ss = context.state.styleSheet;
        StyleEntry2 existing = ss.findByName(name, false);
        // Depth counts only when the current style is an ImageNode; for any other style it is
        // taken as 0.
        if (existing != null && (getCurrentStyle() != null ? frameHandler.depth : 0) == 0 && existing.hasNonDefaultId != 4094) {
            int id = existing.styleId;
            ss.remove(existing);
            currentStyle.assignStyleId(id, false);
        }

        // Character properties are reset and paragraph property 400 is removed before the style is
        // registered.
        ColorMapper.applyDefaults(currentStyle.characterProps);
        RunUtils.reset(currentStyle.characterProps);
        currentStyle.paragraphProps.removeProperty(400);


        if ((getCurrentStyle() != null ? frameHandler.depth : 0) == 0) {
            if (!styleIds.map.containsKey(currentStyleId)) {
                IntList styleNumbers = ss.holder;
                int count = styleNumbers.size;
                // a new style needs a free id below 12286
                if (Math.max(count > 0 ? styleNumbers.get(count - 1) : -1, 14) + 1 < 12286) {
                    DocxWriterBase.setStyleName(name, ss, false, true, false, currentStyle);
                    StyleWriter regularStyleWriter = context.styleWriter;
                    int id = currentStyle.styleId;
                    regularStyleWriter.setStyleIndex(false, currentStyleId, id);
                    ss.register(currentStyle, ids);
                    styleIds.add(currentStyleId);
                    ListUtil.reset(styleSheet, styleBuilder);
                    styleBuilder = null;
                }
            }
        } else if (getCurrentStyle() != null && existing != null && existing.getType() == 3) {
            // Each property group of the current entry is copied into a part at the current depth
            // and added to the existing style.
            ImageNode entry = getCurrentStyle();
            ImageNode existingImage = (ImageNode) existing;
            int depth = getCurrentStyle() != null ? frameHandler.depth : 0;
            TableStylePart part = new TableStylePart(depth, null);
            part.chartProps = (ChartProperties) entry.paragraphProps.copy();
            part.cellStyle = (TableCellStyle) entry.characterProps.copy();
            part.paraStyle = (ParagraphStyle) entry.paraStyle.copy();
            part.runProps = (ElementProps) entry.runProps.copy();
            part.tableProps = (ElementProps) entry.tableProps.copy();
            existingImage.addPart(part);
        }
        // Clearing here makes later attributes no-ops until the next startStyle.
        currentStyle = null;
    }

    public void startStyle(int kind, int id) {
        currentStyleId = id;
        currentStyle = StyleEntry2.newStyleOfType(kind);
        // Priority starts at 99 and is replaced if an \spriority keyword follows.
        currentStyle.priority = 99;
        styleBuilder = new StyleBuilder(currentStyle);
    }

    /**
     * Returns null unless the open style is an ImageNode, which is what switches applyStyle to
     * table-part handling.
     */
    public ImageNode getCurrentStyle() {
        StyleEntry2 entry = currentStyle;
        return entry instanceof ImageNode ? (ImageNode) entry : null;
    }
}
