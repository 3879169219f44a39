package document.model;

import app.document.ShapeNode;
import app.io.Utils;

/**
 * Holds lazily built style and layout helpers for one table, each created on first request from
 * the parent document and then reused for every later call.
 */
public final class TableContext {

    public GlyphSetSource borderCache;
    public GlyphSetSource shadingCache;

    // Parent document
    public LayoutContext2 document;

    public ParagraphStyleFactory paragraphProps;

    public TextStyleFactory textStyle;

    public GlyphSetSource marginCache;
    public GlyphSetSource rowMarginCache;

    public ShapeGeometryRule fileCache;
    public NumberingCache numberingCache;
    public ListDefaults styleSheet;

    public StackLayoutFactory tableStyleCache;
    public ColumnLayoutFactory tableStyleLook;
    public RowLayoutFactory tableStyleSet;

    public ListStyleDefaults widthCache;
    public TableStyleDefaults indentCache;

    public ParagraphStyleCache paragraphStyleCache;
    public ContentContext sectionProps;
    public PresetStyles listCache;
    public TabStopCache tabCache;
    public FrameStyle frameCache;
    public FontFactory fontCache;

    public float fontSize;

    public TableRegistry registry;
    public StyleRegistry styles;

    public final TextStyleFactory getTextStyle()
    {
        // Get cached value
        TextStyleFactory props = this.textStyle;

        // Check if valid
        if (props == null)
        {
            // Get document properties
            LayoutContext2 doc = this.document;
            // Built once per context; later calls return this same instance until the field is
            // cleared.
            props = new TextStyleFactory(doc);

            // Pick the alternate set when the flag is positive
            ClassFilter parent = doc.parent;
            // A flag of exactly zero or below selects the normal set; both sets are indexed by the
            // parent's style index.
            props.value = (parent.flag > 0 ? TextStyleFactory.ALTERNATE : TextStyleFactory.NORMAL).resolve(parent.styleIndex);

            // Cache result
            this.textStyle = props;
        }

        // Return cached or computed value
        return props;
    }

    public final GlyphSetSource getFrameStyle()
    {
        // Border glyph source is created with the boolean form of the constructor, unlike the
        // margin caches which pass an int.
        GlyphSetSource data = this.borderCache;

        if (data == null)
        {
            data = new GlyphSetSource(this.document, false);
            this.borderCache = data;
        }
        return data;
    }

    /**
     * Lazily resolves paragraph properties from the base attribute table at the parent's style
     * index and caches them.
     */
    public final ParagraphStyleFactory getParagraphStyle()
    {
        // Cached paragraph properties
        ParagraphStyleFactory value = this.paragraphProps;

        // If not computed yet
        if (value == null)
        {
            // Get layout options
            LayoutContext2 doc = this.document;

            // Create paragraph properties
            value = new ParagraphStyleFactory(doc);

            // Resolve properties from the base attributes
            value.value = ParagraphStyleFactory.baseAttrs.resolve(doc.parent.styleIndex);

            // Store in field
            this.paragraphProps = value;
        }

        // Return computed or cached value
        return value;
    }

    /**
     * Builds the cell-margin glyph source once; the style index must pass checkLevel before it is
     * used to index the tables below.
     */
    public final GlyphSetSource getCellMargins()
    {
        // Cache cell margins
        GlyphSetSource spacing = this.marginCache;

        // Check if exists
        if (spacing == null)
        {
            // Get style data
            LayoutContext2 data = this.document;

            // Create glyph set source
            spacing = new GlyphSetSource(data, 1);

            // Get level
            int level = data.parent.styleIndex;

            // Validate level
            StyleTables.checkLevel(level);

            // Get padding index
            int index = (level - 1) / 8;

            // Get color arrays
            int[] colors = StyleTables.buildIndexArray(level);
            // Index and range arrays are built from the same level, so they describe the same
            // style slot.
            Context22[] colorRange = StyleTables.buildRangeArray(level);

            // Convert and round the padding
            float size = Utils.FloatMath.roundValue(Utils.FloatMath.convertUnits(StyleTables.paddingValues[index]));

            // Padding is looked up per group of eight levels: levels 1 to 8 use entry 0, 9 to 16
            // entry 1, and so on.
            double cast = size;

            // Create spacing rule
            SpacingRule rule = new SpacingRule(colors, colorRange, cast);

            // Create resource shape
            ShapeNode shape = new ShapeNode(
                24,
                rule,
                null,
                null);

            // Shape kind 24 carries only the spacing rule here; font and position stay null,
            // unlike the row margins.
            spacing.shape = shape;
            this.marginCache = spacing;
        }

        return spacing;
    }

    /**
     * Row-margin counterpart of getCellMargins; its shape also carries a font spec and a table
     * position.
     */
    public final GlyphSetSource getRowMargins()
    {
        // Cache row margins
        GlyphSetSource resource = this.rowMarginCache;

        // Fetch or build
        if (resource == null)
        {
            // Create glyph source
            LayoutContext2 props = this.document;
            resource = new GlyphSetSource(props, 0);

            // Extract style index
            int level = props.parent.styleIndex;
            StyleTables.checkLevel(level);

            // Build color arrays
            int[] variation = StyleTables.buildIndexArray(level);
            Context22[] baseColors = StyleTables.buildRangeArray(level);

            // Build color range
            SpacingRule range = new SpacingRule(variation, baseColors);

            // Create font
            ClassFilter parent = props.parent;
            FontTypes.FontSpec font = StyleTables.createFontSpec(parent.styleIndex, false);

            // Get table position
            int index = parent.styleIndex;
            // The same level is checked again before indexing typeTable; level 9 gives (9 - 1) / 8
            // = 1.
            StyleTables.checkLevel(index);
            int layoutIndex = (index - 1) / 8;
            TableType pos = StyleTables.typeTable[layoutIndex];

            // Assemble resource shape
            resource.shape = new ShapeNode(24, range, font, pos);
            this.rowMarginCache = resource;
        }
        return resource;
    }

    public final ShapeGeometryRule getNumberingData()
    {
        // Fetch or build
        ShapeGeometryRule tree = this.fileCache;

        // Created on first use and cached; there is no invalidation path in this class.
        if (tree == null)
        {
            tree = new ShapeGeometryRule(document);
            this.fileCache = tree;
        }
        return tree;
    }

    public final ListDefaults getSectionStyle()
    {
        // Fetch or build
        ListDefaults sheet = this.styleSheet;

        if (sheet == null)
        {
            LayoutContext2 ctx = document;
            // The section style resolves its value from the default attribute table at the
            // parent's style index.
            sheet = new ListDefaults(ctx);
            PdfObject2 prop = ListDefaults.defaultAttrs.resolve(ctx.parent.styleIndex);
            sheet.value = prop;
            this.styleSheet = sheet;
        }
        return sheet;
    }

    public final ContentContext getPageSetup()
    {
        // Fetched cached result
        ContentContext result = sectionProps;

        // Create if missing
        if (result == null)
        {
            // Builds base, first and second paragraph props plus spacing and padding once, then
            // caches the whole result.
            result = new ContentContext(4, false);

            LayoutContext2 document2 = document;
            ContentSegment parent = document2.parent.getSection();

            ParagraphProps props = new ParagraphProps();

            // Set default tab stops
            TabStops tabs = new TabStops(1000);
            props.setTabs(tabs);

            // Attach shading info
            Shading shading = new Shading();
            props.setShading(shading);
            // Shading takes its font name from the document font table entry 0x20001.
            props.getShading().fontName = document2.table.getFontTable().lookup(0x20001);

            // Fall back to Calibri when the name is not valid
            if (!Utils.StringUtils.isValidName(props.getShading().fontName))
            {
                props.getShading().fontName = "Calibri";
            }

            // Derive border from current style
            BaseStyle style = document2.margin.getBaseStyle();
            int left = 0;
            ColorEntry color;
            // The style's shape target must be a SpacingRule; a null index array leaves the border
            // without a color.
            int[] indices = (int[]) ((SpacingRule)style.shape.target).indices;
            if (indices != null)
            {
                // With left fixed at 0 this always picks the first index entry.
                int idx = indices[left % indices.length];
                MatchKind table = style.colors.table;
                ListNode baseList = table.getTable();
                ListSelector colorList = baseList.getList();
                color = colorList.get(idx).toColorChoice();
            }
            else
            {
                color = null;
            }
            BorderSpec border = new BorderSpec(color);

            props.setBorder(border);

            // Use provided or new base props
            ParagraphProps baseProps = parent != null ? parent.getParagraphProps() : new ParagraphProps();
            baseProps.copyFrom(props);
            result.primary = baseProps;

            // First derived props, attribute 1 set when missing
            ParagraphProps firstProps = new ParagraphProps();
            firstProps.copyFrom(baseProps);
            // First and second props copy the base and add attribute 0x01 as true only when the
            // base lacks it.
            if (!baseProps.hasAttr(0x01))
            {
                firstProps.putAttr(0x01, Boolean.TRUE);
            }
            result.secondary = firstProps;

            // Second derived props, attribute 1 set when missing
            ParagraphProps secondProps = new ParagraphProps();
            secondProps.copyFrom(baseProps);
            if (!baseProps.hasAttr(0x01))
            {
                secondProps.putAttr(0x01, Boolean.TRUE);
            }
            result.tertiary = secondProps;

            // Adjust tab stops if needed
            if (!baseProps.hasAttr(0x11) && baseProps.getTabs().width == 1000)
            {
                firstProps.setTabs(new TabStops(1800));
            }
            else
            {
                double ratio = baseProps.getTabs().width * 1.2;
                int width = (int)ratio;

                firstProps.setTabs(new TabStops(width));
            }

            // Spacing props
            result.cache = new ContentAttrs();
            ContentAttrs padding = new ContentAttrs();
            result.fallback = padding;
            // Only the padding attributes are set; spacing stays as freshly constructed.
            padding.set(1,1);

            // Cache in field
            sectionProps = result;
        }

        return result;
    }

    public FillResolver getFillResolver() {
        return null;
    }

    public BaseStyle getBaseStyle() {
        return null;
    }
}
