/*
 * Writes one paragraph-like node to HTML. It builds the node's CSS declarations through the
 * document writer's style factory and adds list numbering properties when a border-side check on
 * the node's first run passes. When the layout reports a negative space shift, it can wrap the
 * element in a div that takes over background, borders and padding. It then opens the element's
 * tag and adds frame positioning properties. The instance fields must be set before writeElement
 * runs, and the static tables hold the default values that decide which properties move into the
 * wrapper.
 */
package document.model;

import app.io.BlockUtil;
import app.io.CodeTable;
import app.io.Defaults;
import app.io.NameIndex;
import app.io.StateFactory;
import app.io.StringEscaper;
import app.io.StringUtils;
import format.FormatProvider;
import layout.LayoutInfo;

public final class ElementWriter {

    /**
     * Order matters here. The wrapper div, if any, is opened and styled before the element tag so
     * that it encloses the element. cssWriter is written only at the very end, so every property
     * set in between lands on the element. A false forceVisibility adds display:none, and
     * tabsState decides whether the wrapper copies the paragraph margins.
     */
    public void writeElement(ShapeNode2 node, TableCellStyle cellStyle, int tabsState, boolean forceVisibility) {
        DocumentWriter docWriter = converter;
        StyleWriter2 cssWriter = docWriter.styles.createStyle(node, cellStyle, tabsState);
        DocWriterState firstRun = DocWriterState.forPage(node);

        // The first run's flag selects right-to-left handling. It decides which side's border
        // check gates the list block below, and later whether the bidi or the regular number
        // values are read.
        boolean rtl = firstRun.isFlagSet();
        boolean spaceSource = rtl ? ((ShapeNode2) firstRun.primary).hasRightBorder() : ((ShapeNode2) firstRun.primary).hasLeftBorder();
        SaveOptions docConfig = listConfig;

        // Everything in this block, including the margin write, is skipped when the chosen side
        // check is false; the list properties also require exportExtendedProperties.
        if (spaceSource) {
            int wrapMode = WordCssUtil.getVerticalAlignFlag(node);
            ParagraphFormatWriter marginProps = ParagraphFormatWriter.create(1, node);
            // Margins go onto cssWriter first, using the vertical-align flag and wrap state; the
            // same marginProps object is later passed to writeListProperties.
            marginProps.write(cssWriter, wrapMode, node.getLayoutInfo().isWrap());

            if (docConfig.exportExtendedProperties) {
                int i;

                cssWriter.setProperty(new Property("-aw-import", CssValue.IMPORT_VALUE));
                ListLevel docWriterState = firstRun.getLevel();

                double levNumber = docWriterState.getLevelNumber();
                IdentValue listLevelNumber = new IdentValue(levNumber);
                cssWriter.setProperty(new Property("-aw-list-level-number", listLevelNumber));

                String listNumberFormatValue = docWriterState.getNumberFormat();

                // The builder is a copy of the level's number format, rewritten in place. For
                // example, a format made of placeholder 0, '.', placeholder 1 becomes "%0.%1".
                StringBuilder stringBuilder = new StringBuilder(listNumberFormatValue);

                String paraStyleName;
                String levelStr;

                // level placeholders are the characters 0..8; they are written as %0..%8
                for (i = 0; i < 9; ++i) {
                    paraStyleName = StringUtils.repeat((char) i, 1);
                    NameIndex keywords = TextUtils2.KEYWORDS;
                    FormatProvider formatProvider = Defaults.FORMAT;
                    StringEscaper.replaceAll(stringBuilder, paraStyleName, "%" + Integer.toString(i));
                }

                paraStyleName = stringBuilder.toString();
                QuotedText quotedText = new QuotedText(paraStyleName);
                cssWriter.setProperty(new Property("-aw-list-number-format", quotedText));

                // Maps each distinct level placeholder in the format to that level's number style.
                // The styles come from the list definition whose id is read from attribute 1120,
                // indexed by the run flag. An id of 0 yields no definition.
                CodeTable listNumberPartTypesMap = new CodeTable(0);
                ShapeNode2 listSource = (ShapeNode2) firstRun.primary;
                int listId = (Integer) listSource.fetchAttribute(1120, firstRun.isFlagSet() ? 1 : 0);
                ListDefinition listTemplate = listId == 0 ? null : listSource.getDocument().lists.getById(listId);

                ListLevel levelNumberProps = firstRun.getLevel();
                levelStr = levelNumberProps.getNumberFormat();

                for (i = 0; i < levelStr.length(); ++i) {
                    char ch = levelStr.charAt(i);
                    if (ListLevel.isLevelPlaceholder(ch) && !listNumberPartTypesMap.contains(ch)) {
                        listNumberPartTypesMap.put(ch, listTemplate.getLevels().get(ch).getNumberStyle(), true);
                    }
                }

                ListDefinition listFormat;
                int nfcIncludeGlyphNumber;

                // The current level is added even when its own placeholder is absent from the
                // format, so its style is also listed.
                nfcIncludeGlyphNumber = levelNumberProps.getLevelNumber();
                if (!listNumberPartTypesMap.contains(nfcIncludeGlyphNumber)) {
                    listNumberPartTypesMap.put(nfcIncludeGlyphNumber, levelNumberProps.getNumberStyle(), true);
                }

                StringBuilder listNumberStyleAttr = new StringBuilder();

                int listNumberFlag;
                String listNumberStyle;

                // Style names are emitted in level order 0..8, not in the order the placeholders
                // appear, and are separated by single spaces. For example, "%1.%0" at level 1
                // still lists level 0's name first.
                for (int listNumberStyleFlag = 0; listNumberStyleFlag < 9; ++listNumberStyleFlag) {
                    if (listNumberPartTypesMap.contains(listNumberStyleFlag)) {
                        if (listNumberStyleAttr.length() > 0) {
                            listNumberStyleAttr.append(' ');
                        }
                        listNumberStyleAttr.append(EnumValues.toName(listNumberPartTypesMap.get(listNumberStyleFlag)));
                    }
                }

                listNumberStyle = listNumberStyleAttr.toString();
                if (StringUtils.isNotEmpty(listNumberStyle)) {
                    QuotedText numberStylesText = new QuotedText(listNumberStyle);
                    cssWriter.setProperty(new Property("-aw-list-number-styles", numberStylesText));
                }

                // A second pass pairs numbered placeholders with the run's current number values.
                // listNumberValueIndex counts numbered placeholder occurrences, so the n-th one
                // reads values[n]. A placeholder whose style is not numbered consumes no index. A
                // repeated placeholder keeps its first value but still advances the index.
                // Example: "%0.%1" with both numbered gives level 0 values[0] and level 1
                // values[1].
                StateFactory listNumberValuesOverrideMap = new StateFactory(0);
                ShapeNode2 formatSource = (ShapeNode2) firstRun.primary;
                int listFormatId = (Integer) formatSource.fetchAttribute(1120, firstRun.isFlagSet() ? 1 : 0);
                listFormat = listFormatId == 0 ? null : formatSource.getDocument().lists.getById(listFormatId);
                
                ListLevel listNumberValuesCache = firstRun.getLevel();
                String listNumberValues = listNumberValuesCache.getNumberFormat();
                
                int listNumberValueIndex = 0;
                for (int listNumberValueIndex2 = 0; listNumberValueIndex2 < listNumberValues.length(); ++listNumberValueIndex2) {
                    char ch = listNumberValues.charAt(listNumberValueIndex2);
                    if (ListLevel.isLevelPlaceholder(ch) && LayoutUtils.isNumberedStyle(listFormat.getLevels().get(ch).getNumberStyle())) {
                        if (!listNumberValuesOverrideMap.contains(ch)) {
                            boolean bidi = firstRun.isFlagSet();
                            ShapeNode2.StyleHolderValue listNumber = ((ShapeNode2) firstRun.primary)
                                .getStyleHolder();
                            listNumberValuesOverrideMap.put(true, (bidi ? listNumber.bidiValues : listNumber.values)[listNumberValueIndex], ch);
                        }
                        listNumberValueIndex++;
                    }
                }

                StringBuilder overrideStyleAttr = new StringBuilder();

                // Values are joined in level order, each escaped through appendEscaped; the
                // property is omitted when no numbered placeholder produced a value.
                for (listNumberFlag = 0; listNumberFlag < 9; ++listNumberFlag) {
                    if (listNumberValuesOverrideMap.contains(listNumberFlag)) {
                        if (overrideStyleAttr.length() > 0) {
                            overrideStyleAttr.append(' ');
                        }
                        StringEscaper.appendEscaped((String) listNumberValuesOverrideMap.get(listNumberFlag), overrideStyleAttr);
                    }
                }

                listNumberStyle = overrideStyleAttr.toString();
                if (StringUtils.isNotEmpty(listNumberStyle)) {
                    QuotedText numberValuesText = new QuotedText(listNumberStyle);
                    cssWriter.setProperty(new Property("-aw-list-number-values", numberValuesText));
                }

                boolean header = docConfig.exportExtendedProperties;
                // The remaining list properties are delegated, together with the list formatter,
                // the paragraph table helper and the margin writer built above.
                FieldFactory.writeListProperties(cssWriter, node, listFormatter, paraStyles, marginProps, true, header);
            }
        }

        double shiftCompensation = node.getLayoutInfo().getSpaceShift();

        // Because the comparison is negated, the wrapper branch runs for a negative shift and also
        // for NaN; a zero or positive shift skips it.
        if (!(shiftCompensation >= 0.0)) {
            StyleProperty[] borderStyleProps = ElementWriter.borderStyleProps;
            Options paragraphCss;
            int propCount = borderStyleProps.length;

            // Only the first background or border-style property that differs from its default
            // triggers the wrapper, and the break at the end keeps it to at most one div. If all
            // of them equal their defaults, no wrapper is made even with a negative shift.
            for (int propIndex = 0; propIndex < propCount; ++propIndex) {
                StyleProperty segregatedStyleProp = borderStyleProps[propIndex];

                if (!cssWriter.getValue(segregatedStyleProp.getName()).equalsValue(segregatedStyleProp.value)) {
                    // The wrapper's StyleHolder is marked kind 4 and kept in currentRenderer.
                    docWriter.htmlWriter.openElement(0, "div");
                    StyleHolder sp = (StyleHolder) docWriter.htmlWriter.current;
                    sp.kind = 4;
                    this.currentRenderer = sp;
                    shiftCompensation = node.getLayoutInfo().getSpaceShift();
                    StyleWriter2 segregatedStyleWriter = new StyleWriter2();
                    MarginProperty segregatedMargin;
                    MarginProperty paragraphMargin;

                    // With tabsState 0, the wrapper receives the paragraph's set margins, each
                    // side copied only when it is not unset, with the shift added to the
                    // normalized left side. Any other tabsState gives the wrapper all-zero
                    // margins.
                    if (tabsState == 0) {
                        segregatedMargin = new MarginProperty();
                        paragraphCss = cssWriter.declarations;
                        ElementStyle cas = paragraphCss.toStyle();

                        double d = cas.getLength("margin-top");
                        if (!BlockUtil.isUnset(d)) {
                            segregatedMargin.setTop(d);
                        }

                        d = cas.getLength("margin-right");
                        if (!BlockUtil.isUnset(d)) {
                            segregatedMargin.setRight(d);
                        }

                        d = cas.getLength("margin-bottom");
                        if (!BlockUtil.isUnset(d)) {
                            segregatedMargin.setBottom(d);
                        }

                        d = cas.getLength("margin-left");
                        if (!BlockUtil.isUnset(d)) {
                            segregatedMargin.setLeft(d);
                        }

                        BoxSides resolvedMargin = segregatedMargin.normalize(WordCssUtil.getVerticalAlignFlag(node), node.getLayoutInfo().isWrap());
                        d = resolvedMargin.left;
                        // Example: margin-left 10 with shift -4 gives the wrapper a left margin of
                        // 6. The paragraph then gets the negated shift, 4, so the combined offset
                        // stays 10.
                        resolvedMargin.setLeft(node.getLayoutInfo().getSpaceShift() + d);
                        
                        paragraphMargin = resolvedMargin.denormalize(WordCssUtil.getVerticalAlignFlag(node), node.getLayoutInfo().isWrap());
                    } else {
                        paragraphMargin = new MarginProperty(0, 0, 0, 0);
                    }

                    paragraphMargin.applyTo(segregatedStyleWriter);
                    double shift = -node.getLayoutInfo().getSpaceShift();

                    paragraphMargin = new MarginProperty(0, 0, 0, shift);
                    // The paragraph's margins are replaced by one carrying only the positive
                    // offset on the left, converted back with the same vertical-align flag and
                    // wrap state.
                    paragraphMargin.denormalize(WordCssUtil.getVerticalAlignFlag(node), node.getLayoutInfo().isWrap()).applyTo(cssWriter);

                    ElementStyle styleElement;
                    Options paragraphOptions;
                    paragraphCss = cssWriter.declarations;
                    styleElement = paragraphCss.toStyle();
                    StyleProperty[] borderPropList = borderProps;
                    int borderPropCount = borderPropList.length;

                    // This loop processes the segregated (border-related) style properties for borderProps
                    for (int borderPropIndex = 0; borderPropIndex < borderPropCount; ++borderPropIndex) {
                        StyleProperty prop = borderPropList[borderPropIndex];
                        StyleProperty paragraphStyleProp = styleElement.properties.find(prop.getName());
                        // A non-default paragraph value moves to the wrapper and the paragraph is
                        // reset to the default, so background, borders and padding are drawn once,
                        // on the div.
                        if (!paragraphStyleProp.value.equalsValue(prop.value)) {
                            segregatedStyleWriter.setProperty(paragraphStyleProp);
                            cssWriter.setProperty(prop);
                        }
                    }

                    String[] extraNames = borderExtraNames;
                    int extraNameCount = extraNames.length;
                    // This loop moves the -aw- border properties from the paragraph style to the segregated style
                    for (int borderExtraNameFlag = 0; borderExtraNameFlag < extraNameCount; ++borderExtraNameFlag) {
                        String borderExtraName = extraNames[borderExtraNameFlag];
                        StyleProperty extraProp = styleElement.properties.find(borderExtraName);
                        if (extraProp != null) {
                            segregatedStyleWriter.setProperty(extraProp);
                            paragraphOptions = cssWriter.declarations;
                            paragraphOptions.remove(borderExtraName);
                        }
                    }

                    // The wrapper's style is written now, before the element tag opens inside it.
                    docWriter.styles.writeStyle(segregatedStyleWriter);
                    break;
                }
            }
        }

        String tag = DocumentWriter.getTagName(cellStyle.getTagKind());

        docWriter.htmlWriter.openElement(2, tag);

        FlagReader flagReader = blockHandler;
        if (flagReader != null) {
            // blockHandler is optional, but inlineHandler is used without a null check, so it must
            // be set.
            flagReader.process(node, cellStyle);
        }

        DirectionState directionState = inlineHandler;
        directionState.updateDirection(node, cellStyle.getDirection());

        docWriter.styles.writeNodeAttributes(node);

        if (!forceVisibility) {
            cssWriter.set("display", "none");
        }

        // The helper is created once per node and cached in pendingTag, so later writes of the
        // same node reuse it.
        if (node.pendingTag == null) {
            ShapeHelper helper = new ShapeHelper(5, false);
            helper.target = node;
            node.pendingTag = helper;
        }

        // Frame properties are written only when the helper reports custom layout and extended
        // export is on. The attribute values are unboxed from Integer and Boolean.
        if (ShapeHelper.needsCustomLayout(node.pendingTag.target) && docConfig.exportExtendedProperties) {
            LayoutInfo shape = node.getLayoutInfo();
            AttributeMap attributes = (AttributeMap) shape.attributes;
            int wrapMode = ((Integer) attributes.get(1340));
            String textWrapValue;

            // Codes 1, 4 and 5 all produce no-wrap-beside; code 3 and any unlisted code produce
            // none.
            switch (wrapMode) {
                case 0:
                    textWrapValue = "auto";
                    break;
                case 1:
                    textWrapValue = "no-wrap-beside";
                    break;
                case 2:
                    textWrapValue = "around";
                    break;
                case 3:
                    textWrapValue = "none";
                    break;
                case 4:
                case 5:
                    textWrapValue = "no-wrap-beside";
                    break;
                default:
                    textWrapValue = "none";
                    break;
            }

            cssWriter.set("-aw-element-wrap", textWrapValue);

            String anchorV = "";
            // The vertical anchor is written only for codes 1 and 2; any other code writes
            // nothing.
            if ((Integer) attributes.get(1330) == 1 || (Integer) attributes.get(1330) == 2) {
                int anchorVerticalType = ((Integer) attributes.get(1330));
                switch (anchorVerticalType) {
                    case 1:
                        anchorV = "page";
                        break;
                    case 2:
                        anchorV = "paragraph";
                        break;
                }

                cssWriter.set("-aw-element-anchor-vertical", anchorV);
            }

            String anchorH = "";
            int anchorHorizontalType = ((Integer) attributes.get(1320));
            // Any unmatched code falls back to column, the same as code 2.
            switch (anchorHorizontalType) {
                case 0:
                    anchorH = "margin";
                    break;
                case 1:
                    anchorH = "page";
                    break;
                case 2:
                    anchorH = "column";
                    break;
                default:
                    anchorH = "column";
            }

            cssWriter.set("-aw-element-anchor-horizontal", anchorH);

            String topPositionV = "";
            String leftPositionV = "";
            // An explicit offset takes precedence and is written as the attribute divided by 20.0;
            // for example 360 gives 18. Only when it is zero does the keyword from attribute 1300
            // apply, and the values -1 and 0 write no keyword. shapeWidth is reused as a scratch
            // value for every length below.
            boolean isTopPositionTypeMissing = BlockUtil.isZero((((Integer) attributes.get(1302)) / 20.0));

            double shapeWidth;

            if (!isTopPositionTypeMissing) {
                shapeWidth = ((double) ((Integer) attributes.get(1302)) / 20.0);
                cssWriter.setLength(4, "-aw-element-top", shapeWidth);
            } else if ((Integer) attributes.get(1300) != -1 && (Integer) attributes.get(1300) != 0) {
                int topPositionType = (Integer) attributes.get(1300);
                switch (topPositionType) {
                    case 1:
                        topPositionV = "top";
                        break;
                    case 2:
                        topPositionV = "center";
                        break;
                    case 3:
                        topPositionV = "bottom";
                        break;
                    case 4:
                        topPositionV = "inside";
                        break;
                    case 5:
                        topPositionV = "outside";
                        break;
                }

                cssWriter.set("-aw-element-top", topPositionV);
            }

            isTopPositionTypeMissing = BlockUtil.isZero((((Integer) attributes.get(1292)) / 20.0));
            // Horizontal position follows the same precedence using attributes 1292 and 1290; here
            // the values 0 and 1 write no keyword.
            if (!isTopPositionTypeMissing) {
                shapeWidth = (((Integer) attributes.get(1292)) / 20.0);
                cssWriter.setLength(4, "-aw-element-left", shapeWidth);
            } else if ((Integer) attributes.get(1290) != 1
                    && (Integer) attributes.get(1290) != 0) {
                int leftPositionType = (Integer) attributes.get(1290);
                switch (leftPositionType) {
                    case 2:
                        leftPositionV = "center";
                        break;
                    case 3:
                        leftPositionV = "right";
                        break;
                    case 4:
                        leftPositionV = "inside";
                        break;
                    case 5:
                        leftPositionV = "outside";
                        break;
                }

                cssWriter.set("-aw-element-left", leftPositionV);
            }

            // Frame width and height are written only when they are nonzero.
            if (!BlockUtil.isZero(shape.getFrameWidth())) {
                shapeWidth = shape.getFrameWidth();
                cssWriter.setLength(4, "-aw-frame-width", shapeWidth);
            }

            if (!BlockUtil.isZero(shape.getFrameHeight())) {
                shapeWidth = shape.getFrameHeight();
                cssWriter.setLength(4, "-aw-frame-height", shapeWidth);
            }

            if (!BlockUtil.isZero((double) ((Integer) attributes.get(1500)) / 20.0)) {
                shapeWidth = (double) (Integer) attributes.get(1500) / 20.0;
                cssWriter.setLength(4, "-aw-element-frame-hspace", shapeWidth);
            }

            if (!BlockUtil.isZero(((Integer) attributes.get(1490)) / 20.0)) {
                shapeWidth = (double) (Integer) attributes.get(1490) / 20.0;
                cssWriter.setLength(4, "-aw-element-frame-vspace", shapeWidth);
            }

            // A rule of 0 maps to at-least; any other rule maps to exactly.
            String heightRule = ((HeightValue) attributes.get(1430)).rule == 0 ? "at-least" : "exactly";
            cssWriter.set("-aw-height-rule", heightRule);

            boolean anchorLocked = (Boolean) attributes.get(1520);
            if (anchorLocked) {
                cssWriter.set("-aw-element-anchor-lock", "locked");
            }
        }

        // Writes all the declarations gathered for the element, including display:none and the
        // frame properties.
        docWriter.styles.writeStyle(cssWriter);
    }

    static {
        // borderStyleProps, with the background and four border styles, is used only to detect
        // whether a wrapper is needed. borderProps is the full set moved to the wrapper, with
        // padding defaults of zero length. borderExtraNames lists -aw- border properties that are
        // removed from the paragraph.
        EnumValue defaultColor = CssValue.DEFAULT_COLOR;
        EnumValue defaultStyle = CssValue.DEFAULT_STYLE;
        EnumValue defaultWidth = CssValue.DEFAULT_WIDTH;
        borderStyleProps = new StyleProperty[]{
                new Property("background-color", defaultColor),
                new Property("border-top-style", defaultStyle),
                new Property("border-right-style", defaultStyle), 
                new Property("border-bottom-style", defaultStyle),
                new Property("border-left-style", defaultStyle) 
        };
        borderProps = new StyleProperty[]{ 
            new Property("background-color", defaultColor), 
            new Property("border-top-color", defaultColor), 
            new Property("border-top-style", defaultStyle), 
            new Property("border-top-width", defaultWidth), 
            new Property("border-right-color", defaultColor), 
            new Property("border-right-style", defaultStyle), 
            new Property("border-right-width", defaultWidth),
            new Property("border-bottom-color", defaultColor), 
            new Property("border-bottom-style", defaultStyle), 
            new Property("border-bottom-width", defaultWidth), 
            new Property("border-left-color", defaultColor), 
            new Property("border-left-style", defaultStyle), 
            new Property("border-left-width", defaultWidth), 
            new Property("padding-top", new LengthValue(0.0, 4)), 
            new Property("padding-right", new LengthValue(0.0, 4)), 
            new Property("padding-bottom", new LengthValue(0.0, 4)), 
            new Property("padding-left", new LengthValue(0.0, 4)) };
        borderExtraNames = new String[]{ 
            "-aw-border-top-style", "-aw-border-top-width", 
            "-aw-border-right-style", "-aw-border-right-width", 
            "-aw-border-bottom-style", "-aw-border-bottom-width", 
            "-aw-border-left-style", "-aw-border-left-width" };
    }

    public static final StyleProperty[] borderStyleProps;
    public static final StyleProperty[] borderProps;
    public static final String[] borderExtraNames;

    /**
     * converter supplies the style factory and HTML writer and is used on every call, so it must
     * be set.
     */
    public DocumentWriter converter;
    /**
     * Its exportExtendedProperties flag gates both the list properties and the frame properties.
     */
    public SaveOptions listConfig;
    public FlagReader blockHandler;
    public DirectionState inlineHandler;
    public ListFormatter listFormatter;
    public TableHelper paraStyles;
    /**
     * Holds the most recent wrapper div; it is assigned only when a wrapper is opened and is
     * otherwise left unchanged.
     */
    public StyleHolder currentRenderer;
}
