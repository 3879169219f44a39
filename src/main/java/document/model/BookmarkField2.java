/*
 * Evaluates a bookmark reference field. The switch text is read through the inherited scanner, the
 * bookmark is located, and the result is an error field, a paragraph-number string, a direction
 * word, or a full bookmark field. Each switch is probed with skipWhitespace followed by
 * scanner.consume, and getFieldType and resolveNode both test the switches in a fixed order. The
 * static helpers find the formula field whose result tracks the bookmark's numbering
 * (resolveResult, resultOf). They also compute a number relative to a container by skipping
 * leading levels it shares with the reference (resolveRelative), and tidy the final text
 * (normalizeNumber).
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public final class BookmarkField2 extends FormulaField implements EscapeSink {
    /**
     * getSwitchArgumentKind depends on the position of each switch in this table, so the order
     * must stay as it is.
     */
    public static final NameIndex escapeSequences = new NameIndex(new String[] {
        "\\f", "\\h", "\\n", "\\p", "\\r", "\\t", "\\w", "\\d"
    });

    /**
     * Returns 1 for the switches \f through \w (indices 0 to 6), 2 for \d, whose value resolveNode
     * reads with readArgument, and 0 for any name not in the table.
     */
    @Override
    public final int getSwitchArgumentKind(String name) {
        switch (escapeSequences.indexOf(name)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 1;
            case 7:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Probes \n, then \r, then \w, stopping at the first one present, and checks \p only when none
     * of those was found. A \p returns 0 at once. Otherwise the bookmark name is read and counted
     * by countMatchingRefs, which is told whether a numbering switch was seen.
     */
    @Override
    public final int getFieldType() {
        skipWhitespace();
        boolean hasPSwitch = false;
        boolean suppressNumbers = scanner.consume("\\n");
        if (!suppressNumbers) {
            skipWhitespace();
            suppressNumbers = scanner.consume("\\r");
            if (!suppressNumbers) {
                skipWhitespace();
                suppressNumbers = scanner.consume("\\w");
            }
        }
        if (!suppressNumbers) {
            skipWhitespace();
            hasPSwitch = scanner.consume("\\p");
        }
        if (hasPSwitch) {
            return 0;
        }
        String name = bookmarkName();
        return LayoutHelper.countMatchingRefs(this, name, suppressNumbers);
    }

    /**
     * resolveNode calls this twice in a row: once for the empty-name check and once for the anchor
     * lookup.
     */
    public final String bookmarkName() {
        skipWhitespace();
        return scanner.readText(0, true, false);
    }

    @Override
    public final LayoutBase resolveNode() {
        boolean found;
        // A blank name and an unknown bookmark each produce a different error field, and both are
        // checked before any switch is read.
        if (!StringUtils.hasText(bookmarkName())) {
            return new ErrorField(this, "Error! No bookmark name given.");
        }
        Anchor bookmarkAnchor = BookmarkResolver.findAnchor(this, bookmarkName());
        if (bookmarkAnchor == null) {
            return new ErrorField(this, "Error! Reference source not found.");
        }
        // highlightRange is set to the anchor's box only when none of \n, \r, \w or \p appears. It
        // is used only by the final buildBookmarkField call.
        skipWhitespace();
        boolean suppressNumbers = scanner.consume("\\n");
        Box highlightRange = null;
        if (!suppressNumbers) {
            skipWhitespace();
            found = scanner.consume("\\r");
            if (!found) {
                skipWhitespace();
                found = scanner.consume("\\w");
                if (!found) {
                    skipWhitespace();
                    found = scanner.consume("\\p");
                    if (!found) {
                        highlightRange = bookmarkAnchor.getBox();
                    }
                }
            }
        }
        // true when any of the numbering switches \n, \r or \w is present
        boolean numberSwitch;
        skipWhitespace();
        numberSwitch = scanner.consume("\\n");
        if (!numberSwitch) {
            skipWhitespace();
            numberSwitch = scanner.consume("\\r");
            if (!numberSwitch) {
                skipWhitespace();
                numberSwitch = scanner.consume("\\w");
            }
        }
        // Wraps the field's paragraph in a new box and searches it for the bookmark's own name.
        // The resulting found flag replaces the earlier switch flag and is passed to
        // buildBookmarkField at the end.
        Cursor bookmarkGroup = createGroup();
        Box bookmarkBox = new Box(bookmarkGroup, false, (FlagNode) ref.paragraph, false, null);
        NamedElement bookmark = (NamedElement) bookmarkAnchor.bookmark;
        String bookmarkNameNode = bookmark.name;
        TextMatcher matcher = new TextMatcher(bookmarkBox, 2);
        matcher.searchText = bookmarkNameNode;
        matcher.run();
        found = matcher.found;
        LayoutHelper.updateFieldMarkers(this, numberSwitch);
        // The owner of the bookmark's section is the root from which resolveResult collects
        // candidate fields.
        ShapeNode2 startNode = LayoutHelper.resolveSectionOwner(bookmark, true);
        TextPositionTracker markerResult;
        skipWhitespace();
        // From here the first switch found among \n, \r, \w, \p and \f decides the result. For
        // example, a field with both \n and \r takes the \n path.
        suppressNumbers = scanner.consume("\\n");
        if (suppressNumbers) {
            skipWhitespace();
            // \t selects TokenKind.zeroKind for the formatter. Without a result the number is
            // null, and normalizeNumber turns that into "0".
            boolean suppressNonDelimiters = scanner.consume("\\t");
            markerResult = resolveResult(bookmarkAnchor, startNode);
            String number = markerResult != null ? LayoutUtils.formatPosition(markerResult, suppressNonDelimiters ? TokenKind.zeroKind : null) : null;
            number = normalizeNumber(number);
            return buildField(bookmarkAnchor, number);
        }
        skipWhitespace();
        boolean hasRSwitch = scanner.consume("\\r");
        if (hasRSwitch) {
            // \r numbers relative to the container of this field's run. Its \t flag, held here in
            // suppressNumbers, becomes resolveRelative's scanRight, and the \d argument becomes
            // its precision.
            ContainerNode relativeTo = ((FieldBlock) ref.run).getContainer();
            skipWhitespace();
            suppressNumbers = scanner.consume("\\t");
            skipWhitespace();
            String digitsArg = scanner.readArgument("\\d", false);
            String relMn = resolveRelative(bookmarkAnchor, startNode, relativeTo, suppressNumbers, digitsArg);
            return buildField(bookmarkAnchor, relMn);
        }
        skipWhitespace();
        boolean hasWSwitch = scanner.consume("\\w");
        // \w formats the whole number from level 0, with the same \t and \d handling as \r.
        if (hasWSwitch) {
            skipWhitespace();
            boolean suppressNonDelimiters = scanner.consume("\\t");
            skipWhitespace();
            String digitsArg = scanner.readArgument("\\d", false);
            markerResult = resolveResult(bookmarkAnchor, startNode);
            String number = markerResult != null ? LayoutUtils.formatRange(markerResult, 0, suppressNonDelimiters ? TokenKind.zeroKind : null, digitsArg) : null;
            number = normalizeNumber(number);
            return buildField(bookmarkAnchor, number);
        }
        skipWhitespace();
        boolean directionOnly = scanner.consume("\\p");
        // \p on its own yields only the direction word, without any number.
        if (directionOnly) {
            String number = LayoutHelper.getDirectionWord(this, bookmarkAnchor);
            return new Cursor2(this, number, true);
        }
        skipWhitespace();
        // With no numbering or \p switch, the \f flag, highlight range and text-search result all
        // go to buildBookmarkField.
        suppressNumbers = scanner.consume("\\f");
        return LayoutHelper.buildBookmarkField(this, bookmarkAnchor, highlightRange, startNode, found, suppressNumbers);
    }

    /**
     * When \p follows, the direction word is appended after a single space, so "3" becomes "3 "
     * followed by the word. The number text reaching here has already been through normalizeNumber
     * on every path that calls this.
     */
    public final Cursor2 buildField(Anchor anchor, String numberText) {
        String number;
        skipWhitespace();
        boolean appendDirection = scanner.consume("\\p");
        if (appendDirection) {
            String dw = LayoutHelper.getDirectionWord(this, anchor);
            number = numberText + ' ' + dw;
        } else {
            number = numberText;
        }
        return new Cursor2(this, number, true);
    }

    /**
     * Missing or empty text (per StringUtils.hasText) becomes "0". Otherwise a single trailing '.'
     * is dropped, so "2.1." becomes "2.1" but "2.." only becomes "2.".
     */
    public static String normalizeNumber(String numberText) {
        String number;
        if (!StringUtils.hasText(numberText)) {
            number = "0";
        } else {
            char last = numberText.charAt(numberText.length() - 1);
            if (last == '.') {
                number = StringUtils.remove(numberText.length() - 1, 1, numberText);
            } else {
                number = numberText;
            }
        }
        return number;
    }

    /**
     * Returns the first candidate whose run source is among the nodes of kind 22 collected from
     * the anchor's box. It returns null for an empty candidate list or a null anchor.
     */
    public static FormulaField firstMatchingField(Anchor anchor, ArrayList<FormulaField> candidates) {
        if (candidates.size() == 0 || anchor == null) {
            return null;
        }
        ArrayList<FieldBlock> targetRuns = FilteredCursor.collect(anchor.getBox(), 22);
        FormulaField chosen = null;
        for (FormulaField c : candidates) {
            if (targetRuns.contains((FieldBlock) c.run.source)) {
                chosen = c;
                break;
            }
        }
        return chosen;
    }

    /**
     * Returns the first candidate whose span, collected as nodes of kind 9, contains the anchor's
     * bookmark. Candidates are tried in list order.
     */
    public static FormulaField firstFieldForRef(Anchor anchor, ArrayList<FormulaField> candidates) {
        if (candidates.size() == 0) {
            return null;
        }
        if (anchor == null) {
            return null;
        }
        FormulaField chosen = null;
        for (FormulaField c : candidates) {
            ArrayList<NamedElement> links = FilteredCursor.collect(c.getSpan(), 9);
            if (links.contains((NamedElement) anchor.bookmark)) {
                chosen = c;
                break;
            }
        }
        return chosen;
    }

    /**
     * Tries sources in order. First is the result of the first collected field that references the
     * bookmark. Next is the source's own layoutInfo. Next is the result of the first field lying
     * inside the bookmark's box. If still nothing, it falls back to the result of the first
     * collected field, and returns null when none of these give a result.
     */
    public static TextPositionTracker resolveResult(Anchor anchor, ShapeNode2 source) {
        ReadPathWalker walker = new ReadPathWalker(false, new int[] { 0x5A });
        walker.collectFrom(source);
        ArrayList<FormulaField> allGroups = walker.items;
        TextPositionTracker marker = null;
        FormulaField group = firstFieldForRef(anchor, allGroups);
        if (resultOf(group) != null) {
            group = firstFieldForRef(anchor, allGroups);
            marker = resultOf(group);
        } else if (null != (source.getStyleHolder().layoutInfo)) {
            marker = source.getStyleHolder().layoutInfo;
        } else {
            group = firstMatchingField(anchor, allGroups);
            marker = resultOf(group);
        }

        if (marker == null) {
            FormulaField fallback;
            if (allGroups.size() != 0) {
                fallback = allGroups.get(0);
            } else {
                fallback = null;
            }
            marker = resultOf(fallback);
        }
        return marker;
    }

    /**
     * Returns null for a null field or when LayoutHelper finds no text content for the field's
     * run.
     */
    public static TextPositionTracker resultOf(FormulaField group) {
        if (group == null) {
            return null;
        }
        FieldBlock run = (FieldBlock) group.run.source;
        ContentMatch textContent = LayoutHelper.findTextContent(run, group);
        if (textContent == null) {
            return null;
        }
        return textContent.target.value;
    }

    /**
     * Walks the container's document at level 8 up to and including the container. It keeps the
     * last node whose marker shares its first-level run with the referenced marker. It then counts
     * leading levels that match in both run and remaining(k), so formatRange skips them. For
     * example, if levels 0 and 1 match but level 2 differs, scanFrom becomes 2.
     */
    public static String resolveRelative(Anchor anchor, ShapeNode2 host, ContainerNode container, boolean scanRight, String precisionArg) {
        TextPositionTracker inRefound = resolveResult(anchor, host);
        if (inRefound == null) {
            return normalizeNumber(null);
        }
        int scanFrom = 0;
        StyleRun secStart = inRefound.sourceCursor.getValueAt(scanFrom);
        TextPositionTracker candidateMarker = null;
        {
            Document cur = container.getDocument();
            Level levels = new Level(cur, 8, true);
            NodeIterator it = new NodeIterator(levels);
            while (it.hasNext()) {
                ContainerNode listNode = (ContainerNode) it.next();
                TextPositionTracker group;
                ReadPathWalker walker = new ReadPathWalker(false, new int[] { 0x5A });
                walker.collectFrom(listNode);
                ArrayList<FormulaField> fields = walker.items;
                FormulaField formulaField = null;
                if (fields.size() != 0) {
                    formulaField = fields.get(0);
                }
                TextPositionTracker firstResult = resultOf(formulaField);
                // When the node's first collected field has a result, that same field's result is
                // used. Otherwise the node's own layoutInfo is used.
                if (firstResult != null) {
                    ReadPathWalker secondWalker = new ReadPathWalker(false, new int[] { 0x5A });
                    secondWalker.collectFrom(listNode);
                    ArrayList<FormulaField> secondFields = secondWalker.items;
                    FormulaField firstField = null;
                    if (secondFields.size() != 0) {
                        firstField = secondFields.get(0);
                    }
                    group = resultOf(firstField);
                } else {
                    group = listNode.getStyleHolder().layoutInfo;
                }
                // A later match overwrites an earlier one, so the nearest match at or before the
                // container wins. The break comes after this test, so the container itself can
                // match.
                if (group != null && group.sourceCursor.getValueAt(scanFrom) == secStart) {
                    candidateMarker = group;
                }
                if (listNode == container) {
                    break;
                }
            }
        }
        if (candidateMarker != null) {
            // The scan stops at the first mismatching level, so scanFrom counts only a contiguous
            // shared prefix.
            int endLength = inRefound.lastIndex;
            for (int k = 0; k < endLength; k++) {
                StyleRun currentRun = candidateMarker.sourceCursor.getValueAt(k);
                StyleRun oRun = inRefound.sourceCursor.getValueAt(k);
                int cRem = candidateMarker.remaining(k);
                int oRem = inRefound.remaining(k);
                if (currentRun != oRun || cRem != oRem) {
                    break;
                }
                scanFrom = k + 1;
            }
        }
        // A missing formatted number still becomes "0" through normalizeNumber.
        TokenKind tokenKind = scanRight ? TokenKind.zeroKind : null;
        String number = LayoutUtils.formatRange(inRefound, scanFrom, tokenKind, precisionArg);
        return normalizeNumber(number);
    }
}
