package document.model;

import document.PendingRun;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import cursor.PlcCursor;
import holder.Holder;
import iteration.NodeIterators;
import pairs.PlcPair;
import plc.Plc;
import support.ArrayUtils;
import support.BinaryReader;
import support.CollectionUtils;
import support.DateValue;
import support.Encoding;
import support.FieldRegistry;
import support.FieldStack;
import support.ImageSize;
import support.ImageUtils;
import support.IntList;
import support.IntLookup;
import support.IntMap;
import support.MapUtils;
import support.PathUtils;
import support.SeekableStream;
import app.io.Storage;
import support.StorageStream;
import app.io.StringUtils;
import support.TypeMap;

public final class DocumentWriter3
{
    public DocumentWriter3(DocumentLoader document)
    {
        this(document, 0);
    }

    public DocumentWriter3(DocumentLoader document, int subdocType)
    {
        StyledTextBuffer buffer = new StyledTextBuffer('\0', 1);
        buffer.items = new ArrayList<>();
        runList = buffer;
        sectionRanges = new TokenDispatcher(5);
        tableRanges = new TokenDispatcher(6);
        rowRanges = new TokenDispatcher(9);
        cellRanges = new TokenDispatcher(10);
        headerRanges = new TokenDispatcher(3);
        footerRanges = new TokenDispatcher(4);
        listRanges = new TokenDispatcher(0);
        noteRanges = new TokenDispatcher(1);
        fieldRanges = new TokenDispatcher(7);
        fieldEndRanges = new TokenDispatcher(7);
        bookmarkRanges = new TokenDispatcher(2);
        shapeRanges = new TokenDispatcher(8);
        nextShapeStart = -1;
        this.document = document;
        this.subdocType = subdocType;
        ContentWriter writer = document.writer;
        Plc state = new Plc(12, (byte) 0);
        state.entries = new IntList();
        state.data = writer;
        tableState = state;
    }

    public final void writeText(ParagraphAttributes paragraphAttributes) throws EOFException
    {
        document.writer.pushNode(new ParagraphNode(document.writer.doc));
        int totalLength = 0;

        for (int i = 0; i < runList.items.size(); i++)
        {
            TextSegment run = (TextSegment) runList.items.get(i);
            totalLength += run.chars.length;
        }

        AttributeCollection baseProps = null;
        boolean outOfSync = false;

        for (int i = 0; i < runList.items.size(); i++)
        {
            TextSegment run = (TextSegment) runList.items.get(i);
            int chunkEnd;
            for (int j = 0; j < run.chars.length; j = chunkEnd)
            {
                int fc = run.fcAt(j);

                Holder textHolder = new Holder(baseProps, 24);
                Holder specialHolder = new Holder(null, 24);
                int nextFc = document.readProperties(fc, ((Piece) run.bounds.piece).modifier, textHolder, specialHolder);
                RunAttributes textProps = (RunAttributes) textHolder.value;
                CharacterSpecials specials = (CharacterSpecials) specialHolder.value;
                if (nextFc == fc)
                {
                    baseProps = textProps;
                    break;
                }

                int byteLen = nextFc - fc;
                int shift = ((Piece) run.bounds.piece).unicode ? 1 : 0;
                if (byteLen < (shift != 0 ? 2 : 1))
                {
                    byteLen = shift != 0 ? 2 : 1;
                    outOfSync = true;
                }

                int charCount = byteLen >> shift;
                char[] chars = run.chars;
                int available = chars.length - j;
                if (charCount > available)
                    charCount = available;

                boolean lastChunk = totalLength == charCount;
                if (!specials.isSpecial && charCount == 1 && chars[j] == '\u0015')
                {
                    reportError(StringUtils.format("Field char is invalid at FC: 0x{0:x4}.", run.fcAt(j)));
                    specials.isSpecial = true;
                }

                chunkEnd = j + charCount;
                int positionDelta = run.positionAt(j) - j;
                int charClass = CharClassifier.classify(chars[j]);
                boolean fieldBoundary = false;
                int chunkStart = j;

                for (; j < chunkEnd; j++)
                {
                    int position = j + positionDelta;
                    if (subdocType == 0 || subdocType == 2)
                    {
                        if (nextShapeStart < 0 || nextShapeStart < position)
                        {
                            ShapeTables shapeTables = document.getShapeTables(subdocType);
                            int shapeCp = Integer.MAX_VALUE;
                            try { shapeCp = document.fileInfo.toLocalCp(position); }
                            catch (Exception e) {}
                            int shapeIndex = ((SortedPlc) shapeTables.anchors).cursorAt(shapeCp).position;
                            nextShapeStart = document.fileInfo.toPosition(subdocType, shapeIndex);
                        }
                    }

                    if (((PlcCursor) fieldRanges.secondary).position == position || ((PlcCursor) fieldEndRanges.secondary).position == position)
                        fieldBoundary = true;

                    char ch = chars[j];
                    boolean atShape = position == nextShapeStart && ch != '\b' && ch != '\u0001';
                    int newClass = CharClassifier.classify(ch);
                    boolean classChanged = charClass != newClass && textProps.has(400) && (charClass == 0 || newClass == 0);

                    if (ch == '\b' || specials.isSpecial
                            || ((PlcCursor) sectionRanges.secondary).position == position
                            || ((PlcCursor) tableRanges.secondary).position == position
                            || ((PlcCursor) rowRanges.secondary).position == position
                            || ((PlcCursor) cellRanges.secondary).position == position
                            || ((PlcCursor) headerRanges.secondary).position == position
                            || ((PlcCursor) footerRanges.secondary).position == position
                            || ((PlcCursor) listRanges.secondary).position == position
                            || ((PlcCursor) noteRanges.secondary).position == position
                            || ((PlcCursor) bookmarkRanges.secondary).position == position
                            || ((PlcCursor) shapeRanges.secondary).position == position
                            || fieldBoundary
                            || atShape
                            || classChanged)
                    {
                        RunAttributes runProps = (RunAttributes) textProps.deepCopy();
                        if (!specials.isSpecial && j > chunkStart)
                        {
                            writeTextRun(specials, runProps, run, chunkStart, j - chunkStart);
                            charClass = newClass;
                            chunkStart = j;
                        }

                        sectionRanges.drainPendingRuns(position);
                        rowRanges.drainPendingRuns(position);
                        int headerPosition = ((PlcCursor) headerRanges.secondary).position;
                        if (headerPosition != ((PlcCursor) tableRanges.secondary).position && headerPosition != ((PlcCursor) cellRanges.secondary).position)
                        {
                            headerRanges.drainPendingRuns(position);
                            footerRanges.drainPendingRuns(position);
                            tableRanges.drainPendingRuns(position);
                            cellRanges.drainPendingRuns(position);
                        }
                        else
                        {
                            tableRanges.drainPendingRuns(position);
                            cellRanges.drainPendingRuns(position);
                            headerRanges.drainPendingRuns(position);
                            footerRanges.drainPendingRuns(position);
                        }

                        listRanges.drainPendingRuns(position);
                        noteRanges.drainPendingRuns(position);
                        bookmarkRanges.drainPendingRuns(position);
                        shapeRanges.drainPendingRuns(position);

                        if (fieldBoundary)
                        {
                            if (((PlcCursor) fieldRanges.secondary).position == position)
                                fieldRanges.drainPendingRuns(position);
                            else
                                fieldEndRanges.drainPendingRuns(position);

                            NestedContentInfo nested;
                            int nestedKind;
                            if (subdocType == 0)
                            {
                                int fieldCp = document.fileInfo.toLocalCp(position);
                                nested = document.fields.findNested(fieldCp);
                                if (nested == null)
                                {
                                    nested = document.nestedFields.findNested(fieldCp);
                                    nestedKind = 1;
                                }
                                else
                                    nestedKind = 0;
                            }
                            else
                            {
                                nested = null;
                                nestedKind = 0;
                            }

                            if (nested != null)
                            {
                                String text;
                                if (!nested.empty)
                                {
                                    text = new String(chars, j, chunkEnd - j);
                                    if (specials.isSpecial && specials.symbolChar != '\0' && text.charAt(0) == '(')
                                    {
                                        text = StringUtils.repeat(specials.symbolChar, 1);
                                        runProps.setSymbolFont(specials.symbolFont);
                                    }
                                }
                                else
                                    text = null;

                                ContentWriter nestedOwner = document.writer;
                                nestedOwner.pushNode(new NestedContentNode(nestedOwner.doc, nestedKind, nested.empty, text, runProps));

                                DocumentWriter3 nestedWriter = new DocumentWriter3(document, nestedKind == 0 ? 1 : 4);
                                int nestedLength = nested.length();
                                nestedWriter.processRange(nested.start, nestedLength, null);

                                ContentWriter nestedEnd = document.writer;
                                nestedEnd.popUntil(20);
                                nestedEnd.popNode();
                                chunkStart = chunkEnd;
                            }

                            fieldBoundary = false;
                        }
                        else
                        {
                            specialChars:
                            {
                                if (!specials.isSpecial)
                                {
                                    // Outside of special runs only anchored shapes are handled here.
                                    if (ch != '\b' || subdocType != 0 && subdocType != 2)
                                        break specialChars;

                                    ShapeTables shapeTables = document.getShapeTables(subdocType);
                                    int anchorCp = document.fileInfo.toLocalCp(position);
                                    Plc anchors = (SortedPlc) shapeTables.anchors;
                                    int anchorIndex = anchors.indexOf(anchorCp, true);
                                    if ((anchorIndex >= 0 ? (ShapeAnchor) ((ArrayList) anchors.entries).get(anchorIndex) : null) == null)
                                        break specialChars;
                                }

                                int charCp = document.fileInfo.toLocalCp(position);
                                if (ch == '\u0001')
                                {
                                    if (specials.isData)
                                    {
                                        int pictureOffset = specials.pictureOffset;
                                        Stack fieldStack = document.writer.fieldStack;
                                        int fieldType;
                                        if (fieldStack.size() > 0)
                                            fieldType = ((FieldChar) fieldStack.peek()).fieldType;
                                        else
                                            fieldType = 0;

                                        if (FieldTypes.isPictureField(fieldType))
                                        {
                                            document.dataReader.stream.seek(pictureOffset);
                                            BinaryReader reader = document.dataReader;
                                            int version = document.fileInfo.version;
                                            PictureDescriptor descriptor = new PictureDescriptor();
                                            long start = reader.stream.getPosition();
                                            Border borderTop = new Border();
                                            Border borderLeft = new Border();
                                            Border borderBottom = new Border();
                                            Border borderRight = new Border();
                                            int totalSize = reader.readInt();
                                            int headerSize = reader.readShort() & 0xffff;
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readBytes(14);
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            if (headerSize == 58)
                                            {
                                                FormatReader.readShortBorder(reader, borderTop);
                                                FormatReader.readShortBorder(reader, borderLeft);
                                                FormatReader.readShortBorder(reader, borderBottom);
                                                FormatReader.readShortBorder(reader, borderRight);
                                            }
                                            else
                                            {
                                                FormatReader.readBorder(reader, borderTop);
                                                FormatReader.readBorder(reader, borderLeft);
                                                FormatReader.readBorder(reader, borderBottom);
                                                FormatReader.readBorder(reader, borderRight);
                                            }
                                            reader.readShort();
                                            reader.readShort();
                                            reader.readShort();
                                            if (totalSize == headerSize)
                                                descriptor = null;
                                            else
                                            {
                                                DrawingReader.readPictureDescriptor(reader, version, descriptor);
                                                reader.stream.seek(start + totalSize);
                                            }

                                            if (descriptor != null)
                                            {
                                                ContentWriter pictureOwner = document.writer;
                                                pictureOwner.current.appendChild(new PictureNode(pictureOwner.doc, descriptor, runProps));
                                            }
                                        }

                                        if (fieldType == 81 || fieldType == 77)
                                        {
                                            BinaryReader reader = document.dataReader;
                                            reader.stream.seek(pictureOffset);
                                            int totalSize = reader.readInt();
                                            short headerSize = reader.readShort();
                                            reader.readBytes(62);
                                            ContentWriter dataOwner = document.writer;
                                            int dataLength = totalSize - headerSize;
                                            byte[] data = fitsInStream(reader, dataLength) ? reader.readBytes(dataLength) : null;
                                            Object top = dataOwner.fieldStack.peek();
                                            if (!(top instanceof FieldStart))
                                                top = null;
                                            FieldStart fieldStart = (FieldStart) top;
                                            if (fieldStart != null && data != null)
                                                fieldStart.data = data;
                                        }
                                    }
                                    else if (specials.isOle2)
                                    {
                                        EmbeddedObject object = document.getEmbeddedObject(specials.pictureOffset);
                                        if (object != null)
                                        {
                                            BlockNode shape = new BlockNode(document.targetDocument, (byte) 1);
                                            shape.setShapeType(-2);
                                            shape.markAttributes = runProps;
                                            shape.setWrapType(0);
                                            Storage storage = object.storage;
                                            StorageStream meta = storage.getStream("\u0003META");
                                            if (meta != null)
                                            {
                                                int size = (int) Math.max(0L, meta.length() - 8L);
                                                byte[] bytes = new byte[size];
                                                meta.seek(0L);
                                                BinaryReader reader = new BinaryReader(meta, 1);
                                                reader.readShort();
                                                int width = reader.readShort() & 0xffff;
                                                int height = reader.readShort() & 0xffff;
                                                reader.readShort();
                                                meta.read(bytes, 0, size);
                                                // Metafile extents are converted from HIMETRIC.
                                                shape.getImageData().setImageBytes(ImageUtils.wrapMetafile(bytes,
                                                        ImageSize.of((int) (width / 2540.0 * 1963.0), 1963.0,
                                                        (int) (height / 2540.0 * 1963.0))));
                                            }
                                            else
                                                reportError("OLE 1.0 object stream 'META' is missing, possible image size problem.");

                                            StorageStream pic = storage.getStream("\u0003PIC");
                                            if (pic != null)
                                            {
                                                BinaryReader reader = new BinaryReader(pic, 1);
                                                pic.seek(12L);
                                                reader.readShort();
                                                reader.readShort();
                                                reader.readShort();
                                                reader.readShort();
                                                int width = reader.readInt();
                                                int height = reader.readInt();
                                                pic.seek(44L);
                                                int scaleX = reader.readInt();
                                                int scaleY = reader.readInt();
                                                reader.readInt();
                                                reader.readInt();
                                                reader.readInt();
                                                reader.readInt();
                                                shape.setWidth(width / 20.0 * scaleX / 1000.0, false);
                                                shape.setHeight(height / 20.0 * scaleY / 1000.0, false);
                                            }

                                            document.writer.insertShape(shape);
                                        }
                                    }
                                    else
                                    {
                                        int pictureOffset = specials.pictureOffset;
                                        document.dataReader.stream.seek(pictureOffset);
                                        BinaryReader reader = document.dataReader;
                                        PictureData picture = new PictureData();
                                        picture.size = reader.readInt();
                                        int headerSize = picture.headerSize = reader.readShort() & 0xffff;
                                        picture.mode = reader.readShort() & 0xffff;
                                        picture.extentX = reader.readShort() & 0xffff;
                                        picture.extentY = reader.readShort() & 0xffff;
                                        picture.metafileHandle = reader.readShort() & 0xffff;
                                        reader.readBytes(14);
                                        picture.goalWidth = reader.readShort() & 0xffff;
                                        picture.goalHeight = reader.readShort() & 0xffff;
                                        picture.scaleX = reader.readShort() & 0xffff;
                                        picture.scaleY = reader.readShort() & 0xffff;
                                        picture.cropLeft = reader.readShort();
                                        picture.cropTop = reader.readShort();
                                        picture.cropRight = reader.readShort();
                                        picture.cropBottom = reader.readShort();
                                        short flags = reader.readShort();
                                        picture.borderKind = flags & 0xf;
                                        picture.frameEmpty = (flags & 0x10) != 0;
                                        picture.bitmap = (flags & 0x20) != 0;
                                        picture.drawHatch = (flags & 0x40) != 0;
                                        picture.error = (flags & 0x80) != 0;
                                        picture.bitsPerPixel = (flags & 0xff00) >> 8;
                                        if (headerSize == 58)
                                        {
                                            FormatReader.readShortBorder(reader, picture.borderTop);
                                            FormatReader.readShortBorder(reader, picture.borderLeft);
                                            FormatReader.readShortBorder(reader, picture.borderBottom);
                                            FormatReader.readShortBorder(reader, picture.borderRight);
                                        }
                                        else
                                        {
                                            FormatReader.readBorder(reader, picture.borderTop);
                                            FormatReader.readBorder(reader, picture.borderLeft);
                                            FormatReader.readBorder(reader, picture.borderBottom);
                                            FormatReader.readBorder(reader, picture.borderRight);
                                        }
                                        picture.x = reader.readShort();
                                        picture.y = reader.readShort();
                                        picture.z = reader.readShort();

                                        int header = picture.headerSize;
                                        if (header != 58 && header != 68)
                                            reportError(StringUtils.format("Invalid PICF structure at 0x{0:x4}, shape is ignored.", pictureOffset));
                                        else
                                        {
                                            document.dataReader.stream.seek(header + pictureOffset);
                                            int mode = picture.mode;
                                            if (mode == 8 && !fitsInStream(document.dataReader, picture.size - picture.headerSize))
                                                reportError(StringUtils.format("Invalid PICF structure at 0x{0:x4}, shape is ignored.", pictureOffset));
                                            else if (mode == 8)
                                            {
                                                int length = picture.size - picture.headerSize;
                                                byte[] data = document.dataReader.readBytes(length);
                                                BlockNode shape = new BlockNode(document.targetDocument, 75);
                                                shape.setWrapType(0);
                                                if (data.length > 0)
                                                    shape.getImageData().setImageBytes(data);
                                                shape.markAttributes = runProps;
                                                picture.applyTo(shape);
                                                document.writer.insertShape(shape);
                                            }
                                            else if (mode == 94 || mode == 102)
                                            {
                                                String name = StringReaders.readString(document.dataReader, false, false);
                                                writePictureShape(picture, runProps, picture.size - picture.headerSize - name.length() - 1);
                                            }
                                            else if (mode == 100)
                                                writePictureShape(picture, runProps, picture.size - picture.headerSize);
                                            else
                                                reportError(StringUtils.format("Invalid PICF structure at 0x{0:x4}, shape is ignored.", pictureOffset));
                                        }
                                    }
                                }
                                else if (ch == '\u0005')
                                {
                                    if (subdocType == 0)
                                    {
                                        AnnotationTables annotations = document.annotations;
                                        int entryIndex = annotations.references.indexOf(charCp, true);
                                        if (entryIndex < 0)
                                            reportError(StringUtils.format("Invalid annotation reference at local CP: 0x{0:x4}.", charCp));
                                        else
                                        {
                                            Plc references = annotations.references;
                                            AnnotationEntry entry = (AnnotationEntry) ((ArrayList) references.entries).get(entryIndex);
                                            int authorIndex = entry.authorIndex;
                                            String author;
                                            if (authorIndex >= 0)
                                            {
                                                ArrayList authors = annotations.authors;
                                                if (authorIndex < authors.size())
                                                    author = (String) authors.get(authorIndex);
                                                else
                                                    author = "";
                                            }
                                            else
                                                author = "";

                                            int parentOffset = entry.parentOffset;
                                            int parentIndex;
                                            int parentId;
                                            if (parentOffset != 0 && (parentIndex = parentOffset + entryIndex) >= 0)
                                                parentId = ((AnnotationEntry) ((ArrayList) references.entries).get(parentIndex)).id;
                                            else
                                                parentId = -1;

                                            ContentWriter commentOwner = document.writer;
                                            CommentNode comment = new CommentNode(commentOwner.doc, runProps);
                                            comment.setId(entry.id);
                                            comment.setInitials(entry.initials);
                                            comment.setAuthor(author);
                                            comment.date = entry.date;
                                            comment.setParentId(parentId);
                                            commentOwner.pushNode(comment);

                                            DocumentWriter3 commentWriter = new DocumentWriter3(document, 3);
                                            Plc textRanges = annotations.textRanges;
                                            int rangeStart = ((IntList) textRanges.data).get(entryIndex);
                                            entryIndex++;
                                            commentWriter.processRange(rangeStart, ((IntList) textRanges.data).get(entryIndex) - rangeStart, null);

                                            // Close everything opened by the comment text up to the comment itself.
                                            ContentWriter commentEnd = document.writer;
                                            while (commentEnd.current.getNodeType() != 19)
                                            {
                                                if (commentEnd.current.getNodeType() == 6)
                                                {
                                                    TableRow row = (TableRow) commentEnd.current;
                                                    if (row.attributes == null)
                                                        row.attributes = ElementProps.createDefault();
                                                    commentEnd.popNode();
                                                    continue;
                                                }
                                                if (commentEnd.current.getNodeType() == 7)
                                                {
                                                    CellNode cell = (CellNode) commentEnd.current;
                                                    if (cell.attributes == null)
                                                        cell.attributes = new CellAttributes();
                                                    commentEnd.popNode();
                                                    continue;
                                                }
                                                if (commentEnd.current.getNodeType() == 5)
                                                    commentEnd.popNode();
                                            }
                                            commentEnd.popNode();
                                        }
                                    }
                                    else
                                        document.writer.writeSpecialChar(ch, runProps);
                                }
                                else if (ch == '\b')
                                    writeShape(charCp, runProps);
                                else if (ch == '(')
                                {
                                    runProps.setSymbolFont(specials.symbolFont);
                                    runProps.remove(400);
                                    runProps.set(890, Boolean.TRUE);
                                    String symbol = Character.toString(specials.symbolChar);
                                    ContentWriter symbolOwner = document.writer;
                                    symbolOwner.current.appendChild(new TextRun(symbolOwner.doc, symbol, runProps));
                                }
                                else if (ch == '<')
                                    document.writer.reportIssue();
                                else if (ch != '>')
                                {
                                    switch (ch)
                                    {
                                        case '\u0013': {
                                            FieldDescriptor descriptor = (FieldDescriptor) ((IntMap) ((Object[]) document.fieldTables.descriptors)[subdocType]).get(charCp);
                                            if (descriptor == null)
                                                descriptor = new FieldDescriptor(19, 0);
                                            int format = ((IntLookup[]) document.fieldTables.formats)[subdocType].get(charCp);
                                            int codeIndex = IntLookup.isUnset(format) ? -1 : format;
                                            FieldCodeTable codeTable = document.getSettings().fieldData.codeTable;
                                            String code;
                                            if (codeTable != null)
                                            {
                                                IntMap codes = (IntMap) codeTable.tables[subdocType];
                                                code = codes != null ? (String) codes.get(codeIndex) : null;
                                            }
                                            else
                                                code = null;

                                            ContentWriter fieldOwner = document.writer;
                                            int type = descriptor.getType();
                                            if (type == 1)
                                                type = 0;

                                            CompositeNode current = fieldOwner.current;
                                            Node firstChild = current.firstChild;
                                            hiddenBookmark:
                                            {
                                                if (current.getTrailingChild() == null && firstChild != null)
                                                {
                                                    for (Node node = firstChild; node != null; node = node.next)
                                                    {
                                                        if (node instanceof BookmarkStart && StringUtils.startsWith(5,
                                                                ((BookmarkStart) node).getName(), "_"))
                                                            break hiddenBookmark;
                                                    }

                                                    Node owner = fieldOwner.current;
                                                    CompositeNode parent = owner.getParentNode();
                                                    if (!(parent instanceof CellNode))
                                                        parent = null;
                                                    CellNode cell = (CellNode) parent;
                                                    if (cell != null && cell.getFirst() == fieldOwner.current)
                                                    {
                                                        if ((CellNode) ((TableRow) cell.getParentNode()).getFirst() == cell)
                                                            owner = (TableRow) cell.getParentNode();
                                                        else
                                                            owner = cell;
                                                    }
                                                    if (owner.getNodeTracker().contains(firstChild))
                                                        owner.getNodeTracker().move(firstChild, null, owner, false);
                                                }
                                            }

                                            FieldStart fieldStart = new FieldStart(fieldOwner.doc, runProps, type);
                                            fieldOwner.current.appendChild(fieldStart);
                                            fieldOwner.fieldStack.push(fieldStart);
                                            if (StringUtils.hasText(code))
                                                fieldOwner.hyperlinkTargets.put(fieldStart, code);
                                            fieldDepth++;
                                            break;
                                        }
                                        case '\u0014': {
                                            EmbeddedObject object = specials.isObject && specials.isOle2 ? document.getEmbeddedObject(specials.pictureOffset) : null;
                                            ContentWriter separatorOwner = document.writer;
                                            FieldSeparator separator = new FieldSeparator(separatorOwner.doc, runProps, 0, object);
                                            if (!separatorOwner.topIs(22))
                                            {
                                                separatorOwner.reportIssue();
                                                break;
                                            }
                                            separatorOwner.current.appendChild(separator);
                                            separatorOwner.fieldStack.push(separator);
                                            break;
                                        }
                                        case '\u0015': {
                                            FieldDescriptor descriptor = (FieldDescriptor) ((IntMap) ((Object[]) document.fieldTables.descriptors)[subdocType]).get(charCp);
                                            boolean dirty;
                                            boolean locked;
                                            boolean nestedFlag;
                                            if (descriptor != null)
                                            {
                                                int flags = descriptor.flags;
                                                dirty = (flags & 4) != 0;
                                                locked = (flags & 0x10) != 0;
                                                nestedFlag = (flags & 0x20) != 0;
                                            }
                                            else
                                            {
                                                nestedFlag = false;
                                                dirty = false;
                                                locked = false;
                                            }

                                            ContentWriter endOwner = document.writer;
                                            Document doc = endOwner.doc;
                                            FieldChar fieldEnd = new FieldEnd(doc, runProps, 0, false);
                                            fieldEnd.dirty = dirty;
                                            fieldEnd.locked = locked;
                                            fieldEnd.nested = nestedFlag;
                                            endOwner.current.appendChild(fieldEnd);

                                            PendingRun field = new PendingRun(0);
                                            field.cursor = fieldEnd;
                                            boolean hasSeparator = endOwner.topIs(23);
                                            Stack stack = endOwner.fieldStack;
                                            if (hasSeparator)
                                                field.target = (FieldSeparator) stack.pop();
                                            if (endOwner.topIs(22))
                                                field.source = (FieldStart) stack.pop();

                                            if ((FieldStart) field.source == null)
                                                field.abandon();
                                            else
                                            {
                                                int type = field.detectType();
                                                if (type == 0 || type == ((FieldStart) field.source).fieldType)
                                                    type = ((FieldStart) field.source).fieldType;
                                                if ((FieldSeparator) field.target == null && FieldTypes.getCategory(type) == 2)
                                                {
                                                    RunAttributes separatorProps = (RunAttributes) runProps.deepCopy();
                                                    FieldSeparator separator = new FieldSeparator(doc, separatorProps, type);
                                                    field.target = separator;
                                                    endOwner.current.insertAfter(separator, (FieldEnd) field.cursor, false);
                                                }

                                                field.setFieldType(type);
                                                field.complete();
                                                FieldEnd end = (FieldEnd) field.cursor;
                                                Node separatorNode = (FieldSeparator) field.target;
                                                end.hasSeparator = separatorNode != null;

                                                BlockNode shape = endOwner.textBoxShape;
                                                if (shape == null)
                                                {
                                                    if (separatorNode == null)
                                                        shape = null;
                                                    else
                                                    {
                                                        Node container;
                                                        for (container = separatorNode.next; container != null
                                                                && NodeTypes.isInline(container.getNodeType()); container = container.next) {}
                                                        if (!(container instanceof BlockNode))
                                                            container = null;
                                                        shape = (BlockNode) container;
                                                    }
                                                }

                                                FormatReader.finishField(field, shape, endOwner.context);
                                                if (shape != null && shape.getKind() == 201)
                                                    shape.attributes.set(508, Boolean.FALSE);
                                            }

                                            fieldDepth--;
                                            break;
                                        }
                                        default:
                                            document.writer.writeSpecialChar(ch, runProps);
                                            break;
                                    }
                                }

                                chunkStart = j + 1;
                            }

                            if (atShape)
                                writeShape(document.fileInfo.toLocalCp(position), runProps);
                        }
                    }
                }

                if (lastChunk)
                    j--;

                if (j > chunkStart)
                    writeTextRun(specials, textProps, run, chunkStart, j - chunkStart);

                totalLength -= charCount;
                baseProps = textProps;
            }
        }

        if (outOfSync)
            reportError(StringUtils.format("File is corrupted, data loss at FC: 0x{0:x4}.", ((TextSegment) runList.items.get(0)).fcAt(0)));

        ContentWriter writer = document.writer;
        while (writer.current.getNodeType() == 27)
        {
            StringUtils.format("Smart tag '{0}' ends after paragraph mark.", ((SmartTagNode) writer.current).elementName);
            writer.reportIssue();
            if (writer.current.getNodeType() != 27)
                continue;
            writer.popNode();
        }

        if (writer.current.getNodeType() != 8)
            throw new IllegalStateException("End of paragraph is out of sync.");
        ParagraphNode paragraph = (ParagraphNode) writer.current;
        paragraph.attributes = paragraphAttributes;
        if (paragraphAttributes.getListIndex() > paragraph.getDocumentBase().lists.items.size())
            paragraphAttributes.setListIndex(0);

        paragraph.markAttributes = (RunAttributes) baseProps.deepCopy();
        Normalizer.normalizeParagraph(paragraph);
        if (FileInfo.isExtended(writer.fileVersion))
            writer.listHandler.apply(paragraphAttributes, false);
        if (paragraph.isTracked() && paragraph.attributes.getRevision() != null)
            Normalizer.normalizeAttributes((ParagraphAttributes) paragraph.attributes.getRevision().attributes);
        writer.popNode();
    }

    public final void reportError(String msg)
    {
        document.writer.reportIssue();
    }

    private static boolean fitsInStream(BinaryReader reader, long length)
    {
        SeekableStream stream = reader.stream;
        return length >= 0 && length <= stream.getLength() - stream.getPosition();
    }

    public final void writeShape(int cp, RunAttributes markAttributes) throws EOFException
    {
        int newerFlag = 1;
        ShapeTables shapeTables = document.getShapeTables(subdocType);
        Plc anchors = (SortedPlc) shapeTables.anchors;
        int index = anchors.indexOf(cp, true);
        Drawing drawing = null;
        ShapeAnchor anchor;
        if (index >= 0)
            anchor = (ShapeAnchor) ((ArrayList) anchors.entries).get(index);
        else
            anchor = null;
        if (anchor == null)
        {
            reportError("Couldn't get FSPA structure for shape, shape is ignored.");
            return;
        }

        TypeMap kinds = SubdocumentKinds.TYPES;
        int storeIndex;
        if (subdocType != 0)
        {
            if (subdocType != 2)
                throw new IllegalStateException("Unexpected subdocument type.");
            storeIndex = 1;
        }
        else
            storeIndex = 0;

        IntMap shapeTable = document.drawingStore.getShapes(storeIndex);
        int shapeId = anchor.shapeId;
        Drawing original = (Drawing) shapeTable.get(shapeId);
        resolved:
        {
            useOriginal:
            {
                if (original != null)
                {
                    if (original.isInline())
                    {
                        ShapeList shapes = document.targetDocument.shapes;
                        int i = 0;
                        while (true)
                        {
                            if (i >= shapes.items.size())
                                break useOriginal;
                            if (original == shapes.get(i))
                                break;
                            i++;
                        }
                    }
                    else if (original.getNodeTracker() == null)
                        break useOriginal;

                    if (storeIndex == 0 && !original.isGroup() && !original.isInline())
                    {
                        drawing = (Drawing) original.deepClone(false);
                        if (anchor.left == 0 && anchor.top == 0 && anchor.bottom == 0 && anchor.right == 0)
                        {
                            int i = 0;
                            while (true)
                            {
                                Plc table = (SortedPlc) shapeTables.anchors;
                                if (i >= ((IntList) table.data).size)
                                    break;
                                ShapeAnchor other = (ShapeAnchor) ((ArrayList) table.entries).get(i);
                                if (anchor == other)
                                    break;
                                if (other.shapeId == shapeId)
                                {
                                    anchor = other;
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    break resolved;
                }
            }
            drawing = original;
        }

        if (drawing == null)
        {
            reportError("Couldn't get OfficeArt record for shape, shape is ignored.");
            return;
        }

        int newerFormat = document.fileInfo.version <= 193 ? 0 : newerFlag;
        ShapeLayout.setBounds(drawing, anchor.left, anchor.top, anchor.right, anchor.bottom);
        AttributeCollection props = drawing.attributes;
        props.setValue(4097, anchor.relativeHorizontal);
        props.setValue(4098, anchor.relativeVertical);
        props.setValue(4099, anchor.wrapType);
        props.setValue(954, anchor.wrapSide);
        if (newerFormat == 0)
        {
            props.setValue(912, anchor.anchorLock);
            props.setValue(914, anchor.behindText);
        }

        drawing.markAttributes = markAttributes;
        if (!drawing.isGroup())
        {
            if (document.markShapes)
                drawing.setShapeProperty(945, Boolean.TRUE);
            else if (drawing.isInline())
                drawing.setShapeProperty(945, Boolean.FALSE);
        }

        document.writer.insertShape(drawing);
        writeTextBox(drawing);
    }

    public final PendingRun createSectionPart(TextSegment run, int start, int end, boolean pageBreak)
    {
        TextSegment part = new TextSegment(run, start, end + 1, pageBreak);
        CollectionUtils.add(runList.items, part);

        int offset = run.fcAt(end);
        int last = runList.items.size() - 1;
        PropertyModifier modifier = ((Piece) ((TextSegment) runList.items.get(last)).bounds.piece).modifier;
        Plc sections = document.sectionTable;
        int cellIndex = 0;
        int index = sections.indexOf(offset, false);
        if (index < 0)
        {
            index = ((IntList) sections.data).size;
            if (index <= 1)
                throw new IllegalStateException("Cannot find an entry for the specified position in the PLCF.");
            index -= 2;
        }

        SectionPropertyReader reader = document.sectionReader;
        SectionEntry entry = (SectionEntry) ((ArrayList) document.sectionTable.entries).get(index);
        byte[] sepx = modifier.data;

        ParagraphAttributes paragraphAttributes = new ParagraphAttributes();
        reader.paragraphAttributes = paragraphAttributes;
        SectionProps sectionProps = new SectionProps();
        reader.sectionProps = sectionProps;
        reader.rowAttributes = null;
        SectionState state = (SectionState) reader.state;
        state.paragraphAttributes = paragraphAttributes;
        state.sectionProps = sectionProps;
        paragraphAttributes.set(1000, entry.value);
        SprmApplier applier = (SprmApplier) reader.applier;
        applier.apply(entry.data);
        applier.apply(sepx);

        if ((ElementProps) reader.rowAttributes != null)
        {
            RowBuilder builder = (RowBuilder) reader.rowBuilder;
            ElementProps pending = builder.pending;
            builder.current = pending;
            if (pending.getCells() != null && ((ElementProps) builder.current).getCells().items.size() != 0
                    && !((ElementProps) builder.current).hasRevision()
                    && ((WidthValue) ((ElementProps) builder.current).get(4230)).isSet())
            {
                int spacing = ((ElementProps) builder.current).getCellSpacing();
                int tableWidth = ((ElementProps) builder.current).getIndent() + spacing;
                for (; cellIndex < ((ElementProps) builder.current).getCells().items.size(); cellIndex++)
                    tableWidth += ((ElementProps) builder.current).getCells().get(cellIndex).getWidth();
                if (((WidthValue) ((ElementProps) builder.current).get(4230)).value > tableWidth && builder.cellCount > 0)
                {
                    AttributeCollection current = (ElementProps) builder.current;
                    current.set(4250, ((WidthValue) current.get(4230)).value - tableWidth);
                }
            }
        }

        TypeMap handlers = SectionState.HANDLERS;
        SectionPropertyReader result = document.sectionReader;
        return new PendingRun((ParagraphAttributes) result.paragraphAttributes, (SectionProps) result.sectionProps, (ElementProps) result.rowAttributes);
    }

    public final void processRange(int baseCp, int length, TextFlags progress) throws EOFException
    {
        FileInfo fileInfo = document.fileInfo;
        int basePosition = fileInfo.toPosition(subdocType, baseCp);
        MarkPair sectionMarks = document.sectionMarks;
        sectionRanges.init(document, (MarkTable) sectionMarks.starts, basePosition);
        tableRanges.init(document, (MarkTable) sectionMarks.ends, basePosition);
        TableGroup rowMarks = document.rowMarks;
        rowRanges.init(document, (MarkTable) rowMarks.starts, basePosition);
        cellRanges.init(document, (MarkTable) rowMarks.ends, basePosition);
        PlcPair headerMarks = document.headerMarks;
        headerRanges.init(document, (SortedPlc) headerMarks.first, basePosition);
        footerRanges.init(document, (SortedPlc) headerMarks.second, basePosition);
        AnnotationTables annotations = document.annotations;
        listRanges.init(document, annotations.rangeStarts, basePosition);
        noteRanges.init(document, annotations.rangeEnds, basePosition);
        fieldRanges.init(document, (SortedPlc) document.fields.data, basePosition);
        fieldEndRanges.init(document, (SortedPlc) document.nestedFields.data, basePosition);
        bookmarkRanges.init(document, (SortedPlc) document.bookmarkMarks.table, 0);
        shapeRanges.init(document, (Plc) document.shapeMarks.table, basePosition);

        int runIndex = document.pieceTable.findPiece(basePosition);
        if (runIndex == -1)
        {
            document.writer.reportIssue();
            return;
        }

        int pieceOffset = basePosition - document.pieceTable.getPiece(runIndex).cpRange.start;
        while (length > 0 && runIndex < ((ArrayList) document.pieceTable.pieces).size())
        {
            Piece piece = document.pieceTable.getPiece(runIndex);
            int fileOffset = piece.fileOffset;
            int charsInPiece = piece.cpRange.length();
            boolean unicode = piece.unicode;
            if (pieceOffset > 0)
            {
                fileOffset += (unicode ? 2 : 1) * pieceOffset;
                charsInPiece -= pieceOffset;
            }

            document.textReader.stream.seek(fileOffset);
            if (charsInPiece > length)
                charsInPiece = length;

            int charSize = unicode ? 2 : 1;
            Encoding encoding;
            if (unicode)
                encoding = TextEncodings.UNICODE;
            else
                encoding = document.encoding;
            byte[] bytes = document.textReader.readBytes(charSize * charsInPiece);
            char[] chars = encoding.decode(0, bytes.length, bytes);

            SegmentBounds bounds = new SegmentBounds(pieceOffset, 4, piece);
            TextSegment run = new TextSegment();
            run.chars = chars;
            run.bounds = bounds;
            run.fileOffset = fileOffset;

            int j = 0;
            int sectionPartStart = 0;
            char[] runChars;
            while (true)
            {
                runChars = run.chars;
                if (j >= runChars.length)
                    break;

                if (run != currentRun)
                {
                    currentRun = run;
                    PlcCursor cursor = document.sectionEnds.cursorAt(run.positionAt(j + 1));
                    lastPosition = ((ArrayList) ((Plc) cursor.table).entries).size() <= cursor.index ? -1 : cursor.position - run.positionAt(1);
                }

                int sectionEnd = lastPosition;
                char[] text = run.chars;
                if (j == sectionEnd)
                {
                    currentRun = null;
                    char ch = text[j];
                    int next = j + 1;
                    int endPosition = run.positionAt(next);
                    SectionStyle style = document.getSectionStyle(endPosition);
                    boolean startSection;
                    if (ch != '\f')
                    {
                        reportError(StringUtils.format("Invalid section break character at CP: {0}.", endPosition));
                        if ((j > 0 ? text[j - 1] : '\0') != '\r' && j != 0
                                && (style == null || ((Integer) style.get(2030)).intValue() != 0))
                            startSection = false;
                        else
                            startSection = true;
                    }
                    else
                        startSection = true;

                    PendingRun part = createSectionPart(run, sectionPartStart, j, false);
                    processTableBoundary(run, j, part);
                    if (((SectionProps) part.target).depth != 0)
                        reportError("Section breaks are not allowed inside tables by Aspose.Words.");
                    else if (tableState.getState() != 0)
                        reportError("Section breaks are not allowed inside tables by Aspose.Words.");
                    else if (subdocType != 0)
                        reportError("Section breaks allowed only inside main document.");
                    else if (startSection)
                    {
                        ContentWriter bodyEnd = document.writer;
                        bodyEnd.popUntil(3);
                        bodyEnd.popNode();
                        ContentWriter sectionEndWriter = document.writer;
                        if (sectionEndWriter.current.getNodeType() != 2)
                            throw new IllegalStateException("End of section is out of sync.");
                        sectionEndWriter.popNode();
                        ContentWriter sectionWriter = document.writer;
                        if (style == null)
                            style = new SectionStyle();
                        sectionWriter.pushNode(new SectionNode(sectionWriter.doc, style));
                        writeNoteRefs(FileInfo.isExtended(document.fileInfo.version) ? ((Integer) style.get(2650)).intValue() : 63);
                        ContentWriter bodyWriter = document.writer;
                        bodyWriter.pushNode(new SectionStart(bodyWriter.doc, 1));
                    }
                    sectionPartStart = next;
                }
                else
                {
                    char ch = text[j];
                    if (ch == '\f' || ch == '\u0007' || ch == '\r')
                    {
                        int next = j + 1;
                        int nextFc = run.fcAt(next);
                        IntList positions = (IntList) document.sectionTable.data;
                        int count = positions.size;
                        positions.sortRange(0, count);
                        // A paragraph end that closes a section entry starts a new part.
                        if (ArrayUtils.binarySearch(positions.values, count, nextFc) >= 0)
                        {
                            processTableBoundary(run, j, createSectionPart(run, sectionPartStart, j, text[j] == '\f'));
                            sectionPartStart = next;
                        }
                    }
                }

                if (progress != null)
                    progress.step();
                j++;
            }

            if (sectionPartStart < runChars.length)
            {
                TextSegment child = new TextSegment(run, sectionPartStart, runChars.length, false);
                CollectionUtils.add(runList.items, child);
            }

            length -= charsInPiece;
            runIndex++;
            pieceOffset = 0;
        }

        if (runList.items.size() > 0)
        {
            ParagraphAttributes paragraphAttributes = new ParagraphAttributes();
            SectionProps sectionProps = new SectionProps();
            ElementProps rowAttributes = new ElementProps();
            PendingRun part = new PendingRun(paragraphAttributes, sectionProps, rowAttributes);
            processTableBoundary((TextSegment) runList.items.get(0), 0, part);
        }
    }

    public final void processTableBoundary(TextSegment run, int j, PendingRun sections) throws EOFException
    {
        SectionProps sectionProps = (SectionProps) sections.target;
        Plc tableRuns = tableState;
        int depth = sectionProps.depth;
        int level = tableRuns.level;
        IntList widths = (IntList) tableRuns.entries;
        ContentWriter writer = (ContentWriter) tableRuns.data;

        if (depth > level)
        {
            if (level > 0)
                tableRuns.beginCell();

            while (tableRuns.level < sectionProps.depth)
            {
                writer.pushNode(new TableStart(writer.doc));
                widths.add(1);
                tableRuns.beginCell();
                tableRuns.level++;
            }
        }
        else if (depth < level)
        {
            if (tableRuns.getState() == 3)
            {
                ((ContentWriter) tableRuns.data).reportIssue();
                sectionProps.depth = tableRuns.level;
            }
            else if (tableRuns.getState() == 2)
            {
                ((ContentWriter) tableRuns.data).reportIssue();
                tableRuns.beginCell();
                sectionProps.depth = tableRuns.level;
            }
            else
            {
                if (sectionProps.depth + 1 != tableRuns.level)
                    ((ContentWriter) tableRuns.data).reportIssue();
                if (tableRuns.getState() != 1)
                    throw new IllegalStateException("Table seem to be badly formed.");
                if (writer.current.getNodeType() != 5)
                    throw new IllegalStateException("End of table is out of sync.");
                TableStart tableStart = (TableStart) writer.current;

                // Rows without own cell margins take the margins of the first row.
                if ((TableRow) tableStart.getFirst() != null)
                {
                    AttributeCollection firstProps = tableStart.getRows().get(0).attributes;
                    Object topMargin = firstProps.getOwn(4020);
                    Object bottomMargin = firstProps.getOwn(4320);
                    NodeList rows = tableStart.getRows();
                    NodeIterator rowIterator = NodeIterators.of(rows, rows);
                    while (rowIterator.hasNext())
                    {
                        ElementProps props = ((TableRow) rowIterator.next()).attributes;
                        if (topMargin != null && props.getOwn(4020) == null)
                            props.setTopPadding(108);
                        if (bottomMargin != null && props.getOwn(4320) == null)
                            props.setBottomPadding(108);
                    }
                }

                if (tableStart.getRows().getCount() != 0)
                {
                    AttributeCollection firstProps = tableStart.getRows().get(0).attributes;
                    if (firstProps.has(5102) || firstProps.has(5111))
                    {
                        TableRow firstRow = tableStart.getRows().get(0);
                        int minLeft = (Integer) firstRow.attributes.getDirect(5102);
                        NodeList rows = tableStart.getRows();
                        NodeIterator rowIterator = NodeIterators.of(rows, rows);
                        while (rowIterator.hasNext())
                        {
                            TableRow currentRow = (TableRow) rowIterator.next();
                            int currentLeft = (Integer) currentRow.attributes.get(5102);
                            if (currentLeft < minLeft)
                            {
                                firstRow = currentRow;
                                minLeft = currentLeft;
                            }
                        }

                        int defaultLeft = (CellNode) firstRow.getFirst() != null && ((CellNode) firstRow.getFirst()).attributes.has(3090)
                                ? ((CellNode) firstRow.getFirst()).attributes.getPadding()
                                : firstRow.attributes.getDefaultPadding();
                        int leftSpacing = ((Integer) firstRow.attributes.getDirect(5102)).intValue() + defaultLeft;

                        boolean bidi = tableStart.getRows().get(0).attributes.has(5111);
                        int leftAttr = bidi ? 4260 : 4250;
                        boolean nested = tableStart.isNested();
                        NodeList allRows = tableStart.getRows();
                        NodeIterator allRowsIterator = NodeIterators.of(allRows, allRows);
                        while (allRowsIterator.hasNext())
                        {
                            TableRow currentRow = (TableRow) allRowsIterator.next();
                            ElementProps rowProps = currentRow.attributes;
                            int leftDiff = ((Integer) rowProps.get(5102)).intValue() - minLeft;
                            if (leftDiff != 0)
                                rowProps.set(leftAttr, leftDiff);
                            if (!nested && leftSpacing != 0 && !rowProps.has(4340))
                                rowProps.setLeftPosition(leftSpacing);

                            if (bidi)
                            {
                                // Reverse the cell order and swap the side borders of every cell.
                                CellNode firstCell = (CellNode) currentRow.getFirst();
                                CellNode previous = null;
                                while ((CellNode) currentRow.getLast() != firstCell)
                                {
                                    CellNode cell = (CellNode) currentRow.getLast();
                                    currentRow.insertAfter(cell, previous, true);
                                    CellAttributes cellProps = cell.attributes;
                                    Border startBorder = cellProps.getStartBorder();
                                    Border endBorder = cellProps.getEndBorder();
                                    if (startBorder != null)
                                        cellProps.set(3140, startBorder);
                                    else
                                        cellProps.remove(3140);
                                    if (endBorder != null)
                                        cellProps.set(3120, endBorder);
                                    else
                                        cellProps.remove(3120);
                                    if (cellProps.hasRevision())
                                    {
                                        CellAttributes revised = (CellAttributes) cellProps.getRevision().attributes;
                                        Border revisedStart = revised.getStartBorder();
                                        Border revisedEnd = revised.getEndBorder();
                                        if (revisedStart != null)
                                            revised.set(3140, revisedStart);
                                        else
                                            revised.remove(3140);
                                        if (revisedEnd != null)
                                            revised.set(3120, revisedEnd);
                                        else
                                            revised.remove(3120);
                                    }
                                    previous = cell;
                                }

                                if (firstCell != null)
                                {
                                    CellAttributes cellProps = firstCell.attributes;
                                    Border startBorder = cellProps.getStartBorder();
                                    Border endBorder = cellProps.getEndBorder();
                                    if (startBorder != null)
                                        cellProps.set(3140, startBorder);
                                    else
                                        cellProps.remove(3140);
                                    if (endBorder != null)
                                        cellProps.set(3120, endBorder);
                                    else
                                        cellProps.remove(3120);
                                    if (cellProps.hasRevision())
                                    {
                                        CellAttributes revised = (CellAttributes) cellProps.getRevision().attributes;
                                        Border revisedStart = revised.getStartBorder();
                                        Border revisedEnd = revised.getEndBorder();
                                        if (revisedStart != null)
                                            revised.set(3140, revisedStart);
                                        else
                                            revised.remove(3140);
                                        if (revisedEnd != null)
                                            revised.set(3120, revisedEnd);
                                        else
                                            revised.remove(3120);
                                    }
                                }
                            }
                        }

                        if (writer.fileVersion == 193)
                        {
                            ChildNodeCollection shapes = new ChildNodeCollection(tableStart, 18, true);
                            NodeIterator shapeIterator = new NodeIterator(shapes);
                            while (shapeIterator.hasNext())
                                ((BlockNode) shapeIterator.next()).attributes.set(944, Boolean.FALSE);
                        }
                    }
                }

                if ((TableRow) tableStart.getFirst() != null && !((TableRow) tableStart.getFirst()).attributes.has(4005))
                {
                    NodeList rows = tableStart.getRows();
                    NodeIterator rowIterator = NodeIterators.of(rows, rows);
                    while (rowIterator.hasNext())
                    {
                        TableRow currentRow = (TableRow) rowIterator.next();
                        if (!currentRow.attributes.has(4020))
                        {
                            currentRow.attributes.setTopPadding(0);
                            if (!tableStart.isFloating())
                            {
                                ElementProps rowProps = currentRow.attributes;
                                rowProps.setLeftPosition(rowProps.getLeftPosition() - 108);
                            }
                        }
                        if (!currentRow.attributes.has(4320))
                            currentRow.attributes.setBottomPadding(0);
                    }
                }

                preferredWidths:
                {
                    if (!tableStart.isFloating() && tableStart.getRows().getCount() != 0)
                    {
                        TableRow first = (TableRow) tableStart.getFirst();
                        int firstWidth = (Integer) first.attributes.get(5108);
                        NodeList rows = tableStart.getRows();
                        NodeIterator rowIterator = NodeIterators.of(rows, rows);
                        TableRow currentRow;
                        do
                        {
                            if (!rowIterator.hasNext())
                                break preferredWidths;
                            currentRow = (TableRow) rowIterator.next();
                            if (!currentRow.matches(first))
                                break preferredWidths;
                        } while (firstWidth == ((Integer) currentRow.attributes.get(5108)).intValue());

                        int baseOffset = tableStart.getBaseOffset();
                        NodeList allRows = tableStart.getRows();
                        NodeIterator allRowsIterator = NodeIterators.of(allRows, allRows);
                        while (allRowsIterator.hasNext())
                        {
                            TableRow row = (TableRow) allRowsIterator.next();
                            if (!row.attributes.has(4250))
                            {
                                int absLeft = (Integer) row.attributes.get(5109);
                                Integer preferred = (Integer) row.attributes.get(5108);
                                int preferredValue = preferred;
                                int rowEndPos = row.attributes.getCellSpacing() + (absLeft + baseOffset);
                                if (preferredValue > 0 && preferredValue > rowEndPos)
                                    row.attributes.set(4250, preferred);
                            }
                        }
                    }
                }

                writer.popNode();
                widths.setSize(widths.size - 1);
                tableRuns.level--;
            }
        }
        else if (depth > 0 && !sectionProps.rowEnd && !sectionProps.nestedRowEnd)
        {
            tableRuns.beginCell();
        }

        int position = run.positionAt(j);
        boolean rowEnd = sectionProps.rowEnd || sectionProps.nestedRowEnd;
        ElementProps rowAttributes = (ElementProps) sections.cursor;

        if (rowEnd)
        {
            Holder textHolder = new Holder(null, 24);
            Holder specialHolder = new Holder(null, 24);
            int fc = run.fcAt(j);
            PropertyModifier modifier = ((Piece) run.bounds.piece).modifier;
            document.readProperties(fc, modifier, textHolder, specialHolder);
            AttributeCollection markProps = (RunAttributes) textHolder.value;
            Object language = markProps.getDirect(130);
            if (language != null)
            {
                int languageId = ((LanguageValue) language).id;
                if (languageId == 129 || languageId == 1)
                    rowAttributes.put(4520, Boolean.TRUE);
            }

            markProps.copyTo(rowAttributes, 14);
            markProps.copyTo(rowAttributes, 12);
            sectionRanges.drainPendingRuns(position);
            tableRanges.drainPendingRuns(position);
            rowRanges.drainPendingRuns(position);
            cellRanges.drainPendingRuns(position);
        }
        else
            writeText((ParagraphAttributes) sections.source);

        int last = runList.items.size() - 1;
        char[] pieceEnd = ((TextSegment) runList.items.get(last)).chars;
        char paragraphMark = pieceEnd[pieceEnd.length - 1];
        if (!sectionProps.rowEnd && !sectionProps.nestedRowEnd)
        {
            if (paragraphMark == '\u0007' || sectionProps.cellEnd)
                tableRuns.endCell();
        }
        else
        {
            if (tableRuns.getState() == 3)
                tableRuns.endCell();

            if (tableRuns.getState() == 1)
                ((ContentWriter) tableRuns.data).reportIssue();
            else
            {
                ContentWriter rowWriter = (ContentWriter) tableRuns.data;
                if (rowWriter.current.getNodeType() != 6)
                    throw new IllegalStateException("End of row is out of sync.");
                TableRow row = (TableRow) rowWriter.current;
                if (rowAttributes.getCells() != null)
                {
                    row.attributes = rowAttributes;
                    CellAttributeList cells = rowAttributes.getCells();
                    CellNode cell = (CellNode) row.getFirst();
                    int index = 0;
                    for (; cell != null && index < cells.items.size(); cell = (CellNode) cell.getNextNode(), index++)
                        cell.attributes = cells.get(index);

                    if (cell != null)
                        NodeUtils.removeFrom(cell, null);

                    if (row.attributes.hasRevision())
                    {
                        RevisionInfo revision = row.attributes.getRevision();
                        CellAttributeList revisedCells = ((ElementProps) revision.attributes).getCells();
                        if (revisedCells == null)
                            row.attributes.remove(10010);
                        else
                        {
                            CellNode revisedCell = (CellNode) row.getFirst();
                            int revisedIndex = 0;
                            for (; revisedCell != null; revisedCell = (CellNode) revisedCell.getNextNode())
                            {
                                CellAttributes cellProps = revisedCells.get(revisedIndex);
                                RevisionInfo cellRevision = new RevisionInfo(cellProps, (String) revision.author, (DateValue) revision.date);
                                revisedCell.attributes.setRevision(cellRevision);
                                revisedIndex++;
                            }

                            if (revisedIndex != revisedCells.items.size())
                                throw new IllegalStateException("Number of cells does not match the number of cells properties.");
                        }
                    }

                    ElementProps finalProps = row.attributes;
                    finalProps.remove(5100);
                    RevisionInfo finalRevision = finalProps.getRevision();
                    if (finalRevision != null)
                        finalRevision.attributes.remove(5100);
                    Normalizer.normalizeRow(row.attributes);

                    NodeList rowCells = row.getCells();
                    NodeIterator cellIterator = new NodeIterator(rowCells);
                    while (cellIterator.hasNext())
                    {
                        CellNode currentCell = (CellNode) cellIterator.next();
                        if (currentCell.attributes.getMergeState() == 2)
                        {
                            if (currentCell.getChildNodes().getCount() == 1 && currentCell.getChildNodes().get(0).getNodeType() == 8)
                            {
                                CompositeNode paragraph = (ParagraphNode) currentCell.getChildNodes().get(0);
                                if (paragraph.hasChildNodes())
                                    paragraph.getChildNodes().clear();
                                continue;
                            }
                            if (currentCell.hasChildNodes())
                            {
                                currentCell.getChildNodes().clear();
                                currentCell.addChild(new ParagraphNode(rowWriter.doc));
                            }
                        }
                    }

                    if (row.attributes.needsCleanup())
                        row.normalize();
                    rowWriter.popNode();
                }
                else
                {
                    rowWriter.popNode();
                    row.remove();
                }

                IntList rowWidths = (IntList) tableRuns.entries;
                rowWidths.removeRange(rowWidths.size - 1, 1);
            }
        }

        int nextPosition = position + 1;
        if (tableRuns.getState() == 1
                && ((PlcCursor) sectionRanges.secondary).position != nextPosition
                && ((PlcCursor) rowRanges.secondary).position != nextPosition)
        {
            sectionRanges.drainPendingRuns(nextPosition);
            tableRanges.drainPendingRuns(nextPosition);
            rowRanges.drainPendingRuns(nextPosition);
            cellRanges.drainPendingRuns(nextPosition);
        }

        runList.items.clear();
    }

    public final void writeTextRun(CharacterSpecials specials, RunAttributes props, TextSegment run, int offset, int length)
    {
        if (length == 0)
            return;

        if (fieldDepth == 0 && specials.pendingFormatting != null && !props.has(130))
            props.applyFormatting(specials.pendingFormatting);
        String str = new String(run.chars, offset, length);
        ContentWriter writer = document.writer;
        writer.current.appendChild(new TextRun(writer.doc, str, props));
    }

    public final void writePictureShape(PictureData picture, RunAttributes markAttributes, int recordLength) throws EOFException
    {
        BlockNode blockNode;

        if (recordLength == 0)
            blockNode = new BlockNode(document.targetDocument, 75);
        else
        {
            DrawingStore store = document.drawingStore;
            BinaryReader reader = document.dataReader;
            if (recordLength != 0)
            {
                reader.stream.getPosition();
                ArrayList list = new ArrayList<>();
                SeekableStream stream = reader.stream;
                long limit = Math.min(stream.getPosition() + recordLength, stream.getLength());
                while (stream.getPosition() < limit)
                    CollectionUtils.add(list, DrawingReader.readRecord(reader));

                if (list.size() != 0 && ((DrawingRecord) list.get(0)).header.getType() == 61444)
                {
                    ContainerRecord container = (ContainerRecord) (DrawingRecord) list.get(0);
                    if (((OptionsRecord) container.findChild(OptionsRecord.class)).header.version <= 202)
                    {
                        BlipStore blips = new BlipStore();
                        for (int i = 1; i < list.size(); i++)
                        {
                            if ((DrawingRecord) list.get(i) != null && ((DrawingRecord) list.get(i)).header.getType() == 61447)
                            {
                                BlipRecord blip = (BlipRecord) (DrawingRecord) list.get(i);
                                if (blip.text == null && i < list.size() - 1)
                                {
                                    int nextIndex = i + 1;
                                    if ((DrawingRecord) list.get(nextIndex) instanceof BlipText)
                                        blip.text = (BlipText) (DrawingRecord) list.get(nextIndex);
                                }
                                blips.add(blip);
                            }
                        }

                        TableGroup group = new TableGroup((DocumentBase) store.documentBase, blips, null);
                        blockNode = new PendingRun(group).loadShape(container);
                        blockNode.setWrapType(0);
                    }
                    else
                        blockNode = null;
                }
                else
                    blockNode = null;
            }
            else
                blockNode = null;
        }

        if (blockNode == null)
            return;

        if (picture.goalWidth == 0 && picture.goalHeight == 0)
        {
            reportError("Invalid PICF structure, shape is ignored.");
            return;
        }

        blockNode.markAttributes = markAttributes;
        picture.applyTo(blockNode);
        if (document.markShapes)
            blockNode.setShapeProperty(945, Boolean.TRUE);
        else if (blockNode.isInline())
            blockNode.setShapeProperty(945, Boolean.FALSE);
        document.writer.insertShape(blockNode);
    }

    public final void writeTextBox(Drawing art) throws EOFException
    {
        if (!art.isGroup())
        {
            ShapeTables shapeTables = document.getShapeTables(subdocType);
            int textBoxId = art.getTextBoxId();
            int i = 0;
            CpRange range;
            while (true)
            {
                Plc textBoxes = (SortedPlc) shapeTables.textBoxes;
                if (i >= ((ArrayList) textBoxes.entries).size())
                {
                    range = null;
                    break;
                }
                if (((TextBoxEntry) ((ArrayList) textBoxes.entries).get(i)).shapeId == textBoxId)
                {
                    IntList offsetTable = (IntList) textBoxes.data;
                    range = new SimpleCpRange(offsetTable.get(i), offsetTable.get(i + 1), 8);
                    break;
                }
                i++;
            }

            if (range != null && range.length() > 0)
            {
                BlockNode textBox = (BlockNode) art;
                ContentWriter writer = document.writer;
                writer.savedNode = writer.current;
                writer.current = textBox;
                if (textBox.isTextBox())
                    writer.textBoxShape = textBox;

                TypeMap kinds = SubdocumentKinds.TYPES;
                int type;
                if (subdocType != 0)
                {
                    if (subdocType != 2)
                        throw new IllegalStateException("Requested text box subdocument type for invalid current subdocument type.");
                    type = 6;
                }
                else
                    type = 5;

                DocumentWriter3 textBoxWriter = new DocumentWriter3(document, type);
                int length = range.length();
                textBoxWriter.processRange(range.start, length, null);

                ContentWriter endWriter = document.writer;
                endWriter.popUntil(18);
                endWriter.current = endWriter.savedNode;
                endWriter.savedNode = null;
                BlockNode shape = endWriter.textBoxShape;
                if (shape != null)
                {
                    if (endWriter.textBoxShape.isTextBox() && !StringUtils.hasText(endWriter.textBoxShape.getTextContent().getText()))
                    {
                        shape.removeAllChildren();
                        endWriter.textBoxShape.setShapeType(75);
                    }
                    endWriter.textBoxShape = null;
                }
            }
            return;
        }

        for (Node child = ((GroupShape) art).firstChild; child != null; child = child.next)
            writeTextBox((Drawing) child);
    }

    public final void writeDocument() throws EOFException
    {
        int hasSeparator = 1;
        ContentWriter mainWriter = document.writer;
        int version = mainWriter.fileVersion;
        Document mainDoc = mainWriter.doc;
        if (version < 268)
        {
            for (Style style : (Iterable<Style>) mainDoc.styles)
            {
                if (style.getType() == 1)
                    Normalizer.normalizeStyle(style);
            }
        }

        for (Style style : (Iterable<Style>) mainDoc.styles)
            DrawingReader.prepareStyle(style);

        if (FileInfo.isExtended(document.fileInfo.version))
        {
            int separators = document.targetDocument.noteOptions.flags;
            if ((separators & 1) != 0)
                writeFootnoteSeparator(0);
            if ((separators & 2) != 0)
                writeFootnoteSeparator(1);
            if ((4 & separators) != 0)
                writeFootnoteSeparator(2);
            if ((separators & 8) != 0)
                noteIndex++;
            if ((separators & 0x10) != 0)
                noteIndex++;
            if ((separators & 0x20) != 0)
                noteIndex++;
        }
        else
        {
            writeFootnoteSeparator(0);
            writeFootnoteSeparator(1);
            writeFootnoteSeparator(2);
            writeFootnoteSeparator(3);
            writeFootnoteSeparator(4);
            writeFootnoteSeparator(5);
        }

        SectionStyle props = document.getSectionStyle(0);
        if (props == null)
        {
            reportError("Section properties is missed, used defaults.");
            props = new SectionStyle();
        }

        ContentWriter sectionWriter = document.writer;
        sectionWriter.pushNode(new SectionNode(sectionWriter.doc, props));
        writeNoteRefs(FileInfo.isExtended(document.fileInfo.version) ? ((Integer) props.get(2650)).intValue() : 63);

        Document target = document.targetDocument;
        int len = document.fileInfo.textLength;
        TextFlags progress = new TextFlags(target, 1024, len);
        ContentWriter bodyWriter = document.writer;
        bodyWriter.pushNode(new SectionStart(bodyWriter.doc, 1));
        processRange(0, document.fileInfo.textLength, progress);

        ContentWriter bodyEnd = document.writer;
        bodyEnd.popUntil(3);
        bodyEnd.popNode();
        progress.step();

        ContentWriter sectionEnd = document.writer;
        if (sectionEnd.current.getNodeType() != 2)
            throw new IllegalStateException("End of section is out of sync.");
        sectionEnd.popNode();

        ContentWriter writer = document.writer;
        if (((ArrayList) document.sectionEnds.entries).size() > 0)
        {
            Plc sectionEnds = document.sectionEnds;
            int lastIndex = ((ArrayList) sectionEnds.entries).size() - 1;
            short lastFlags = ((SectionEnd) ((ArrayList) sectionEnds.entries).get(lastIndex)).flags;
        }

        Document doc = writer.doc;
        HashMap targets = writer.hyperlinkTargets;
        if (targets.size() != 0)
        {
            // Hyperlink fields whose stored address differs from the recorded one are rewritten.
            FieldCollector collector = new FieldCollector(22);
            collector.collect(doc);
            HashMap tracker = collector.fieldsByStart;
            boolean refresh = false;
            for (Map.Entry pair : (Set<Map.Entry>) targets.entrySet())
            {
                FieldChar fieldStart = (FieldStart) pair.getKey();
                FieldBase hyperlink = (FieldBase) MapUtils.get(tracker, fieldStart);
                if (hyperlink != null && fieldStart.fieldType == 88)
                {
                    String actualUrl = (String) pair.getValue();
                    hyperlink.ensureParsed();
                    FieldArgument result = hyperlink.code.getArgument(0);
                    if (result == null)
                        continue;

                    if (!StringUtils.areEqual(PathUtils.normalize(StringUtils.replaceChar(result.getText(true), '/', '\\')).toLowerCase(),
                            PathUtils.normalize(StringUtils.replaceChar(actualUrl, '/', '\\')).toLowerCase()))
                    {
                        hyperlink.ensureParsed();
                        FieldCode code = hyperlink.code;
                        code.beginUpdate();
                        FieldBase codeField = code.field;
                        int type = codeField.getType();
                        FieldRegistry registry = FieldTypes.REGISTRY;
                        boolean includesChildren;
                        if (type != 49)
                            includesChildren = false;
                        else
                            includesChildren = true;

                        FieldArgument fieldSummary = code.getArgument(0);
                        ArrayList entries = code.arguments;
                        if (fieldSummary != null)
                        {
                            DrawingReader.replaceArgument(code, fieldSummary, actualUrl, includesChildren);
                            code.endUpdate();
                        }
                        else
                        {
                            int entryCount = entries.size();
                            int valueIndex = 0 - entryCount;
                            int valueCount = 1 - entryCount;
                            String[] values = new String[valueCount];
                            values[valueIndex] = actualUrl;
                            DocumentBase newDocument = ((FieldStart) codeField.anchor.node).getOwnerBase();
                            DocumentBuilder builder = new DocumentBuilder(newDocument);
                            int addSpace;
                            if (code.results.size() != 0)
                            {
                                FieldArgument lastEntry = code.getArgument(entries.size() - 1);
                                if (lastEntry != null)
                                {
                                    ArrayList parts = code.parts;
                                    int partCount = parts.size();
                                    int partIndex = 0;
                                    int passed = 0;
                                    FieldResult following;
                                    while (true)
                                    {
                                        if (partIndex >= partCount)
                                        {
                                            following = null;
                                            break;
                                        }
                                        Object item = parts.get(partIndex);
                                        partIndex++;
                                        if (passed != 0)
                                        {
                                            following = (FieldResult) item;
                                            break;
                                        }
                                        if (item == lastEntry)
                                            passed = 1;
                                    }

                                    if (following == null)
                                        hasSeparator = 0;
                                    else
                                    {
                                        builder.moveTo(following.range.start.node);
                                        hasSeparator = 1;
                                    }
                                }
                                else
                                {
                                    ArrayList results = code.results;
                                    builder.moveTo((results.size() > 0 ? (FieldResult) results.get(0) : null).range.start.node);
                                }
                                addSpace = hasSeparator;
                            }
                            else
                            {
                                addSpace = 0;
                                hasSeparator = 0;
                            }

                            boolean atFieldEnd;
                            if (hasSeparator == 0)
                            {
                                builder.moveTo(code.field.anchor.nextNode());
                                atFieldEnd = true;
                            }
                            else
                                atFieldEnd = false;

                            for (int i = 0; i < valueCount; i++)
                            {
                                String url = values[i];
                                boolean isValue;
                                if (includesChildren && i == valueIndex)
                                    isValue = true;
                                else
                                    isValue = false;
                                DrawingReader.writeArgument(builder, atFieldEnd, url, isValue);
                                if (addSpace != 0 && !isValue)
                                    builder.write(" ", false);
                            }
                            code.endUpdate();
                        }
                        refresh = true;
                    }
                }
                hasSeparator = 1;
            }

            if (refresh)
                writer.reportIssue();
        }

        if (writer.fileVersion < 217)
        {
            int codePage = writer.codePage;
            if (codePage != 9)
            {
                String[] replaces = (String[]) MapUtils.get(ContentWriter.CODE_PAGE_REPLACEMENTS, codePage);
                if (replaces != null)
                {
                    HyperlinkCollector builder = new HyperlinkCollector(true, null);
                    builder.collect(doc);
                    ArrayList list = builder.fields;
                    boolean changed = false;
                    int i = 0;
                    nextField:
                    while (i < list.size())
                    {
                        NodeRange begin = ((FieldBase) list.get(i)).getRange(0);
                        ArrayList text = new ArrayList<>();
                        Iterator it = begin.iterator();
                        String collected = "";
                        while (true)
                        {
                            TextRun textNode = null;
                            while (true)
                            {
                                RangeIterator rangeIterator = (RangeIterator) it;
                                if (rangeIterator.moveNext(true, true))
                                {
                                    Node node = rangeIterator.getCurrent();
                                    if (node.getNodeType() == 21)
                                    {
                                        if (textNode == null)
                                            textNode = (TextRun) node;
                                        else
                                            CollectionUtils.add(text, (TextRun) node);

                                        collected = StringUtils.concat(collected, node.getText());
                                        String replaced = collected;
                                        for (int k = 0; k < replaces.length; k++)
                                        {
                                            String[] replacePair = StringUtils.split(';', replaces[k]);
                                            replaced = replaced.replace(replacePair[0], replacePair[1]);
                                        }

                                        if (!StringUtils.areEqual(replaced, collected))
                                        {
                                            textNode.setText(replaced);
                                            int size = text.size();
                                            int k = 0;
                                            while (k < size)
                                            {
                                                Object merged = text.get(k);
                                                k++;
                                                ((TextRun) merged).remove();
                                            }
                                            text.clear();
                                            collected = "";
                                            changed = true;
                                            break;
                                        }
                                    }
                                    continue;
                                }
                                i++;
                                continue nextField;
                            }
                        }
                    }

                    if (changed)
                        writer.reportIssue();
                }
            }
        }

        if (doc.getNodeType() == 31)
        {
            // Rebuild the document from the recorded section ranges.
            int i = 0;
            ArrayList newSections;
            while (true)
            {
                ArrayList starts = writer.sectionStarts;
                int size = starts.size();
                newSections = writer.sections;
                if (i >= size)
                    break;

                CompositeNode target = (SectionContainer) newSections.get(i);
                Node start = (Node) starts.get(i);
                Node end;
                if (i != starts.size() - 1)
                    end = (CompositeNode) starts.get(i + 1);
                else
                    end = null;

                SectionNode section = (SectionNode) start.getAncestor(2);
                CompositeNode endSection;
                if (end != null)
                    endSection = (SectionNode) end.getAncestor(2);
                else
                    endSection = (SectionNode) doc.lastChild;

                Node startBody = ContentWriter.findChildUnder(start, section);
                Node endBody;
                if (end != null)
                    endBody = ContentWriter.findChildUnder(end, endSection);
                else
                    endBody = endSection.lastChild;

                if (end == null)
                    end = ((CompositeNode) endBody).getLastDescendant();

                if (section != endSection)
                {
                    Node sectionCopy = section.deepClone(false);
                    target.addChild(sectionCopy);
                    CompositeNode sectionClone = (SectionNode) sectionCopy;
                    Node bodyCopy = startBody.deepClone(false);
                    sectionClone.addChild(bodyCopy);
                    CompositeNode bodyClone = (CompositeNode) bodyCopy;
                    bodyClone.adoptRange(ContentWriter.findChildUnder(start, startBody), null, null);
                    Node afterBody = startBody.next;
                    if (afterBody != null)
                        sectionClone.adoptRange(afterBody, null, bodyClone);

                    ChildNodeCollection children = section.getChildNodes();
                    NodeIterator iter = new NodeIterator(children);
                    while (iter.hasNext())
                    {
                        Node child = (Node) iter.next();
                        if (child != startBody)
                            sectionClone.addChild(child.deepClone(true));
                    }

                    section = (SectionNode) section.next;
                    startBody = endSection.firstChild;
                    start = ((CompositeNode) startBody).firstChild;
                    for (; section != endSection; section = (SectionNode) section.next)
                        target.addChild(section.deepClone(true));
                }

                Node sectionCopy = section.deepClone(false);
                target.addChild(sectionCopy);
                CompositeNode sectionClone = (SectionNode) sectionCopy;
                if (startBody != endBody)
                {
                    Node bodyCopy = startBody.deepClone(false);
                    sectionClone.addChild(bodyCopy);
                    ((CompositeNode) bodyCopy).adoptRange(ContentWriter.findChildUnder(start, startBody), null, null);
                    startBody = startBody.next;
                    start = ((CompositeNode) endBody).firstChild;
                    for (; startBody != endBody; startBody = startBody.next)
                        sectionClone.addChild(startBody.deepClone(true));
                }

                Node lastBodyCopy = endBody.deepClone(false);
                sectionClone.addChild(lastBodyCopy);
                ((CompositeNode) lastBodyCopy).adoptRange(ContentWriter.findChildUnder(start, startBody), ContentWriter.findChildUnder(end, endBody), null);
                i++;
            }

            doc.removeAllChildren();
            for (int k = 0; k < newSections.size(); k++)
                doc.addChild((Node) newSections.get(k));
            return;
        }
    }

    public final void writeFootnoteSeparator(int sepType) throws EOFException
    {
        CpRange rec = document.noteSeparators.getSeparator(sepType);
        if (rec != null && rec.length() > 0)
        {
            DocumentWriter3 writer = new DocumentWriter3(document, 2);
            ContentWriter z = document.writer;
            CompositeNode current = z.current;
            Document doc = z.doc;
            if (current != doc)
                throw new IllegalStateException("Footnote separators are expected to be processed at the document level.");

            SeparatorNode separator = new SeparatorNode(doc, sepType);
            doc.separators.map.put(sepType, separator);
            z.current = separator;
            int length = rec.length();
            writer.processRange(rec.start, length, null);

            ContentWriter z2 = document.writer;
            ContentWriter.finishContainer(z2.current);
            z2.current = z2.doc;
        }
        noteIndex++;
    }

    public final void writeEndnoteSeparator(int sepType) throws EOFException
    {
        CpRange rec = document.noteSeparators.getSeparator(noteIndex);
        if (rec != null && rec.length() > 0)
        {
            DocumentWriter3 writer = new DocumentWriter3(document, 2);
            ContentWriter z = document.writer;
            z.pushNode(new HeaderFooterNode(z.doc, sepType));
            int length = rec.length();
            writer.processRange(rec.start, length, null);

            ContentWriter z2 = document.writer;
            z2.popUntil(4);
            z2.popNode();
        }
        noteIndex++;
    }

    public final void writeNoteRefs(int mask) throws EOFException
    {
        if ((mask & 1) != 0)
            writeEndnoteSeparator(0);
        if ((mask & 2) != 0)
            writeEndnoteSeparator(1);
        if ((mask & 4) != 0)
            writeEndnoteSeparator(2);
        if ((mask & 8) != 0)
            writeEndnoteSeparator(3);
        if ((mask & 0x10) != 0)
            writeEndnoteSeparator(4);
        if ((mask & 0x20) != 0)
            writeEndnoteSeparator(5);
    }

    public final DocumentLoader document;
    public final int subdocType;
    public final StyledTextBuffer runList;
    public TextSegment currentRun;
    public int lastPosition;
    public final TokenDispatcher sectionRanges;
    public final TokenDispatcher tableRanges;
    public final TokenDispatcher rowRanges;
    public final TokenDispatcher cellRanges;
    public final TokenDispatcher headerRanges;
    public final TokenDispatcher footerRanges;
    public final TokenDispatcher listRanges;
    public final TokenDispatcher noteRanges;
    public final TokenDispatcher fieldRanges;
    public final TokenDispatcher fieldEndRanges;
    public final TokenDispatcher bookmarkRanges;
    public final TokenDispatcher shapeRanges;
    public int nextShapeStart;
    public int noteIndex;
    // Nesting depth of open field starts.
    public int fieldDepth;
    public final Plc tableState;
}
