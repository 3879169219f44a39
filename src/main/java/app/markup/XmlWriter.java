/*
 * Re-serializes the element a MarkupParser is positioned on, with its whole subtree, into a shared
 * StringBuilder. Each element gets its own XmlWriter holding the namespace declarations it
 * introduces and a link to its parent, so a prefix already declared by an ancestor is not
 * repeated. Attribute values and text go through EscapingWriter instances that write into one
 * CharArrayWriter, which is read and reset after each piece. The six-argument constructor reuses
 * the same untyped fields to hold BigInteger parameters.
 */
package app.markup;


import app.io.EscapingWriter;
import app.io.MarkupParser;
import app.io.PairEntry;
import app.io.PairMap;
import app.io.StringEscaper;
import app.io.XmlEventNames;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.NoSuchElementException;

public final class XmlWriter {
    public Object escapingWriter;
    public int eventType;
    public Object namespaces;
    public Object output;
    public Object parent;
    public Object parser;
    public Object writer;
    public Object buffer;

    /**
     * Fails unless the array has exactly two elements and neither is null; the message names the
     * parameter.
     */
    public static void checkPair(BigInteger[] pair, String name) {
        if (pair.length != 2 || pair[0] == null || pair[1] == null) {
            throw new IllegalArgumentException("'" + name + "' must consist of exactly 2 (non-null) values");
        }
    }

    /**
     * In the main constructor both writers wrap the same buffer, so reading and resetting it after
     * the flush returns exactly this escaped text and leaves the buffer empty for the next call.
     */
    public String escapeText(String text) throws IOException {
        ((EscapingWriter) this.escapingWriter).write(text);
        ((EscapingWriter) this.writer).flush();
        CharArrayWriter charArrayWriter = (CharArrayWriter) this.buffer;
        String escaped = charArrayWriter.toString();
        charArrayWriter.reset();
        return escaped;
    }

    /**
     * Walks this writer and its ancestors, and stops if any of them already has the prefix.
     * Otherwise the mapping goes into this element's own map, and only when StringEscaper.hasText
     * accepts the uri. For example, a child using prefix "a" that its root declared emits no
     * xmlns:a.
     */
    public void addNamespaceIfAbsent(String prefix, String uri) {
        XmlWriter xmlWriter = this;
        do {
            if (((PairMap) xmlWriter.namespaces).containsKey(prefix)) {
                return;
            } else {
                xmlWriter = (XmlWriter) xmlWriter.parent;
            }
        } while (xmlWriter != null);
        if (StringEscaper.hasText(uri)) {
            ((PairMap) this.namespaces).put(prefix, uri);
        }
    }

    // Writes the current element with its attributes, new namespace declarations and content,
    // recursing into child elements.
    public int writeElement() throws IOException {
        MarkupParser markupParser = (MarkupParser) this.parser;
        this.eventType = markupParser.getEventType();
        StringBuilder sb = (StringBuilder) this.output;
        sb.append("<");
        sb.append(markupParser.getElementName());
        PairMap attributes = new PairMap();
        // Namespaces the parser declares on the element are considered first, then the element's
        // own prefix, then attribute prefixes, so the first uri seen for a prefix wins.
        for (int i = 0; i < markupParser.getNamespaceCount(); i++) {
            addNamespaceIfAbsent(markupParser.getNamespacePrefix(i), markupParser.getNamespaceUriAt(i));
        }
        addNamespaceIfAbsent(markupParser.getElementPrefix(), markupParser.getNamespaceURI());
        for (int i = 0; i < markupParser.getAttributeCount(); i++) {
            String prefix = markupParser.getAttributePrefix(i);
            String name = markupParser.getAttributeName(i);
            // Attributes with the xmlns prefix are skipped here, because declarations are written
            // from the namespace map instead.
            if (!"xmlns".equals(prefix)) {
                if (StringEscaper.hasText(prefix)) {
                    addNamespaceIfAbsent(prefix, markupParser.getNamespaceForPrefix(prefix));
                    // A prefixed attribute is keyed as "prefix:name", and its prefix is declared
                    // if no ancestor has done so.
                    attributes.put(prefix + ":" + name, markupParser.getAttributeValue(i));
                } else {
                    attributes.put(name, markupParser.getAttributeValue(i));
                }
            }
        }
        int size = attributes.size;
        int namespaceIndex = -1;
        if (size > 0) {
            int attributeIndex = -1;
            while (attributeIndex + 1 < attributes.size) {
                attributeIndex++;
                if (attributeIndex >= attributes.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object key = attributes.keyAt(attributeIndex);
                Object value = attributes.valueAt(attributeIndex);
                PairEntry entry = new PairEntry();
                entry.key = key;
                entry.value = value;
                // Attribute names are written as they are; only the values pass through
                // escapeText.
                sb.append(" ");
                sb.append((String) entry.getKey());
                sb.append("=\"");
                sb.append(escapeText((String) entry.getValue()));
                sb.append("\"");
            }
        }
        PairMap namespaceMap = (PairMap) this.namespaces;
        if (namespaceMap.size > 0) {
            while (namespaceIndex + 1 < namespaceMap.size) {
                namespaceIndex++;
                if (namespaceIndex >= namespaceMap.size) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object key = namespaceMap.keyAt(namespaceIndex);
                Object value = namespaceMap.valueAt(namespaceIndex);
                PairEntry entry = new PairEntry();
                entry.key = key;
                entry.value = value;
                // An empty prefix is written as the default declaration xmlns="uri".
                if (StringEscaper.hasText((String) entry.getKey())) {
                    sb.append(" xmlns:");
                    sb.append((String) entry.getKey());
                    sb.append("=\"");
                    sb.append(escapeText((String) entry.getValue()));
                    sb.append("\"");
                    continue;
                }
                sb.append(" xmlns=\"");
                sb.append(escapeText((String) entry.getValue()));
                sb.append("\"");
            }
        }
        // The tag self-closes only when the token kind is 1 and the parser reports an
        // empty-element tag.
        if (markupParser.tokenKind == 1 ? markupParser.emptyElementTag : false) {
            sb.append(" />");
        } else {
            sb.append(">");
        }
        if (markupParser.tokenKind == 1 ? markupParser.emptyElementTag : false) {
            // A self-closed element has no content, so the next event is returned at once.
            return this.eventType = markupParser.next();
        }
        // Event 1 starts a child element, written recursively; event 2 writes the close tag and
        // returns; event 4 appends escaped text; events 3 and 5 are skipped; any other event
        // throws.
        while (true) {
            int next = markupParser.next();
            this.eventType = next;
            CharArrayWriter charArrayWriter = (CharArrayWriter) this.buffer;
            EscapingWriter textWriter = (EscapingWriter) this.writer;
            if (next != 1) {
                if (next != 2) {
                    if (next != 3) {
                        if (next != 4) {
                            if (next != 5) {
                                String message = "Unexpected XML event type: ".concat(XmlEventNames.nameOf(this.eventType));
                                throw new IllegalStateException(message);
                            }
                            continue;
                        }
                        textWriter.write(markupParser.getText());
                        textWriter.flush();
                        String text = charArrayWriter.toString();
                        charArrayWriter.reset();
                        sb.append(text);
                    }
                    continue;
                }
                sb.append("</").append(markupParser.getElementName()).append(">");
                return this.eventType;
            }
            // The child shares the output, buffer and both writers, but has a fresh namespace map
            // whose lookups fall back to this writer.
            XmlWriter child = new XmlWriter();
            child.namespaces = new PairMap();
            child.parent = this;
            child.parser = markupParser;
            child.output = sb;
            child.buffer = charArrayWriter;
            child.writer = textWriter;
            child.escapingWriter = (EscapingWriter) this.escapingWriter;
            // The child returns after its own close tag, and the loop then reads the next event
            // for this element.
            this.eventType = child.writeElement();
        }
    }

    /**
     * Creates a root writer with no parent. Both EscapingWriters target one CharArrayWriter:
     * escapeText writes through the one created with true, and element text goes through the one
     * created with false.
     */
    public XmlWriter(MarkupParser markupParser, StringBuilder sb) {
        this.namespaces = new PairMap();
        this.parent = null;
        this.parser = markupParser;
        this.output = sb;
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        this.buffer = charArrayWriter;
        this.writer = new EscapingWriter(charArrayWriter, false);
        this.escapingWriter = new EscapingWriter(charArrayWriter, true);
    }

    public XmlWriter() {
    }

    /**
     * Checks both pairs, then stores the BigInteger, the pair members, g1, g2 and bits in the
     * untyped fields; the XML methods would fail their casts on such an instance.
     */
    public XmlWriter(BigInteger bigInteger, BigInteger[] v1, BigInteger[] v2, BigInteger g1, BigInteger g2, int bits) {
        checkPair(v1, "v1");
        checkPair(v2, "v2");
        this.parser = bigInteger;
        this.output = v1[0];
        this.parent = v1[1];
        this.namespaces = v2[0];
        this.buffer = v2[1];
        this.writer = g1;
        this.escapingWriter = g2;
        this.eventType = bits;
    }
}
