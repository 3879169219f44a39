/*
 * Holds one untyped list whose contents depend on how the object is used, with mode switching
 * behaviour in a few methods. As a mode 6 text buffer it stores one StyledChar per character,
 * builds and edits them through the TextBuilder methods, and exposes them as a TextRun whose text
 * positions match list indexes, which replaceText relies on. As a mode 4 string table it maps
 * strings to indices that stay stable, and lookups past the end yield "Unknown". It can also
 * collect DOM nodes while splitting edge spaces into their own text nodes. It merges Path2
 * sections through DocxWriterBase helpers, using single-item mode 8 buffers to carry each merge
 * result.
 */
package document.model;

import app.io.Path2;

import java.util.ArrayList;
import java.util.Iterator;

import app.io.ArrayUtils;
import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.NodeTypes;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.io.TextBuilder;
import app.io.TextChar;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class StyledTextBuffer implements TextBuilder, TextSink {
    /**
     * Read by writeChar, indexOfOrAdd and getStringAt; the constructors set 6 for character
     * buffers, 4 for string tables and 8 for path lists.
     */
    public int mode;

    /**
     * Raw list whose element type depends on use: StyledChar, String, DOM Node, Path2, Container2
     * or MathCharRange; each getter casts to the type it expects.
     */
    public ArrayList items;

    private void reserve(int capacity) {
    }

    public StyledTextBuffer(char c, int mode) {
        this.mode = mode;
        this.items = new ArrayList();
    }

    /**
     * CR, LF and tab each become one space before runs of two or more spaces collapse, so "a\r\n
     * b" first becomes "a" plus four spaces plus "b", then "a b".
     */
    public static String toParagraphXml(String text) {
        String replace = text.replace('\r', ' ').replace('\n', ' ').replace('\t', ' ');
        if (replace.contains(" ")) {
            replace = new KeywordMap(" {2,}",  0).replaceAll(replace, " ");
        }
        StringBuilder sb = new StringBuilder();
        // The wrapper declares the OpenDocument text, drawing, svg-compatible and XLink namespaces
        // so the escaped text can be parsed as a standalone paragraph element.
        sb.append(
                "<p xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\" >");
        StringEscaper.appendEscaped(replace, sb);
        sb.append("</p>");
        return sb.toString();
    }

    /**
     * A null character gets a fresh empty PropertyCollection on each call; otherwise the
     * character's own style object is returned, not a copy.
     */
    public static PropertyCollection styleOf(StyledChar styledChar) {
        if (styledChar != null) {
            return styledChar.style;
        }
        return new PropertyCollection();
    }


    public void removeItem(Container2 container) {
        this.items.remove(container);
    }

    /**
     * Appends, in document order, text pieces, space nodes, break, space and tab elements, and
     * type 6 nodes, recursing into element children except under draw, dr3d, svg and
     * office:annotation names.
     */
    public void normalizeSpaces(NodeList nodeList) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node item = nodeList.item(i);
            if (NodeTypes.isNodeType(item, 4)) {
                String textContent = item.getTextContent();
                // A leading space is moved into its own " " text node placed before this node, so
                // the node keeps only its trimmed text.
                if (StringUtils.hasPrefix(5,  textContent, " ")) {
                    Text leadingSpace = item.getOwnerDocument().createTextNode(" ");
                    item.setTextContent(StringUtils.trimLeading(' ', item.getTextContent()));
                    item.getParentNode().insertBefore(leadingSpace, item);
                    // Inserting a sibling before item lengthens the live NodeList and shifts item
                    // to i+1; this increment keeps i on item so the loop step moves past it.
                    i++;
                    ListUtil.addItem(this.items, leadingSpace);
                }
                ListUtil.addItem(this.items, item);
                if (StringUtils.hasSuffix(5,  item.getTextContent(), " ")) {
                    Text trailingSpace = item.getOwnerDocument().createTextNode(" ");
                    item.setTextContent(StringUtils.trimTrailing(
                             ' ', item.getTextContent()));
                    item.getParentNode().insertBefore(trailingSpace, item.getNextSibling());
                    // Skips the trailing-space node just inserted after item so the next pass does
                    // not treat it as a new text node.
                    i++;
                    ListUtil.addItem(this.items, trailingSpace);
                }
            }
            // Elements are recorded only when they are line breaks, spaces or tabs, but any
            // element with children is searched further.
            if (NodeTypes.isNodeType(item, 1)) {
                String nodeName = item.getNodeName();
                if ("text:line-break".equals(nodeName) || "text:s".equals(nodeName) || "text:tab".equals(nodeName)) {
                    ListUtil.addItem(this.items, item);
                }
                if (item.hasChildNodes()) {
                    String nodeName2 = item.getNodeName();
                    if (!StringUtils.hasPrefix(5, nodeName2, "draw") && !StringUtils.hasPrefix(5, nodeName2, "dr3d") && !StringUtils.hasPrefix(5, nodeName2, "svg") && !StringUtils.hasPrefix(5, nodeName2, "office:annotation")) {
                        normalizeSpaces(item.getChildNodes());
                    }
                }
            }
            if (NodeTypes.isNodeType(item, 6)) {
                ListUtil.addItem(this.items, item);
            }
        }
    }

    /**
     * Replaces every match of target in the current text, left to right; each replacement takes the
     * style of the first replaced character. Scanning resumes after the inserted text, so a
     * replacement containing target never loops. An empty target does nothing.
     */
    public void replaceText(String target, String replacement) {
        if (!StringUtils.isEmpty(target)) {
            int from = 0;
            while (true) {
                // Text positions from snapshot map one-to-one onto items because every entry is a
                // StyledChar holding one character; searching restarts from from on each pass.
                int indexOf = StringUtils.indexOf(from, 5, snapshot().getText(), target);
                if (indexOf == -1) {
                    return;
                }
                StyledChar first = (StyledChar) this.items.get(indexOf);
                int length = target.length();
                ListUtil.removeRange(this.items, indexOf, length);
                // Read after removal is fine since first was already fetched; an empty replacement
                // simply deletes the match.
                PropertyCollection style = styleOf(first);

                int insertAt = indexOf;
                for (int i = 0; i < replacement.length(); i++) {
                    char charAt = replacement.charAt(i);
                    // Every inserted character shares the one style object; for example with
                    // "aXa", target "X" and replacement "XY", X and Y go to indexes 1 and 2, and
                    // the search resumes at 3.
                    this.items.add(insertAt, new StyledChar(charAt, style));
                    insertAt++;
                }
                from = indexOf + replacement.length();
            }
        }
    }

    /**
     * replaceText calls this on every search pass, so each pass sees the edits made by the
     * previous one.
     */
    public TextRun snapshot() {
        return new TextRun(this.items);
    }

    /**
     * copy() is called once per entry so the appended entries are separate objects; a count of
     * zero or less appends nothing.
     */
    public void appendRepeated(MathCharRange mathCharRange, int count) {
        for (int i = 0; i < count; i++) {
            ListUtil.addItem(this.items, mathCharRange.copy());
        }
    }

    /**
     * The list must be non-empty; on an empty list get or remove at index -1 throws
     * IndexOutOfBoundsException.
     */
    public void removeLast() {
        ArrayList items = this.items;
        items.size();
        items.remove(items.size() - 1);
    }

    public Container2 getLast() {
        ArrayList items = this.items;
        items.size();
        return (Container2) items.get(items.size() - 1);
    }

    /**
     * Indexes outside 0 to size-1 throw IllegalArgumentException instead of the list's own
     * IndexOutOfBoundsException.
     */
    public Path2 getElement(int index) {
        if (index >= 0) {
            ArrayList items = this.items;
            if (index < items.size()) {
                return (Path2) items.get(index);
            }
        }
        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
    }

    /**
     * Indexes outside the list yield "Unknown", the same placeholder the string-table constructor
     * can store at index 0.
     */
    public String getStringOrUnknown(int index) {
        if (index >= 0) {
            ArrayList items = this.items;
            if (index < items.size()) {
                return (String) items.get(index);
            }
        }
        return "Unknown";
    }

    public MathCharRange getEntryAt(int index) {
        return (MathCharRange) this.items.get(index);
    }

    @Override
    public void writeChar(int length) {
        // Only mode 6 resizes; any other mode ignores the call.
        switch (this.mode) {

            case 6:
                ArrayList items = this.items;
                if (items.size() != length) {
                    if (items.size() <= length) {
                        // Pads with the shared StyledChar.EMPTY instance; for example size 3 and
                        // length 5 add two entries, while size 7 and length 5 remove the 2 entries
                        // from index 5.
                        while (items.size() != length) {
                            StyledChar empty = StyledChar.EMPTY;
                            ListUtil.addItem(this.items, empty);
                        }
                        return;
                    }
                    ListUtil.removeRange(items, length, items.size() - length);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void writeString(String element) {
        // Entries added here and by writeCharValue are Strings, read back through getStringAt or
        // getStringOrUnknown, not getAt.
        ListUtil.addItem(this.items, element);
    }

    @Override
    public void writeCharValue(char element) {
        ListUtil.addItem(this.items, Character.toString(element));
    }

    /**
     * Returns the index of value, appending it first if absent, so indices stay stable for later
     * lookups. Mode 4 rejects only null; other modes also reject strings that are not present per
     * StringUtils.isPresent.
     */
    public int indexOfOrAdd(String value) {
        switch (this.mode) {

            case 4:
                if (value == null) {
                    throw new NullPointerException("author");
                }
                ArrayList stringTable = this.items;
                int index = stringTable.indexOf(value);
                if (index == -1) {
                    // The new entry is last, so its index is size minus one.
                    ListUtil.addItem(stringTable, value);
                    index = stringTable.size() - 1;
                }
                return index;
            default:
                if (StringUtils.isPresent( value)) {
                    ArrayList items = this.items;
                    int found = items.indexOf(value);
                    return found == -1 ? ListUtil.addItem(items, value) : found;
                }
                throw new NullPointerException("editor");
        }
    }

    public String getStringAt(int index) {
        switch (this.mode) {

            case 4:
                ArrayList stringTable = this.items;
                // Indexes at or past the end give "Unknown"; other modes give "" for both ends of
                // the range.
                return index < stringTable.size() ? (String) stringTable.get(index) : "Unknown";
            default:
                ArrayList items = this.items;
                return (index >= items.size() || index < 0) ? "" : (String) items.get(index);
        }
    }

    public boolean isEmpty() {
        return this.items.size() == 0;
    }

    @Override
    public TextChar getAt(int index) {
        return (StyledChar) this.items.get(index);
    }

    @Override
    public int getLength() {
        // Both branches return the list size.
        switch (this.mode) {

            case 6:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public TextBuilder appendChar(char c, TextChar style) {
        // A null style gives the new character an empty property set.
        addChar(c, styleOf((StyledChar) style));
        return this;
    }

    @Override
    public TextBuilder insertList(int count, ArrayList chars) {
        int i = 0;
        int at = 0;
        // Inserts count '0' characters at indexes 0 to count-1, shifting existing text right;
        // character i takes the style of chars[i], or a fresh empty one when chars is shorter, so
        // count 3 with one style entry gives "000" with only the first styled.
        while (i < count) {
            PropertyCollection styleOf = styleOf(i < chars.size() ? (StyledChar) chars.get(i) : null);
            for (char c : "0".toCharArray()) {
                this.items.add(at, new StyledChar(c, styleOf));
            }
            i++;
            at++;
        }
        return this;
    }

    @Override
    public TextBuilder copyOf() {
        // Edits this buffer in place and returns it, so no separate object is produced.
        replaceText("#'##", "#,##");
        return this;
    }

    @Override
    public TextBuilder appendString(String text, TextChar style) {
        // The style object is looked up once and shared by every appended character.
        PropertyCollection styleOf = styleOf((StyledChar) style);

        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            addChar(charAt, styleOf);
        }
        return this;
    }

    @Override
    public TextRun build() {
        return snapshot();
    }

    @Override
    public TextBuilder insertChar(int index, char c, TextChar style) {
        StyledChar styledChar = (StyledChar) style;
        // ArrayList.add accepts index up to size, where it appends; a larger index throws.
        this.items.add(index, new StyledChar(c, styleOf(styledChar)));
        return this;
    }

    @Override
    public TextBuilder insertTag(int count, TextChar style) {
        PropertyCollection styleOf = styleOf((StyledChar) style);
        for (int i = 0; i < count; i++) {
            // Appends count '0' characters with one shared style; zero or a negative count appends
            // nothing.
            addChar('0', styleOf);
        }
        return this;
    }

    @Override
    public TextBuilder appendTag(TextChar textRun) {
        StyledChar styledChar = (StyledChar) textRun;
        // The given object itself is stored, so later changes to it show in this buffer.
        ListUtil.addItem(this.items, styledChar);
        return this;
    }

    @Override
    public TextBuilder insertCharTag(int index, char c, TextChar style) {
        StyledChar styledChar = (StyledChar) style;
        // Overwrites the entry at index, so the length stays the same.
        this.items.set(index, new StyledChar(c, styleOf(styledChar)));
        return this;
    }

    @Override
    public TextBuilder subRange(int start, int length) {
        // Deletes length entries starting at start from this buffer and returns the same buffer.
        ListUtil.removeRange(this.items, start, length);
        return this;
    }

    public void truncateFrom(int index) {
        ArrayList items = this.items;
        items.size();
        // Removes everything from index to the end; an index equal to size removes nothing.
        ListUtil.removeRange(items, index, items.size() - index);
    }

    public Container2 getBlock(int index) {
        return (Container2) this.items.get(index);
    }

    /**
     * Matching uses equals; a missing value is appended and its index is size minus one, with no
     * null or presence check.
     */
    public int indexOfOrAppend(String value) {
        ArrayList items = this.items;
        int indexOf = items.indexOf(value);
        if (indexOf < 0) {
            ListUtil.addItem(items, value);
            return items.size() - 1;
        }
        return indexOf;
    }

    /**
     * Drops entity-reference nodes from the start (fromStart true) or end of the list, detaching
     * each from its DOM parent too.
     */
    public void removeEdgeNodes(boolean fromStart) {
        // From the start the index stays 0 because later entries shift down after each removal;
        // from the end it steps back, and the size check stops the loop on an empty list.
        int index = fromStart ? 0 : this.items.size() - 1;
        while (this.items.size() > 0 && NodeTypes.isNodeType((Node) this.items.get(index), 6)) {
            ((Node) this.items.get(index)).getParentNode().removeChild((Node) this.items.get(index));
            this.items.remove(index);
            if (!fromStart) {
                index--;
            }
        }
    }

    public void addChar(char c, PropertyCollection style) {
        // A new StyledChar is created per call, but the style reference is stored as given.
        StyledChar styledChar = new StyledChar(c, style);
        ListUtil.addItem(this.items, styledChar);
    }

    /**
     * Merges path into the first overlapping or joinable path already held; the loop iterates a
     * copy because matches are removed from the live list. If nothing combined into a single
     * result, path is appended unchanged.
     */
    public void mergeSections(Path2 path) {
        Path2 merging = path;
        ArrayList items = this.items;
        ArrayList itemsCopy = new ArrayList(items);

        boolean merged = false;
        for (int i = 0; i < itemsCopy.size(); i++) {
            Path2 held = (Path2) itemsCopy.get(i);
            StyledTextBuffer result;
            // Two nulls give an empty result, which never counts as a merge; when one side is null
            // or has no segments, the result holds the other side alone.
            if (held == null && merging == null) {
                result = new StyledTextBuffer(8, (byte) 0);
            } else if (merging == null || merging.segments.size() == 0) {
                result = new StyledTextBuffer(held);
            } else if (held == null || held.segments.size() == 0) {
                result = new StyledTextBuffer(merging);
            } else {
                // prepare is paired with restore after mergeSequences, so both paths are returned
                // to their earlier state before the result is wrapped.
                held.prepare();
                merging.prepare();
                if (DocxWriterBase.hasOverlap( held, merging)) {
                    int heldStart = held.startIndex();
                    int mergingStart = merging.startIndex();
                    // held leads when it has a segment of another kind than 1 and its start point
                    // sorts before merging's (or merging has no such segment)
                    boolean startsFirst = false;
                    ArrayList heldSegments = held.segments;
                    int size = heldSegments.size();
                    for (int j = 0; j < size; j++) {
                        Object segment = heldSegments.get(j);
                        if (((PathSegment) segment).kind == 1) {
                            continue;
                        }
                        startsFirst = true;
                        ArrayList mergingSegments = merging.segments;
                        int size2 = mergingSegments.size();
                        for (int k = 0; k < size2; k++) {
                            Object otherSegment = mergingSegments.get(k);
                            if (((PathSegment) otherSegment).kind != 1) {
                                long heldPoint = held.pointAt(heldStart).packed;
                                long mergingPoint = merging.pointAt(mergingStart).packed;
                                // The low 32 bits of each packed point are read as a float and
                                // compared first; ArrayUtils.secondaryKey breaks ties.
                                startsFirst = Float.intBitsToFloat((int) heldPoint) < Float.intBitsToFloat((int) mergingPoint)
                                        || (Float.intBitsToFloat((int) heldPoint) == Float.intBitsToFloat((int) mergingPoint)
                                        && ArrayUtils.secondaryKey(heldPoint) < ArrayUtils.secondaryKey(mergingPoint));
                                break;
                            }
                        }
                        break;
                    }

                    if (!startsFirst) {
                        // When held does not lead, stitching starts from merging's start index
                        // instead.
                        heldStart = mergingStart;
                    }
                    Path2 stitched = DocxWriterBase.mergeSequences( held,  merging, heldStart, startsFirst,  false);
                    held.restore();
                    merging.restore();
                    result = new StyledTextBuffer(stitched);
                } else {
                    // The union may hold more than one path, in which case the size check below
                    // leaves both paths where they are.
                    result = DocxWriterBase.unionSequences(held, merging);
                }
            }
            // Exactly one result means the two paths combined; both are removed, the combined path
            // is appended, and it becomes the one tried against the remaining held paths.
            if (result.items.size() == 1) {
                items.remove(held);
                items.remove(merging);
                merging = result.getElement(0);
                ListUtil.addItem(items, merging);
                merged = true;
            }
        }
        // No combination anywhere means path joins the list unchanged.
        if (!merged) {
            ListUtil.addItem(items, merging);
        }
    }

    public StyledTextBuffer(int mode, byte flag) {
        this.mode = mode;
        // Every listed mode and the default create an empty list the same way; only the stored
        // mode differs.
        switch (mode) {

            case 3:
                this.items = new ArrayList();
                return;
            case 8:
                this.items = new ArrayList();
                return;
            case 9:
                this.items = new ArrayList();
                return;
            case 14:
                this.items = new ArrayList();
                return;
            case 16:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * Builds a mode 6 buffer holding the run's characters in iteration order; the StyledChar
     * objects are stored by reference.
     */
    public StyledTextBuffer(TextRun run) {
        this(0);
        this.mode = 6;
        Iterator it = run.iterator();
        while (it.hasNext()) {
            StyledChar styledChar = (StyledChar) it.next();
            ListUtil.addItem(this.items, styledChar);
        }
    }

    /**
     * Mode 4 is a string table; when addUnknown is true "Unknown" is stored first so it gets
     * index 0.
     */
    public StyledTextBuffer(boolean addUnknown) {
        this.mode = 4;
        this.items = new ArrayList();
        if (addUnknown) {
            indexOfOrAdd("Unknown");
        }
    }

    /**
     * mergeSections uses this to wrap a single stitched path, so its size check sees one item.
     */
    public StyledTextBuffer(Path2 path) {
        this(8, (byte) 0);
        this.mode = 8;
        ListUtil.addItem(this.items, path);
    }

    /**
     * The argument sets only the list's initial capacity; the mode is always 6.
     */
    public StyledTextBuffer(int mode) {
        this.mode = 6;
        this.items = new ArrayList(mode);
    }

}
