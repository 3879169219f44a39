package document.model;

import java.util.HashMap;
import java.util.Stack;

import app.io.MapUtil;
import app.io.MathUtil;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TableWidth;

/**
 * Formats a text run to the output stream.
 */
public final class RunWriter extends DocxWriterBase
{
    public DocxWriterContext context;

    public int noteType;

    public int moveDepth;

    /**
     * Writes a text range.
     */
    public final void writeText(String text, int start, int last, boolean deleting)
    {
        if (start >= last)
            return;

        DocxWriterContext writerCtx = context;
        XmlWriter output = writerCtx.writer;
        String name;

        if (writerCtx.fieldStack.count() != 0)
            name = deleting ? "w:delInstrText" : "w:instrText";
        else if (deleting && output.mathDepth <= 0)
            name = "w:delText";
        else
            name = output.mathDepth > 0  ? "m:t"      : "w:t";

        output.startElement(name);

        // Check whether leading or trailing whitespace needs to be preserved.
        if (text.charAt(start) == ' ' || text.charAt(last - 1) == ' ')
            output.addAttribute("xml:space", "preserve");

        // Write the text of the range.
        output.writeText(TextUtil.INSTANCE.slice(last,
            start, start, start, text));

        output.endElement(false);
    }

    /**
     * Writes a range of text and reopens the run if text follows.
     */
    public final void writeRange(int start, int last, ContainerNode node, String text)
    {
        boolean deleting = node.isDeleted();

        writeText(text, start, last, deleting);

        // Check whether the run should be reopened for the remaining text.
        if (last != 0 && last < text.length())
        {
            writeRunProperties(node.attributes);
            writeRun(node.attributes, node, true);
        }
    }

    /**
     * Opens a run together with its revision elements.
     */
    public final void writeRun(ChartProperties properties, IndexedStore content, boolean overwrite)
    {
        ++moveDepth;

        DocxWriterContext writerCtx = context;
        XmlWriter output = writerCtx.writer;

        if (properties.hasInsert())
            output.writeIdAttr(properties.getInsertInfo(), writerCtx.nextId());

        if (properties.hasDelete())
            output.writeIdAttr(properties.getDeleteInfo(), writerCtx.nextId());

        if (properties.hasMoveFrom())
        {
            TextMove info    = properties.getMoveFromInfo();
            int id = writerCtx.nextId();
 
            output.writeMove(id, (TableWidth)info.data, info.getType() == 1 ? "w:moveTo" : "w:moveFrom", (String)info.name);
        }

        if (properties.hasMoveTo())
        {
            TextMove info    = properties.getMoveToInfo();
            int id    = writerCtx.nextId();

            output.writeMove(id, (TableWidth)info.data, info.getType() == 1 ? "w:moveTo" : "w:moveFrom", (String)info.name);
        }

        String name = output.mathDepth > 0  ? "m:r" : "w:r";

        output.startElement(name);
        
        if (overwrite)
        {
            String types = CharUtils2.formatRsid(
                properties.getStringProperty(30));

            output.writeAttribute("w:rsidRPr", types);

            if (properties.hasProperty(40))
            {
                types = CharUtils2.formatRsid(
                    properties.getStringProperty(40));

                if (! StringUtils.equalsText(types, output.currentRsid))
                    output.writeAttribute("w:rsidR", types);
            }
        }

        WriterFactory.getInstance().writeRun(properties, content, false, writerCtx);
    }

    /**
     * Closes the current run and its revision elements.
     */
    @Override
    public final void writeRunProperties(ChartProperties properties)
    {
        if (moveDepth <= 0)
            return;

        DocxWriterContext writerCtx = context;
        XmlWriter output = writerCtx.writer;

        // Close related elements.
        output.endElement(false);

        if (properties.hasDelete())
            output.endElement(false);

        if (properties.hasInsert())
            output.endElement(false);

        if (properties.hasMoveFrom())
            output.endElement(false);

        if (properties.hasMoveTo())
            output.endElement(false);

        --moveDepth;
    }

    @Override
    public final void prepareRuby(ContainerNode node)
    {
         // Write the appropriate beginning.
        writeRun(node.attributes, node, true);
    }

    @Override
    public final void writeRubyElement(ContainerNode runRef)
    {
        String text    = runRef.getText();
        boolean ruby   = runRef.attributes.getFlag(885);
        DocxWriterContext writerCtx = context;

        if (ruby)
        {
            writeFieldEnd(writerCtx, runRef);
            return;
        }

        if (! StringUtils.isSymbolText(text) || text.charAt(0) == '\u0001')
            return;

        XmlWriter output = writerCtx.writer;

        if (runRef.isSymbol())
        {
            for (int j = 0; j < text.length(); j++)
            {
                writeRun(runRef.attributes, runRef, true);

                String table = FontProperty.resolveFont(runRef.properties.getSymbolFont(), writerCtx.getDocument().fontTable);

                // Write the symbol code reference.
                output.writeSymbol("w:sym", "w:font",
                    table, "w:char", NumberFormatter.toHex(text.charAt(j)));

                writeRunProperties(runRef.attributes);
            }
        }
        else
        {
            int moveLevel = moveDepth;

            // Open a run unless the text starts with a space character.
            if (! MathUtil.isSpace(text.charAt(0)))
                writeRun(runRef.attributes, runRef, true);

            text = runRef.getText();
            boolean deleting = runRef.isDeleted();
            int rangeStart, last;
            char category;
            String symbol;

            for (rangeStart = 0, last = 0; last < text.length(); last++ )
            {
                category = text.charAt(last);

                switch (category)
                {
                    case '\u0002':
                        writeText(text, rangeStart, last, deleting);

                        symbol = noteType == 0 ? "w:footnoteRef" : "w:endnoteRef";

                        output.writeEmpty(symbol, null);
                        break;

                    case '\u0003':
                        writeText(text, rangeStart, last, deleting);
                        output.writeEmpty("w:separator", null);
                        break;

                    case '\u0004':
                        writeText(text, rangeStart, last, deleting);
                        output.writeEmpty("w:continuationSeparator", null);
                        break;

                    case '\u0005':
                        writeText(text, rangeStart, last, deleting);
                        output.writeEmpty("w:annotationRef", null);
                        break;

                    case '\t':
                        writeText(text, rangeStart, last, deleting);
                        output.writeEmpty("w:tab", null);
                        break;

                    case '\u001e':
                        writeRange(rangeStart, last, runRef, text);

                        output.writeEmpty("w:noBreakHyphen", null);
                        break;

                    case '\u001f':
                        writeRange(rangeStart, last, runRef, text);

                        output.writeEmpty("w:softHyphen", null);
                        break;

                    case '\u000b':
                    case '\f':
                    case '\u000e':
                    {
                        writeText(text, rangeStart, last, deleting);

                        char lineType = text.charAt(last);
                        int    styleMode  = (Integer)runRef.properties.getProperty(45);

                        if (lineType == '\u000b' && styleMode != 0)
                        {
                            // Translate the clear value into a word.
                            switch (styleMode)
                            {
                                case 0:
                                    symbol = "none";
                                    break;

                                case 1:
                                    symbol = "left";
                                    break;

                                case 2:
                                    symbol = "right";
                                    break;

                                case 3:
                                    symbol = "all";
                                    break;

                                default:
                                    symbol = "";
                                    break;
                            }
                        }
                        else
                            symbol = null;

                        if (lineType == '\u000b' && styleMode == 0)
                        {
                            output.writeEmpty("w:br", null);
                            break;
                        }

                        String styleStr = BreakTypes.toBreakType(lineType, true);

                        output.writeSymbol("w:br", "w:type", styleStr, "w:clear", symbol);

                        break;
                    }

                    case '\r':
                        writeText(text, rangeStart, last, deleting);
                        output.writeEmpty("w:cr", null);
                        break;

                    case '\u202a':
                    case '\u202b':
                    case '\u202d':
                    case '\u202e':
                    {
                        writeText(text, rangeStart, last, deleting);

                        if (last > 0)
                            writeRunProperties(runRef.attributes);

                        char direction = text.charAt(last);
                        ParentNode parent = runRef.getParentNode();

                        // Embeddings open w:dir, overrides open w:bdo.
                        symbol = StringUtils.format("w:{0}",
                            direction != '\u202b' && direction != '\u202a' ? "bdo" : "dir");

                        String alignment = direction != '\u202b' && direction != '\u202e' ? "ltr" : "rtl";

                        output.writeAttributes(symbol, "w:val", alignment);

                        HashMap includeProps = writerCtx.directionStacks;

                        // Initialize and store the element stack if necessary.
                        Stack rangeStack = (NodeStack)MapUtil.get(includeProps, parent);

                        if (rangeStack == null)
                        {
                            rangeStack = new NodeStack();
                            includeProps.put(parent, rangeStack);
                        }

                        rangeStack.push(symbol);

                        // Open a run for the following text unless it starts with a space character.
                        if (last + 1 < text.length() && ! MathUtil.isSpace(text.charAt(last + 1)))
                            writeRun(runRef.attributes, runRef, true);

                        break;
                    }

                    case '\u202c':
                    {
                        writeText(text, rangeStart, last, deleting);

                        if (moveDepth > moveLevel)
                            writeRunProperties(runRef.attributes);

                        // Close the most recently opened direction element.
                        Stack rangeStack = (NodeStack)MapUtil.get(writerCtx.directionStacks, runRef.getParentNode());

                        if (rangeStack != null && ! rangeStack.isEmpty())
                        {
                            rangeStack.pop();
                            output.endElement(false);
                        }

                        // Open a run for the following text unless it starts with a space character.
                        if (last + 1 < text.length() && ! MathUtil.isSpace(text.charAt(last + 1)))
                            writeRun(runRef.attributes, runRef, true);

                        break;
                    }

                    default:
                        continue;
                }

                rangeStart = last + 1;
            }

            // Write the ending portion of the string.
            writeText(text, rangeStart, text.length(), deleting);
            
            // Close the run if one was opened here.
            if (moveDepth > moveLevel)
                writeRunProperties(runRef.attributes);
        }        
    }
}
