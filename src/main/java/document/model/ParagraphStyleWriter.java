/*
 * Turns paragraph formatting into OpenDocument paragraph-properties XML, and separately puts the
 * inline nodes of a layout line into visual order for mixed-direction text. On the style path,
 * writeParagraphProperties puts a fresh ParagraphStyleState into `state` and runs
 * collectProperties over the property set, and again over a linked set if one was found. It then
 * writes attributes, tab stops and a drop cap through the WriterContext held in `context`.
 * collectProperties tallies real changes in changeCount, and that tally helps decide whether the
 * element is opened at all. On the line path, the static reorderLine sorts nodes into body, group
 * and label lists, and orderRuns arranges them using direction groups that groupRuns builds from
 * SearchEngine analysis; the flow links are then rewritten. The fields `state` and `context` hold
 * different kinds of objects in the two roles.
 */
package document.model;

import format.NumberStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import layout.ListFormat;
import support.ArrayHolder;
import util.AppContext;
import app.io.ArrayUtils;
import util.CharProperties;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.ListUtil;
import util.LocaleConfig;
import util.LocaleHolder;
import app.io.MathUtil;
import app.io.NumberFormatter;
import util.SearchEngine;
import util.SearchMatch;
import util.SearchToken;
import app.io.StringUtils;
import util.TokenClass;

public final class ParagraphStyleWriter {
    // Paragraph state while writing styles; last visual node of a reordered line.
    public Object state;
    // Writer context while writing styles; first visual node of a reordered line.
    public Object context;
    /**
     * Set in reorderLine when the application locale's language is "ar". It turns plain commas
     * into Arabic commas in groupRuns and forces a page break before in writeParagraphProperties.
     */
    public boolean arabicLocale;
    /**
     * Taken from the line's direction in reorderLine. In orderRuns it picks where labels and
     * groups go and whether the result is reversed; in writeParagraphProperties it affects
     * break-before.
     */
    public boolean rightToLeft;

    /**
     * Used on the style path. Both flags start false, so the attribute logic takes the
     * left-to-right, non-Arabic branches unless a caller sets them.
     */
    public ParagraphStyleWriter(WriterContext writer) {
        context = writer;
        arabicLocale = false;
        rightToLeft = false;
    }

    // Orders the nodes of a line from start to end visually and links their flow.
    public static ParagraphStyleWriter reorderLine(InlineNode node, InlineNode end) {
        // The no-argument constructor leaves context and state null until the end of this method
        // sets them to the visual first and last nodes.
        ParagraphStyleWriter writer = new ParagraphStyleWriter();
        LocaleConfig localeConfig = LocaleHolder.instance;
        // The check compares only the language code, so any regional variant of "ar" also counts
        // as Arabic.
        writer.arabicLocale = "ar".equals(AppContext.getInstance().settings.getLocale().getLanguage());
        LineNode line = (LineNode) node.getLine();
        // getClass serves as a null check: if the line has no paragraph, a NullPointerException is
        // thrown here, before any node is moved.
        line.getParagraph().getClass();
        writer.rightToLeft = line.isRightToLeft();
        ArrayList bodyNodes = new ArrayList<>();
        ArrayList groupNodes = new ArrayList<>();
        ArrayList labelNodes = new ArrayList<>();
        // If the start node is itself a GroupNode it becomes the group. Otherwise the first
        // GroupNode met in the walk is used, and later GroupNodes are filed by the usual rules.
        GroupNode group = (GroupNode) (GroupNode.class.isInstance(node) ? node : null);
        // The walk follows logical next links and stops before end, so end is never put into a
        // list by this loop; it is handled just below.
        for (; node != end; node = (InlineNode) node.next) {
            if (group == null) {
                group = (GroupNode) (GroupNode.class.isInstance(node) ? node : null);
            }
            if (group != null && group.contains(node)) {
                ListUtil.add(groupNodes, node);
            } else if (node.hasFlag((short) 2)) {
                ListUtil.add(labelNodes, node);
            } else {
                ListUtil.add(bodyNodes, node);
            }
        }
        // A non-break end node is reordered together with the text. A break end is held back and
        // appended after ordering, so it stays last in visual order.
        if (!BreakTypes.isBreak(end.getType())) {
            ListUtil.add(bodyNodes, end);
        }
        // If nothing but a break end is present, there is nothing to reorder, so the end node is
        // both the first and the last visual node and no flow links change.
        if (bodyNodes.size() <= 0 && groupNodes.size() <= 0 && labelNodes.size() <= 0) {
            end.getType();
            writer.context = end;
            writer.state = end;
            return writer;
        }
        ArrayList ordered = writer.orderRuns(bodyNodes, groupNodes, labelNodes);
        if (BreakTypes.isBreak(end.getType())) {
            ListUtil.add(ordered, end);
        }
        // The line keeps its visual bounds; the first and last items of the ordered list are the
        // leftmost and rightmost nodes.
        line.visualFirst = (InlineNode) ordered.get(0);
        line.visualLast = (InlineNode) ordered.get(ordered.size() - 1);
        // When more nodes follow this line, the line's last node gets a flow-next pointing at the
        // node after end. Before any flow field is written, prepareFlow runs, and unlinked flow
        // info is seeded from the logical next and previous links; every flow write below repeats
        // this seeding.
        if ((InlineNode) end.next != null) {
            InlineNode last = line.getLastNode();
            InlineNode after = (InlineNode) end.next;
            last.prepareFlow();
            if (!last.isFlowLinked()) {
                FlowInfo flow = last.flow;
                flow.next = (InlineNode) last.next;
                flow.previous = last.previous;
            }
            last.flow.next = after;
        }
        // Each ordered node gets flow links to its visual neighbours, so the first ordered node
        // gets a null flow-previous and the last a null flow-next.
        for (int i = 0; i < ordered.size(); i++) {
            InlineNode current = (InlineNode) ordered.get(i);
            InlineNode following = i < ordered.size() - 1 ? (InlineNode) ordered.get(i + 1) : null;
            InlineNode preceding = i > 0 ? (InlineNode) ordered.get(i - 1) : null;
            current.prepareFlow();
            if (!current.isFlowLinked()) {
                FlowInfo flow = current.flow;
                flow.next = (InlineNode) current.next;
                flow.previous = current.previous;
            }
            current.flow.next = following;
            current.prepareFlow();
            if (!current.isFlowLinked()) {
                FlowInfo flow = current.flow;
                flow.next = (InlineNode) current.next;
                flow.previous = current.previous;
            }
            current.flow.previous = preceding;
        }
        // After the in-line links are set, the boundary with the previous line is joined both
        // ways: the previous line's last node points forward to this line's first node, and that
        // node points back.
        LineNode previousLine = line.previous;
        if (previousLine != null) {
            InlineNode previousLast = previousLine.getLastNode();
            InlineNode first = line.getFirstNode();
            previousLast.prepareFlow();
            if (!previousLast.isFlowLinked()) {
                FlowInfo flow = previousLast.flow;
                flow.next = (InlineNode) previousLast.next;
                flow.previous = previousLast.previous;
            }
            previousLast.flow.next = first;
            InlineNode lineFirst = line.getFirstNode();
            InlineNode lastBefore = previousLine.getLastNode();
            lineFirst.prepareFlow();
            if (!lineFirst.isFlowLinked()) {
                FlowInfo flow = lineFirst.flow;
                flow.next = (InlineNode) lineFirst.next;
                flow.previous = lineFirst.previous;
            }
            lineFirst.flow.previous = lastBefore;
        }
        // The returned writer carries the visual first node in context and the visual last node in
        // state, not a WriterContext or style state.
        writer.context = (InlineNode) ordered.get(0);
        writer.state = (InlineNode) ordered.get(ordered.size() - 1);
        return writer;
    }

    /**
     * A node counts as text only if its type passes ReferenceTable.isText or is one of the two
     * listed types, and StringUtils.hasText accepts its text. groupRuns feeds type 12803 to the
     * analysis as a tab character.
     */
    public static boolean isText(InlineNode node) {
        return (ReferenceTable.isText(node.getType()) || node.getType() == 10754 || node.getType() == 12803)
                && StringUtils.hasText(node.getText());
    }

    /**
     * Character classes 3 and 6 from a SearchMatch count as numeric. groupRuns uses this to keep
     * digit runs together and to style digit separators.
     */
    public static boolean isNumeric(int charClass) {
        return charClass == 3 || charClass == 6;
    }

    /**
     * Writes per-side padding only when paddings are not uniform, because the uniform case is
     * written once as fo:padding by the caller. Then it writes the border ("none" if the border is
     * not visible), the margin, and any extra border data. The side name fills the attribute
     * pattern, for example "top" gives "fo:padding-top". This needs state to be a
     * ParagraphStyleState and context a WriterContext, which holds only while
     * writeParagraphProperties runs.
     */
    public void writeBorderSide(String side) {
        boolean uniform = ((ParagraphStyleState) state).borders.hasUniformPadding();
        WriterContext writer = (WriterContext) context;
        if (!uniform) {
            BorderStyle border = ((ParagraphStyleState) state).borders.getSide(side);
            if (border != null) {
                String padding = writer.formatValue(FloatMath.toTwips(border.distanceFromText));
                writer.xml.attribute(StringUtils.format("fo:padding-{0}", side), padding);
            }
        }
        BorderStyle border = ((ParagraphStyleState) state).borders.getSide(side);
        if (border != null) {
            String borderValue = border.isVisible() ? writer.borderValue(border) : "none";
            writer.xml.attribute(StringUtils.format("fo:border-{0}", side), borderValue);
        }
        writer.xml.attribute(StringUtils.format("fo:margin-{0}", side),
                writer.formatValue(((ParagraphStyleState) state).getMargin(side)));
        writer.writeBorders(((ParagraphStyleState) state).borders, side);
    }

    /**
     * Sets the writer's specialFlag when the source is a paragraph inside a table cell; any other
     * source is ignored. It is called after space-after or an indent is stored.
     */
    public void markCellParagraph(NodeVisitor source) {
        DocumentNode node = (Paragraph) (!Paragraph.class.isInstance(source) ? null : source);
        if (node != null && node.getContainer() instanceof CellNode) {
            ((WriterContext) context).specialFlag = true;
        }
    }

    /**
     * Builds the visual order. For left-to-right lines, labels and groups come first, then the
     * body direction groups from first to last. For right-to-left lines, the body groups are
     * walked from last to first, labels and groups are appended, and the whole list is reversed at
     * the end.
     */
    public ArrayList orderRuns(ArrayList bodyNodes, ArrayList groupNodes, ArrayList labelNodes) {
        int size = bodyNodes.size();
        int withGroups = groupNodes.size() + size;
        int total = labelNodes.size() + withGroups;
        ArrayList result = new ArrayList<>(total);
        if (!this.rightToLeft) {
            ListUtil.addAll(result, labelNodes);
            ListUtil.addAll(result, groupNodes);
        }
        boolean reverse = this.rightToLeft;
        ArrayList groups = new ArrayList<>();
        // Splits the body into direction groups. Only text nodes and separators (type 25604) take
        // part. A separator counts only before the first deciding node and then takes the line
        // direction, as do nodes of kind 5121; non-text nodes join whatever group is open. For
        // example, [A rtl, B rtl, img, C ltr] gives groups 0..2 rtl and 3..3 ltr.
        if (bodyNodes.size() != 0) {
            int groupStart = 0;
            boolean groupRtl = false;
            int started = 0;
            for (int index = 0; index < bodyNodes.size(); index++) {
                InlineNode node = (InlineNode) bodyNodes.get(index);
                int separator;
                if (node.getType() == 25604) {
                    separator = 1;
                } else {
                    separator = 0;
                }
                if ((isText(node) || separator != 0) && (separator == 0 || started == 0)) {
                    boolean nodeRtl;
                    if (node.getKind() != 5121 && separator == 0) {
                        nodeRtl = node.isRightToLeftRun();
                    } else {
                        nodeRtl = this.rightToLeft;
                    }
                    if (started != 0 && nodeRtl != groupRtl) {
                        ListUtil.add(groups, groupRuns(groupStart, groupRtl, index - 1, bodyNodes));
                        groupStart = index;
                        groupRtl = nodeRtl;
                    }
                    if (started == 0) {
                        groupRtl = nodeRtl;
                        started = 1;
                    }
                }
            }
            // The last open group always runs to the final body index, so every body node belongs
            // to exactly one group.
            ListUtil.add(groups, groupRuns(groupStart, groupRtl, bodyNodes.size() - 1, bodyNodes));
        }
        // This is a hand-written enumerator over groups. Position -1 means not started; it then
        // starts at the first group, or at the last when reversing, and stops after visiting the
        // far end.
        int position = -1;
        while (true) {
            int hasNext;
            if (groups.size() != 0) {
                if (position == -1) {
                    if (reverse) {
                        position = groups.size() - 1;
                    } else {
                        position = 0;
                    }
                    hasNext = 1;
                } else if (position == (reverse ? 0 : groups.size() - 1)) {
                    hasNext = 0;
                } else {
                    if (reverse) {
                        position--;
                    } else {
                        position++;
                    }
                    hasNext = 1;
                }
            } else {
                hasNext = 0;
            }
            if (hasNext == 0) {
                break;
            }
            if (position == -1) {
                throw new IllegalStateException("An enumeration should be started before accessing current value.");
            }
            // Inside a group, a weak segment takes the direction of the last strong one. Segments
            // against the group's direction wait in pending and are emitted in reverse order just
            // before the next matching segment. Example: ltr group S1 ltr, S2 rtl, S3 rtl, S4 ltr
            // gives S1, S3, S2, S4.
            RunGroup group = (RunGroup) groups.get(position);
            ArrayList pending = new ArrayList<>();
            boolean direction = group.rightToLeft;
            Iterator iterator = group.iterator();
            while (true) {
                RunGroupIterator groupIterator = (RunGroupIterator) iterator;
                if (!groupIterator.hasNext()) {
                    break;
                }
                RunSegment segment = groupIterator.next();
                if (!segment.weak) {
                    direction = segment.rightToLeft;
                }
                if (direction != group.rightToLeft) {
                    ListUtil.add(pending, segment);
                    continue;
                }
                for (int index = pending.size() - 1; index >= 0; index--) {
                    ListUtil.addAll(result, (Iterable) pending.get(index));
                }
                pending.clear();
                ListUtil.addAll(result, segment);
            }
            // Opposite-direction segments still pending at the end of a group are flushed, also in
            // reverse.
            for (int index = pending.size() - 1; index >= 0; index--) {
                ListUtil.addAll(result, (Iterable) pending.get(index));
            }
        }
        // Labels are added from the end back to the last ":" node, then the colon, then the labels
        // before it in their original order. Example [a, b, ":", c, d] gives d, c, ":", a, b
        // before the final reversal. With no colon, the labels are fully reversed.
        if (this.rightToLeft) {
            if (labelNodes.size() > 0) {
                int colon;
                for (colon = labelNodes.size() - 1; !":".equals(((InlineNode) labelNodes.get(colon)).getText()) && colon > 0; colon--) {
                    result.add((InlineNode) labelNodes.get(colon));
                }
                result.add(labelNodes.get(colon));
                for (int index = 0; index < colon; index++) {
                    result.add(labelNodes.get(index));
                }
            }
            if (groupNodes.size() > 0) {
                // Group nodes are ordered by a recursive call as though they were a body alone,
                // using this writer's direction, and are then added backwards.
                ArrayList groupOrder = orderRuns(groupNodes, new ArrayList<>(), new ArrayList<>());
                for (int index = groupOrder.size() - 1; index >= 0; index--) {
                    result.add((InlineNode) groupOrder.get(index));
                }
            }
        }
        // The list was built in reading order for right-to-left lines, so reversing it gives the
        // left-to-right visual order that reorderLine expects.
        if (this.rightToLeft) {
            Collections.reverse(result);
        }
        return result;
    }

    /**
     * Reads every property into the current ParagraphStyleState and keeps changeCount in step, so
     * the caller can tell whether anything needs writing. Calling it a second time with a linked
     * set overwrites the fields it touches.
     */
    public void collectProperties(NodeVisitor source, PropertySet properties, boolean defaults) {
        NodeVisitor sourceNode = source;
        ParagraphStyleState paragraphState = (ParagraphStyleState) state;
        Object ownIndent = source.getParagraphAttr(1160);
        int intValue;
        // The tab offset comes from key 1160: the source's own value first. For a paragraph in a
        // story container of type 60, it comes from style 0 (or 0 if that style has none).
        // Otherwise the inherited value is used, or 0. writeTabStop subtracts this offset from
        // each tab position.
        resolveIndent: {
            if (ownIndent != null) {
                intValue = (Integer) ownIndent;
            } else {
                Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
                if (paragraph != null) {
                    Class<StoryContainer> containerClass = StoryContainer.class;
                    Container parent = paragraph.getParent();
                    StoryContainer story = (StoryContainer) (!containerClass.isInstance(parent) ? null : parent);
                    if (story != null && story.storyType == 60) {
                        Object styleIndent = paragraph.getStyle(0).getValue(1160, 0);
                        if (styleIndent != null) {
                            intValue = (Integer) styleIndent;
                            break resolveIndent;
                        }
                        intValue = 0;
                        break resolveIndent;
                    }
                }
                Object inheritedIndent = source.getInheritedAttr(1160);
                if (inheritedIndent != null) {
                    intValue = (Integer) inheritedIndent;
                } else {
                    intValue = 0;
                }
            }
        }
        paragraphState.tabOffset = intValue;
        // When resolved properties are needed, the given set is copied into a new set created from
        // the document's default paragraph style, so the loop sees the defaults as well as the
        // given values.
        boolean resolve = WriterContext.needsResolvedProperties(source, defaults);
        WriterContext writer = (WriterContext) context;
        PropertySet values;
        if (!resolve) {
            values = properties;
        } else {
            values = writer.session.document.styles.defaults.createProperties();
            properties.copyTo(values, null);
        }
        // The list format matters only further down, where justified alignment 4 on a listed
        // paragraph or style also justifies the last line.
        ListFormat listFormat = source instanceof Paragraph
                ? ((Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null)).getListFormat()
                : source instanceof ParagraphStyle
                        ? ((ParagraphStyle) (ParagraphStyle.class.isInstance(source) ? sourceNode : null)).getListFormat()
                        : null;
        // Counting rule: every non-null value reaches changeCount++ at the end of the loop body
        // unless a branch uses continue. Branches that decline to write anything decrement first,
        // so their net effect is zero. A plain break from the first switch goes on to the border
        // and second-switch stage.
        for (int i = 0; i < values.getCount(); i++) {
            Object value = values.valueAt(i);
            if (value != null) {
                int key = values.keyAt(i);
                handled: {
                    // Keys 1020, 1150, 1160, 1170 and 1510 are handled by the else branches at the
                    // bottom of this nest; all other keys go through the switches.
                    if (key != 1020) {
                        if (key != 1150) {
                            if (key != 1160) {
                                if (key != 1170) {
                                    if (key != 1510) {
                                        int normalStyle;
                                        // Keep flags on the style named "Normal" are not written
                                        // as "always"; the previous value is kept and the change
                                        // is cancelled.
                                        if (source instanceof ParagraphStyle && "Normal".equals(((ParagraphStyle) source).name)) {
                                            normalStyle = 1;
                                        } else {
                                            normalStyle = 0;
                                        }
                                        String keep = "always";
                                        switch (key) {
                                            // Only a true value on a style other than Normal sets
                                            // "always". In every other case the earlier value
                                            // stays and the count nets to zero.
                                            case 1040:
                                                {
                                                    String previous = ((ParagraphStyleState) state).keepTogether;
                                                    if (!(Boolean) value || normalStyle != 0) {
                                                        ((ParagraphStyleState) state).changeCount--;
                                                        keep = previous;
                                                    }
                                                    ((ParagraphStyleState) state).keepTogether = keep;
                                                    break handled;
                                                }
                                            case 1050:
                                                {
                                                    String previous = ((ParagraphStyleState) state).keepWithNext;
                                                    if (!(Boolean) value || normalStyle != 0) {
                                                        ((ParagraphStyleState) state).changeCount--;
                                                        keep = previous;
                                                    }
                                                    ((ParagraphStyleState) state).keepWithNext = keep;
                                                    break handled;
                                                }
                                            // A false value sets simple punctuation wrapping. A
                                            // true value falls through to the second stage, which
                                            // ends in continue without counting.
                                            case 1090:
                                                if ((Boolean) value) {
                                                    break;
                                                }
                                                ((ParagraphStyleState) state).punctuationWrap = "simple";
                                                break handled;
                                            // A tab list is stored only if it has stops. It never
                                            // adds to the count (decrement plus increment), so
                                            // tabs alone do not open the properties element;
                                            // writeParagraphProperties writes them separately.
                                            case 1140:
                                                {
                                                    TabStopList tabs = (TabStopList) value;
                                                    if (tabs.stops.count != 0) {
                                                        ((ParagraphStyleState) state).tabStops = tabs;
                                                    }
                                                    ((ParagraphStyleState) state).changeCount--;
                                                    break handled;
                                                }
                                            case 1200:
                                                ((ParagraphStyleState) state).spaceBefore = (Integer) value;
                                                break handled;
                                            // The auto flags for space before and after only set
                                            // booleans. Their break leads to the second stage,
                                            // which ends in the default continue, so they add to
                                            // the count only if the border state takes the key.
                                            // The flags are acted on after the loop.
                                            case 1210:
                                                ((ParagraphStyleState) state).autoSpaceBefore = (Boolean) value;
                                                break;
                                            // Defaults skip this key. If the next sibling is a
                                            // paragraph, its space-before (raw key 1200, replaced
                                            // by 280 when its auto flag 1210 is true) wins when it
                                            // is at least this value. Example: value 200 against
                                            // next 240 is dropped and cancelled; value 300 is
                                            // kept.
                                            case 1220:
                                                {
                                                    if (defaults) {
                                                        break;
                                                    }
                                                    Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
                                                    if (paragraph != null) {
                                                        Class<Paragraph> paragraphClass = Paragraph.class;
                                                        DocumentNode nextNode = paragraph.getNext();
                                                        if (!paragraphClass.isInstance(nextNode)) {
                                                            nextNode = null;
                                                        }
                                                        Paragraph next = (Paragraph) nextNode;
                                                        if (next == null) {
                                                            ((ParagraphStyleState) state).spaceAfter = (Integer) value;
                                                            markCellParagraph(paragraph);
                                                            break handled;
                                                        }
                                                        Object nextSpaceBefore = next.properties.getRaw(1200);
                                                        if (nextSpaceBefore != null && (Boolean) next.properties.getValue(1210)) {
                                                            nextSpaceBefore = 280;
                                                        }
                                                        if (nextSpaceBefore != null && ((Integer) nextSpaceBefore).intValue()
                                                                >= ((Integer) value).intValue()) {
                                                            ((ParagraphStyleState) state).changeCount--;
                                                            break handled;
                                                        }
                                                        ((ParagraphStyleState) state).spaceAfter = (Integer) value;
                                                        markCellParagraph(paragraph);
                                                        break handled;
                                                    }
                                                    ((ParagraphStyleState) state).spaceAfter = (Integer) value;
                                                    break handled;
                                                }
                                            case 1230:
                                                ((ParagraphStyleState) state).autoSpaceAfter = (Boolean) value;
                                                break;
                                            // The boolean maps to "ideograph-alpha" or "none".
                                            case 1240:
                                                ((ParagraphStyleState) state).textAutospace = ((Boolean) value).booleanValue() ? "ideograph-alpha" : "none";
                                                break handled;
                                            // Only a true value sets "no-limit"; false falls to
                                            // the second stage without counting.
                                            case 1410:
                                                if (!(Boolean) value) {
                                                    break;
                                                }
                                                ((ParagraphStyleState) state).hyphenationLadder = "no-limit";
                                                break handled;
                                            // The rule is always stored. A height is written for
                                            // styles, and for paragraphs without key 1330. Rule 2
                                            // gives a rounded percentage of value/240, so 360
                                            // becomes "150%"; other rules give a formatted length.
                                            // In the remaining cases the change is cancelled.
                                            case 1650:
                                                {
                                                    LineSpacing spacing = (LineSpacing) value;
                                                    ((ParagraphStyleState) state).lineHeightRule = spacing.rule;
                                                    Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
                                                    ParagraphStyle style = (ParagraphStyle) (ParagraphStyle.class.isInstance(source) ? sourceNode : null);
                                                    if ((paragraph != null && paragraph.properties.has(1330) ? 1 : 0) == 0
                                                            && (paragraph == null && style == null ? 0 : 1) != 0) {
                                                        ((ParagraphStyleState) state).lineHeight = spacing.rule == 2
                                                                ? StringUtils.format("{0}%",
                                                                NumberFormatter.format(MathUtil.round(spacing.value / 240.0 * 100.0)))
                                                                : writer.formatValue(spacing.value);
                                                        break handled;
                                                    }
                                                    ((ParagraphStyleState) state).changeCount--;
                                                    break handled;
                                                }
                                            default:
                                                break;
                                        }
                                        // Border keys are taken by the border state, and when it
                                        // accepts one the loop falls through to the count. Keys
                                        // 1450 and 1500 store drop-cap values and then reach the
                                        // second switch's default, so they are not counted; the
                                        // drop cap is written by its own check in
                                        // writeParagraphProperties.
                                        if (!((ParagraphStyleState) state).borders.apply(key, value)) {
                                            if (key != 1450) {
                                                if (key != 1460) {
                                                    if (key == 1500 && values.contains(1450)) {
                                                        ((ParagraphStyleState) state).dropCapDistance = writer.formatValue((Integer) value);
                                                    }
                                                } else {
                                                    ((ParagraphStyleState) state).backgroundColor = ColorUtil.toBackgroundColor((Shading) value);
                                                    if (((ParagraphStyleState) state).backgroundColor != null) {
                                                        break handled;
                                                    }
                                                }
                                            } else {
                                                ((ParagraphStyleState) state).dropCapLines = Integer.toString(((Integer) value).intValue());
                                            }
                                            // These keys are only reported to the writer as
                                            // paragraph properties that are not written. The
                                            // continue skips the count.
                                            switch (key) {
                                                case 1022:
                                                case 1030:
                                                case 1070:
                                                case 1080:
                                                case 1100:
                                                case 1125:
                                                case 1145:
                                                case 1155:
                                                case 1165:
                                                case 1175:
                                                case 1205:
                                                case 1225:
                                                case 1250:
                                                case 1270:
                                                case 1390:
                                                case 1400:
                                                case 1440:
                                                case 1585:
                                                case 1590:
                                                case 1592:
                                                case 1593:
                                                case 1594:
                                                case 1595:
                                                case 1610:
                                                case 1620:
                                                case 1630:
                                                case 1640:
                                                    writer.reportProperty(key, "paragraph", true, false);
                                                    continue;
                                                case 1060:
                                                    ((ParagraphStyleState) state).breakBefore = ((Boolean) value).booleanValue() ? "page" : "auto";
                                                    break;
                                                // False turns line numbering on ("true"). True turns
                                                // it off ("false") only when the first section has a
                                                // non-zero value for key 2120; otherwise the change
                                                // is cancelled.
                                                case 1130:
                                                    {
                                                        if (!(Boolean) value) {
                                                            ((ParagraphStyleState) state).numberLines = "true";
                                                            break;
                                                        }
                                                        Object lineNumbering = writer.session.document.getFirstSection().properties.get(2120);
                                                        if (lineNumbering != null && ((Integer) lineNumbering).intValue() != 0) {
                                                            ((ParagraphStyleState) state).numberLines = "false";
                                                            break;
                                                        }
                                                        ((ParagraphStyleState) state).changeCount--;
                                                        break;
                                                    }
                                                // Snap-to-grid and widow control are recorded and
                                                // counted only when true; false values skip the
                                                // count.
                                                case 1260:
                                                    if ((Boolean) value) {
                                                        ((ParagraphStyleState) state).snapToGrid = "true";
                                                        break;
                                                    }
                                                    continue;
                                                case 1470:
                                                    if ((Boolean) value) {
                                                        ((ParagraphStyleState) state).widowControl = true;
                                                        break;
                                                    }
                                                    continue;
                                                case 1560:
                                                    ((ParagraphStyleState) state).writingMode = ((Boolean) value).booleanValue() ? "rl-tb" : "lr-tb";
                                                    break;
                                                case 1580:
                                                    writer.reportProperty(key, "paragraph", false, true);
                                                    continue;
                                                // The linked properties are kept for the second
                                                // collectProperties pass in writeParagraphProperties
                                                // and are not counted themselves.
                                                case 10010:
                                                    ((ParagraphStyleState) state).linkedStyle = (LinkedProperties) value;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    } else {
                                        // Vertical alignment is turned into a name through the
                                        // registry, with an empty string given as the fallback.
                                        StyleState baseState = (ParagraphStyleState) state;
                                        int alignValue = (Integer) value;
                                        baseState.verticalAlign = StyleNameRegistry.instance.lookup(alignValue, "");
                                    }
                                } else {
                                    // A negative first-line indent on a list item is cancelled
                                    // unless the paragraph sets key 1170 directly and its list
                                    // level has no indent. Example: -360 on a list item whose
                                    // level supplies an indent is dropped.
                                    Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
                                    int direct = paragraph != null && paragraph.properties.get(1170) != null
                                            && !paragraph.getListFormat().getLevel().hasIndent() ? 1 : 0;
                                    if (paragraph != null && ((Integer) value).intValue() < 0 && paragraph.isListItem() && direct == 0) {
                                        ((ParagraphStyleState) state).changeCount--;
                                    } else {
                                        ((ParagraphStyleState) state).textIndent = writer.formatValue((Integer) value);
                                    }
                                }
                            } else {
                                applyIndent(source, value, 1160);
                            }
                        } else {
                            applyIndent(source, value, 1150);
                        }
                    } else {
                        // Only the raw alignment is stored here. It is turned into a text-align
                        // value after the loop, once cell settings are known.
                        ParagraphStyleState alignState = (ParagraphStyleState) state;
                        alignState.alignmentSet = true;
                        alignState.alignment = (Integer) value;
                    }
                }
                ((ParagraphStyleState) state).changeCount++;
            }
        }
        // Only paragraphs take part in section-driven numbering. The first paragraph of a section
        // body turns line numbering on if keys 2180 or 2110 are present, and writes a page number
        // from key 2200 when key 2050 is true, in a non-Arabic, left-to-right writer.
        Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
        if (paragraph != null) {
            Section section = paragraph.getSection();
            NodeProperties sectionProperties = section.properties;
            if (paragraph == section.getBody().getFirstParagraph()) {
                Object lineNumberStart = sectionProperties.getValue(2180);
                Object lineNumbering = sectionProperties.getValue(2110);
                if (lineNumberStart != null || lineNumbering != null) {
                    ((ParagraphStyleState) state).numberLines = "true";
                }
                if ((Boolean) sectionProperties.getValue(2050) && !arabicLocale && !this.rightToLeft) {
                    ParagraphStyleState pageState = (ParagraphStyleState) state;
                    int pageNumber = (Integer) sectionProperties.getValue(2200);
                    NumberStyle numberStyle = NumberFormatter.defaultStyle;
                    pageState.pageNumber = Integer.toString(pageNumber);
                    ((ParagraphStyleState) state).changeCount++;
                }
            }
            // When numbering is on and no line number is set yet, the start comes from section key
            // 2180, or "1" if it is missing.
            if ("true".equals(((ParagraphStyleState) state).numberLines) && !StringUtils.hasText(((ParagraphStyleState) state).lineNumber)) {
                Object lineNumberStart = sectionProperties.getValue(2180);
                ParagraphStyleState numberState = (ParagraphStyleState) state;
                String lineNumber;
                if (lineNumberStart != null) {
                    int startValue = (Integer) lineNumberStart;
                    NumberStyle numberStyle = NumberFormatter.defaultStyle;
                    lineNumber = Integer.toString(startValue);
                } else {
                    lineNumber = "1";
                }
                numberState.lineNumber = lineNumber;
                ((ParagraphStyleState) state).changeCount++;
            }
        }
        // Cell values are read only for paragraphs inside a cell; otherwise mode and cell
        // alignment stay 0, so the cell branches below are not taken.
        Paragraph cellParagraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
        ParagraphStyleState alignState = (ParagraphStyleState) state;
        boolean alignmentSet = alignState.alignmentSet;
        int alignment = alignState.alignment;
        int cellMode;
        int cellAlign;
        if (cellParagraph != null && cellParagraph.getContainer() instanceof CellNode) {
            cellMode = cellParagraph.getCell().properties.getLayoutMode();
            cellAlign = cellParagraph.getCell().properties.getAlignment();
        } else {
            cellAlign = 0;
            cellMode = 0;
        }
        KeywordMap keywords = StyleNameRegistry.keywords;
        String align;
        // Table: alignment 0 in cell mode 3 takes the cell's 2→right or 1→center, otherwise "left"
        // if set explicitly. Alignment 1 is center, but in mode 3 cell 2→right, 1→center, else
        // none. Alignment 2 is right, but in mode 3 cell 0→none, 1→center. Alignments 3 and 4 are
        // justify.
        resolveAlign: {
            if (alignment == 0) {
                if (cellMode == 3) {
                    if (cellAlign == 2) {
                        align = "right";
                        break resolveAlign;
                    }
                    if (cellAlign == 1) {
                        align = "center";
                        break resolveAlign;
                    }
                }
                if (alignmentSet) {
                    align = "left";
                } else {
                    align = null;
                }
            } else if (alignment != 1) {
                if (alignment != 2) {
                    if (alignment != 3 && alignment != 4) {
                        align = null;
                    } else {
                        align = "justify";
                    }
                } else if (cellMode == 3) {
                    if (cellAlign == 0) {
                        align = null;
                    } else if (cellAlign == 1) {
                        align = "center";
                    } else {
                        align = "right";
                    }
                } else {
                    align = "right";
                }
            } else if (cellMode != 3) {
                align = "center";
            } else if (cellAlign != 2) {
                if (cellAlign == 1) {
                    align = "center";
                } else {
                    align = null;
                }
            } else {
                align = "right";
            }
        }
        if (StringUtils.hasText(align)) {
            ((ParagraphStyleState) state).textAlign = align;
        }
        // Alignment 4 on a listed paragraph or style adds justification of the last line as well.
        if (listFormat != null && alignment == 4) {
            ((ParagraphStyleState) state).textAlignLast = "justify";
        }
        // These keep the count honest: an explicit alignment that produced no text-align cancels
        // its earlier increment, and a text-align derived without one adds an increment.
        if (!StringUtils.hasText(((ParagraphStyleState) state).textAlign) && alignmentSet) {
            ((ParagraphStyleState) state).changeCount--;
        }
        if (StringUtils.hasText(((ParagraphStyleState) state).textAlign) && !alignmentSet) {
            ((ParagraphStyleState) state).changeCount++;
        }
        // A paragraph still without alignment that has a child of type 35 is centred. If that
        // child's key 15010 is 3 it is aligned left instead, and if 4 it is aligned right.
        Paragraph block = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
        if (!StringUtils.hasText(((ParagraphStyleState) state).textAlign) && block != null) {
            DocumentNode child = block.findChild(35, 0, false);
            if (child != null) {
                ((ParagraphStyleState) state).textAlign = "center";
                Object childAlign = ((ElementNode) child).properties.get(15010);
                if (childAlign != null) {
                    int childAlignValue = (Integer) childAlign;
                    if (childAlignValue == 3) {
                        ((ParagraphStyleState) state).textAlign = "left";
                    }
                    if (childAlignValue == 4) {
                        ((ParagraphStyleState) state).textAlign = "right";
                    }
                }
                ((ParagraphStyleState) state).changeCount++;
            }
        }
        // Automatic space-before is cleared to Integer.MIN_VALUE, and its count removed, for a
        // paragraph with no previous sibling. Otherwise it is set to 280.
        ParagraphStyleState beforeState = (ParagraphStyleState) state;
        if (beforeState.autoSpaceBefore && beforeState.spaceBefore != Integer.MIN_VALUE) {
            DocumentNode node = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
            if (node != null && node.getPrevious() == null) {
                ParagraphStyleState resetState = (ParagraphStyleState) state;
                resetState.spaceBefore = Integer.MIN_VALUE;
                resetState.changeCount--;
            } else {
                ((ParagraphStyleState) state).spaceBefore = 280;
            }
        }
        // The same rule for space-after, but checked against the next sibling, so the last
        // paragraph in its container loses automatic space-after.
        ParagraphStyleState afterState = (ParagraphStyleState) state;
        if (afterState.autoSpaceAfter && afterState.spaceAfter != Integer.MIN_VALUE) {
            DocumentNode node = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
            if (node != null && node.getNext() == null) {
                ParagraphStyleState resetState = (ParagraphStyleState) state;
                resetState.spaceAfter = Integer.MIN_VALUE;
                resetState.changeCount--;
            } else {
                ((ParagraphStyleState) state).spaceAfter = 280;
            }
        }
        // Listed paragraphs in text boxes whose list owner has spacing mode 2 for key 1430 get
        // zero space before and after. This runs last, so it overrides every earlier spacing
        // result.
        Paragraph boxParagraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
        if (boxParagraph != null && (boxParagraph.getContainer() instanceof TextBox || WriterContext.isInTextBox(boxParagraph))
                && boxParagraph.getListFormat() != null
                && ((SpacingMode) ((NodeVisitor) boxParagraph.getListFormat().owner).getPropertyOrDefault(1430)).value == 2) {
            StyleState spacingState = (ParagraphStyleState) state;
            spacingState.spaceBefore = 0;
            spacingState.spaceAfter = 0;
        }
    }

    /**
     * Classifies nodes start..end (inclusive) into direction segments. Text nodes become
     * SearchTokens, with indexes mapping each token slot back to its node index. The analysis runs
     * in the given direction, and each node keeps only its first match.
     */
    public RunGroup groupRuns(int start, boolean direction, int end, ArrayList nodes) {
        int length = end - start + 1;
        int[] indexes = new int[length];
        SearchToken[] tokens = new SearchToken[length];
        int count = 0;
        for (int index = start; index <= end; index++) {
            InlineNode node = (InlineNode) nodes.get(index);
            if (isText(node)) {
                boolean ignoreCase = LayoutUtils.isIgnoreCase(node.info);
                boolean wholeWord = LayoutUtils.isWholeWord(node.info);
                String text = node.getType() == 12803 ? "\t" : node.getText();
                tokens[count] = new SearchToken(text, new TokenClass(2), ignoreCase, wholeWord);
                indexes[count] = index;
                count++;
            }
        }
        HashMap matches = new HashMap<>();
        if (count > 0) {
            ArrayHolder holder = new ArrayHolder(tokens, 24);
            Object array = holder.array;
            // Trim the held array to the number of collected tokens.
            if (array != null && array.getClass().isArray()) {
                if (array instanceof int[]) {
                    holder.array = Arrays.copyOf((int[]) array, count);
                } else if (array instanceof byte[]) {
                    holder.array = Arrays.copyOf((byte[]) array, count);
                } else if (array instanceof short[]) {
                    holder.array = Arrays.copyOf((short[]) array, count);
                } else if (array instanceof boolean[]) {
                    holder.array = Arrays.copyOf((boolean[]) array, count);
                } else if (array instanceof long[]) {
                    holder.array = Arrays.copyOf((long[]) array, count);
                } else if (array instanceof double[]) {
                    holder.array = Arrays.copyOf((double[]) array, count);
                } else if (array instanceof float[]) {
                    holder.array = Arrays.copyOf((float[]) array, count);
                } else if (array instanceof char[]) {
                    holder.array = Arrays.copyOf((char[]) array, count);
                } else {
                    holder.array = Arrays.copyOf((Object[]) array, count);
                }
            }
            // match.index is a token slot, not a node index, which is why the lookup goes through
            // indexes.
            for (SearchMatch match : SearchEngine.analyze((SearchToken[]) holder.array, direction, false, false)) {
                int index = indexes[match.index];
                if (!matches.containsKey(nodes.get(index))) {
                    ArrayUtils.put(matches, nodes.get(index), match);
                }
            }
        }
        // If nothing matched, the whole range becomes one strong segment in the given direction,
        // wrapped in a group built with false.
        if (matches.size() == 0) {
            RunSegment segment = new RunSegment(direction);
            segment.weak = false;
            for (; start <= end; start++) {
                Object item = nodes.get(start);
                ListUtil.add(segment.nodes, item);
            }
            RunGroup group = new RunGroup(false);
            ListUtil.add(group.segments, segment);
            return group;
        }
        RunGroup group = new RunGroup(direction);
        boolean segmentRtl = false;
        boolean segmentNumeric = false;
        int segmentStart = -1;
        InlineNode previous = null;
        // Only matched nodes open or split segments. Segments are index ranges, so unmatched nodes
        // between them belong to the segment that covers them.
        for (int index = start; index <= end; index++) {
            InlineNode node = (InlineNode) nodes.get(index);
            if (matches.containsKey(node)) {
                boolean rtl = ((SearchMatch) matches.get(node)).isRightToLeft();
                int charType = ((SearchMatch) matches.get(node)).charClass;
                CharNode charNode = (CharNode) (CharNode.class.isInstance(node) ? node : null);
                if (charNode != null && node.getText().length() == 1) {
                    char ch = charNode.getText().charAt(0);
                    // In an Arabic locale, a lone plain comma that is neither numeric nor class 0
                    // has its raw text replaced with the Arabic comma U+060C.
                    if (this.arabicLocale && ch == ',' && !isNumeric(charType) && charType != 0 && ",".equals(charNode.rawText)) {
                        charNode.rawText = "\u060c";
                    }
                    // A separator (class 4 or 7) between two numeric characters takes the previous
                    // character's format when the sizes match and the fonts differ. Arabic
                    // separators (U+060C, U+066B, U+066C) get the fixed named font instead. The
                    // cached width is reset after the format changes.
                    if (previous != null) {
                        int previousType = ((SearchMatch) matches.get(previous)).charClass;
                        int charClass = CharProperties.classOf(charNode.getText().charAt(0), 0);
                        if (isNumeric(previousType) && isNumeric(charType) && (charClass == 7 || charClass == 4)) {
                            CharFormat previousFormat = previous.format;
                            charNode.getText();
                            char first = charNode.getText().charAt(0);
                            int arabicSeparator;
                            if (first != '\u060c' && first != '\u066b' && first != '\u066c') {
                                arabicSeparator = 0;
                            } else {
                                arabicSeparator = 1;
                            }
                            if (previousFormat.getSize() == charNode.format.getSize()
                                    && (arabicSeparator == 0 && !StringUtils.equals(previousFormat.fontName, charNode.format.fontName)
                                    || arabicSeparator != 0 && !"Times New Roman".equals(charNode.format.fontName))) {
                                CharFormat copy = CharFormat.copyOf(previousFormat);
                                if (arabicSeparator != 0) {
                                    copy.setFontName("Times New Roman");
                                }
                                charNode.setFormat(CharFormat.intern(copy));
                                charNode.cachedWidth = Integer.MIN_VALUE;
                            }
                        }
                    }
                }
                // The first match opens a segment at start, so leading unmatched nodes join it. A
                // numeric segment ends at the first non-numeric match. A non-numeric one ends at a
                // direction change, unless a digit follows a left-to-right segment. Example: ltr
                // "ab12" stays one segment, while rtl text followed by digits splits.
                if (segmentStart == -1) {
                    segmentNumeric = isNumeric(charType);
                    segmentStart = start;
                    segmentRtl = rtl;
                } else if (segmentNumeric ? !isNumeric(charType) : (!isNumeric(charType) || segmentRtl) && rtl != segmentRtl) {
                    RunSegment segment = new RunSegment(nodes, segmentStart, index - segmentStart, segmentRtl, segmentNumeric);
                    ListUtil.add(group.segments, segment);
                    segmentNumeric = isNumeric(charType);
                    segmentStart = index;
                    segmentRtl = rtl;
                }
                // Each matched node's flow info records its resolved direction for later layout.
                node.prepareFlow();
                node.flow.rightToLeft = rtl;
                previous = node;
            }
        }
        // The final segment runs from the last split point to end.
        RunSegment segment = new RunSegment(nodes, segmentStart, end - segmentStart + 1, segmentRtl, segmentNumeric);
        ListUtil.add(group.segments, segment);
        return group;
    }

    /**
     * Each call starts from a fresh state: line-height rule 2, alignment 0 and not set. The linked
     * style found in the first pass is collected second, so its values win for the fields both
     * sets touch.
     */
    public void writeParagraphProperties(NodeVisitor source, PropertySet properties, boolean defaults) {
        NodeVisitor sourceNode = source;
        WriterContext writer = (WriterContext) context;
        StyleXmlWriter xml = writer.xml;
        ParagraphStyleState newState = new ParagraphStyleState();
        newState.lineHeightRule = 2;
        newState.alignment = 0;
        newState.alignmentSet = false;
        state = newState;
        collectProperties(source, properties, defaults);
        LinkedProperties linked = ((ParagraphStyleState) state).linkedStyle;
        if (linked != null) {
            collectProperties(source, linked.properties, defaults);
        }
        ParagraphStyle style = (ParagraphStyle) (ParagraphStyle.class.isInstance(source) ? sourceNode : null);
        boolean standardStyle;
        // With document-wide widow control on, style id 0 or a style named "Standard" is treated
        // as standard, and that alone causes the element and the orphan and widow counts to be
        // written.
        if (writer.session.document.settings.defaultWidowControl && style != null && (style.id == 0 || "Standard".equals(style.name))) {
            standardStyle = true;
        } else {
            standardStyle = false;
        }
        ParagraphStyleState current = (ParagraphStyleState) state;
        // Arabic or right-to-left writers open the element even with no counted change, because
        // they always write break-before.
        boolean changed = current.changeCount > 0 | arabicLocale | this.rightToLeft;
        boolean writeProperties = current.widowControl | changed | standardStyle | defaults;
        if (writeProperties) {
            xml.startElement("style:paragraph-properties");
            xml.attribute("style:text-autospace", ((ParagraphStyleState) state).textAutospace);
            xml.attribute("fo:text-align", ((ParagraphStyleState) state).textAlign);
            xml.attribute("fo:text-align-last", ((ParagraphStyleState) state).textAlignLast);
            Object columnSetting;
            // Only paragraphs read the column count (key 2350), from the writer's current section.
            if (source instanceof Paragraph) {
                columnSetting = writer.currentSection.properties.get(2350);
            } else {
                columnSetting = null;
            }
            int hasColumns;
            if (columnSetting != null && ((Integer) columnSetting).intValue() > 0) {
                hasColumns = 1;
            } else {
                hasColumns = 0;
            }
            // Arabic always gets break-before "page". Right-to-left without columns also gets
            // "page". Right-to-left with columns gets "column" unless a break was collected.
            // Left-to-right keeps what was collected.
            if (!arabicLocale) {
                boolean rtl = this.rightToLeft;
                if (!rtl || hasColumns != 0) {
                    if (rtl && hasColumns != 0) {
                        ParagraphStyleState breakState = (ParagraphStyleState) state;
                        if (breakState.breakBefore == null) {
                            breakState.breakBefore = "column";
                        }
                    }
                } else {
                    ((ParagraphStyleState) state).breakBefore = "page";
                }
            } else {
                ((ParagraphStyleState) state).breakBefore = "page";
            }
            xml.attribute("fo:break-before", ((ParagraphStyleState) state).breakBefore);
            xml.attribute("fo:background-color", ((ParagraphStyleState) state).backgroundColor);
            xml.attribute("fo:text-indent", ((ParagraphStyleState) state).textIndent);
            ParagraphStyleState heightState = (ParagraphStyleState) state;
            // Rule 0 is written as a minimum height; other rules use the plain fo:line-height
            // attribute.
            xml.attribute(heightState.lineHeightRule == 0 ? "style:line-height-at-least" : "fo:line-height", heightState.lineHeight);
            ParagraphStyleState.Borders borders = ((ParagraphStyleState) state).borders;
            // With uniform padding, the first non-null side among top, bottom, left and right
            // gives a single fo:padding, and writeBorderSide then skips the per-side padding.
            if (borders.hasUniformPadding()) {
                BorderStyle paddingSide = borders.top;
                if (paddingSide == null) {
                    paddingSide = borders.bottom;
                    if (paddingSide == null) {
                        paddingSide = borders.left;
                        if (paddingSide == null) {
                            paddingSide = borders.right;
                            if (paddingSide == null) {
                                paddingSide = null;
                            }
                        }
                    }
                }
                if (paddingSide != null) {
                    writer.xml.attribute("fo:padding", writer.formatValue(FloatMath.toTwips(paddingSide.distanceFromText)));
                }
            }
            writeBorderSide("top");
            writeBorderSide("bottom");
            writeBorderSide("left");
            writeBorderSide("right");
            writer.writeBorderExtras(borders);
            xml.attribute("fo:keep-with-next", ((ParagraphStyleState) state).keepWithNext);
            xml.attribute("fo:keep-together", ((ParagraphStyleState) state).keepTogether);
            if (((ParagraphStyleState) state).widowControl || standardStyle) {
                xml.attribute("fo:orphans", "2");
                xml.attribute("fo:widows", "2");
            }
            xml.attribute("style:writing-mode", ((ParagraphStyleState) state).writingMode);
            xml.attribute("text:number-lines", ((ParagraphStyleState) state).numberLines);
            xml.attribute("text:line-number", ((ParagraphStyleState) state).lineNumber);
            xml.attribute("style:snap-to-layout-grid", ((ParagraphStyleState) state).snapToGrid);
            xml.attribute("style:punctuation-wrap", ((ParagraphStyleState) state).punctuationWrap);
            xml.attribute("fo:hyphenation-ladder-count", ((ParagraphStyleState) state).hyphenationLadder);
            xml.attribute("style:vertical-align", ((ParagraphStyleState) state).verticalAlign);
            int tabDistance = writer.session.document.settings.defaultTabStop;
            // The default tab distance is written only for defaults, and only when it is non-zero
            // and not 1134.
            if (defaults && tabDistance != 0 && tabDistance != 1134) {
                xml.attribute("style:tab-stop-distance", writer.formatValue(tabDistance));
            }
            xml.attribute("style:page-number", ((ParagraphStyleState) state).pageNumber);
        }
        // Positional tabs come from a paragraph's type-26 children; only those with a non-zero
        // alignment become tab stops. Style tabs are fetched only for paragraphs, so other sources
        // write just their own stops.
        TabStopList tabs = new TabStopList();
        Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? sourceNode : null);
        TabStopList styleTabs;
        if (paragraph != null) {
            styleTabs = paragraph.getStyle(0).paragraphProperties.getTabStops();
            tabs = new TabStopList();
            ChildFilter filter = new ChildFilter(paragraph, 26, false);
            NodeIterator iterator = new NodeIterator(filter);
            while (iterator.hasNext()) {
                Class<PositionalTab> tabClass = PositionalTab.class;
                ChildNode child = (ChildNode) iterator.next();
                if (!tabClass.isInstance(child)) {
                    child = null;
                }
                PositionalTab positionalTab = (PositionalTab) child;
                if (positionalTab != null && positionalTab.alignment != 0) {
                    char[] digits = ColorUtil.digits;
                    ParagraphProperties paragraphProperties = paragraph.properties;
                    int relativeTo = positionalTab.relativeTo;
                    double position = 0.0;
                    double offset;
                    // When relative to 0, the offset is the left indent minus the spacing value,
                    // divided by 20, and a larger absolute first-line indent replaces it. Example:
                    // indent 1440, spacing 240 gives 60. Alignment 2 adds key 1150 divided by 20.
                    if (relativeTo == 0) {
                        int spacing = ((LineSpacing) paragraphProperties.getValue(1650)).value;
                        if (paragraphProperties.getLeftIndent() > spacing) {
                            offset = (paragraphProperties.getLeftIndent() - spacing) / 20.0;
                        } else {
                            offset = 0.0;
                        }
                        if (Math.abs(paragraphProperties.getFirstLineIndent()) > spacing) {
                            offset = (Math.abs(paragraphProperties.getFirstLineIndent()) - spacing) / 20.0;
                        }
                        if (positionalTab.alignment == 2) {
                            offset += ((Integer) paragraphProperties.getValue(1150)).intValue() / 20.0;
                        }
                    } else {
                        offset = 0.0;
                    }
                    Section section = paragraph.getSection();
                    int alignmentValue = positionalTab.alignment;
                    if (alignmentValue != 0) {
                        if (alignmentValue != 1) {
                            if (alignmentValue != 2) {
                                throw new IllegalStateException("Unexpected alignment value.");
                            }
                            // Alignment 2 sits at the text width plus the offset. Alignment 1 sits
                            // at half the usable width: the cell width minus its margins, or the
                            // text width minus the column gaps, divided by the number of columns.
                            position = section.getPageLayout().getTextWidth() + offset;
                        } else {
                            double width;
                            if (paragraph.getContainer() instanceof CellNode && paragraph.getCell() != null) {
                                CellBounds bounds = paragraph.getCell().getBounds();
                                width = bounds.getWidth() - bounds.getLeftMargin() - bounds.getRightMargin();
                            } else {
                                SectionProperties sectionProperties = section.properties;
                                float textWidth = section.getPageLayout().getTextWidth();
                                double columnSpacing = sectionProperties.getColumnSpacing() / 20.0;
                                int columns = sectionProperties.getColumnCount();
                                // Example: text width 500, two columns, spacing 720/20 = 36 gives
                                // (500 - 36) / 2 = 232, so the tab sits at 116 plus the offset.
                                width = (textWidth - (columns - 1) * columnSpacing) / columns;
                            }
                            position = width / 2.0 + offset;
                        }
                    }
                    int alignmentKind = positionalTab.alignment;
                    int tabType;
                    if (alignmentKind != 0) {
                        if (alignmentKind != 1) {
                            if (alignmentKind != 2) {
                                throw new IllegalStateException("Unexpected alignment value.");
                            }
                            tabType = 2;
                        } else {
                            tabType = 1;
                        }
                    } else {
                        tabType = 0;
                    }
                    // Leader mapping: 0→1, 1→2, 2→5, 3→0. Leader 4 keeps the 3 set just before the
                    // inner checks. Any other value throws.
                    int leader = positionalTab.leader;
                    int leaderType;
                    if (leader != 0) {
                        if (leader != 1) {
                            if (leader != 2) {
                                leaderType = 3;
                                if (leader != 3) {
                                    if (leader != 4) {
                                        throw new IllegalStateException("Unexpected leader character value.");
                                    }
                                } else {
                                    leaderType = 0;
                                }
                            } else {
                                leaderType = 5;
                            }
                        } else {
                            leaderType = 2;
                        }
                    } else {
                        leaderType = 1;
                    }
                    tabs.add(new TabStop(tabType, position, leaderType));
                }
            }
        } else {
            styleTabs = null;
        }
        XmlWriter xmlWriter = xml;
        // With no positional tabs, the tabs collected from key 1140 are used instead; that value
        // can be null.
        if (tabs.stops.count == 0) {
            tabs = ((ParagraphStyleState) state).tabStops;
        }
        int elementOpen;
        tabsWritten: {
            // Merges by position. Style tabs before each paragraph tab are written first, and a
            // style tab at an equal position is skipped. Example: tabs 720, 1440 with style tabs
            // 360, 1440, 2160 give 360, 720, 1440, 2160, with 1440 taken from the paragraph.
            if (tabs != null && tabs.stops.count != 0) {
                boolean first = true;
                int styleIndex = 0;
                for (int index = 0; index < tabs.stops.count; index++) {
                    TabStop tab = tabs.getTabStop(index);
                    int position = tab.position;
                    if (styleTabs != null) {
                        for (; styleIndex < styleTabs.stops.count && styleTabs.getTabStop(styleIndex).position <= position; styleIndex++) {
                            TabStop styleTab = styleTabs.getTabStop(styleIndex);
                            if (styleTab.position < position) {
                                first = writeTabStop(styleTab, first, writeProperties);
                            }
                        }
                    }
                    first = writeTabStop(tab, first, writeProperties);
                }
                for (; styleTabs != null && styleIndex < styleTabs.stops.count; styleIndex++) {
                    first = writeTabStop(styleTabs.getTabStop(styleIndex), first, writeProperties);
                }
                // first turns false once a tab is written, meaning writeTabStop opened
                // style:tab-stops (and the properties element if needed). That element is closed
                // here and the properties element is marked open.
                if (!first) {
                    writer.xml.endElement(false);
                    elementOpen = 1;
                    break tabsWritten;
                }
            }
            if (!writeProperties) {
                elementOpen = 0;
            } else {
                elementOpen = 1;
            }
        }
        ParagraphStyleState dropCapState = (ParagraphStyleState) state;
        String lines = dropCapState.dropCapLines;
        // The drop cap may need the element opened even when nothing else was written. Its length
        // is the total character count of the paragraph's runs, at least 1; styles write no
        // length, and lines default to "1".
        if (lines != null || dropCapState.dropCapDistance != null) {
            if (elementOpen == 0) {
                writer.xml.startElement("style:paragraph-properties");
            }
            String length;
            if (source instanceof Paragraph) {
                RunList runs = ((Paragraph) (!Paragraph.class.isInstance(source) ? null : sourceNode)).getRuns();
                runs.getClass();
                NodeIterator iterator = new NodeIterator(runs);
                int characters = 0;
                while (iterator.hasNext()) {
                    characters += ((TextRun) iterator.next()).getText().length();
                }
                length = Integer.toString(characters > 0 ? characters : 1);
            } else {
                length = null;
            }
            writer.xml.emptyElement("style:drop-cap", "style:lines", lines == null ? "1" : lines, "style:distance",
                    ((ParagraphStyleState) state).dropCapDistance, "style:length", length);
            elementOpen = 1;
        }
        // One close ends the paragraph-properties element, whichever step opened it.
        if (elementOpen != 0) {
            xmlWriter.endElement(false);
        }
    }

    /**
     * A list item whose list style defines this key is skipped and its count cancelled, unless the
     * paragraph sets the key directly and its list level has no indent. Otherwise key 1150 becomes
     * the right indent and 1160 the left indent, and any other key throws.
     */
    public void applyIndent(NodeVisitor source, Object value, int key) {
        Paragraph paragraph = (Paragraph) (Paragraph.class.isInstance(source) ? source : null);
        int direct = paragraph != null && paragraph.properties.get(key) != null
                && !paragraph.getListFormat().getLevel().hasIndent() ? 1 : 0;
        if (paragraph != null && paragraph.isListItem() && paragraph.getListStyle(false).getProperties().get(key) != null
                && direct == 0) {
            ((ParagraphStyleState) state).changeCount--;
            return;
        }
        int intValue = (Integer) value;
        if (key != 1150) {
            if (key != 1160) {
                throw new IllegalStateException(StringUtils.format("Invalid indent key '{0}'.", Integer.valueOf(key)));
            }
            ((ParagraphStyleState) state).leftIndent = intValue;
        } else {
            ((ParagraphStyleState) state).rightIndent = intValue;
        }
        markCellParagraph(source);
    }

    /**
     * Returns first unchanged when the type has no registered name, so a skipped tab opens
     * nothing. On the first written tab it opens paragraph-properties (only if the caller has not)
     * and then tab-stops. It returns false to tell the caller an element is open.
     */
    public boolean writeTabStop(TabStop tab, boolean first, boolean propertiesOpen) {
        int type = tab.type;
        WriterContext writer = (WriterContext) context;
        writer.ensureStyles();
        if (StyleNameRegistry.tabTypeName(type) == null) {
            return first;
        }
        StyleXmlWriter xml = writer.xml;
        if (first) {
            if (!propertiesOpen) {
                xml.startElement("style:paragraph-properties");
            }
            xml.startElement("style:tab-stops");
        }
        writer.ensureStyles();
        String typeName = StyleNameRegistry.tabTypeName(type);
        int leader = tab.leader;
        String noChar = null;
        String leaderStyle;
        // Leader style: 0 none, 1 and 5 dotted, 2 dash, 3 and 4 solid, others null; the leader
        // text follows the same grouping with ".", "-" and "_".
        if (leader != 0) {
            if (leader != 1) {
                if (leader == 2) {
                    leaderStyle = "dash";
                } else if (leader == 3 || leader == 4) {
                    leaderStyle = "solid";
                } else if (leader != 5) {
                    leaderStyle = null;
                } else {
                    leaderStyle = "dotted";
                }
            } else {
                leaderStyle = "dotted";
            }
        } else {
            leaderStyle = "none";
        }
        String leaderText;
        if (leader != 1) {
            if (leader == 2) {
                leaderText = "-";
            } else if (leader == 3 || leader == 4) {
                leaderText = "_";
            } else if (leader != 5) {
                leaderText = null;
            } else {
                leaderText = ".";
            }
        } else {
            leaderText = ".";
        }
        // Only type 3 tabs get a decimal character, a comma.
        String decimalChar = type == 3 ? "," : noChar;
        Object[] attributes = new Object[10];
        attributes[0] = "style:type";
        attributes[1] = typeName;
        attributes[2] = "style:leader-style";
        // The position is relative to the tab offset from collectProperties. Example: 1440 with
        // offset 720 is written as 720.
        String position = writer.formatValue(tab.position - ((ParagraphStyleState) state).tabOffset);
        attributes[3] = leaderStyle;
        attributes[4] = "style:leader-text";
        attributes[5] = leaderText;
        attributes[6] = "style:char";
        attributes[7] = decimalChar;
        attributes[8] = "style:position";
        attributes[9] = position;
        xml.emptyElement("style:tab-stop", attributes);
        return false;
    }

    /**
     * Leaves both flags false and both fields null; reorderLine fills them in.
     */
    public ParagraphStyleWriter() {}
}
