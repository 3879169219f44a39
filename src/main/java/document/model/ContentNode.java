package document.model;

import app.io.ListUtil;
import app.io.PackedLong;
import app.io.StreamReader;
import app.io.StringUtils;
import java.util.ArrayList;

/**
 * Content tree node.
 *
 * Stores source positions instead of copying data: the node's content is
 * a range of the source String.
 */
public final class ContentNode
{
    /** Source String that holds this node's data */
    public final String tagName;

    /** Parent node in content tree */
    public final ContentNode parent;

    /** ReferenceState providing the encoding and the offset adjustment */
    public final ReferenceState schema;

    /** Child nodes */
    public final ArrayList children = new ArrayList();

    /** Start offset in source String for this node's data */
    public final int startOffset;

    /** Length of this node's data in the source String */
    public final int endOffset;

    /** Text of this node, empty unless set */
    public String text;

    /**
     * The level is trimmed from the front only. For example, start 10, length 50 and level 2 give
     * start 12 and length 48, so the data still ends at 60.
     */
    public ContentNode(String tagName, ContentNode parent,
        ReferenceState schema, int startOffset, int endOffset)
    {
        this.tagName = tagName;
        this.parent = parent;
        this.schema = schema;
        this.text = "";
        this.startOffset = startOffset + schema.level;
        this.endOffset = endOffset - schema.level;
    }

    /** Walk up parent chain to find the first non-empty text */
    public final String resolveText()
    {
        ContentNode node = this;
        // Stops at the first non-empty text or at the root. The root's text is returned even when
        // it is empty.
        while (StringUtils.isNullOrEmpty(node.text)
            && node.parent != null)
            node = node.parent;
        return node.text;
    }

    /**
     * Decode this node's data according to the schema's encoding
     * (quoted-printable, base64 or raw bytes). Returns null on failure.
     */
    public final StreamReader decodeContent()
    {
        try
        {
            StreamReader buf = new StreamReader(0);
            String source = this.tagName;
            int offset = this.startOffset;
            int end = this.endOffset;
            String encoding = this.schema.transferEncoding;
            switch (QuotedPrintableDecoder.encodingNames.indexOf(encoding))
            {
                case 0:
                    QuotedPrintableDecoder.decodeQuotedPrintable(
                        buf, source, offset, end);
                    break;
                case 1:
                {
                    int consumed;
                    int realLen = 0;
                    int inPadding = 0;
                    // The scan stops at the first character outside the base64 alphabet and line
                    // breaks, at a third '=', or at anything following an '='. Line breaks are
                    // consumed but not counted.
                    for (consumed = 0; consumed < end; ++consumed)
                    {
                        char c = source.charAt(offset + consumed);
                        // Accept: alphanumeric, +, /, =, \r, \n
                        // Stop at a third '=' or at anything after '='
                        if (!StringUtils.isAsciiLetterOrDigit(c) && c != '+'
                            && c != '/' && c != '='
                            && c != '\r' && c != '\n'
                            || (c == '=' ? ++inPadding > 2 : inPadding > 0))
                            break;
                        if (c != '\r' && c != '\n')
                            ++realLen;
                    }
                    // Drop trailing characters so the count is a multiple of 4
                    int toStrip = realLen % 4;
                    while (toStrip > 0 && consumed > 0)
                    {
                        char lastChar = source.charAt(
                            offset + consumed - 1);
                        --consumed;
                        if (lastChar != '\r' && lastChar != '\n')
                            --toStrip;
                    }
                    byte[] decoded = PackedLong.decodeBase64(
                        source.substring(offset, consumed + offset));
                    buf.write(decoded, 0, decoded.length);
                    break;
                }
                default:
                {
                    end += offset;
                    while (offset < end)
                    {
                        // Each char is truncated to its low 8 bits.
                        buf.writeByte(
                            (byte)source.charAt(offset));
                        ++offset;
                    }
                    break;
                }
            }
            // Rewound so the caller reads from the first decoded byte.
            buf.seek(0L);
            return buf;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Recursively append all descendant nodes to destination list.
     */
    public final void collectDescendants(ArrayList destination)
    {
        ArrayList children = this.children;
        // The count is taken once. Children added during the walk are not visited, and the order
        // is depth-first with each parent before its children.
        int count = children.size();
        int i = 0;
        while (i < count)
        {
            Object item = children.get(i);
            ++i;
            ContentNode child = (ContentNode) item;
            ListUtil.add(destination, child);
            child.collectDescendants(destination);
        }
    }
}
