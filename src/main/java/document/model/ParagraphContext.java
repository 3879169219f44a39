/*
 * Holds parsing state for one nested level of imported content, linked upward through parent. Each
 * of the three property getters fills its own field lazily by taking copy() of the nearest
 * ancestor's non-null value. When no ancestor has one, it builds a fresh default.
 * buildParagraphProps combines the parse context's default properties, this level's paragraph
 * properties and the properties of its character and paragraph styles into one ChartProperties.
 */
package document.model;

public final class ParagraphContext implements StyleHandler {
    public ParagraphContext parent;
    public ElementNode token;
    public ElementResult destination;
    public ParseContext document;
    public ChartProperties paragraphProps;
    public TableCellStyle charProps;
    public DefaultProperties defaults;
    public SectionProps sectionProps;
    public int index;
    public int count;
    public boolean dirty;
    // The context's style state and the range of its content, as the plain-text importer sets them.
    public document.StyleState style;
    public int startIndex;
    public int endIndex;

    public ParagraphContext() {
    }

    @Override
    public ChartProperties getParagraphProps() {
        // Computed once; later changes to an ancestor's properties do not reach a context that
        // already filled its own field.
        if (paragraphProps == null) {
            StyleOps props = null;
            ParagraphContext current = this;
            do {
                if (!(current.paragraphProps != null)) {
                    if (current.parent != null) current = current.parent; else break;
                } else {
                    props = current.paragraphProps; break;
                }
            } while (true);

            if (props != null) {
                paragraphProps = (ChartProperties) props.copy();
                // Property 265 from the inherited set is not carried into the child's copy.
                paragraphProps.removeProperty(265);
            } else {
                // With no ancestor value, the root fallback stores 24 under both 190 and 350.
                paragraphProps = new ChartProperties();
                paragraphProps.store(190, 24);
                paragraphProps.store(350, 24);

            }
        }
        return paragraphProps;
    }

    @Override
    public TableCellStyle getCharProps() {
        if (charProps == null) {
            StyleOps props = null;
            ParagraphContext current = this;
            do {
                if (!(current.charProps != null)) {
                    if (current.parent != null) current = current.parent; else break;
                } else {
                    props = current.charProps; break;
                }
            } while (true);

            if (props != null) {
                charProps = (TableCellStyle) props.copy();
            } else {
                // The fallback is a new TableCellStyle with ColorMapper.applyDefaults applied to
                // it.
                charProps = new TableCellStyle();
                ColorMapper.applyDefaults(charProps);
            }
        }
        return charProps;
    }

    public DefaultProperties getDefaults() {
        if (defaults == null) {
            StyleOps props;
            ParagraphContext current = this;
            do {

                props = current.defaults;
                if (!(props != null) && current.parent != null) {
                    current = current.parent;
                } else {
                    break;
                }
            } while (true);

            // The fallback is a new DefaultProperties, not DefaultProperties.base or the
            // per-locale instance.
            defaults = props != null ? (DefaultProperties) props.copy() : new DefaultProperties();
        }
        return defaults;
    }

    /**
     * Requires document and sectionProps to be set, since both are dereferenced.
     */
    public ChartProperties buildParagraphProps() {
        ParseContext context = document;
        // defaults overlaid with this context's paragraph properties
        ChartProperties props = (ChartProperties) context.defaultProps.copy();
        this.getParagraphProps().copyTo(props, null);

        // Fills 340 only when sectionProps is enabled and nothing set it yet: 1025 unless the
        // paper code is right-to-left or complex script, in which case the paper code itself.
        if (sectionProps.enabled && !props.hasProperty(340)) {
            SectionSettings settings = context.settings;
            props.store(340, !ColorMapper.isRightToLeft(settings.paperCode) && !ColorMapper.isComplexScript(settings.paperCode) ? 1025 : settings.paperCode);
        }

        // properties of the character style, then of the paragraph style
        ChartProperties delta = new ChartProperties();
        // Uses the character style id from the char properties when they carry 1000, otherwise the
        // id the context looks up for (0, 0).
        int styleId = getCharProps().has(1000) ? getCharProps().getStyleId() : context.lookupStyle(0, 0);
        StyleEntry2 entry = context.state.styleSheet.getStyle(styleId, 0);
        entry.collectProps(0, delta);

        styleId = getParagraphProps().getParagraphStyleId();
        StyleEntry2 paragraphStyle = context.state.styleSheet.getStyle(styleId, 10);
        // A type-2 paragraph style adds its properties unless its id is 10; any other type makes
        // the result drop property 50.
        if (paragraphStyle.getType() == 2) {
            if (paragraphStyle.styleId != 10) {
                paragraphStyle.collectProps(0, delta);
            }
        } else {
            props.removeProperty(50);
        }
        // Character-style properties are collected into delta before paragraph-style ones, then
        // merged into props in one step with 50.
        props.mergeFrom(delta, 50);

        return props;
    }
}
