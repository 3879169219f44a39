package document.model;

/**
 * A field character interpreter.
 */
public final class FieldCharHandler2 extends SpaceAwareWriter
{
    /**
     * Buffers to hold the field text.
     */
    public StringBuilder buffer;

    /**
     * Stores the output printer.
     */
    public BookmarkFieldProcessor output;

    /**
     * Stores the complex fields context.
     */
    public ParsedValue context;

    /**
     * Stores the start of a field range.
     */
    public ContentItem fieldStart;

    /**
     * Marks the start of the next name, one past the last colon. It stays null until the first
     * colon is handled.
     */
    public Matcher2 pendingRange;

    /**
     * Initializes a new instance of the {@link FieldCharHandler2} class.
     */
    public FieldCharHandler2(Box range, boolean runIndex, boolean state)
    {
        super(range, runIndex, state);
    }

    @Override
    public final boolean acceptsPair(ContentItem startNode, ContentItem endNode)
    {
        boolean ok = super.acceptsPair(startNode, endNode);

        // The field start is recorded only outside skipped content and only for nodes of type 21.
        if (ok && status.skipDepth == 0)
        {
            if (startNode.getNodeType() == 21)
                fieldStart = startNode;
        }

        return ok;        
    }

    /**
     * Handles a field character.
     */
    @Override
    public final StringBuilder handleChar(char segType, int end, StringBuilder state)
    {
        // Skipped content is neither collected nor dispatched; this method always returns null.
        if (status.skipDepth != 0)
            return null;

        // Anything but an unescaped colon is collected as field text.
        if (segType != ':' || literal)
        {
            buffer.append(segType);
            return null;
        }

        // The name range starts at the pending position or at the field start.
        Matcher2 regStart = pendingRange == null ? ((Box)context.box).start.advance()
                                                 : pendingRange;

        ContentItem node = fieldStart;

        // On the context's start node, positions are shifted by the start offset. With offset 4
        // and end 2, the name ends at 6 and the next one begins at 7.
        if (node == ((Box)context.box).start.node)
            end += ((Box)context.box).start.offset;

        pendingRange = new Matcher2(end + 1, node);

        // Define a position for the current line.
        Matcher2 dataStart = new Matcher2(end, node);
        // The buffer must already be set; nothing here creates it.
        String name      = buffer.toString();

        // Start a new buffer for the next name.
        buffer.setLength(0);

        Box dataRange = new Box(regStart, dataStart, null);

        // Dispatch the field.
        output.descendInto(name, dataRange);

        return null;
    }
}
