/*
 * Turns the child elements of an ODF text container into document nodes. processChildren walks the
 * children up to the end tag and stores each element's style name on the parse context.
 * resolveStyle then maps that name to a style entry, resolveParent picks the node that receives
 * the element, and dispatchElement hands it to a reader. resolveParent also reads and changes
 * shared state on the parse context: the pending break flags, the display name, the custom-style
 * flag and the pending items. The values it stores decide whether the next element opens a new
 * section. Elements that no reader consumes are skipped to their end.
 */
package document.model;

import app.io.AttributeToken;
import app.io.FloatMath;
import app.io.NameIndex;
import app.io.NodeStack;
import app.io.StringUtils;
import java.util.ArrayList;
import app.xml.XmlReader;

/**
 * Dispatches on XML element names during ODF document processing.
 *
 * Reads child elements of the current context and routes them to the
 * appropriate reader (paragraph, list, table, index, section, control, etc.).
 */
public abstract class ElementProcessor
{
    /**
     * The switches in resolveParent and dispatchElement match on positions in this array, not on
     * the names. Inserting, removing or reordering a name shifts every case. For example, "a" must
     * stay at 38, "g" to "custom-shape" at 39 to 53, and "name" to "id" at 32 to 37.
     */
    public static final NameIndex elementNames = new NameIndex(
        new String[] {
            "p", "h", "list", "table", "index-title", "section",
            "control", "tracked-changes", "change", "change-start",
            "change-end", "user-field-decls", "calculation-settings",
            "consolidation", "content-validations", "database-ranges",
            "data-pilot-tables", "dde-links", "label-ranges",
            "named-expressions", "alphabetical-index-auto-mark-file",
            "dde-connection-decls", "numbered-paragraph", "page-sequence",
            "sequence-decls", "soft-page-break", "variable-decls",
            "annotation", "cell-range-source", "detective", "dde-source",
            "section-source", "name", "protected", "protection-key",
            "protection-key-digest-algorithm", "style-name", "id",
            "a", "g", "line", "connector", "rect", "circle", "ellipse",
            "polyline", "polygon", "regular-polygon", "path",
            "page-thumbnail", "measure", "caption", "scene", "custom-shape"
        });

    /**
     * Decide which container receives the current element.
     *
     * Elements that belong into a section (block elements, paragraphs,
     * lists, tables, changes and drawing shapes) get a section created or
     * reused here when the parent is the document body; for all other
     * elements and parents the given parent is returned.
     */
    public static ParentNode resolveParent(ColumnSource parseContext,
                                          StyleReference styleRef, ParentNode parent)
    {
        XmlReader reader = parseContext.reader;
        String tagName = reader.owner.getLocalName();
        // Positions 0 to 6 of blockElementNames count as block elements. Any other result falls to
        // the default case and moves on to the second name check.
        int localNameId = ColumnUtil.blockElementNames.indexOf(tagName);

        // --- Filter 1: block element names ---
        boolean isBlockElement;
        switch (localNameId)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                isBlockElement = true;
                break;
            default:
                isBlockElement = false;
        }

        // Not a block element: check the content element names
        if (!isBlockElement)
        {
            // The token is kept so that the prefix of "a" can be checked below.
            AttributeToken token = reader.owner;
            int contentIdx = elementNames.indexOf(token.getLocalName());

            // --- Filter 2: "p", "h", "list", "table" ---
            boolean isContentElement;
            switch (contentIdx)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    isContentElement = true; break;
                default: isContentElement = false; break;
            }

            // "p", "h", "list" and "table" skip this switch and go straight to the section logic.
            if (!isContentElement)
            {
                switch (contentIdx)
                {
                    // "change", "change-start", "change-end"
                    case 8:
                    case 9:
                    case 10:
                        break;

                    // "a" counts only in the draw namespace
                    case 38:
                        // Only a draw-prefixed "a" is treated as a drawing shape. An "a" with any
                        // other prefix keeps the given parent.
                        if (!"draw".equals(token.getPrefix()))
                            return parent;
                        break;

                    // drawing shapes, "g" to "custom-shape"
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                        break;

                    default:
                        // Every other name keeps the caller's parent, including "index-title",
                        // "section", "control", the unsupported declarations and names missing
                        // from the table.
                        return parent;
                }
            }
        }

        // --- Top-level or body context: find or create the section ---
        if ((parent == null || parent instanceof Body2)
            && (parent == null || parent != styleRef.styleNode.getStyleList()))
        {
            // Reached when parent is null, or when it is a Body2 that is not the style list of
            // styleRef's node. That is, an element already inside that section's content is not
            // routed again.
            Document doc = parseContext.context;
            StyledNode insertNode = doc.getLastSection();
            String styleName = parseContext.displayName;
            ColumnReader resolver = parseContext.styleResolver;
            KeyValue resolvedStyle = resolver.lookupStyle(parseContext.styleName, null,
                parseContext.contentStarted, true);

            // --- Resolve the style of the current display name ---
            StyleReference defaultStyle = null;
            // A ChartData result leaves defaultStyle null. Otherwise the display name is resolved,
            // falling back to the "Standard" entry.
            if (!(resolvedStyle instanceof ChartData))
            {
                defaultStyle = findStyle(parseContext.styleEntries, styleName);
            }

            // --- Determine if we need a new section ---
            boolean needsNewSection = false;

            if (resolvedStyle != null && !(resolvedStyle instanceof ChartData))
            {
                StyleReference canonical =
                    parseContext.styleEntries.findEntry(
                        ((StyleBase2) resolvedStyle).linkedStyleName);

                // A new section can be requested only if the resolved style's linked name has its
                // own entry in the style list.
                if (canonical != null)
                {
                    DefaultProperties paraStyleProps = styleRef.styleNode.attributes;
                    DefaultProperties defaultProps = null;
                    if (defaultStyle != null)
                        defaultProps = defaultStyle.styleNode.attributes;

                    // A new section is needed when any of these holds: the display name is
                    // non-null and differs from styleRef's key; a custom style was applied by the
                    // previous section; the attribute objects of the default and current styles
                    // are different instances (compared by reference); or the style is a
                    // StyleContext with breakBefore set.
                    if (!(StringUtils.equals2(styleRef.key, styleName)
                            || styleName == null)
                        || parseContext.customStyleApplied
                        || (defaultProps != null
                            && paraStyleProps != defaultProps)
                        || (resolvedStyle instanceof StyleContext
                            && ((StyleContext) resolvedStyle).breakBefore))
                        needsNewSection = true;
                }
            }

            // Pending section or page breaks, a style change and an empty section list each force
            // a section. The empty-list case guarantees that getLastSection has something to
            // return later.
            boolean forceNewSection = parseContext.sectionBreakPending
                || parseContext.pageBreakPending || needsNewSection
                || doc.getSections().getCount() == 0;

            NodeStack nodeStack = parseContext.sectionStack;
            // A top-level element with no enclosing section on the stack counts as the
            // empty-document case.
            boolean emptyDoc = parent == null && nodeStack.size() == 0;

            if (forceNewSection || emptyDoc)
            {
                if (nodeStack.size() == 0)
                {
                    // With an empty stack and no forced section, insertNode stays the last
                    // existing section. This is reachable only when the document already has
                    // sections, because forceNewSection covers the zero-section case.
                    if (forceNewSection)
                    {
                        // Create a section for the style
                        insertNode = SectionTags.getOrCreateSection(styleRef);
                        doc.getSections().add(insertNode);
                    }
                }
                else
                {
                    // Continue from a copy of the enclosing section
                    StyledNode parentSection = (StyledNode) nodeStack.peek();
                    // Inside a nested section, the new section starts as a deep clone of the
                    // enclosing one. The current style's attributes are then copied over the
                    // clone.
                    insertNode = (StyledNode) parentSection.cloneNode(true);

                    // Copy style properties from the style into the new section
                    styleRef.styleNode.attributes
                        .copyTo(insertNode.attributes, null);

                    // Carry over settings of the enclosing section
                    DefaultProperties parentAttrs =
                        (DefaultProperties) parentSection.attributes.copy();
                    StyleOps childAttrs = insertNode.attributes;

                    // Spacing, note settings, hyphenation, key 2060 and default tab width are
                    // carried over from a copy of the parent's attributes. This happens only when
                    // the parent's spacing is nonzero; otherwise the cloned values are kept.
                    if (parentAttrs.getSpacing() != 0)
                    {
                        childAttrs.setAttribute(2350, parentAttrs.getSpacing());
                        childAttrs.setAttribute(2380, parentAttrs.getNoteSettings());
                        childAttrs.setAttribute(2360, parentAttrs.isHyphenationEnabled());
                        childAttrs.setAttribute(2060, Boolean.valueOf(parentAttrs.getAttribute(2060)));
                        childAttrs.setAttribute(2370, parentAttrs.getDefaultTabWidth());
                    }

                    doc.getSections().add(insertNode);
                }

                // Determine reset flag
                StyleOps attrs = insertNode.attributes;
                int resetFlag = 0;

                // resetFlag becomes 2 only for a style-driven section when one of these holds:
                // there is no page sequence, it has a value, or the body's style list already
                // holds children. Otherwise 0 is written.
                if (needsNewSection)
                {
                    boolean stdAvailable = parseContext.pageSequence == null
                        || parseContext.pageSequence.hasValue
                        || doc.getBodySection().getStyleList().getChildNodes().getCount() != 0;
                    if (stdAvailable)
                        resetFlag = 2;
                }
                // Key 2030 is always written, so a value cloned from the enclosing section never
                // survives.
                attrs.setAttribute(2030, resetFlag);

                Class<ChartData> targetClass = ChartData.class;
                ColumnReader finder = parseContext.styleResolver;
                KeyValue dropCapResult = finder.lookupStyle(
                    styleRef.styleName, null,
                    parseContext.contentStarted, true);
                // Any lookup result that is not ChartData becomes null, which disables the axis
                // adjustment below.
                ChartData dropCapStyle = (ChartData)
                    (targetClass.isInstance(dropCapResult) ? dropCapResult : null);

                // Store the layout values on the section (keys 2320, 2330)
                SectionLayout layoutState = insertNode.getLayout();
                {
                    // The layout's top and bottom margins are converted with FloatMath.toInteger.
                    // They are stored under 2320 and 2330 on the section that the layout reports.
                    Integer topValue = FloatMath.toInteger(
                        layoutState.getTopMargin());
                    StyledNode layoutSection = layoutState.section;
                    layoutSection.setProperty(2320, topValue);
                    layoutSection.setProperty(2330, FloatMath.toInteger(
                        layoutState.getBottomMargin()));
                }

                // Add the axis extents of the style to keys 2300 and 2310
                if (dropCapStyle != null)
                {
                    AxisSpec primaryAxis = dropCapStyle.primaryAxis;
                    if (primaryAxis != null)
                    {
                        // The existing value is read as an Integer, and the extent (0 when
                        // automatic) plus the spacing is added to it. Example: current 50, extent
                        // 100 and spacing 20 give 170; with automatic set the result is 70.
                        int curStart = ((Integer) attrs.getAttribute(2300)).intValue();
                        int startFlag = primaryAxis.automatic ? 0 : primaryAxis.extent;
                        int endValue = primaryAxis.spacing;
                        attrs.setAttribute(2300, Integer.valueOf(startFlag + endValue + curStart));
                    }
                    AxisSpec secondaryAxis = dropCapStyle.secondaryAxis;
                    if (secondaryAxis != null)
                    {
                        int curEnd = ((Integer) attrs.getAttribute(2310)).intValue();
                        int startFlag = secondaryAxis.automatic ? 0 : secondaryAxis.extent;
                        int endValue = secondaryAxis.spacing;
                        attrs.setAttribute(2310, Integer.valueOf(startFlag + endValue + curEnd));
                    }
                }

                // Persist display name and custom style indicator
                KeyValue persistedStyle = parseContext.styleResolver.lookupStyle(parseContext.styleName,
                    null, parseContext.contentStarted, true);

                // These updates feed the needsNewSection test of the next call. A null lookup sets
                // the display name to "Standard". customStyleApplied is true only for a
                // non-"Standard" style name whose style is a StyleContext with a non-empty linked
                // name.
                if (!(persistedStyle instanceof ChartData))
                {
                    StyleBase2 ps = (StyleBase2) persistedStyle;
                    parseContext.displayName = (ps != null)
                        ? ps.linkedStyleName : "Standard";
                    parseContext.customStyleApplied = (!"Standard".equals(parseContext.styleName)
                        && ps instanceof StyleContext
                        && StringUtils.hasText(ps.linkedStyleName));
                }
            }

            // Fill a layout without size from the neighbouring section
            SectionLayout layoutState = doc.getLastSection().getLayout();
            // This runs whenever the section branch is entered, even if no section was created. A
            // last section without a paper size takes paper size and margins from the neighbour
            // returned by getNeighbor(2). It needs at least two sections, so a single section with
            // no size is left as is.
            if (layoutState.getPaperSize() == 0
                && doc.getSections().getCount() > 1)
            {
                StyledNode page1 = (StyledNode) doc.getLastSection().getNeighbor(2);
                SectionLayout inherited = page1.getLayout();
                layoutState.setPaperWidth(inherited.getPaperWidth());
                layoutState.setPaperHeight(inherited.getPaperHeight());
                {
                    Integer v = FloatMath.toInteger(inherited.getTopMargin());
                    // The margins inherited here go to keys 2300, 2310, 2280 and 2290, not to the
                    // 2320 and 2330 keys used above.
                    layoutState.section.setProperty(2300, v);
                }
                {
                    Integer v = FloatMath.toInteger(inherited.getBottomMargin());
                    layoutState.section.setProperty(2310, v);
                }
                {
                    Integer v = FloatMath.toInteger(inherited.getLeftMargin());
                    layoutState.section.setProperty(2280, v);
                }
                {
                    Integer v = FloatMath.toInteger(inherited.getRightMargin());
                    layoutState.section.setProperty(2290, v);
                }
            }

            // Clearing the flags keeps the same break from forcing another section for the
            // following sibling.
            parseContext.sectionBreakPending = false;
            parseContext.pageBreakPending = false;

            // Move pending items into the current section's content
            ArrayList bgObjects = parseContext.pendingItems;
            int bgCount = bgObjects.size();
            // Each pending item is cast to ShapeNode2. The list is not emptied here, so the parent
            // check stops an item from being appended twice when later elements pass through.
            for (int bgIdx = 0; bgIdx < bgCount; bgIdx++)
            {
                ContentItem bgObj = (ShapeNode2) bgObjects.get(bgIdx);
                if (bgObj.getParentNode() != insertNode.getStyleList())
                {
                    insertNode.getStyleList().appendChild(bgObj);
                }
            }

            // The section's style list becomes the parent returned to processChildren. That caller
            // keeps it for the following siblings.
            return insertNode.getStyleList();
        }

        return parent;
    }

    // ---- Static helper methods ----
    /**
     * Resolve a style name to its style list entry, falling back to "Standard".
     */
    public static StyleReference findStyle(
        ItemList styles, String name)
    {
        // If neither the name nor "Standard" has an entry, the result is null.
        StyleReference result =
            styles.findEntry(name);
        return (result != null) ? result
            : styles.findEntry("Standard");
    }

    /**
     * Parse children of current element until end tag matches tagName.
     */
    public static void processChildren(
        ColumnSource ctx,
        String tagName,
        ParentNode parent)
    {
        XmlReader reader = ctx.reader;
        // Each pass handles one child element, as long as findNextMatch(0, tagName) reports
        // another one before the end tag.
        while (reader.findNextMatch(0, tagName))
        {
            // A missing style-name counts as "Standard". The normalized name is stored on ctx
            // because resolveStyle and resolveParent read it from there.
            String styleValue = reader.findAttribute("style-name", "Standard");
            ctx.styleName = ColumnUtil.normalizeStyleName(styleValue);
            StyleReference t = resolveStyle(ctx);

            // Reassigning parent means that once a section is opened, later siblings go into its
            // style list without being routed again.
            parent = resolveParent(ctx, t, parent);

            // Skipping an unconsumed element keeps the reader aligned at its end, so the next pass
            // starts at the following sibling.
            if (!dispatchElement(parent, ctx, t, tagName))
                reader.skipToElementEnd();
        }
    }

    /**
     * Sub-dispatch on the name of the current element.
     * Returns false when the element was not consumed.
     */
    public static boolean dispatchElement(
        ParentNode parent,
        ColumnSource ctx,
        StyleReference styleRef,
        String endTag)
    {
        String name = ctx.reader.owner.getLocalName();

        // Elements that the shared handler consumes never reach the name switches below.
        if (ColumnSource.processSharedElement(
            parent, null, null, ctx, endTag))
            return true;

        switch (ColumnUtil.blockElementNames.indexOf(name))
        {
            case 0: case 1: case 2: case 3:
            case 4: case 5: case 6:
                // The same seven block-element positions that resolveParent sends to a section are
                // parsed by IndexParser.
                return IndexParser.parseIndexSource(
                    parent, ctx, styleRef, endTag);

            default:
                switch (elementNames.indexOf(name))
                {
                    case 0: case 1: // "p", "h"
                        OdfTextConverter.parseParagraph(ctx, name, parent);
                        return true;

                    case 2: // "list"
                        ListReader.readList(ctx, parent, null);
                        return true;

                    case 3: // "table"
                        TableReader.readTable(ctx, parent);
                        return true;

                    case 4: // "index-title"
                    {
                        // Check the attributes of index-title
                        XmlReader reader = ctx.reader;
                        // Each item that nextElement(true) yields is reported. Names 32 to 37 are
                        // reported as unsupported with code 256, and any other name as unexpected.
                        while (reader.nextElement(true))
                        {
                            AttributeToken t = (reader.owner);
                            switch (elementNames.indexOf(
                                t.getLocalName()))
                            {
                                // "name", "protected", "protection-key",
                                // "protection-key-digest-algorithm",
                                // "style-name", "id"
                                case 32: case 33: case 34:
                                case 35: case 36: case 37:
                                    ctx.reportUnsupportedAttribute(
                                        256,
                                        "text:index-title", false);
                                    break;
                                default:
                                    ctx.reportUnexpectedTag(
                                        "text:index-title", t.getLocalName());
                                    break;
                            }
                        }

                        // Parse children with "index-title" as end tag
                        processChildren(ctx, "index-title", parent);
                        return true;
                    }

                    case 5: // "section"
                    {
                        SectionTags.handleSection(
                            parent, ctx, styleRef, endTag);
                        return true;
                    }

                    case 6: // "control"
                        ControlConverter.convertControl(ctx, parent, null, null);
                        return true;

                    case 7: // "tracked-changes"
                        TrackedChangesReader.readTrackedChanges(ctx);
                        return true;

                    case 8: // "change"
                    {
                        ShapeNode2 child;
                        child = new ShapeNode2(ctx.context);
                        // The node is appended before its content is copied, so copyStyleContent
                        // fills a node that is already in the tree.
                        parent.appendChild(child);
                        DocxWriterBase.copyStyleContent(ctx, child);
                        return true;
                    }

                    case 9: // "change-start"
                        DocxWriterBase.readChangeStart(ctx);
                        return true;

                    case 10: // "change-end"
                        DocxWriterBase.readChangeEnd(ctx);
                        return true;

                    case 11: // "user-field-decls"
                        UserFieldReader.readUserFieldDecls(ctx);
                        return true;

                    // "calculation-settings" to "section-source": known but not supported
                    case 12: case 13: case 14: case 15: case 16:
                    case 17: case 18: case 19: case 20: case 21:
                    case 22: case 23: case 24: case 25: case 26:
                    case 27: case 28: case 29: case 30: case 31:
                        // Declarations at positions 12 to 31 are reported with code 1 and the
                        // enclosing end tag. Returning false makes processChildren skip their
                        // content.
                        ctx.reportUnsupportedAttribute(1, endTag, true);
                        return false;

                    default:
                        return false;
                }
        }
    }

    /**
     * Resolve the style for the current element, falling back to the
     * display name and finally to "Standard".
     */
    public static StyleReference resolveStyle(ColumnSource ctx)
    {
        KeyValue raw = ctx.styleResolver.lookupStyle(
            ctx.styleName, null, ctx.contentStarted, true);
        // A ChartData result resolves straight to "Standard". A null lookup falls back to the
        // context's display name, and any other style uses its linked name.
        if (!(raw instanceof ChartData))
        {
            StyleBase2 s = (StyleBase2) raw;
            String name = (s != null) ? s.linkedStyleName : ctx.displayName;
            return findStyle(ctx.styleEntries, name);
        }
        return ctx.styleEntries.findEntry("Standard");
    }
}
