package document.model;

import java.util.ArrayList;
import app.io.*;
import common.Encoding;
import common.FontSpec;

/**
 * Result holder whose payload depends on {@link #kind}: a parsed HTML or XML
 * element tree, an RTF output context, a font spec array and others.
 *
 * <p>Two parsing factories:
 * <ul>
 *   <li>{@link #parse} — HTML tokenizer + tree-construction state machines.</li>
 *   <li>{@link #parseFragment} — XML event reader building a plain element tree.</li>
 * </ul>
 */
public final class ParsedDocument implements LayoutSource {

    /** Backing payload; concrete type depends on {@link #kind}. */
    public Object payload;
    /** Size, language id or quirks mode associated with the payload (kind-dependent). */
    public int    count;
    /** Discriminator for {@link #payload}. */
    public final int    kind;
    // Shared empty array
    public static final FontSpec[] EMPTY_ARRAY = new FontSpec[0];

    /** Creates an empty parsed document with the given kind discriminator. */
    public ParsedDocument(int kind) {
        this.kind = kind;
    }

    // -----------------------------------------------------------------------
    // Parsing pipeline
    // -----------------------------------------------------------------------

    /**
     * Parses an HTML document into a tree using the tokenizer +
     * tree-construction state machines.
     *
     * @param doc   source text
     * @param ctx   tokenizer context
     * @param quirk flag handed to the tree builder
     * @return a {@link ParsedDocument} whose payload is the root element
     */
    public static ParsedDocument parse(
            TextSource doc,
            StyleWriter ctx,
            boolean quirk) {

        HtmlTokenizer tok = new HtmlTokenizer();
        tok.textBuilder    = new StringBuilder();
        tok.tagNameBuilder = new StringBuilder();
        tok.attrNameBuilder = new StringBuilder();
        tok.attrValueBuilder = new StringBuilder();
        tok.lastStartTag  = "";

        CharScanner scanner = new CharScanner();
        StringBuilder sb = new StringBuilder(doc.getText());
        StringEscaper.replaceAll(sb, "\r\n", "\n");
        for (int i = 0; i < sb.length(); ++i) {
            if (sb.charAt(i) == '\r') sb.setCharAt(i, '\n');
        }
        for (int i = 0; i < sb.length(); ++i) {
            if (sb.charAt(i) == '\uffff') sb.setCharAt(i, '\u0000');
        }
        scanner.input = sb.toString();
        scanner.seek(-1);
        tok.input = scanner;
        tok.state = 12;
        tok.context = ctx;

        TreeBuilder tree = new TreeBuilder();
        StyledTextBuffer openElements = new StyledTextBuffer(16, (byte) 0);
        tree.openElements = openElements;
        ActiveFormattingList formatting = new ActiveFormattingList();
        formatting.entries = new ArrayList<>();
        tree.activeFormatting = formatting;
        WhitespaceTextBuffer pendingText = new WhitespaceTextBuffer(1);
        pendingText.buffer = new StringBuilder();
        tree.pendingText = pendingText;
        tree.tokenizer      = tok;
        tree.quirk = quirk;
        tree.htmlElement = null;
        tree.headElement = null;
        tree.formElement = null;

        // Kick off the pipeline.
        openElements.items.clear();
        tree.quirksMode    = 0;
        tree.framesetOk  = true;
        tree.skipLeadingNewline = false;
        tree.insertionMode = 0;

        while (true) {
            // CDATA sections are only recognised in foreign content
            boolean htmlContent = openElements.isEmpty()
                || "http://www.w3.org/1999/xhtml".equals(tree.openElements.getLast().namespace);
            HtmlTokenizer htm = tree.tokenizer;
            TypedElement tag = htm.token;
            StringBuilder text = htm.textBuilder;
            if (tag == null) {
                CharScanner s;
                scan:
                do {
                    s = htm.input;
                    s.skip(1);
                    StringBuilder attrName = htm.attrNameBuilder;
                    StringBuilder tagName = htm.tagNameBuilder;
                    StringBuilder attrValue = htm.attrValueBuilder;
                    switch (htm.state) {
                        case 0: {
                            // after a quoted attribute value
                            char ch = s.current;
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    htm.state = 6;
                                    break;

                                case '/':
                                    htm.state = 22;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    htm.state = 6;
                                    s.back();
                                    break;
                            }
                            break;
                        }
                        case 1: {
                            // after an attribute name
                            char ch = StringUtils.toLowerAscii(s.current);
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    break;

                                case '/':
                                    htm.state = 22;
                                    break;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                case '=':
                                    htm.state = 7;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                default:
                                    htm.commitAttribute();
                                    htm.attrNameBuilder.setLength(0);
                                    htm.attrValueBuilder.setLength(0);
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrName.append(ch);
                                    htm.state = 2;
                                    break;
                            }
                            break;
                        }
                        case 2: {
                            // attribute name
                            char ch = StringUtils.toLowerAscii(s.current);
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    htm.state = 1;
                                    break;

                                case '/':
                                    htm.state = 22;
                                    break;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                case '=':
                                    htm.state = 7;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrName.append(ch);
                                    htm.state = 2;
                                    break;
                            }
                            break;
                        }
                        case 3: {
                            // double-quoted attribute value
                            char ch = s.current;
                            switch (ch) {
                                case '"':
                                    htm.state = 0;
                                    break;

                                case '&':
                                    attrValue.append(htm.consumeCharacterReference(true));
                                    break;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrValue.append(ch);
                                    break;
                            }
                            break;
                        }
                        case 4: {
                            // unquoted attribute value
                            char ch = s.current;
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    htm.state = 6;
                                    break;

                                case '&':
                                    attrValue.append(htm.consumeCharacterReference(true));
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrValue.append(ch);
                                    break;
                            }
                            break;
                        }
                        case 5: {
                            // single-quoted attribute value
                            char ch = s.current;
                            switch (ch) {
                                case '&':
                                    attrValue.append(htm.consumeCharacterReference(true));
                                    break;

                                case '\'':
                                    htm.state = 0;
                                    break;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrValue.append(ch);
                                    break;
                            }
                            break;
                        }
                        case 6: {
                            // before an attribute name
                            char ch = StringUtils.toLowerAscii(s.current);
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    break;

                                case '/':
                                    htm.state = 22;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    htm.commitAttribute();
                                    htm.attrNameBuilder.setLength(0);
                                    htm.attrValueBuilder.setLength(0);
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrName.append(ch);
                                    htm.state = 2;
                                    break;
                            }
                            break;
                        }
                        case 7: {
                            // before an attribute value
                            char ch = s.current;
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    break;

                                case '"':
                                    htm.state = 3;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                case '&':
                                    htm.state = 4;
                                    s.back();
                                    break;

                                case '\'':
                                    htm.state = 5;
                                    break;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    attrValue.append(ch);
                                    htm.state = 4;
                                    break;
                            }
                            break;
                        }
                        case 8: {
                            // comment: skipped up to "-->" or "--!>"
                            int step = 0;
                            SimpleToken comment;
                            while (true) {
                                char ch = s.current;
                                if (ch == '\uffff') {
                                    s.back();
                                    comment = new SimpleToken(1);
                                    break;
                                }
                                if (step == 0) {
                                    if (ch == '-') {
                                        step = 1;
                                    } else {
                                        if (ch == '>') {
                                            comment = new SimpleToken(1);
                                            break;
                                        }
                                        step = 2;
                                    }
                                } else if (step == 1) {
                                    if (ch == '-') {
                                        step = 3;
                                    } else {
                                        if (ch == '>') {
                                            comment = new SimpleToken(1);
                                            break;
                                        }
                                        step = 2;
                                    }
                                } else if (step == 2) {
                                    if (ch == '-') {
                                        step = 4;
                                    }
                                } else if (step == 3) {
                                    if (ch == '!') {
                                        step = 5;
                                    } else if (ch != '-') {
                                        if (ch == '>') {
                                            comment = new SimpleToken(1);
                                            break;
                                        }
                                        step = 2;
                                    }
                                } else if (step == 4) {
                                    step = ch == '-' ? 3 : 2;
                                } else if (step == 5) {
                                    if (ch == '-') {
                                        step = 4;
                                    } else {
                                        if (ch == '>') {
                                            comment = new SimpleToken(1);
                                            break;
                                        }
                                        step = 2;
                                    }
                                }
                                s.skip(1);
                            }
                            htm.token = comment;
                            htm.state = 12;
                            break scan;
                        }
                        case 9: {
                            // bogus comment: skipped up to '>'
                            char ch;
                            while (true) {
                                ch = s.current;
                                if (ch == '>' || ch == '\uffff') {
                                    break;
                                }
                                s.skip(1);
                            }
                            if (ch == '\uffff') {
                                s.back();
                            }
                            htm.token = new SimpleToken(1);
                            htm.state = 12;
                            break scan;
                        }
                        case 10:
                            // conditional comment: skipped up to "<![endif]>"
                            while (true) {
                                char ch = s.current;
                                if (ch == '\uffff' || ch == '<' && htm.matchesIgnoreCase("![endif]>")) {
                                    break;
                                }
                                s.skip(1);
                            }
                            if (s.current == '\uffff') {
                                s.back();
                            }
                            htm.token = new SimpleToken(1);
                            htm.state = 12;
                            break scan;
                        case 11:
                            // CDATA section
                            while (true) {
                                char ch = s.current;
                                if (ch == '\uffff') {
                                    break;
                                }
                                if (ch == ']') {
                                    if (htm.matches("]>")) {
                                        break;
                                    }
                                    text.append(']');
                                } else {
                                    text.append(ch);
                                }
                                s.skip(1);
                            }
                            if (s.current == '\uffff') {
                                s.back();
                            }
                            htm.state = 12;
                            break;
                        case 12: {
                            // data
                            char ch = s.current;
                            switch (ch) {
                                case '&':
                                    text.append(htm.consumeCharacterReference(false));
                                    break;

                                case '<':
                                    htm.state = 17;
                                    break;

                                case '\uffff':
                                    htm.token = new SimpleToken(4);
                                    break scan;

                                default:
                                    text.append(ch);
                                    break;
                            }
                            break;
                        }
                        case 13: {
                            // DOCTYPE
                            StringBuilder nameBuilder = new StringBuilder();
                            int step = 0;
                            String publicId = null;
                            String systemId = null;
                            char ch;
                            while (true) {
                                ch = s.current;
                                if (ch == '\uffff' || ch == '>') {
                                    break;
                                }
                                if (step == 0) {
                                    if (!HtmlTokenizer.isWhitespace(ch)) {
                                        char lower = StringUtils.toLowerAscii(s.current);
                                        if (lower == '\u0000') lower = '\uFFFD';
                                        nameBuilder.append(lower);
                                        step = 1;
                                    }
                                } else if (step == 1) {
                                    if (HtmlTokenizer.isWhitespace(ch)) {
                                        step = 2;
                                    } else {
                                        char lower = StringUtils.toLowerAscii(s.current);
                                        if (lower == '\u0000') lower = '\uFFFD';
                                        nameBuilder.append(lower);
                                    }
                                } else if (step == 2) {
                                    if (!HtmlTokenizer.isWhitespace(ch)) {
                                        s.back();
                                        if (htm.matchesIgnoreCase("PUBLIC")) {
                                            step = 4;
                                        } else if (htm.matchesIgnoreCase("SYSTEM")) {
                                            step = 6;
                                        } else {
                                            step = 7;
                                        }
                                    }
                                } else if (step == 3) {
                                    QuotedValue quoted = htm.readQuotedString();
                                    step = quoted.closed ? 5 : 7;
                                    systemId = quoted.value;
                                } else if (step == 4) {
                                    QuotedValue quoted = htm.readQuotedString();
                                    publicId = quoted.value;
                                    step = publicId != null && quoted.closed ? 3 : 7;
                                } else if (step == 6) {
                                    QuotedValue quoted = htm.readQuotedString();
                                    systemId = quoted.value;
                                    step = systemId != null && quoted.closed ? 5 : 7;
                                }
                                s.skip(1);
                            }
                            DoctypeToken doctype;
                            if (ch == '\uffff') {
                                s.back();
                                doctype = new DoctypeToken(nameBuilder.toString(), publicId, systemId, true);
                            } else {
                                boolean forceQuirks = step != 1 && step != 2 && step != 3 && step != 5;
                                doctype = new DoctypeToken(nameBuilder.toString(), publicId, systemId, forceQuirks);
                            }
                            htm.token = doctype;
                            htm.state = 12;
                            break scan;
                        }
                        case 14: {
                            // end tag open
                            if (StringUtils.isAsciiLetter(s.current)) {
                                htm.beginTag(false);
                                tagName.append(StringUtils.toLowerAscii(s.current));
                                htm.state = 16;
                                break;
                            }
                            char ch = s.current;
                            switch (ch) {
                                case '>':
                                    htm.state = 12;
                                    break;

                                case '\uffff':
                                    htm.state = 12;
                                    text.append("</");
                                    s.back();
                                    break;

                                default:
                                    htm.state = 9;
                                    s.back();
                                    break;
                            }
                            break;
                        }
                        case 15: {
                            // markup declaration open
                            s.back();
                            if (htm.matches("--")) {
                                htm.state = (htm.commentMode() == 3) ? 12 : 8;
                            } else if (htm.matchesIgnoreCase("DOCTYPE")) {
                                htm.state = 13;
                            } else if (!htmlContent && htm.matches("[CDATA[")) {
                                htm.state = 11;
                            } else {
                                switch (htm.commentMode()) {
                                    case 0:
                                        htm.state = 9;
                                        break;

                                    case 1:
                                    case 2:
                                        htm.state = 10;
                                        break;

                                    case 3:
                                        htm.state = 12;
                                        break;

                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                            break;
                        }
                        case 16: {
                            // tag name
                            char ch = StringUtils.toLowerAscii(s.current);
                            switch (ch) {
                                case '\t':
                                case '\n':
                                case '\f':
                                case ' ':
                                    htm.state = 6;
                                    break;

                                case '/':
                                    htm.state = 22;
                                    break;

                                case '>':
                                    htm.state = 12;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    if (ch == '\u0000') ch = '\uFFFD';
                                    tagName.append(ch);
                                    break;
                            }
                            break;
                        }
                        case 17: {
                            // tag open
                            if (StringUtils.isAsciiLetter(s.current)) {
                                htm.beginTag(true);
                                tagName.append(StringUtils.toLowerAscii(s.current));
                                htm.state = 16;
                                break;
                            }
                            char ch = s.current;
                            switch (ch) {
                                case '!':
                                    htm.state = 15;
                                    break;

                                case '/':
                                    htm.state = 14;
                                    break;

                                case '?':
                                    htm.state = 9;
                                    s.back();
                                    break;

                                default:
                                    htm.state = 12;
                                    text.append('<');
                                    s.back();
                                    break;
                            }
                            break;
                        }
                        case 18:
                            htm.consumeRawText(true);
                            htm.state = 12;
                            break;
                        case 19:
                            htm.consumeRawText(false);
                            htm.state = 12;
                            break;
                        case 20:
                            // plain text up to the end of input
                            while (true) {
                                char ch = s.current;
                                if (ch == '\uffff') {
                                    break;
                                }
                                if (ch == '\u0000') ch = '\uFFFD';
                                text.append(ch);
                                s.skip(1);
                            }
                            htm.token = new SimpleToken(4);
                            break scan;
                        case 21: {
                            // script data, read until the matching end tag
                            StringBuilder endTagName = new StringBuilder();
                            StringBuilder rawEndTag = new StringBuilder();
                            int step = 0;
                            Mark mark = null;
                            script:
                            while (true) {
                                char ch = s.current;
                                if (ch == '\uffff' && step == 0) {
                                    s.back();
                                    break;
                                }
                                if (ch == '<') {
                                    s.back();
                                    mark = s.mark();
                                    s.skip(1);
                                }
                                switch (step) {
                                    case 0: {
                                        char c = s.current;
                                        if (c == '<') {
                                            step = 17;
                                            break;
                                        }
                                        if (c == '\u0000') c = '\uFFFD';
                                        text.append(c);
                                        break;
                                    }
                                    case 1: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                step = 2;
                                                break;

                                            case '<':
                                                text.append('<');
                                                step = 4;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                break;
                                        }
                                        break;
                                    }
                                    case 2: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                step = 3;
                                                break;

                                            case '<':
                                                text.append('<');
                                                step = 4;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                step = 1;
                                                break;
                                        }
                                        break;
                                    }
                                    case 3: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                break;

                                            case '<':
                                                text.append('<');
                                                step = 4;
                                                break;

                                            case '>':
                                                text.append('>');
                                                step = 0;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                step = 1;
                                                break;
                                        }
                                        break;
                                    }
                                    case 4:
                                        if (s.current == '/') {
                                            rawEndTag.setLength(0);
                                            text.append('/');
                                            step = 5;
                                            break;
                                        }
                                        s.back();
                                        step = 1;
                                        break;
                                    case 5:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            rawEndTag.append(StringUtils.toLowerAscii(s.current));
                                            text.append(s.current);
                                            break;
                                        }
                                        if (HtmlTokenizer.isTagNameEnd(s.current)) {
                                            text.append(s.current);
                                            step = "script".equals(rawEndTag.toString()) ? 9 : 1;
                                            break;
                                        }
                                        s.back();
                                        step = 1;
                                        break;
                                    case 6:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            rawEndTag.append(StringUtils.toLowerAscii(s.current));
                                            text.append(s.current);
                                            break;
                                        }
                                        if (HtmlTokenizer.isTagNameEnd(s.current)) {
                                            text.append(s.current);
                                            step = "script".equals(rawEndTag.toString()) ? 1 : 9;
                                            break;
                                        }
                                        s.back();
                                        step = 9;
                                        break;
                                    case 7:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            endTagName.append(StringUtils.toLowerAscii(s.current));
                                            rawEndTag.append(s.current);
                                            break;
                                        }
                                        if (HtmlTokenizer.isTagNameEnd(s.current)
                                                && StringUtils.areEqual(endTagName.toString(), htm.lastStartTag)) {
                                            s.seek(mark.position);
                                            break script;
                                        }
                                        text.append("</");
                                        StringEscaper.appendTo(rawEndTag.toString(), text);
                                        rawEndTag.setLength(0);
                                        endTagName.setLength(0);
                                        s.back();
                                        step = 0;
                                        break;
                                    case 8:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            endTagName.setLength(0);
                                            endTagName.append(StringUtils.toLowerAscii(s.current));
                                            rawEndTag.setLength(0);
                                            rawEndTag.append(s.current);
                                            step = 7;
                                            break;
                                        }
                                        text.append("</");
                                        s.back();
                                        step = 0;
                                        break;
                                    case 9: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                step = 10;
                                                break;

                                            case '<':
                                                step = 12;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                break;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                step = 11;
                                                break;

                                            case '<':
                                                step = 12;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                step = 9;
                                                break;
                                        }
                                        break;
                                    }
                                    case 11: {
                                        char c = s.current;
                                        switch (c) {
                                            case '-':
                                                text.append('-');
                                                break;

                                            case '<':
                                                step = 12;
                                                break;

                                            case '>':
                                                text.append('>');
                                                step = 0;
                                                break;

                                            case '\uffff':
                                                s.back();
                                                step = 0;
                                                break;

                                            default:
                                                if (c == '\u0000') c = '\uFFFD';
                                                text.append(c);
                                                step = 9;
                                                break;
                                        }
                                        break;
                                    }
                                    case 12:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            rawEndTag.setLength(0);
                                            rawEndTag.append(StringUtils.toLowerAscii(s.current));
                                            text.append("<");
                                            text.append(s.current);
                                            step = 6;
                                            break;
                                        }
                                        if (s.current == '/') {
                                            rawEndTag.setLength(0);
                                            step = 13;
                                            break;
                                        }
                                        text.append('<');
                                        s.back();
                                        step = 9;
                                        break;
                                    case 13:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            htm.beginTag(false);
                                            endTagName.append(StringUtils.toLowerAscii(s.current));
                                            rawEndTag.append(s.current);
                                            step = 14;
                                            break;
                                        }
                                        text.append("</");
                                        s.back();
                                        step = 9;
                                        break;
                                    case 14:
                                        if (StringUtils.isAsciiLetter(s.current)) {
                                            endTagName.append(StringUtils.toLowerAscii(s.current));
                                            rawEndTag.append(s.current);
                                            break;
                                        }
                                        if (HtmlTokenizer.isTagNameEnd(s.current)
                                                && StringUtils.areEqual(endTagName.toString(), htm.lastStartTag)) {
                                            s.seek(mark.position);
                                            break script;
                                        }
                                        text.append("</");
                                        StringEscaper.appendTo(rawEndTag.toString(), text);
                                        rawEndTag.setLength(0);
                                        endTagName.setLength(0);
                                        s.back();
                                        step = 9;
                                        break;
                                    case 15:
                                        if (s.current == '-') {
                                            text.append('-');
                                            step = 16;
                                            break;
                                        }
                                        s.back();
                                        step = 0;
                                        break;
                                    case 16:
                                        if (s.current == '-') {
                                            text.append('-');
                                            step = 11;
                                            break;
                                        }
                                        s.back();
                                        step = 0;
                                        break;
                                    case 17: {
                                        char c = s.current;
                                        switch (c) {
                                            case '!':
                                                text.append("<!");
                                                step = 15;
                                                break;

                                            case '/':
                                                rawEndTag.setLength(0);
                                                step = 8;
                                                break;

                                            default:
                                                text.append('<');
                                                s.back();
                                                step = 0;
                                                break;
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                s.skip(1);
                            }
                            htm.state = 12;
                            break;
                        }
                        case 22: {
                            // self-closing start tag
                            char ch = s.current;
                            switch (ch) {
                                case '>':
                                    htm.state = 12;
                                    htm.selfClosing = true;
                                    htm.emitTag();
                                    break scan;

                                case '\uffff':
                                    htm.state = 12;
                                    s.back();
                                    break;

                                default:
                                    htm.state = 6;
                                    s.back();
                                    break;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } while (s.current != '\uffff');
            }

            TypedElement token;
            if (text.length() > 0) {
                String data = text.toString();
                text.setLength(0);
                CharacterToken chars = new CharacterToken(0);
                token = chars;
                chars.data = data;
            } else {
                Class<TagToken> token_type = TagToken.class;
                tag = htm.token;
                if (!token_type.isInstance(tag)) tag = null;
                TagToken start_tag = (TagToken) tag;
                htm.lastStartTag = (start_tag != null && start_tag.isStartTag) ? start_tag.name : "";
                token                  = htm.token;
                if (token.getType() != 4) htm.token = null;
            }

            if (token.getType() != 0) tree.skipLeadingNewline = false;
            boolean o = true;
            while (o) {
                int type = token.getType();
                dispatch:
                {
                    if (type == 0) {
                        if (tree.isHtmlContent(token)) {
                            tree.insertCharacters((CharacterToken) token);
                        } else {
                            tree.insertForeignCharacters((CharacterToken) token);
                        }
                    } else if (type == 2) {
                        if (tree.isHtmlContent(token)) tree.insertDoctype((DoctypeToken) token);
                    } else if (type == 3) {
                        TagToken tagToken = (TagToken) token;
                        boolean isStartTag = tagToken.isStartTag;
                        String name  = tagToken.name;
                        if (isStartTag) {
                            if (tree.isHtmlContent(token)) {
                            mode_switch:
                                while (true) {
                                    boolean reprocess = true;
                                    while (reprocess) {
                                        NameIndex index = TreeBuilder.TAG_INDEX;
                                        AttributeList attrs = tagToken.attributes;
                                        switch (tree.insertionMode) {
                                            case 0:
                                                tree.quirksMode = 2;
                                                tree.insertionMode = 1;
                                                reprocess = true;
                                                break;
                                            case 1: {
                                                if ("html".equals(name)) {
                                                    for (Attribute attr : (Iterable<Attribute>) (tree.htmlElement =
                                                            tree.createRootElement("html",
                                                                    "http://www.w3.org/1999/xhtml", attrs, true))
                                                            .attributes) {
                                                        if ("urn:schemas-microsoft-com:vml".equals(attr.value)) {
                                                            String localName = attr.key;
                                                            if (StringUtils.startsWith(5, localName, "xmlns:")) {
                                                                String prefix = localName.substring(6);
                                                                if (StringUtils.isValidName(prefix)
                                                                    && prefix.indexOf(':') < 0) {
                                                                    tree.vmlPrefix = prefix.concat(":");
                                                                }
                                                            }
                                                        }
                                                    }
                                                    reprocess = false;
                                                } else {
                                                    tree.htmlElement = tree.createRootElement("html",
                                                            "http://www.w3.org/1999/xhtml", new AttributeList(), true);
                                                    reprocess = true;
                                                }
                                                tree.insertionMode = 2;
                                                break;
                                            }
                                            case 2: {
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = false;
                                                        tree.mergeAttributes(attrs, 0);
                                                        break;
                                                    case 1: {
                                                        tree.headElement = tree.insertElementNs("head",
                                                                "http://www.w3.org/1999/xhtml", tagToken.attributes,
                                                                true, false);
                                                        tree.insertionMode = 3;
                                                        reprocess = false;
                                                        break;
                                                    }
                                                    default:
                                                        tree.headElement = tree.insertElementNs("head",
                                                                "http://www.w3.org/1999/xhtml", new AttributeList(),
                                                                true, false);
                                                        tree.insertionMode = 3;
                                                        continue mode_switch;
                                                }
                                                break;
                                            }
                                            case 3:
                                                reprocess = tree.processInHead(tagToken, false);
                                                break;
                                            case 4: {
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        tree.mergeAttributes(attrs, 0);
                                                        break;
                                                    case 1:
                                                    case 8:
                                                        break;
                                                    case 2:
                                                    case 3:
                                                    case 4:
                                                        tree.insertElement(name, attrs, false, false);
                                                        break;
                                                    case 5: {
                                                        tree.insertElement(name, attrs, false, false);
                                                        break;
                                                    }
                                                    case 6:
                                                    case 7:
                                                        tree.insertElement(name, attrs, true, false);
                                                        tree.enterTextMode();
                                                        break;
                                                    default:
                                                        openElements.removeLast();
                                                        tree.insertionMode = 3;
                                                        continue mode_switch;
                                                }
                                                reprocess = false;
                                                break;
                                            }
                                            case 5:
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    case 1:
                                                        reprocess = false;
                                                        break;
                                                    case 9:
                                                        tree.insertElement(name, attrs, true, false);
                                                        tree.framesetOk = false;
                                                        tree.insertionMode = 6;
                                                        reprocess = false;
                                                        break;
                                                    case 10:
                                                        tree.insertElement(name, attrs, true, false);
                                                        tree.insertionMode = 18;
                                                        reprocess = false;
                                                        break;
                                                    case 2:
                                                    case 3:
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                    case 7:
                                                    case 11:
                                                    case 12:
                                                    case 13: {
                                                        Container2 node = tree.headElement;
                                                        ListUtil.push(openElements.items, node);
                                                        reprocess = tree.processInHead(tagToken, false);
                                                        openElements.removeItem(tree.headElement);
                                                        break;
                                                    }
                                                    default:
                                                        tree.insertElement("body", new AttributeList(), true, false);
                                                        tree.insertionMode = 6;
                                                        reprocess = true;
                                                        break;
                                                }
                                                break;
                                            case 6:
                                                reprocess = tree.processInBody(tagToken, false);
                                                break;
                                            case 7:
                                                reprocess = false;
                                                break;
                                            case 8:
                                                reprocess = tree.processInTable(tagToken);
                                                break;
                                            case 9:
                                                tree.flushTableText();
                                                continue mode_switch;
                                            case 10:
                                                {
                                                    switch (index.indexOf(name)) {
                                                        case 14:
                                                        case 15:
                                                        case 16:
                                                        case 17:
                                                        case 18:
                                                        case 19:
                                                        case 20:
                                                        case 21:
                                                        case 22: {
                                                            if (tree.hasInTableScope("caption")) {
                                                                tree.generateImpliedEndTags("");
                                                                tree.popUntil("caption");
                                                                formatting.clearToMarker();
                                                                tree.insertionMode = 8;
                                                                continue mode_switch;
                                                            }
                                                            reprocess = false;
                                                            break;
                                                        }
                                                        default:
                                                            reprocess = tree.processInBody(tagToken, false);
                                                            break;
                                                    }
                                                    break;
                                                }
                                            case 11: {
                                                switch (index.indexOf(name)) {
                                                    case 15: {
                                                        reprocess = false;
                                                        tree.insertElement(name, attrs, false, false);
                                                        break;
                                                    }
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    default:
                                                        if (tree.isCurrentNodeRoot()) {
                                                            reprocess = false;
                                                        } else {
                                                            openElements.removeLast();
                                                            tree.insertionMode = 8;
                                                            continue mode_switch;
                                                        }
                                                }
                                                break;
                                            }
                                            case 12: {
                                                switch (index.indexOf(name)) {
                                                    case 19:
                                                    case 14:
                                                    case 16:
                                                    case 15:
                                                    case 17:
                                                    case 21:
                                                        if (tree.hasTableBodyInScope()) {
                                                            tree.clearToTableBodyContext();
                                                            openElements.removeLast();
                                                            tree.insertionMode = 8;
                                                            continue mode_switch;
                                                        }
                                                        reprocess = false;
                                                        break;
                                                    case 18:
                                                    case 20:
                                                        tree.clearToTableBodyContext();
                                                        tree.insertElement("tr", new AttributeList(), true, false);
                                                        tree.insertionMode = 13;
                                                        continue mode_switch;
                                                    case 22:
                                                        tree.clearToTableBodyContext();
                                                        tree.insertElement(name, attrs, true, false);
                                                        tree.insertionMode = 13;
                                                        reprocess = false;
                                                        break;
                                                    default:
                                                        reprocess = tree.processInTable(tagToken);
                                                        break;
                                                }
                                                break;
                                            }
                                            case 13: {
                                                switch (index.indexOf(name)) {
                                                    case 21:
                                                    case 14:
                                                    case 16:
                                                    case 15:
                                                    case 17:
                                                    case 19:
                                                    case 22:
                                                        if (tree.hasInTableScope("tr")) {
                                                            tree.clearToTableRowContext();
                                                            openElements.removeLast();
                                                            tree.insertionMode = 12;
                                                            continue mode_switch;
                                                        }
                                                        reprocess = false;
                                                        break;
                                                    case 18:
                                                    case 20:
                                                        tree.clearToTableRowContext();
                                                        tree.insertElement(name, attrs, true, false);
                                                        tree.insertionMode = 14;
                                                        ListUtil.push(formatting.entries,
                                                                ActiveFormattingList.scopeMarker);
                                                        reprocess = false;
                                                        break;
                                                    default:
                                                        reprocess = tree.processInTable(tagToken);
                                                        break;
                                                }
                                                break;
                                            }
                                            case 14: {
                                                switch (index.indexOf(name)) {
                                                    case 15:
                                                    case 21:
                                                    case 14:
                                                    case 19:
                                                    case 16:
                                                    case 18:
                                                    case 20:
                                                    case 17:
                                                    case 22:
                                                        // is a td/th cell open below the nearest html/table?
                                                        boolean j = false;
                                                        for (int i = openElements.items.size() - 1; i >= 0; i--) {
                                                            Container2 node = openElements.getBlock(i);
                                                            if (("td".equals(node.localName)
                                                                    || "th".equals(node.localName))
                                                                    && "http://www.w3.org/1999/xhtml"
                                                                    .equals(node.namespace)) {
                                                                j = true;
                                                                break;
                                                            } else if ("html".equals(node.localName)
                                                                || "table".equals(node.localName)) {
                                                                if ("http://www.w3.org/1999/xhtml"
                                                                        .equals(node.namespace)) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (j) {
                                                            tree.generateImpliedEndTags("");
                                                            tree.closeCell();
                                                            formatting.clearToMarker();
                                                            tree.insertionMode = 13;
                                                            continue mode_switch;
                                                        }
                                                        reprocess = false;
                                                        break;
                                                    default:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                }
                                                break;
                                            }
                                            case 15:
                                                reprocess = tree.processInSelect(tagToken);
                                                break;
                                            case 16: {
                                                switch (index.indexOf(name)) {
                                                    case 17:
                                                    case 18:
                                                    case 19:
                                                    case 20:
                                                    case 21:
                                                    case 22:
                                                    case 23:
                                                    case 14: {
                                                        if (tree.hasInSelectScope("select")) {
                                                            tree.popUntil("select");
                                                            tree.resetInsertionMode();
                                                        }
                                                        continue mode_switch;
                                                    }
                                                    default:
                                                        reprocess = tree.processInSelect(tagToken);
                                                        break;
                                                }
                                                break;
                                            }
                                            case 17: {
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    default:
                                                        tree.insertionMode = 6;
                                                        continue mode_switch;
                                                }
                                                break;
                                            }
                                            case 18: {
                                                reprocess = false;
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    case 6:
                                                        reprocess = tree.processInHead(tagToken, false);
                                                        break;
                                                    case 10: {
                                                        tree.insertElement(name, attrs, true, false);
                                                        break;
                                                    }
                                                    case 24: {
                                                        tree.insertElement(name, attrs, false, false);
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            case 19:
                                                reprocess = false;
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    case 6:
                                                        reprocess = tree.processInHead(tagToken, false);
                                                        break;
                                                }
                                                break;
                                            case 20: {
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    default: {
                                                        tree.insertionMode = 6;
                                                        continue mode_switch;
                                                    }
                                                }
                                                break;
                                            }
                                            case 21: {
                                                switch (index.indexOf(name)) {
                                                    case 0:
                                                        reprocess = tree.processInBody(tagToken, false);
                                                        break;
                                                    case 6:
                                                        reprocess = tree.processInHead(tagToken, false);
                                                        break;
                                                    default:
                                                        reprocess = false;
                                                        break;
                                                }
                                                break;
                                            }
                                            default:
                                                throw new IllegalStateException("Unknown insertion mode.");
                                        }
                                    }
                                    break dispatch;
                                }
                            }
                            o = tree.processForeignStartTag(tagToken);
                            continue;
                        }
                        // end tag
                        if (tree.isHtmlContent(token)) {
                            tree.processEndTag(tagToken);
                        } else if (!StringUtils.areEqual(StringUtils.toLowerCase(
                            openElements.getLast().localName), name)) {
                            int    i           =
                                openElements.items.size() - 2;
                            while (i >= 0) {
                                Container2 node = openElements.getBlock(i);
                                if ("http://www.w3.org/1999/xhtml".equals(node.namespace)) {
                                    tree.processEndTag(tagToken);
                                    break;
                                }
                                if (StringUtils.areEqual(StringUtils.toLowerCase(node.localName), name)) {
                                    openElements.truncateFrom(
                                        i);
                                    break;
                                }
                                i--;
                            }
                        } else
                            openElements.removeLast();
                    } else if (type != 1) {
                        // end of input: run the remaining insertion modes to completion
                        while (true) {
                            switch (tree.insertionMode) {
                                case 0:
                                    tree.quirksMode = 2;
                                    tree.insertionMode = 1;
                                    continue;
                                case 1:
                                    tree.htmlElement = tree.createRootElement("html",
                                            "http://www.w3.org/1999/xhtml", new AttributeList(), true);
                                    tree.insertionMode = 2;
                                    continue;
                                case 2:
                                    tree.headElement = tree.insertElementNs("head",
                                            "http://www.w3.org/1999/xhtml", new AttributeList(), true, false);
                                    tree.insertionMode = 3;
                                    continue;
                                case 3:
                                    openElements.removeLast();
                                    tree.insertionMode = 5;
                                    continue;
                                case 4:
                                    openElements.removeLast();
                                    tree.insertionMode = 3;
                                    continue;
                                case 5:
                                    tree.insertElement("body", new AttributeList(), true, false);
                                    tree.insertionMode = 6;
                                    continue;
                                case 6:
                                case 8:
                                case 10:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                    openElements.items.clear();
                                    break;
                                case 7:
                                    openElements.removeLast();
                                    tree.insertionMode = tree.originalInsertionMode;
                                    continue;
                                case 9:
                                    tree.flushTableText();
                                    continue;
                                case 11:
                                    if (openElements.items.size() == 1) {
                                        openElements.items.clear();
                                        break;
                                    }
                                    openElements.removeLast();
                                    tree.insertionMode = 8;
                                    continue;
                                default:
                                    throw new IllegalStateException("Unknown insertion mode.");
                            }
                            break;
                        }
                    }
                }
                o = false;
            }
            if (token.getType() == 4) break;
        }
        Container2 r = tree.htmlElement;
        int     q = tree.quirksMode;
        ParsedDocument p = new ParsedDocument(r, q);
        r.complete();
        return p;
    }

    /**
     * Builds a plain element tree from an XML event reader.
     *
     * @param inputStream source consumed by the reader
     * @return a {@link ParsedDocument} rooted at the first element read
     */
    public static ParsedDocument parseFragment(XmlInput inputStream) {
        StyledTextBuffer openElements =
            new StyledTextBuffer(16, (byte) 0);
        String[] voidElems =
            new String[] {
                "area",    "base",   "br",      "col",   "embed",
                "hr",      "img",    "input",   "link",  "meta",
                "param",   "source", "track",   "wbr",   "script",
                "command", "keygen", "menuitem"
        };
        Container2 d = null;

        ReaderState readerState = new ReaderState();
        Encoding encoding = Encodings.DEFAULT;
        AttributeToken tokenizer = new AttributeToken(inputStream, readerState, null, false, false);

        events:
        while (tokenizer.hasNext()) {
            readerState.inStartElement = tokenizer.getEventType() == 1;
            switch (tokenizer.getEventType()) {
                case 1: {
                    AttributeList attributes = new AttributeList();
                    readAttributes:
                    {
                        if (tokenizer.state == 1) {
                            boolean skipNamespaces = tokenizer.skipNamespaces;
                            AttributeBuffer buffer = tokenizer.attributeBuffer;
                            if (skipNamespaces) {
                                if (buffer.attributeCount() <= 0) {
                                    break readAttributes;
                                }
                            } else {
                                int namespaceCount = buffer.namespaceCount();
                                if (buffer.attributeCount() + namespaceCount <= 0) {
                                    break readAttributes;
                                }
                            }
                            while (tokenizer.nextAttribute()) {
                                attributes.add(new Attribute(tokenizer.getName(), tokenizer.getText()));
                            }
                        }
                    }
                    tokenizer.endAttributes();
                    String name = tokenizer.getName();
                    String namespace = tokenizer.getNamespace();
                    boolean selfClosing = tokenizer.isEmptyElement();
                    if (d == null) {
                        d = new Container2(name, namespace, attributes);
                        ListUtil.push(openElements.items, d);
                    } else if (!openElements.isEmpty()) {
                        Container2 child = new Container2(name, namespace, attributes);
                        openElements.getLast().children.append(child);
                        ListUtil.push(openElements.items, child);
                    }
                    if (selfClosing) {
                        openElements.isEmpty();
                        Container2 toClose = openElements.getLast();
                        StringUtils.areEqual(toClose.localName, name);
                        StringUtils.areEqual(toClose.namespace, namespace);
                        openElements.removeLast();
                    }
                    break;
                }
                case 2: {
                    String closeName = tokenizer.getName();
                    for (int i = 0; i < voidElems.length; i++) {
                        if (StringUtils.contentEquals(6, closeName, voidElems[i])
                                && (openElements.isEmpty() || !StringUtils.contentEquals(6, openElements.getLast().localName, closeName))) {
                            continue events;
                        }
                    }
                    String closeName2 = tokenizer.getName();
                    String closeNs = tokenizer.getNamespace();
                    openElements.isEmpty();
                    Container2 current = openElements.getLast();
                    StringUtils.areEqual(current.localName, closeName2);
                    StringUtils.areEqual(current.namespace, closeNs);
                    openElements.removeLast();
                    break;
                }
                case 4:
                case 6:
                case 12:
                case 24: {
                    String characters = tokenizer.getText();
                    characters = characters.replace("\r\n", "\n");
                    characters = characters.replace("\r", "\n");
                    if (!openElements.isEmpty() && !"html".equals(openElements.getLast().localName)) {
                        TextNode child = new TextNode(characters);
                        openElements.getLast().children.append(child);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        ParsedDocument doc = new ParsedDocument(d, 0);
        d.complete();
        return doc;
    }

    // -----------------------------------------------------------------------
    // Accessors
    // -----------------------------------------------------------------------

    /**
     * Returns the stored language id if it is one of the supported ids,
     * otherwise 1033.
     *
     * @return the language id
     */
    public int getLanguageId() {
        switch (count) {
            case 5: case 6: case 7: case 21: case 22: case 28: case 29: case 38: case 39:
            case 1045: case 1046: case 1052: case 1053: case 1062: case 1063: case 9: case 1033:
            case 2: case 47: case 1026: case 1071: case 2073: case 3098: case 4122: case 7194:
            case 8218: case 31770: case 25: case 26: case 34: case 35: case 63: case 64:
            case 1049: case 1050: case 1058: case 1059: case 1087: case 1088:
                return count;
        }
        return 1033;
    }

    // -----------------------------------------------------------------------
    // Source-specific mutators
    // -----------------------------------------------------------------------

    /**
     * Obtains or creates the {@link StackEntry} stored under {@code id} in the
     * {@link EntryTable} payload.
     *
     * @param id entry key
     * @return existing or freshly created {@link StackEntry}; never {@code null}
     */
    public StackEntry getOrCreateEntry(String id) {
        EntryTable  resources = (EntryTable) payload;
        StackEntry result = (StackEntry) resources.get(id);
        if (result == null) {
            int type = count;
            StackEntry newResult = new StackEntry();
            newResult.stack = new NodeStack();
            for (int i = 0; i < type + 1; i++)
                newResult.stack.push(null);
            newResult.stack.size();
            resources.put(newResult, true, id);
            result = newResult;
        }
        return result;
    }

    /**
     * RTF-writer serialisation for a single list level, wrapped in a
     * {@code \listlevel} group.
     *
     * @param level      source level
     * @param templateID template ID written when {@code legacy} is set
     * @param legacy     {@code true} to write the template ID
     */
    public void writeListLevel(StyleRun level, int templateID, boolean legacy) {
        //##################################################################
        // Top
        //##################################################################
        ((RtfContext) payload).writer.beginGroup("\\listlevel");

        //
        // Attributes
        //

        // N_kind
        int n_kind = level.getType();
        ((RtfContext) payload).writer.writeInt(n_kind, "\\levelnfc");
        ((RtfContext) payload).writer.writeInt(n_kind, "\\levelnfcn");

        // Align
        int i_align = level.getAlignment();
        ((RtfContext) payload).writer.writeInt(i_align, "\\leveljc");
        ((RtfContext) payload).writer.writeInt(i_align, "\\leveljcn");

        // Start
        ((RtfContext) payload).writer.writeInt(level.getStart(), "\\levelstartat");

        // Old properties
        if (level.isFlag()) {
            ((RtfContext) payload).writer.writeValue("\\levelold", true);
            ((RtfContext) payload).writer.writeValue("\\levelprev", (level.root == null ? level : level.root).hidden);
            ((RtfContext) payload).writer.writeValue("\\levelprevspace", (level.root == null ? level : level.root).unused);
            ((RtfContext) payload).writer.writeInt(level.getIndentValue(), "\\levelindent");
            ((RtfContext) payload).writer.writeInt(level.getHeight(), "\\levelspace");
        }

        //
        // Body
        //

        // Text
        ((RtfContext) payload).writer.beginGroup("\\leveltext");
        if (legacy) ((RtfContext) payload).writer.writeInt(templateID, "\\leveltemplateid");
        String levelText = level.getName();
        StringBuilder asciiNums = new StringBuilder();
        StringBuilder text = new StringBuilder();
        int count = levelText.length();
        text.append(PackedLong.encode(count));
        for (int i = 0; i < count; ++i) {
            char c = levelText.charAt(i);
            text.append(c);
            if (StyleRun.isControlChar(c))
                asciiNums.append((char) (i + 1));
        }
        ((RtfContext) payload).writer.writeText(1, text.toString());
        ((RtfContext) payload).writer.endText();
        ((RtfContext) payload).writer.endGroup();

        ((RtfContext) payload).writer.beginGroup("\\levelnumbers");
        for (int i = 0; i < asciiNums.length(); ++i)
            ((RtfContext) payload).writer.writeChar(asciiNums.charAt(i));
        ((RtfContext) payload).writer.endText();
        ((RtfContext) payload).writer.endGroup();

        //
        // Attributes, 2nd set
        //

        ((RtfContext) payload).writer.writeInt(level.getFollow(), "\\levelfollow");
        ((RtfContext) payload).writer.writeValue("\\levellegal", level.isLegal());
        ((RtfContext) payload).writer.writeValue("\\levelnorestart", level.isNoRestart());

        // Font
        ((RtfContext) payload).fonts.writeFont(level.getFont(), false);

        // Style
        if (level.getMask() != 12287)
            ((RtfContext) payload).writer.writeInt(level.getMask(), "\\s");
         // Character properties
        ((RtfContext) payload).properties.writeProperties(level.getProperties(), false, true);
         // Picture, if present
        if (level.hasTarget())
            ((RtfContext) payload).writer.writeInt(level.getIndex(), "\\levelpicture");
        //##################################################################
        // Bottom
        //##################################################################
        ((RtfContext) payload).writer.endGroup();

        ((RtfContext) payload).writer.getClass();
    }

    /**
     * For kind 0 joins the first {@link #count} {@link FontSpec} entries of the
     * payload with spaces; other kinds fall back to {@code Object#toString()}.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    if (i != 0) {
                        sb.append(" ");
                    }
                    StringEscaper.appendSpec(
                        ((FontSpec[]) payload)[i],
                        sb);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Creates a new {@link Label}.
     */
    @Override
    public LayoutRecord createFactory() {
        return new Label();
    }

    public ParsedDocument(int arraySize, ElementList elems) {
        this.kind     = 2;
        this.payload  = elems;
        this.count   = arraySize;
    }

    public ParsedDocument(int quirksMode, int kind, Object root) {
        this.kind    = kind;
        this.payload = root;
        this.count   = quirksMode;
    }

    public ParsedDocument() {
        this.kind = 1;
        this.payload = new IdSet();
        this.count = 1033;
    }

    public ParsedDocument(Container2 root, int ctx) {
        this.kind = 8;
        this.payload = root;
        this.count = ctx;

        Node2 r = root;
        Node2 n = null;
        boolean next = true;

        // depth-first walk over the tree
        while (true) {
            int len = 0;
            boolean found = false;
            if (n == null) {
                if (next) {
                    n = r;
                    next = true;
                    found = true;
                }
            } else {
                if (next && n instanceof Container2) {
                    NodeList2 list = ((Container2) n).children;
                    if (list.nodes.size() > 0) {
                        n = list.get(0);
                    } else next = false;
                } else {
                    if (n == r) {
                        n = null;
                    } else if (n.nextSibling != null) {
                        n = n.nextSibling;
                        next = true;
                    } else {
                        n = n.parent;
                        next = false;
                    }
                }
                if (n != null) found = true;
            }
            if (!found) return;

            Container2 e = (Container2) (Container2.class.isInstance(n) ? n : null);

            if (next && e != null) {
                // first token of <meta http-equiv="content-language" content="...">
                String s;
                if ("meta".equals(e.localName)) {
                    AttributeList attrs = e.attributes;
                    AttributeMap map = attrs.map;
                    Attribute httpEquiv = (Attribute) (map.containsKey("http-equiv") ? map.get("http-equiv") : null);
                    if (httpEquiv != null && StringUtils.contentEquals(6, httpEquiv.value, "content-language")) {
                        AttributeMap map1 = attrs.map;
                        Attribute content = (Attribute) (map1.containsKey("content") ? map1.get("content") : null);
                        if (content != null) {
                            String languages = content.value;
                            if (!StringUtils.contains(languages, ",", false)) {
                                int start;
                                for (start = 0; start < languages.length() && CharClass.isWhitespace(languages.charAt(start)); start++) {}
                                int end;
                                while (true) {
                                    end = start + len;
                                    if (end >= languages.length() || CharClass.isWhitespace(languages.charAt(end))) {
                                        break;
                                    }
                                    len++;
                                }
                                s = languages.substring(start, end);
                            } else {
                                s = "";
                            }
                        } else {
                            s = "";
                        }
                    } else {
                        s = "";
                    }
                } else {
                    s = "";
                }
                StringUtils.areEqual(s, "");
            }
        }
    }
}
