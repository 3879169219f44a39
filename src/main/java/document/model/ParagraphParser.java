package document.model;

import app.io.Bits;
import app.io.IndexState;
import app.io.ListUtil;
import app.io.NodeStack;
import app.io.StringEscaper;
import app.io.StringUtils;
import java.util.ArrayList;
import support.TextSlices;

/**
 * Resolves the inline delimiters of the collected lines into child elements.
 */
public abstract class ParagraphParser extends Container {
    /**
     * Collected lines of this container.
     */
    public final ArrayList lines = new ArrayList<>();

    /**
     * Extract inner text between a prefix and suffix delimiter.
     * A null start means the beginning of input, a null end its end.
     * @param input The string containing the text to extract.
     * @param start The delimiter before the extract.
     * @param end The delimiter after the extract.
     * @return Inner text.
     */
    public static String substringBetween(
            final String input,
            final Delimiter start,
            final Delimiter end) {
        final int startIndex = start == null ? 0 : start.end + 1;
        final int length = (end == null ? input.length() : end.start) - startIndex;

        String value;
        if (length == 0) {
            value = "";
        } else if (length == input.length()) {
            value = input;
        } else {
            value = input.substring(
                    startIndex,
                    length + startIndex);
        }
        return value;
    }

    /**
     * Match an opening and closing delimiter and split off equal pieces
     * while the outer delimiter is longer than the marker length.
     * @param start The starting delimiter of a match.
     * @param end The ending delimiter of a match.
     * @param segment The document to split and push nodes to.
     */
    public static void matchDelimiters(
            final Delimiter start,
            final Delimiter end,
            final DocumentConverter segment) {
        // Insert the match before start or after end, depending on its position.
        final Delimiter match = end.matching(start);
        if (match != null) {
            if (match.end < start.start) {
                segment.moveTo(start);
                segment.insertBefore(match);
            } else {
                segment.moveTo(end);
                segment.insertAfter(match);
            }
            segment.moveTo(end);
        }

        final Delimiter matchStart;
        final Delimiter matchEnd;

        // Check which of start or end comes first
        if (start.end < end.start) {
            matchStart = start;
            matchEnd = end;
        } else {
            matchStart = end;
            matchEnd = start;
        }

        // Deactivate delimiters in between whose count is below the start's
        for (Delimiter remove = matchStart.next;
             remove != matchEnd;
             remove = remove.next) {
            if (remove.hasInner()
                    && remove.getCount() < start.getMinCount()) {
                remove.deactivate();
            }
        }

        if (start.hasInner()) {
            Delimiter outer =
                    start.opensInner(start.inner)
                            ? start
                            : start.inner;
            Delimiter inner =
                    start.opensInner(start.inner)
                            ? start.inner
                            : start;

            while (outer.hasInner()
                    && outer.getLength() > start.getMarkerLength()) {
                segment.moveTo(outer);

                // Split a piece of the marker length off the outer side.
                outer = outer.split(start.getMarkerLength());
                segment.insertBefore(outer);

                segment.moveTo(inner);

                // Split the same length off the inner side.
                inner = inner.split(start.getMarkerLength());
                segment.insertAfter(inner);

                if (outer.canJoin(inner)) {
                    outer.matching(inner);
                } else {
                    Delimiter outerNode =
                            outer.prev;
                    if (outerNode != null) {
                        outer.detach(outerNode);
                    }
                    Delimiter innerNode = inner.next;
                    if (innerNode != null) {
                        inner.detach(innerNode);
                    }
                }

                segment.moveTo(inner);
            }
        }
    }

    /**
     * Resolve nested delimiters between a bracket and its closing delimiter.
     * @param start The bracket delimiter.
     * @param container The document to split and push nodes to.
     */
    public static void processEmphasis(
            final BracketMatchRule start,
            final DocumentConverter container) {
        // The closer is the directly preceding delimiter of type 7.
        final Delimiter previous = start.prev;
        Delimiter closer;
        if (previous == null
                || (closer = previous).getType() != 7
                || closer.end + 1 != start.start) {
            closer = null;
        }
        if (closer == null) {
            return;
        }

        Delimiter opener;
        if (closer.hasInner()) {
            opener = closer.inner.getType() == 11
                    ? ((SpaceRun) closer.inner).findPrecedingRun()
                    : closer.inner;
        } else {
            opener = closer.findOpener();
        }

        matchDelimiters(opener, closer, container);

        Delimiter resume = opener.next;
        if (opener.getType() == 10) {
            resume = resume.next;
        }

        while (resume != closer) {
            if (resume.isResolved()) {
                resume = resume.next;
                continue;
            }

            Delimiter emphasisStart;
            if (!resume.canOpen()) {
                // Skip ahead to the next delimiter that can open.
                emphasisStart = resume.next;
                while (emphasisStart != null && !emphasisStart.canOpen()) {
                    emphasisStart = emphasisStart.next;
                }
            } else {
                emphasisStart = resume;
            }

            if (emphasisStart == null
                    || emphasisStart.end >= closer.start) {
                break;
            }

            Delimiter nestedOpener = emphasisStart.findOpener();
            if (nestedOpener != null
                    && opener.end < nestedOpener.start) {
                matchDelimiters(
                        nestedOpener,
                        emphasisStart,
                        container);

                if (nestedOpener.getType() == 8) {
                    processEmphasis(
                            (BracketMatchRule) nestedOpener,
                            container);
                }

                resume = emphasisStart.next;
                continue;
            }

            resume = resume.next;
        }
    }

    /**
     * Parse the collected lines into inline elements.
     * @param state The state passed on to wrapper elements.
     */
    public void parseInlines(final IndexState state) {
        final String input = joinLines();

        // Split the joined text into parent runs.
        final ArrayList parents = new ArrayList<>();
        int start = 0;

        while (start < input.length()) {
            final Parent n =
                    new Parent();
            if (n.matchAt(start, input)) {
                ListUtil.add(parents, n);
                start += n.getLength();
            } else if (FieldFactory.canAdvance(n.pos, n.tag)) {
                start = n.pos + 1;
            } else {
                break;
            }
        }

        final DocumentConverter document = new DocumentConverter();

        for (final Parent item : (ArrayList<Parent>) parents) {
            // Collect the delimiters in the inline content.
            if (item.nodes == null) {
                item.nodes = new ArrayList<>();
                for (int offset = 0; offset < item.content.length(); ) {
                    final char character = item.content.charAt(offset);
                    final Delimiter pivot;

                    switch (character) {
                        case '*':
                            pivot =
                                    new StarDelimiter(item, offset);
                            break;
                        case '_':
                            pivot =
                                    new Underscore(item, offset);
                            break;
                        case '[':
                            pivot =
                                    new OpenSquare(item, offset, 1);
                            break;
                        case ']':
                            pivot =
                                    new CloseSquare(item, offset, 1);
                            break;
                        case '<':
                            pivot =
                                    new OpenAngle(item, offset, 1, 1);
                            break;
                        case '>':
                            pivot =
                                    new RangeBreakToken(item, offset, 1, 1);
                            break;
                        case '(':
                            pivot =
                                    new BracketMatchRule(item, offset, 1, 0);
                            break;
                        case ')':
                            pivot =
                                    new BlockNode3(item, offset, 1, 0);
                            break;
                        case '`':
                            pivot =
                                    new Backtick(item, offset, Integer.MAX_VALUE);
                            break;
                        case '^':
                            pivot =
                                    new SpaceRun(item, offset, 1);
                            break;
                        case '~':
                            pivot =
                                    new Tilde(item, offset);
                            break;
                        case '!':
                            pivot =
                                    new Bang(item, offset, 1);
                            break;
                        default:
                            throw new IllegalArgumentException(
                                    "Specified argument was out of the range of valid values.\r\nParameter name: "
                                    + StringUtils.format(
                                            "Unexpected delimiter character '{0}'.",
                                            Character.valueOf(character))
                            );
                    }

                    offset += pivot.getLength();

                    ListUtil.add(item.nodes, pivot);
                }
            }

            for (Object node : item.nodes) {
                final Delimiter openOrEnd = (Delimiter) node;
                if (openOrEnd.isCandidate()) {
                    document.insertAfter(
                            openOrEnd);
                    document.moveTo(openOrEnd);
                }
            }
        }

        // First pass: match delimiters.
        document.reset2();

        while (document.moveForward()) {
            final Delimiter innermost = (Delimiter) document.nextNode();

            Delimiter emphasisStart;

            if (!innermost.canOpen()) {
                // Skip ahead to the next delimiter that can open.
                emphasisStart = innermost.next;
                while (emphasisStart != null && !emphasisStart.canOpen()) {
                    emphasisStart = emphasisStart.next;
                }
            } else {
                emphasisStart = innermost;
            }

            if (emphasisStart != null) {
                document.requireInList(emphasisStart);

                final Delimiter opener =
                        emphasisStart.findOpener();

                if (opener != null) {
                    matchDelimiters(
                            opener,
                            emphasisStart,
                            document);

                    if (opener.getType() == 8) {
                        final BracketMatchRule matchDelimiter =
                                (BracketMatchRule) opener;
                        processEmphasis(
                                matchDelimiter,
                                document);
                    }
                }
            }
        }

        // Second pass: emit text and elements.
        document.reset2();

        final NodeStack openElements =
                new NodeStack();
        Delimiter end = null;
        while (document.moveForward()) {
            final Delimiter match = (Delimiter) document.nextNode();

            if (match.hasInner()) {
                if (end != null && end.getType() == 10) {
                    end = ((Bang) end).findPrecedingRun();
                }

                emitText(
                FieldFactory.toBuilder(
                        substringBetween(
                                input,
                                end,
                                match.getType() == 11
                                        ? ((SpaceRun) match).findPrecedingRun()
                                        : match))
                                .toString(),
                        end == null);

                if (match.opensInner(match.inner)) {
                    // Create and push a new element.
                    final Element opened = match.createEditor();
                    openElements.push(opened);
                    if (!handleNode(opened)) {
                        addChild(opened);
                    }
                } else {
                    // Close the current element.
                    openElements.size();
                    final Element poppedNode = (Element) openElements.pop();
                    poppedNode.open = false;

                    if (poppedNode.getType() == 10) {
                        ((Wrapper) poppedNode).completeInlines(state);
                    }
                }

                end = match;
            }
        }

        // Add the text after the last delimiter.
        emitText(
                FieldFactory.toBuilder(
                        substringBetween(
                                input, end, null))
                        .toString(),
                end == null);
        lines.clear();
        lastChild = null;
        lastText = null;
        pendingText = null;
        pendingOpen = null;
        pendingClose = null;
    }

    /**
     * Create and add a text element.
     * @param txt The text to add.
     * @param atStart True if this is the first element.
     */
    public final void emitText(final String txt, final boolean atStart) {
        if (!StringUtils.hasContent(txt)) {
            return;
        }

        String localResult = txt;
        int opener = 0;

        final Element pointerStart = peek((byte) 0);

        final byte byteStart;
        if (pointerStart == null) {
            byteStart = getType();
        } else {
            byteStart = pointerStart.getType();
        }

        // Collapse whitespace except for element types 22, 23 and 4.
        if (byteStart != 22 && byteStart != 23 && byteStart != 4) {
            final StringBuilder block = new StringBuilder();
            int trailingStart = -1;
            int endIndex = -1;
            while (true) {
                if (opener >= localResult.length()) {
                    trailingStart = endIndex;
                    break;
                }
                final char c = localResult.charAt(opener);

                if (c == '\u000b') {
                    block.append(c);
                    endIndex = -1;
                } else {
                    if (c == '\f') {
                        break;
                    }
                    if (Bits.isWhitespace(c)) {
                        if (endIndex == -1) {
                            endIndex = opener;
                        }
                    } else {
                        // Keep the preceding whitespace unless it starts a line.
                        if ((endIndex == 0 && !atStart)
                                || (endIndex > 0
                                && localResult.charAt(endIndex - 1) != '\u000b')) {
                            StringEscaper.appendEscaped(
                                    TextSlices.slice(opener, endIndex, endIndex, endIndex, localResult),
                                    block);
                        }
                        block.append(c);
                        endIndex = -1;
                    }
                }
                opener++;
            }

            // Append trailing whitespace.
            if ((trailingStart == 0 && !atStart)
                    || (trailingStart > 0
                    && localResult.charAt(trailingStart - 1) != '\u000b')) {
                StringEscaper.appendEscaped(
                        localResult.substring(trailingStart, localResult.length() - trailingStart + trailingStart),
                        block);
            }

            localResult = block.toString();
        }

        if (pointerStart != null && (pointerStart.getType() == 8
                || pointerStart.findChildOfType((byte) 8) != null)) {
            localResult = FieldFactory.replaceText(localResult, FieldFactory.REPLACEMENT);
        }

        // Do not add empty text node.
        if (localResult.length() > 0) {
            final TextNode result = new TextNode(localResult);

            if (!handleNode(result)) {
                addChild(result);
            }
        }
    }

    /**
     * Handle child element types specially.
     * @param container The element to handle.
     * @return True if the element was handled here.
     */
    @Override
    public boolean handleNode(Element container) {
        boolean localResult;
        switch (container.getType()) {
            case 12:
                addChild(container);
                localResult = true;
                break;
            case 13:
            case 22:
                flushPending();
                ListUtil.add(lines, container.textContent);
                localResult = true;
                break;
            default:
                localResult = super.handleNode(container);
                break;
        }
        return localResult;
    }

    /**
     * Join the non-empty lines, escaped and separated by '\u000b',
     * ending with '\f'.
     * @return The joined lines.
     */
    public String joinLines() {
        final StringBuilder joined = new StringBuilder();

        final ArrayList localLines = lines;

        String item;
        for (int index = 0; index < localLines.size(); index++) {
            // Ignore empty lines.
            if (((String) localLines.get(index)).length() > 0) {
                item =
                        (String) localLines.get(index);
                StringEscaper.appendEscaped(item, joined);
                if (index < localLines.size() - 1) {
                    joined.append('\u000b');
                }
            }
        }

        joined.append('\f');
        return joined.toString();
    }
}
