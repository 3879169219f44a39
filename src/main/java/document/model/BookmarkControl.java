/*
 * Builds editable-range nodes while parsing RTF bookmark groups. beginElement creates a ValueNode
 * for a range start or a BoundedNode for a range end, adds it to the context's children and keeps
 * it in rangeStart or rangeEnd. Later text and column control words fill in that node. Bookmark
 * name text is collected into context.bookmarkNames, and a range start that names no known
 * permission takes its label from that list. createChildHandler returns this same handler for all
 * three element types, so the fields carry across nested elements.
 */
package document.model;

import app.io.NameIndex;

// ────────────────────────────────────────────────────────────────
// Handles bookmark and editable-range controls.
// ────────────────────────────────────────────────────────────────
public final class BookmarkControl extends RtfStateHandler
{
    public static final NameIndex bookmarkKeywords = new NameIndex(new String[] {
            "\\bkmkcolf",
            "\\bkmkcoll"
    });

    /**
     * Each field holds the most recently begun node of its kind, so text and column words for a
     * range must arrive after its beginElement.
     */
    public ValueNode rangeStart;
    public BoundedNode rangeEnd;

    public BookmarkControl(ParseContext context)
    {
        super(context);
    }

    @Override
    public final void handleStartElement(AttributeEvent event)
    {
        int nodeType = currentElement().node.getType();
        switch (nodeType)
        {
            case 0x35: // range start
            {
                String name = event.readText();
                int index = bookmarkKeywords.indexOf(name);
                int value;
                // Only the low 7 bits of the value are kept. They replace bits 0–6 here and bits
                // 8–14 for the last column, and bit 0x8000 is set either way; for example, a first
                // column of 130 stores 2.
                if (index == 0) // first column
                {
                    value = event.readInt();
                    rangeStart.extra = (rangeStart.extra & ~0x7F) | (value & 0x7F) | 0x8000;
                    return;
                }
                else if (index == 1) // last column
                {
                    value = event.readInt();
                    rangeStart.extra = (rangeStart.extra & ~0x7F00) | ((value & 0x7F) << 8) | 0x8000;
                    return;
                }
                // Other control words inside a range start, and any inside a range end, are
                // dropped rather than passed to the base handler.
                break;
            }

            case 0x36: // range end
                break;

            default:
                super.handleStartElement(event);
                return;
        }
    }

    @Override
    public final void handleText(AttributeEvent event)
    {
        int nodeType = currentElement().node.getType();
        switch (nodeType)
        {
            case 0x34: // bookmark name
            {
                String name = event.rawBuffer.toString();
                context.bookmarkNames.add(name);
                return;
            }

            case 0x35: // range start value
            {
                String text = event.rawBuffer.toString();
                if (text.length() != 16)
                    throw new IllegalArgumentException("incorrect EditableRangeStartValue format");

                String rangeKey = text.substring(0, 4);
                int permIndex = RangeKeywords.index.lookup(rangeKey);

                // Reading starts at offset 3. The first byte, taken unsigned and less one, is the
                // index into bookmarkNames; after skipping 3, the next short becomes the value,
                // sign-extended to int.
                ByteReader reader = new ByteReader(text, 3);
                byte umidLoByte = reader.readByte();
                int umidLo = umidLoByte & 0xFF;

                reader.skip(3);
                short umidHi = reader.readShort();
                int umid = umidHi;
                int bkmkIndex = umidLo - 1;

                // A key found among the range keywords sets kind to its index with an empty label.
                // Otherwise kind is 0 and the label is the bookmark name at the decoded index,
                // which must already have been collected.
                if (permIndex != Integer.MIN_VALUE)
                {
                    rangeStart.kind = permIndex;
                    rangeStart.label = "";
                }
                else
                {
                    rangeStart.kind = 0;
                    rangeStart.label = context.bookmarkNames.get(bkmkIndex);
                }

                // This replaces the id assigned in beginElement.
                rangeStart.value = umid;
                break;
            }

            case 0x36: // range end value
            {
                String text = event.rawBuffer.toString();
                if (text.length() != 16)
                    throw new IllegalArgumentException("incorrect EditableRangeEndValue format");

                ByteReader reader = new ByteReader(text, 3);
                // The end value advances once instead of reading the index byte, then reads the
                // short the same way the range start does.
                reader.advance();
                short umidHi = reader.readShort();
                int umid = umidHi;

                rangeEnd.value = umid;
                return;
            }

            default:
                super.handleText(event);
                break;
        }
    }

    @Override
    public final ElementResult createChildHandler(ElementNode node)
    {
        int type = node.getType();
        switch (type)
        {
            case 0x34:
            case 0x35:
            case 0x36:
                return this;
            default:
                return super.createChildHandler(node);
        }
    }

    @Override
    public final void beginElement(AttributeEvent event)
    {
        int nodeType = currentElement().node.getType();
        switch (nodeType)
        {
            case 0x35: // range start
            {
                Document2 document = context.document;
                // A fresh document id serves as the value until handleText overwrites it.
                int id = document.nextId();

                ValueNode node = new ValueNode(document);
                node.label = "";
                node.state = 2;
                node.value = id;
                rangeStart = node;

                context.children.addChild(node);
                return;
            }

            case 0x36: // range end
            {
                Document document = context.document;
                BoundedNode node = new BoundedNode(document);
                rangeEnd = node;

                context.children.addChild(node);
                return;
            }

            default:
                super.beginElement(event);
                return;
        }
    }
}
