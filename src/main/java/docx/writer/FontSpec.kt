/*
 * Packs unrelated jobs into one open class whose four public slots, kind, count, context and data,
 * mean whatever the filling constructor or caller set up. Roles include a BER reader, a position
 * table with parallel items, footnote table pairs, a segmented string, sprm handling, table,
 * list-level and range-marker state, layout breaks, RTF shape output and font-table XML. Each
 * method casts the slots to the types its role needs, so calling it on an instance filled for
 * another role fails with a cast or null-pointer exception. RTF, row-format, table and list-level
 * roles need slot types no constructor assigns, so callers set those public fields first.
 */
package docx.writer

import app.cursor.IteratorState
import ber.ApplicationObject
import ber.ApplicationParser
import ber.BerFactory
import ber.BerObject
import ber.BerParsingException
import ber.BerSequence
import ber.BerStreams
import ber.BerTaggedObject
import ber.BerVector
import ber.DefiniteFactory
import ber.DefiniteOctetString
import ber.DefiniteSequence
import ber.DefiniteStream
import ber.DefiniteTaggedObject
import ber.ExternalParser
import ber.IndefiniteStream
import ber.LimitedStream
import ber.LoadableParser
import ber.OctetStringParser
import ber.SequenceParser
import ber.SetParser
import ber.StreamLimits
import ber.TaggedObject
import ber.TaggedParser
import core.BinaryStream
import core.FontConverter
import core.FontFile
import core.FontTables
import core.Guids
import core.Helpers
import core.Hex
import core.HyperlinkText
import core.IntList
import core.LevelStack
import core.NameLists
import core.NodeEvent
import core.PackagePart
import core.Packing
import core.PartMap
import core.PartPackage
import core.Utils
import cursors.PlcfCursor
import layout.ParagraphSplitter
import model.Border
import model.BorderReader
import model.CellFormat
import model.CellNode
import model.CellPart
import model.ChangeTracker
import model.CharScripts
import model.ColorUtil
import model.ColumnSetup
import model.ContainerNode
import model.DocNode
import model.DocxWriter
import model.EmbeddedFont
import model.EventDispatcher
import model.FieldText
import model.FileInfo
import model.FloatingInfo
import model.FontCollector
import model.FontFamilies
import model.FontInfo
import model.FontInfoCollection
import model.FontObfuscator
import model.FontValue
import model.FootnoteBox
import model.FootnoteNode
import model.FootnoteRef
import model.FootnoteRefTable
import model.FootnoteTextTable
import model.Frame
import model.FrameMetrics
import model.HyperlinkField
import model.ImageFormats
import model.IntItem
import model.IoHelpers
import model.KeepRules
import model.LayoutBox
import model.LayoutBuilder
import model.LayoutElement
import model.LayoutHelpers
import model.LayoutPart
import model.LayoutRules
import model.ListLevel
import model.MarkerComparer
import model.MarkupNode
import model.NestedBox
import model.ParagraphBox
import model.ParagraphFrame
import model.ParagraphPart
import model.PartBase
import model.PictureShape
import model.Pitches
import model.PlcfItemReader
import model.PreferredWidth
import model.RangeMarker
import model.RangeTypes
import model.RelTypes
import model.RowBox
import model.RowFormat
import model.RowLayout
import model.RowNode
import model.RowPart
import model.RtfPictureWriter
import model.RtfWriter
import model.Run
import model.RunContext
import model.RunFormatting
import model.Shading
import model.ShadingSprms
import model.Shape
import model.ShapePropertyWriter
import model.SizeMath
import model.SourceBox
import model.SprmReader
import model.StyleEntry
import model.StyleRef
import model.TableBox
import model.TableBuilder
import model.TableFormat
import model.TableLayoutBox
import model.TableModel
import model.TextRange
import model.Token
import model.LinePart
import model.SplitOptions
import model.WritableItem
import model.XmlPartWriter
import tracking.SplitTracker
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Stack
import okhttp3.Protocol

/**
 * Unchecked casts are suppressed because context and data are read back as generic types such as
 * ArrayList<Any?> and Array<ByteArray?>, whose element types cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
open class FontSpec : SprmReader, PlcfItemReader {
    /**
     * Tag for the role. toString reads it, printing an HTTP status line for 0 and the position
     * list for 3. The constructors here use 0, 1, 2, 4, 15, 19 and 20, writeFontTable uses 21, and
     * the (count, kind) constructor accepts any value.
     */
    @JvmField var kind: Int = 0
    /**
     * Integer state whose meaning follows the role: the length limit for BER reading, the byte
     * size of one item for position tables, the note type for footnote tables, the total character
     * count for segments, a status code, a break code, a selection state, a height limit, a token
     * index or the next font file number.
     */
    @JvmField var count: Int = 0
    /**
     * Primary collaborator of the role, such as the source stream, the position list, the
     * reference table, the segment list, the RTF writer, the row format, the level stack or the
     * previously selected node.
     */
    @JvmField var context: Any? = null
    /**
     * Secondary collaborator of the role, such as the primitive buffers, the item list, the text
     * table, the segment end offsets, the shape property writer, the operand stream or the open
     * marker list.
     */
    @JvmField var data: Any? = null

    /**
     * Sets only kind and leaves count at 0 and both slots null. The byte argument is never read
     * and only keeps this signature apart from the (count, kind) constructor, so the caller fills
     * the slots itself, as writeFontTable does.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    /**
     * Reads from a definite-length stream, using the length limit that StreamLimits.findLimit
     * reports for it.
     */
    constructor(stream: DefiniteStream) : this(stream, StreamLimits.findLimit(stream))

    /**
     * BER reader role, kind 1. The stream is the source, and limit caps every length read. The
     * eleven byte-array slots form the buffer array that readObject passes to
     * BerStreams.createPrimitive.
     */
    constructor(stream: LimitedStream, limit: Int) {
        this.kind = 1
        this.context = stream
        this.count = limit
        this.data = arrayOfNulls<ByteArray>(11)
    }

    /**
     * Wraps the single position and style into one-element arrays for the kind 4 constructor.
     */
    constructor(count: Int, position: Int, style: StyleEntry) : this(count, intArrayOf(position), arrayOf<StyleRef>(style))

    /**
     * Kind 19 builds an empty footnote reference table in context and an empty text table in data,
     * and keeps count as the note type that writeFootnoteTables later checks. Every other kind
     * starts an empty position table, where count is the byte size of one item as used by readItem
     * and getByteSize.
     */
    constructor(count: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                this.count = count
                this.context = FootnoteRefTable(2, 5)
                this.data = FootnoteTextTable(0, 2)
            }
            else -> {
                this.context = IntList.create()
                this.data = ArrayList<Any?>()
                this.count = count
            }
        }
    }

    /**
     * Kind 20 selection tracker. Setting count to Int.MIN_VALUE marks the state as unknown, so the
     * first selectNode call builds the open-marker list from the node's ancestors.
     */
    constructor() {
        this.kind = 20
        this.count = Int.MIN_VALUE
    }

    /**
     * Pairs several positions with a one-element style array for the kind 4 constructor.
     */
    constructor(count: Int, positions: IntArray, style: StyleEntry) : this(count, positions, arrayOf<StyleRef>(style))

    /**
     * Kind 2 holds a text with a count and no collaborators.
     */
    constructor(text: String, count: Int) {
        this.kind = 2
        this.count = count
        this.data = text
    }

    /**
     * Kind 0 status line. toString prints "HTTP/1.0" only for Protocol.HTTP_1_0 and "HTTP/1.1" for
     * every other protocol, then the code and the message. Code 404 with message "Not Found" under
     * HTTP_1_1 gives "HTTP/1.1 404 Not Found".
     */
    constructor(protocol: Protocol, code: Int, message: String) {
        this.kind = 0
        this.context = protocol
        this.count = code
        this.data = message
    }

    /**
     * Kind 4 keeps the given positions and styles arrays themselves as context and data, and
     * stores count unchanged.
     */
    constructor(count: Int, positions: IntArray, styles: Array<StyleRef>) {
        this.kind = 4
        this.count = count
        this.context = positions
        this.data = styles
    }

    /**
     * `noteType` is 0 for footnotes and anything else for endnotes. This matches writeFootnoteTables,
     * which accepts only 0 and 1. Both tables are loaded from the spans recorded in the file info.
     */
    constructor(noteType: Int, fileInfo: FileInfo, reader: BinaryStream) : this(noteType, 19) {
        // The delegated (noteType, 19) constructor has already created both empty tables and
        // stored noteType in count. This body only chooses the footnote or endnote spans and fills
        // the two tables from them.
        val footnotes = if (noteType == 0) 1 else 0
        val refs = this.context as FootnoteRefTable
        val tables = fileInfo.tables
        refs.readFrom(reader, if (footnotes != 0) tables.footnoteRefs else tables.endnoteRefs)
        (this.data as FootnoteTextTable).readFrom(reader, if (footnotes != 0) fileInfo.tables.footnoteTexts else fileInfo.tables.endnoteTexts)
    }

    /**
     * Copies the array into a fresh list so the list constructor can replace empty entries without
     * touching the caller's array.
     */
    constructor(segments: Array<String>) : this(ArrayList<Any?>(segments.size).also { list ->
        for (i in segments.indices) {
            list.add(segments[i])
        }
    })

    /**
     * Kind 15 segmented string. The given list becomes context and is edited in place, and every
     * entry must be a String or the cast throws. data receives one end offset per segment from
     * computeOffsets.
     */
    constructor(segments: ArrayList<Any?>) {
        this.kind = 15
        for (i in 0 until segments.size) {
            // Each empty segment becomes one NUL character, so every segment is at least one
            // character long. End offsets then rise strictly, which findSegment and charAt depend
            // on, and an empty segment reads back as NUL.
            if ((segments[i] as String).length == 0) {
                segments[i] = "\u0000"
            }
        }
        this.context = segments
        this.data = IntArray(segments.size)
        computeOffsets()
    }

    /**
     * Closes the RTF group that startShapeWrapper opened. Both methods test hasWrapper, so calling
     * them with the same shape keeps the groups balanced.
     */
    fun endShapeWrapper(shape: Shape) {
        if (shape.hasWrapper()) {
            (this.context as RtfWriter).builder.endGroup()
        }
    }

    /**
     * Opens an RTF group and opens a marker range over the shape's field range. endShapeWrapper
     * closes only the group, not the marker.
     */
    fun startShapeWrapper(shape: Shape) {
        if (shape.hasWrapper()) {
            val writer = this.context as RtfWriter
            writer.builder.startGroup()
            writer.markers.open(LayoutRules.getFieldRange(shape, 0), true)
        }
    }

    /**
     * Closes the groups that writeShapeInstruction opened. The \shptxt group closes first when the
     * shape is text-wrapped, then \shpinst. After an optional \shprslt destination, which holds a
     * paragraph with the picture written with the last writer flag true, the outer \shp or \shpgrp
     * group closes. Both methods must get the same shape so isTextWrapped answers the same way
     * each time.
     */
    fun writeShapeResult(shape: Shape) {
        val writer = this.context as RtfWriter
        val builder = writer.builder
        if (isTextWrapped(shape)) {
            builder.endGroup()
        }
        builder.endGroup()
        if (shape.hasResult()) {
            builder.startDestination("\\shprslt")
            builder.writeControl("\\par")
            builder.writeControl("\\pard")
            RtfPictureWriter(writer, shape).write(255, false, true)
            builder.writeControl("\\par")
            builder.endGroup()
        }
        builder.endGroup()
    }

    /**
     * The top of the state stack in data drives each step. At 1 a row node is appended and the top
     * becomes 2; at 2 a cell node is appended and the top becomes 3. Starting at 1, one call
     * therefore appends a row and then a cell. At 3 or 0 nothing is added, so repeated calls
     * append nothing more.
     */
    fun ensureCellStarted() {
        val cellPos = getTableState()
        val builder = this.context as TableBuilder
        if (cellPos == 1) {
            builder.appendChild(RowNode(builder.document, null))
            val states = this.data as IntList
            states.set(states.length - 1, 2)
        }
        if (getTableState() == 2) {
            builder.appendChild(CellNode(builder.document, null))
            val states = this.data as IntList
            states.set(states.length - 1, 3)
        }
    }

    /**
     * A top of 0, or an empty stack, means no table is being built, and the call returns quietly.
     * Any other top besides 3 throws, and so does a builder whose current node does not report
     * node type 7. After closeCell the top goes back to 2, so the next ensureCellStarted appends a
     * new cell to the same row.
     */
    fun endCell() {
        if (getTableState() == 0) {
            return
        }
        if (getTableState() != 3) {
            throw IllegalStateException("Unexpected table state at the end of the cell.")
        }
        val builder = this.context as TableBuilder
        if (builder.current.getNodeType() != 7) {
            throw IllegalStateException("End of cell is out of sync.")
        }
        builder.closeCell()
        val states = this.data as IntList
        states.set(states.length - 1, 2)
    }

    /**
     * The cursor refers back to this instance itself, so it sees the table as it is when the
     * cursor is used.
     */
    fun openCursor(start: Int): IteratorState {
        val state = IteratorState()
        state.source = this
        state.index = start
        return state
    }

    /**
     * Reads the top of the IntList stack in data without removing it, and gives 0 for an empty
     * stack.
     */
    fun getTableState(): Int {
        val states = this.data as IntList
        var n = states.length
        if (n > 0) {
            n--
            return states.get(n)
        }
        return 0
    }

    // Stores for every segment the index of its last character.
    fun computeOffsets() {
        var index = 0
        var position = 0
        while (true) {
            val segments = this.context as ArrayList<*>
            if (index >= segments.size) {
                break
            }
            position += (segments[index] as String).length
            (this.data as IntArray)[index] = position - 1
            index++
        }
        this.count = position
    }

    /**
     * Peeks at the LevelStack in context. On an empty stack, Stack.peek throws instead of giving a
     * level.
     */
    fun currentLevel(): Int {
        return ((this.context as LevelStack).peek() as ListLevel).value
    }

    /**
     * True only for a positive count. Zero and negative counts, including the selection tracker's
     * Int.MIN_VALUE, give false.
     */
    fun hasCount(): Boolean {
        return this.count > 0
    }

    /**
     * After the pop, data is the level now on top and count copies its value. When that value is
     * 0, data becomes a fresh ListLevel(1) while count stays 0, so the next pushLevel pushes level
     * 1 again. If the stack is empty after popping, peek throws.
     */
    fun popLevel() {
        val levels: Stack<*> = this.context as LevelStack
        levels.pop()
        this.data = levels.peek() as ListLevel
        if (currentLevel() == 0) {
            this.data = ListLevel(1)
        }
        this.count = currentLevel()
    }

    /**
     * When the top level is above 0, data becomes a new level one higher than the current data,
     * and that new level is pushed. On a top valued 0, data is pushed unchanged. After resetLevels
     * data is ListLevel(1), so pushing on a top valued 0 pushes level 1, and pushing again creates
     * and pushes ListLevel(2).
     */
    fun pushLevel() {
        currentLevel()
        if (currentLevel() > 0) {
            this.data = ListLevel((this.data as ListLevel).value + 1)
        }
        (this.context as LevelStack).push(this.data as ListLevel)
    }

    /**
     * Pushes the root level on top of whatever the stack already holds rather than clearing it. It
     * also restarts data at level 1 and count at 0.
     */
    fun resetLevels() {
        this.count = 0
        this.data = ListLevel(1)
        (this.context as LevelStack).push(ListLevel.root)
    }

    /**
     * The first position is added only while the list is empty, so n items end up with n + 1
     * positions. The extra position opens the first interval that findInterval searches.
     */
    fun addFirstItem(firstPosition: Int, position: Int, item: Any?) {
        val positions = this.context as IntList
        if (positions.length == 0) {
            positions.add(firstPosition)
        }
        addItem(position, item)
    }

    /**
     * Reads a border from the stream in data. A border with line style 0 that is not explicit is
     * dropped, leaving any earlier value under key in place.
     */
    fun readBorderInto(key: Int, attributes: AttributeMap) {
        val border = BorderReader.readBorder(this.data as BinaryStream, null)
        if (border.getLineStyle() == 0 && !border.isExplicit) {
            return
        }
        attributes.set(key, border)
    }

    /**
     * Stores a break code in count and the part it applies to in context. Paragraph parts, type
     * 32, consult a SplitTracker kept in data and created on first use. Every other part is
     * treated as a RowPart, and a part that is not one throws a cast exception.
     */
    fun evaluateBreak(part: LayoutPart, position: Int, z: Boolean) {
        val partType = part.getPartType()
        var code = 5
        if (partType == 32) {
            val paragraph = part as ParagraphPart
            if (this.data as SplitTracker? == null) {
                this.data = SplitTracker()
            }
            val keepable = LayoutRules.canKeep(paragraph, z)
            val evaluation = (this.data as SplitTracker).evaluate(paragraph, position, keepable)
            this.context = evaluation.part
            val trackerCode = evaluation.code
            // A nonzero tracker code is taken as it is and ends the method. Otherwise a detached
            // paragraph gives 0, and an attached one goes through the part rules below, which
            // start from the default code 5.
            if (trackerCode != 0) {
                this.count = trackerCode
                return
            }
            if (!paragraph.isAttached()) {
                this.count = 0
                return
            }
            val chosen: LayoutElement = this.context as LayoutPart
            val chosenPart = chosen as ParagraphPart
            // This is the offset of the requested position within the chosen part. For a part
            // starting at 100 and a position of 130 it is 30.
            val offset = position - chosen.start
            chosenPart.isAttached()
            // A part nested in a container of a type other than 16 gets 6. Otherwise, once the
            // offset reaches minLength, the node kind decides the code for a part shorter than the
            // offset or one whose getBreakKind is 1. A smaller offset falls through to the checks
            // for ending, starting and keepable parts.
            if (chosenPart.getContainer().getPartType() != 16 && chosenPart.isWithin(chosenPart.getContainer())) {
                code = 6
            } else if (chosenPart.minLength <= offset) {
                // When the part is at least as long as the offset, the code from getBreakKind is
                // kept, unless it is 1, in which case the node kind decides instead.
                var check = chosenPart.length < offset
                if (!check) {
                    code = LayoutRules.getBreakKind(chosenPart)
                    check = code == 1
                }
                if (check) {
                    val kindCode = chosenPart.getNode().getKindCode()
                    // Kind code 10528 throws. The listed kinds map to 1, 2, 3, 4 or 7, depending
                    // on whether the layout info is a FloatingInfo, whether the part has a break
                    // or is anchored, and whether the next paragraph part ends its paragraph. Any
                    // unlisted kind gives 1.
                    if (kindCode == 10528) {
                        throw IllegalStateException()
                    }
                    if (kindCode != 21537) {
                        if (kindCode != 21577 && kindCode != 21586 && kindCode != 21595 && kindCode != 21639) {
                            if (kindCode == 21779) {
                                val layoutInfo = chosenPart.getLayoutInfo()
                                code = if (layoutInfo is FloatingInfo) 3 else 1
                            } else if (kindCode == 21788) {
                                val layoutInfo = chosenPart.getLayoutInfo()
                                code = if (layoutInfo is FloatingInfo) 4 else 1
                            } else {
                                when (kindCode) {
                                    21857, 21858, 21859, 21860, 21861 -> {
                                        val layoutInfo = chosenPart.getLayoutInfo()
                                        code = if (layoutInfo !is FloatingInfo && !chosenPart.isAnchored()) 1 else 2
                                    }
                                    else -> code = 1
                                }
                            }
                        } else {
                            code = 2
                        }
                    } else if (chosenPart.hasBreak()) {
                        val layoutInfo = chosenPart.getLayoutInfo()
                        if (layoutInfo is FloatingInfo) {
                            val nextPart = chosenPart.getNextPart()
                            val nextParagraph = nextPart as? ParagraphPart
                            code = if (nextParagraph != null && nextParagraph.endsParagraph()) 7 else 4
                        } else {
                            code = 1
                        }
                    } else {
                        code = 1
                    }
                }
            } else if (chosenPart.endsParagraph()) {
                // A part that ends its paragraph but has not reached minLength gets 3.
                code = 3
            } else if (chosenPart.startsParagraph()) {
                // A starting part keeps the default 5 only when the offset is 0, it can be kept
                // and it sits at the start. Otherwise it gets 3 when its resolved node has kind
                // 21779, and 4 for any other kind.
                if (offset > 0 || !LayoutRules.canKeep(chosenPart, z) || !LayoutRules.isAtStart(chosenPart)) {
                    code = if (21779 == chosenPart.resolveNode(true, true).getKindCode()) 3 else 4
                }
            } else if (!LayoutRules.canKeep(chosenPart, z)) {
                // A middle part that cannot be kept takes the code from getBreakKind. A result of
                // 1 is replaced by 3 when the part has no break and by 4 when it has one.
                code = LayoutRules.getBreakKind(chosenPart)
                if (code == 1) {
                    code = if (!chosenPart.hasBreak()) 3 else 4
                }
            }
            this.count = code
            return
        }
        // For row parts, an unbreakable row gets 9. Otherwise the position is capped at the break
        // limit, and LayoutHelpers.computeBreak decides from the offset into the chosen row.
        val row = part as RowPart
        this.context = row
        val breakInfo = LayoutHelpers.getBreakInfo(row)
        if (breakInfo.unbreakable) {
            this.count = 9
            return
        }
        val min = Math.min(position, breakInfo.limit)
        var breakRow: RowPart
        // In a fixed context, for a row without a continuation, the search walks back to the
        // earliest row starting at or before the capped position, stopping at the first row. With
        // rows starting at 0, 200 and 400, a position of 250 and a limit of 300, the walk moves
        // from the row at 400 to the one at 200, and computeBreak receives offset 50.
        if (row.getContext().isFixed() && row.continuation == null) {
            breakRow = row
            while (breakRow.start > min && !breakRow.isFirst()) {
                breakRow = breakRow.getPreviousRow() as RowPart
            }
            this.context = breakRow
        } else {
            breakRow = row
        }
        this.count = LayoutHelpers.computeBreak(breakRow, min - (this.context as LayoutPart).start, z)
        val result = this.count
        // When the break lands on an earlier row than the one passed in, a result of 1 becomes 3.
        if ((this.context as LayoutPart) !== row && result == 1) {
            this.count = 3
        }
        // In a non-fixed context, a code of 5 rolls every cell tracker that has history back to
        // the entry at its current index. This covers all row layouts except the last one. Cells
        // without a tracker, or with an empty history, are left alone.
        if (!row.getContext().isFixed() && this.count == 5) {
            var rowLayout = (row.box as RowBox).firstChild as RowLayout?
            while (rowLayout != null && !rowLayout.isLast()) {
                var cell = rowLayout.firstCell as CellPart?
                while (cell != null) {
                    val tracker = cell.getTracker(false)
                    if (tracker != null && tracker.getHistory().entries.size > 0) {
                        val index = tracker.getIndex()
                        tracker.restore(tracker.getHistory().getEntry(index).state)
                    }
                    cell = cell.next as CellPart?
                }
                rowLayout = rowLayout.next as RowLayout?
            }
        }
    }

    /**
     * Writes the reference table and then the text table at the stream's current position,
     * recording each table's start offset and byte size as a span. Note type 0 stores the spans as
     * the footnote pair and 1 as the endnote pair. Any other type throws.
     */
    fun writeFootnoteTables(fileInfo: FileInfo, writer: BinaryStream) {
        val refOffset = writer.stream.getPosition().toInt()
        val refSize = (this.context as FootnoteRefTable).writeTo(writer)
        val refSpan = Span(refOffset, refSize, 12)
        val textOffset = writer.stream.getPosition().toInt()
        val textSize = (this.data as FootnoteTextTable).writeTo(writer)
        val textSpan = Span(textOffset, textSize, 12)
        val noteType = this.count
        if (noteType != 0) {
            if (noteType != 1) {
                throw IllegalStateException("Unknown footnote type.")
            }
            val tables = fileInfo.tables
            tables.endnoteRefs = refSpan
            tables.endnoteTexts = textSpan
            return
        }
        val tables = fileInfo.tables
        tables.footnoteRefs = refSpan
        tables.footnoteTexts = textSpan
    }

    /**
     * Seeks to the span's offset and lets IoHelpers.readItems read span.length bytes with count as
     * the item size. This instance is handed over as the PlcfItemReader whose readPlcfItem stores
     * each position and item.
     */
    fun readFrom(reader: BinaryStream, span: Span) {
        reader.stream.setPosition(span.offset)
        IoHelpers.readItems(reader, span.length, this.count, this)
    }

    /**
     * Walks the open markers in data from index nesting - 1 down to 0. Each marker's parent is
     * compared with expectedParent, which is node on the first step and the marker from the
     * previous step afterwards. A null marker is skipped. A mismatch returns true, except on the
     * first step when firstNesting is set. A match returns true when the marker counts as a block
     * range or has scope 0. False comes back only after every marker passes.
     */
    fun hasBlockingRange(node: MarkupNode?, nesting: Int, firstNesting: Boolean): Boolean {
        val markers = this.data as ArrayList<*>
        if (nesting != markers.size) {
            markers.size
        }
        var expectedParent = node
        var first = firstNesting
        var index = nesting - 1
        while (index >= 0) {
            val marker = markers[index] as RangeMarker?
            val state: Int
            if (marker == null) {
                state = 0
            } else {
                val parent = marker.getParentMarker()
                state = if (parent == null || !MarkerComparer.same(parent, expectedParent)) 1 else 2
            }
            if (state != 1) {
                if (state == 2) {
                    val rangeType = marker!!.getRangeType()
                    // Range types 0 and 2 are judged by their flags, and every other type by
                    // RangeTypes.isBlockType. In either case a scope of 0 also blocks.
                    if ((if (rangeType != 0 && rangeType != 2) RangeTypes.isBlockType(marker.getRangeType()) else RangeTypes.hasBlockFlags(marker.getRangeFlags()))
                        || RangeTypes.getScope(marker.getRangeType()) == 0
                    ) {
                        return true
                    }
                }
            } else if (!first) {
                return true
            }
            index--
            first = false
            expectedParent = marker
        }
        return false
    }

    /**
     * Closing counterpart of writeShape: it repeats the same tests so both take the same branch.
     * An inline shape that got a SHAPE field has its wrapper and result closed. The wrapper is
     * then reopened around a floating picture placed within plus or minus the writer's margin, and
     * the field is ended. A non-inline shape that is not a picture gets its result and wrapper
     * closed. Non-inline pictures and inline shapes written without a field need nothing here.
     */
    fun writeFloatingShape(shape: Shape) {
        if (shape.isInline()) {
            val shapeType = shape.getShapeType()
            if (shapeType != -2 && shapeType != 75 && shapeType != 201 && shape.needsShapeField()) {
                endShapeWrapper(shape)
                writeShapeResult(shape)
                startShapeWrapper(shape)
                val c = this.context as RtfWriter
                val b1 = RtfPictureWriter(c, shape)
                b1.floating = true
                val h = b1.margin
                b1.minOffset = -h
                b1.maxOffset = h
                b1.write(255, true, false)
                endShapeWrapper(shape)
                c.fields.end(true)
                return
            }
        } else if (!shape.isPicture()) {
            writeShapeResult(shape)
            endShapeWrapper(shape)
        }
    }

    fun writeShape(q: Shape) {
        val f2 = q.isInline()
        val c = this.context as RtfWriter
        if (f2) {
            // One value packs both dimensions. Packing.upperFloat of it gives the width, and its
            // low 32 bits, read as float bits, give the height. For a wrapped shape the value is
            // first rotated by the shape's rotation.
            var n = q.getPackedSize()
            if (q.hasWrapper()) {
                n = SizeMath.rotate(q.getRotation(), n)
            }
            q.setWidth(Packing.upperFloat(n), false)
            q.setHeight(java.lang.Float.intBitsToFloat(n.toInt()), false)
            val shapeType = q.getShapeType()
            if (shapeType != -2 && shapeType != 75) {
                if (shapeType != 201) {
                    // A shape that needs a field opens a SHAPE field, separates it, then opens the
                    // wrapper and the shape instruction. It returns with all of them still open,
                    // and writeFloatingShape closes them.
                    if (q.needsShapeField()) {
                        c.fields.start(LayoutRules.getFieldRange(q, 0), " SHAPE  \\* MERGEFORMAT ", true)
                        c.fields.separate()
                        startShapeWrapper(q)
                        writeShapeInstruction(q, false)
                        return
                    }
                    RtfPictureWriter(c, q).write(255, true, false)
                    return
                }
                LayoutHelpers.writePictureShape(c, q as PictureShape)
                return
            }
            // Types -2 and 75 are handled as pictures. The image is loaded unless the shape shows
            // only an icon. A non-empty hyperlink wraps everything written below in a hyperlink
            // field, which is ended at the close of this branch.
            val p = q as PictureShape
            p.isInline()
            if (!p.isIconOnly()) {
                p.loadImage()
            }
            if (Utils.hasText(p.getHyperlink())) {
                val h = HyperlinkField(
                    HyperlinkText.getAddress(p.getHyperlink()),
                    HyperlinkText.getSubAddress(p.getHyperlink()),
                    p.getTarget(),
                    p.getScreenTip(),
                    "",
                    false
                )
                val fields = c.fields
                val code = h.getCode()
                fields.start(LayoutRules.getFieldRange(p, 0), code, false)
                c.fields.separate()
            }
            // Type 75 with image data gets an INCLUDEPICTURE field around the picture unless the
            // writer skips link fields. The field text carries the quoted source path, and a
            // linked image also gets the \d switch. Without image data only the wrapper and the
            // picture are written, and type -2 goes to LayoutHelpers.writePictureShape.
            if (p.getShapeType() == 75) {
                if (p.getImageData().image.hasData()) {
                    p.isInline()
                    p.isIconOnly()
                    p.getImageData().image.hasData()
                    val q1 = c.skipLinkFields
                    val fields = c.fields
                    if (!q1) {
                        val s = Utils.format(" INCLUDEPICTURE {0} \\* MERGEFORMAT ", FieldText.quote(p.getImageData().getSourcePath()))
                        val s1 = if (p.getImageData().isLinked()) Utils.concat(s, "\\d ") else s
                        fields.start(LayoutRules.getFieldRange(p, 0), s1, false)
                        fields.separate()
                    }
                    startShapeWrapper(p)
                    writePicture(p)
                    endShapeWrapper(p)
                    if (!c.skipLinkFields) {
                        fields.end(true)
                    }
                } else {
                    startShapeWrapper(p)
                    writePicture(p)
                    endShapeWrapper(p)
                }
            } else {
                LayoutHelpers.writePictureShape(c, p)
            }
            if (Utils.hasText(p.getHyperlink())) {
                c.fields.end(true)
            }
            return
        }
        // A non-inline picture is written completely here: instruction, picture, result and
        // wrapper end. For that reason writeFloatingShape does nothing for it. Other non-inline
        // shapes are left open after the instruction, and writeFloatingShape closes them.
        if (q.isPicture()) {
            val p = q as PictureShape
            p.isInline()
            p.isPicture()
            startShapeWrapper(p)
            writeShapeInstruction(p, false)
            LayoutHelpers.writePictureShape(c, p)
            writeShapeResult(p)
            endShapeWrapper(p)
            return
        }
        startShapeWrapper(q)
        writeShapeInstruction(q, false)
    }

    /**
     * Linked images are not embedded here. Format classes 2, 3 and 7 from ImageFormats.classify
     * get one picture. Any other class is written twice, once inside \*\shppict and once inside
     * \nonshppict, with the writer flags reversed.
     */
    fun writePicture(p: PictureShape) {
        if (p.getImageData().isLinked()) {
            return
        }
        val c = this.context as RtfWriter
        val pictureWriter = RtfPictureWriter(c, p)
        val format = ImageFormats.classify(p.getImageData().image.getFormat())
        if (format != 2 && format != 3 && format != 7) {
            val builder = c.builder
            builder.startDestination("\\*\\shppict")
            pictureWriter.write(255, true, false)
            builder.endGroup()
            builder.startDestination("\\nonshppict")
            pictureWriter.write(255, false, true)
            builder.endGroup()
            return
        }
        pictureWriter.write(255, true, false)
    }

    /**
     * Uses the currently selected node and the full depth of the open-marker list. firstNesting is
     * false, so a parent mismatch at the innermost marker already counts as blocking.
     */
    fun hasBlockingRangeAtCurrent(): Boolean {
        return hasBlockingRange(this.context as MarkupNode?, (this.data as ArrayList<*>).size, false)
    }

    /**
     * Walks the list from its last node to its first. For each node it marks the change tracker in
     * data and posts a NodeEvent(65536) on the dispatcher in context, so events arrive in reverse
     * list order. A null list posts nothing.
     */
    fun postNodeEvents(list: ArrayList<*>?) {
        if (list != null) {
            for (i in list.size - 1 downTo 0) {
                val node = list[i] as DocNode
                (this.data as ChangeTracker).markChanged()
                val event = NodeEvent(65536)
                event.node = node
                (this.context as EventDispatcher).queue.post(event)
            }
        }
    }

    /**
     * Only sprms of group 5 are handled; every other group returns true without reading anything.
     * `reader` and `data` are the same stream, so reads through either advance one shared position.
     * Within group 5 the result is false when there is no row format or when the opcode is not
     * listed.
     */
    override fun handleSprm(opcode: Int, group: Int, length: Int, reader: BinaryStream): Boolean {
        if (group == 5) {
            this.data = reader
            val rowFormat = this.context as RowFormat?
            var i4 = 0
            if (rowFormat != null) {
                // count gates two kinds of opcode. For 30243, a preferred width is also stored
                // only when count is at most 193. Opcodes 54793, 54796, 54802 and 54806 are
                // accepted without being read once count reaches 257.
                val count = this.count
                var side = 3140
                when (opcode) {
                    // One shading is read, and each cell receives its own duplicate under key
                    // 3170, so no two cells share one object.
                    191 -> {
                        val shading = LayoutHelpers.readShading(null, reader)
                        while (i4 < (this.context as RowFormat).cells.size) {
                            (this.context as RowFormat).getCell(i4).set(3170, shading.duplicate())
                            i4++
                        }
                        // Assumes the shading read consumed 2 bytes of an operand `length` bytes long,
                        // and skips the remainder so the stream stays aligned.
                        if (length != 2) {
                            val stream = reader.stream
                            stream.setPosition(stream.getPosition() + (length - 2))
                        }
                        return true
                    }
                    // The operand holds a first cell byte, an end cell byte that is not included,
                    // a side bitmask and a border whose layout depends on the opcode. Both ends
                    // are clamped to the cell count. Bits 1, 2, 4, 8, 0x10 and 0x20 set keys 3110,
                    // 3120, 3130, 3140, 3150 and 3160. For first 1, end 3 and sides 0x05 in a
                    // four-cell row, cells 1 and 2 each get their own copy under 3110 and 3130.
                    193, 54816, 54831 -> {
                        val first = reader.readByte().toInt() and 0xff
                        val end = (this.data as BinaryStream).readByte().toInt() and 0xff
                        val sides = (this.data as BinaryStream).readByte()
                        val border: Border
                        if (opcode != 193) {
                            if (opcode != 54816) {
                                if (opcode != 54831) {
                                    throw IllegalStateException("Unexpected sprm value.")
                                }
                                border = BorderReader.readBorderLegacy(this.data as BinaryStream, null)
                            } else {
                                border = BorderReader.readBorder(this.data as BinaryStream, null)
                            }
                        } else {
                            border = BorderReader.readBorder80(this.data as BinaryStream, null)
                        }
                        var min = Math.min(first, (this.context as RowFormat).cells.size)
                        val min1 = Math.min(end, (this.context as RowFormat).cells.size)
                        while (min < min1) {
                            val cell = (this.context as RowFormat).getCell(min)
                            if ((sides.toInt() and 2) != 0) {
                                cell.set(3120, border.duplicate())
                            }
                            if ((sides.toInt() and 1) != 0) {
                                cell.set(3110, border.duplicate())
                            }
                            if ((sides.toInt() and 4) != 0) {
                                cell.set(3130, border.duplicate())
                            }
                            if ((sides.toInt() and 8) != 0) {
                                cell.set(3140, border.duplicate())
                            }
                            if ((sides.toInt() and 0x10) != 0) {
                                cell.set(3150, border.duplicate())
                            }
                            if ((sides.toInt() and 0x20) != 0) {
                                cell.set(3160, border.duplicate())
                            }
                            min++
                        }
                        return true
                    }
                    // The first cell gets 1 under key 3040, and the following cells up to the
                    // clamped end get 2. With first 2, end 5 and six cells, cell 2 gets 1 and
                    // cells 3 and 4 get 2.
                    22052 -> {
                        val first = reader.readByte().toInt() and 0xff
                        val min = Math.min((this.data as BinaryStream).readByte().toInt() and 0xff, (this.context as RowFormat).cells.size)
                        (this.context as RowFormat).getCell(first).set(3040, 1)
                        for (index in first + 1 until min) {
                            (this.context as RowFormat).getCell(index).set(3040, 2)
                        }
                        return true
                    }
                    // The cell range is packed in the form setForCells expects, and the width goes
                    // to key 3010. When count is at most 193, the same width converted by
                    // PreferredWidth.fromLegacy also goes to 3020.
                    30243 -> {
                        val cellRange = reader.readShort()
                        val width = reader.readShort()
                        setForCells(cellRange.toInt(), 3010, width.toInt())
                        if (count <= 193) {
                            setForCells(cellRange.toInt(), 3020, PreferredWidth.fromLegacy(width))
                            return true
                        }
                        return true
                    }
                    // Both shorts are masked to unsigned 16-bit values before use.
                    30249 -> {
                        setForCells(reader.readShort().toInt() and 0xffff, 3050, reader.readShort().toInt() and 0xffff)
                        return true
                    }
                    // These shading operands are read from data by applyShading.
                    54793, 54796, 54802, 54806 -> {
                        if (count >= 257) {
                            return true
                        }
                        applyShading(opcode, length)
                        return true
                    }
                    // `side` starts at 3140, so 54813 colours that side. The operand holds one
                    // 4-byte colour per cell.
                    54810, 54811, 54812, 54813 -> {
                        when (opcode) {
                            54810 -> side = 3110
                            54811 -> side = 3120
                            54812 -> side = 3130
                            54813 -> {
                            }
                            else -> side = 0
                        }
                        // Each colour takes four bytes, so a 12-byte operand covers cells 0 to 2.
                        // A colour goes onto an existing border on the chosen side only when the
                        // colour count does not exceed the cell count. Otherwise, or when there is
                        // no border, a colour of -1 sets an explicit no-border, and other colours
                        // are read and dropped.
                        val colorCount = length / 4
                        while (i4 < colorCount) {
                            val color = (this.data as BinaryStream).readInt()
                            if (colorCount <= (this.context as RowFormat).cells.size && (this.context as RowFormat).getCell(i4).has(side)) {
                                ((this.context as RowFormat).getCell(i4).get(side) as Border).setColor(ColorUtil.fromRgb(color))
                            } else if (color == -1) {
                                (this.context as RowFormat).getCell(i4).set(side, Border.createNone())
                            }
                            i4++
                        }
                        return true
                    }
                    // The second byte maps 3 to 1, 1 to 2 and anything else to 0. The result is
                    // stored under key 3030 for the single cell given by the first byte.
                    54827 -> {
                        val cellIndex = reader.readByte().toInt() and 0xff
                        val value = (this.data as BinaryStream).readByte().toInt() and 0xff
                        val isOne = if (value == 1) 1 else 0
                        if (value == 3) {
                            i4 = 1
                        } else if (isOne != 0) {
                            i4 = 2
                        }
                        val currentFormat = this.context as RowFormat? ?: return true
                        currentFormat.getCell(cellIndex).set(3030, i4)
                        return true
                    }
                    54828 -> {
                        setForCells(reader.readShort().toInt() and 0xffff, 3060, reader.readByte().toInt() and 0xff)
                        return true
                    }
                    // The operand holds a first cell, an end cell, a side bitmask, a width type
                    // byte and a width short. Only a defined width is applied, and its value, not
                    // the PreferredWidth object, is stored. Over the clamped cell range, bits 1,
                    // 2, 4 and 8 set keys 3070, 3090, 3080 and 3100.
                    54834 -> {
                        val first = reader.readByte().toInt() and 0xff
                        val end = (this.data as BinaryStream).readByte().toInt() and 0xff
                        val sides = (this.data as BinaryStream).readByte()
                        val dataStream = this.data as BinaryStream
                        val widthType = dataStream.readByte().toInt() and 0xff
                        val widthValue = dataStream.readShort()
                        val width = PreferredWidth(widthType, widthValue)
                        if (width.isDefined()) {
                            var min = Math.min(first, (this.context as RowFormat).cells.size)
                            val min1 = Math.min(end, (this.context as RowFormat).cells.size)
                            while (min < min1) {
                                val cell = (this.context as RowFormat).getCell(min)
                                val value = width.value
                                if ((sides.toInt() and 2) != 0) {
                                    cell.set(3090, value)
                                }
                                if ((sides.toInt() and 1) != 0) {
                                    cell.set(3070, value)
                                }
                                if ((sides.toInt() and 4) != 0) {
                                    cell.set(3080, value)
                                }
                                if ((sides.toInt() and 8) != 0) {
                                    cell.set(3100, value)
                                }
                                min++
                            }
                        }
                        return true
                    }
                    // Stores a whole PreferredWidth object under key 3020 for the cell range.
                    54837 -> {
                        val cellRange = reader.readShort()
                        val widthType = reader.readByte().toInt() and 0xff
                        val widthValue = reader.readShort()
                        setForCells(cellRange.toInt(), 3020, PreferredWidth(widthType, widthValue))
                        return true
                    }
                    // Stores the inverse of the boolean that was read.
                    54841 -> {
                        setForCells(reader.readShort().toInt() and 0xffff, 3180, !reader.readBool())
                        return true
                    }
                    54850 -> {
                        setForCells(reader.readShort().toInt() and 0xffff, 3220, reader.readBool())
                        return true
                    }
                    // Four bytes per cell give the line widths for keys 3110, 3120, 3130 and 3140,
                    // in that order. setBorderWidth ignores a width of 255 and any side without a
                    // direct border.
                    54882 -> {
                        val cellCount = length / 4
                        while (i4 < cellCount) {
                            val cell: AttributeMap = (this.context as RowFormat).getCell(i4)
                            setBorderWidth(cell, 3110, (this.data as BinaryStream).readByte().toInt() and 0xff)
                            setBorderWidth(cell, 3120, (this.data as BinaryStream).readByte().toInt() and 0xff)
                            setBorderWidth(cell, 3130, (this.data as BinaryStream).readByte().toInt() and 0xff)
                            setBorderWidth(cell, 3140, (this.data as BinaryStream).readByte().toInt() and 0xff)
                            i4++
                        }
                        return true
                    }
                    // Unlike the four shading opcodes above, these are applied whatever count
                    // holds.
                    54896, 54897, 54898 -> {
                        applyShading(opcode, length)
                        return true
                    }
                    63030 -> {
                        setForCells(reader.readShort().toInt() and 0xffff, 3190, reader.readBool())
                        return true
                    }
                    else -> {
                    }
                }
            }
            return false
        }
        return true
    }

    // Binary search over the segment end offsets; returns the segment holding the position.
    fun findSegment(position: Int): Int {
        // Lower-bound search for the first segment whose end offset is at least position. The
        // exact and the missing case both return that index, because the inverted value is turned
        // back before returning. With ends [1, 2, 3], positions 0 and 1 give 0, 2 gives 1, and any
        // position of 4 or more gives 3, one past the last segment.
        val ends = this.data as IntArray
        var length = ends.size
        var low = 0
        while (low < length) {
            val mid = (low + length) shr 1
            if (ends[mid] < position) {
                low = mid + 1
                continue
            }
            length = mid
        }
        if (low >= ends.size || ends[low] != position) {
            low = low.inv()
        }
        if (low >= 0) {
            return low
        }
        low++
        return -low
    }

    /**
     * Adds a position without an item, unlike addItem.
     */
    fun addPosition(position: Int) {
        (this.context as IntList).add(position)
    }

    /**
     * Token cursor: count is the index, context the token list and data the current token. Each
     * call moves one step and sets data to the next token, or to Token.END past the last one. Once
     * count reaches the list size, further calls change nothing. With two tokens and count 0,
     * successive calls leave data at the second token, then at Token.END, then unchanged.
     */
    fun advance() {
        val index = this.count
        val tokens = this.context as ArrayList<*>
        if (index < tokens.size) {
            this.data = if (++this.count < tokens.size) tokens[this.count] as Token else Token.END
        }
    }

    fun charAt(position: Int): Char {
        val values = this.context as ArrayList<*>
        values.size
        var segment = findSegment(position)
        val s = values[segment] as String
        val segmentStart: Int
        if (segment > 0) {
            segment--
            segmentStart = (this.data as IntArray)[segment] + 1
        } else {
            segmentStart = 0
        }
        return s[position - segmentStart]
    }

    fun getItem(index: Int): Any? {
        return (this.data as ArrayList<*>)[index]
    }

    fun checkItems() {
        (this.data as ArrayList<*>).size
    }

    /**
     * This is the table size as written: four bytes per position plus count bytes per item. Three
     * positions and two 4-byte items give 12 + 8 = 20 bytes, and null items still count.
     */
    fun getByteSize(): Int {
        val positionBytes = (this.context as IntList).length * 4
        return (this.data as ArrayList<*>).size * this.count + positionBytes
    }

    /**
     * Walks paragraph parts starting from the first part in context. The first call moves to that
     * part and sets count to its start. Later calls move to the next part and add the length of
     * the part just left to count. A row part next in line is replaced by the first line of its
     * table. The walk stops when there is no next part, no table is found, or the table's first
     * line head has a special kind. A null context always gives false.
     */
    fun moveNext(): Boolean {
        val first: LayoutElement? = this.context as ParagraphPart?
        if (first != null) {
            val current: LayoutPart? = this.data as ParagraphPart?
            if (current == null) {
                this.data = first
                this.count = first.start
            } else {
                val next = current.getNext()
                val length = (this.data as ParagraphPart).length
                if (next == null) {
                    return false
                }
                if (next.getPartType() == 8) {
                    val table = LayoutHelpers.findTable(((next as RowPart).box as RowBox).parentBox as TableLayoutBox)
                    if (table == null || LayoutHelpers.isSpecialKind((table.firstLine.head as MarkupNode).getKindCode())) {
                        return false
                    }
                    this.data = table.firstLine
                } else {
                    this.data = next as ParagraphPart
                }
                this.count += length
            }
            return true
        }
        return false
    }

    /**
     * Reads one BER element: the identifier byte, the tag number and a length, where a negative
     * length means indefinite. End of stream gives null. Class bits 0x40 and 0x80 select
     * application or tagged handling before the universal tags 4, 8, 16 and 17, which BER assigns
     * to OCTET STRING, EXTERNAL, SEQUENCE and SET. For example, identifier 0x30 with a definite
     * length gives a SequenceParser over a new child reader.
     */
    @Throws(IOException::class)
    fun readObject(): BerObject? {
        val stream: InputStream = this.context as LimitedStream
        val read = stream.read()
        if (read == -1) {
            return null
        }
        val indefinite = stream is IndefiniteStream
        if (indefinite) {
            val indefiniteStream = stream as IndefiniteStream
            indefiniteStream.eofOn00 = false
            indefiniteStream.checkForEof()
        }
        val tagNumber = BerStreams.readTagNumber(stream, read)
        val constructed = (read and 0x20) != 0
        val isParsing = tagNumber == 4 || tagNumber == 16 || tagNumber == 17 || tagNumber == 8
        val limit = this.count
        // The limit in count goes to readLength and to the nested streams. Child readers over
        // definite content take their own limit from StreamLimits.findLimit.
        val length = BerStreams.readLength(stream, isParsing, limit)
        if (length < 0) {
            // Only constructed elements may use indefinite length; a primitive one throws.
            if (!constructed) {
                throw IOException("indefinite-length primitive encoding encountered")
            }
            val indefiniteStream = IndefiniteStream(stream, limit)
            val parser = FontSpec(indefiniteStream, limit)
            // The 0x40 bit is tested first, so an identifier with both class bits set is read as
            // application class.
            if ((read and 0x40) != 0) {
                return ApplicationParser(tagNumber, parser)
            }
            if ((read and 0x80) != 0) {
                return TaggedParser(true, tagNumber, parser)
            }
            if (tagNumber != 4) {
                if (tagNumber != 8) {
                    if (tagNumber != 16) {
                        if (tagNumber != 17) {
                            throw BerParsingException("unknown BER object encountered: 0x$tagNumber")
                        }
                        val setParser = SetParser(0)
                        setParser.parser = parser
                        return setParser
                    }
                    val sequenceParser = SequenceParser(0)
                    sequenceParser.parser = parser
                    return sequenceParser
                }
                return ExternalParser(parser)
            }
            return OctetStringParser(parser)
        }
        val content = DefiniteStream(stream, length, limit)
        // Application elements are read into memory whole. Tagged and constructed ones get a child
        // reader over the definite content.
        if ((read and 0x40) != 0) {
            val bs = content.toByteArray()
            return ApplicationObject(constructed, tagNumber, bs)
        }
        if ((read and 0x80) != 0) {
            val parser = FontSpec(content)
            return TaggedParser(constructed, tagNumber, parser)
        }
        if (constructed) {
            if (tagNumber != 4) {
                if (tagNumber != 8) {
                    if (tagNumber != 16) {
                        if (tagNumber != 17) {
                            throw IOException("unknown tag $tagNumber encountered")
                        }
                        val parser = FontSpec(content)
                        val setParser = SetParser(1)
                        setParser.parser = parser
                        return setParser
                    }
                    val parser = FontSpec(content)
                    val sequenceParser = SequenceParser(1)
                    sequenceParser.parser = parser
                    return sequenceParser
                }
                val parser = FontSpec(content)
                return ExternalParser(parser)
            }
            val parser = FontSpec(content)
            return OctetStringParser(parser)
        }
        // Primitive universal types other than octet strings are built by
        // BerStreams.createPrimitive using the buffer array in data, and its
        // IllegalArgumentException is rethrown as BerParsingException. A primitive octet string is
        // left as a stream over its content rather than read into an array.
        if (tagNumber != 4) {
            try {
                return BerStreams.createPrimitive(tagNumber, content, this.data as Array<ByteArray?>)
            } catch (e: IllegalArgumentException) {
                throw BerParsingException("corrupted stream detected", e)
            }
        }
        val octets = OctetStringParser()
        octets.stream = content
        return octets
    }

    /**
     * A primitive tagged value is read whole into a DefiniteOctetString, so it needs a definite
     * stream in context. A constructed value with exactly one child is marked explicit and wraps
     * that child. Any other child count becomes a sequence, which is empty when there are no
     * children. Indefinite streams produce the Ber types and definite streams the Definite types.
     */
    @Throws(IOException::class)
    fun readTagged(tagNumber: Int, constructed: Boolean): TaggedObject {
        val stream = this.context as LimitedStream
        if (!constructed) {
            val bs = (stream as DefiniteStream).toByteArray()
            val octets = DefiniteOctetString(bs)
            return DefiniteTaggedObject(false, tagNumber, octets, 1)
        }
        val vector = readVector()
        if (stream is IndefiniteStream) {
            val size = vector.elementCount
            if (size == 1) {
                val first = vector.get(0)
                return BerTaggedObject(true, tagNumber, first)
            }
            val sequence = if (size < 1) BerFactory.emptySequence else BerSequence(vector)
            return BerTaggedObject(false, tagNumber, sequence)
        }
        val size = vector.elementCount
        if (size == 1) {
            val first = vector.get(0)
            return DefiniteTaggedObject(true, tagNumber, first, 1)
        }
        val sequence: DefiniteSequence
        if (size < 1) {
            sequence = DefiniteFactory.emptySequence
        } else {
            sequence = DefiniteSequence(vector)
            sequence.encodedLength = -1
        }
        return DefiniteTaggedObject(false, tagNumber, sequence, 1)
    }

    /**
     * Implements PlcfItemReader for the table reading started by readFrom. The first call also
     * records firstPosition, so the table ends with one more position than items, as addFirstItem
     * also ensures.
     */
    override fun readPlcfItem(reader: BinaryStream, firstPosition: Int, position: Int) {
        if ((this.context as IntList).length == 0) {
            addPosition(firstPosition)
        }
        addItem(position, readItem(reader))
    }

    /**
     * Reads elements until readObject returns null. Parser elements are loaded into full objects,
     * and others are converted with toObject. With no elements, the result is BerVector(0).
     */
    @Throws(IOException::class)
    fun readVector(): BerVector {
        var element = readObject() ?: return BerVector(0)
        val vector = BerVector()
        while (true) {
            vector.add(if (element is LoadableParser) element.loadObject() else element.toObject())
            element = readObject() ?: break
        }
        return vector
    }

    /**
     * Selection tracker: context is the previously selected node, data a stack of open range
     * markers, and count a state of 0, 1 or 2, with Int.MIN_VALUE meaning unknown. While the state
     * is known, a previous marker of kind 2 is pushed, a new marker of kind 3 pops the top, and
     * marker kinds 1 and 2 set the state. A kind 2 marker followed directly by the kind 3 marker
     * that starts from it is pushed and popped again, leaving stack and state as they were.
     */
    fun selectNode(newlySelected: MarkupNode?) {
        val state = this.count
        var newState = 2
        if (state != Int.MIN_VALUE) {
            val previouslySelected = this.context as MarkupNode?
            val previousIsMarker = previouslySelected is RangeMarker
            val selectedIsMarker = newlySelected is RangeMarker
            if (previousIsMarker && (this.context as MarkupNode).getMarkerKind() == 2) {
                val current = this.context as MarkupNode?
                if (current is RangeMarker) {
                    current.getMarkerKind()
                }
                Helpers.addTo(this.data as ArrayList<*>, this.context as MarkupNode?)
            }
            if (selectedIsMarker && newlySelected!!.getMarkerKind() == 3) {
                (this.data as ArrayList<*>).size
                val markers = this.data as ArrayList<*>
                markers.removeAt(markers.size - 1)
                // A kind 3 marker whose start is not the previous selection makes the state
                // unknown, so the state is recomputed below.
                if (!previousIsMarker || (newlySelected as RangeMarker).start !== this.context as MarkupNode?) {
                    this.count = Int.MIN_VALUE
                }
            } else if (selectedIsMarker && newlySelected!!.getMarkerKind() == 1) {
                this.count = 1
            } else if (previousIsMarker && (this.context as MarkupNode).getMarkerKind() == 1) {
                this.count = 2
            } else if (previousIsMarker && (this.context as MarkupNode).getMarkerKind() == 2) {
                this.count = 1
            }
        }
        // An unknown state is recomputed. When data is still null, it is first filled with the new
        // node's ancestors, outermost first. No innermost marker gives 0. An innermost marker
        // whose parent is missing or differs from the new node gives 1, and a matching parent
        // gives 2.
        if (this.count == Int.MIN_VALUE) {
            if (this.data as ArrayList<*>? == null) {
                this.data = ArrayList<Any?>()
                var node = newlySelected
                while (node != null) {
                    node = node.getAncestor(true)
                    if (node != null) {
                        Helpers.addTo(this.data as ArrayList<*>, node)
                    }
                }
                Collections.reverse(this.data as ArrayList<*>)
            }
            val innermost: RangeMarker?
            if ((this.data as ArrayList<*>).size <= 0) {
                innermost = null
            } else {
                innermost = (this.data as ArrayList<*>)[(this.data as ArrayList<*>).size - 1] as RangeMarker?
            }
            if (innermost == null) {
                newState = 0
            } else {
                val parent = innermost.getParentMarker()
                if (parent == null || !MarkerComparer.same(parent, newlySelected)) {
                    newState = 1
                }
            }
            this.count = newState
        }
        this.context = newlySelected
    }

    /**
     * Finds the reference whose interval holds `position` exactly. The text range runs from the text
     * table's position at the same index to the next one, so the text table needs one more
     * position than that index.
     */
    fun getFootnoteRange(position: Int): TextRange? {
        // findInterval runs in exact mode, so a reference is found only when the position equals
        // its start. With text positions [0, 40, 95], reference index 1 gives the range 40 to 95.
        // The range is flagged as auto-numbered when that reference item is.
        val refs: FontSpec = this.context as FootnoteRefTable
        val i = refs.findInterval(position, true)
        if (i < 0) {
            return null
        }
        val texts: FontSpec = this.data as FootnoteTextTable
        val start = (texts.context as IntList).get(i)
        val end = (texts.context as IntList).get(i + 1)
        val auto = ((refs.data as ArrayList<*>)[i] as FootnoteRef).isAutoNumbered
        val range = TextRange(start, end, 8)
        range.autoNumbered = auto
        return range
    }

    /**
     * Interval i runs from positions[i] up to, but not including, positions[i + 1]. The last
     * position only closes the final interval, so the search stops at length - 2. A hit returns i
     * when exact is off or the position equals the interval's start; otherwise the inverted lower
     * bound comes back. With positions [10, 20, 35], 20 gives 1, 25 gives 1 without exact and -2
     * with it, 5 gives -1 and 40 gives -3. Fewer than two positions always give -1.
     */
    fun findInterval(position: Int, exact: Boolean): Int {
        val positions = this.context as IntList
        var high = positions.length - 2
        var low = 0
        while (low <= high) {
            val mid = (low + high) shr 1
            val start = positions.get(mid)
            val next = mid + 1
            val end = positions.get(next)
            if (position < start) {
                high = mid - 1
                continue
            }
            if (position >= end) {
                low = next
                continue
            }
            if (position == start || !exact) {
                return mid
            }
            return low.inv()
        }
        return low.inv()
    }

    /**
     * Opens the \shp destination, or \shpgrp for a group, then \*\shpinst, and writes the
     * properties through the ShapePropertyWriter in data. Text-wrapped shapes also open \shptxt.
     * None of these groups is closed here; writeShapeResult closes them. For a shape inside a
     * container, inGroup is set only for that one write and the inline flag is false. Otherwise
     * the writer's inlineShapes setting is passed.
     */
    fun writeShapeInstruction(shape: Shape, container: Boolean) {
        val writer = this.context as RtfWriter
        val builder = writer.builder
        builder.startDestination(if (shape.isGroup()) "\\shpgrp" else "\\shp")
        builder.startDestination("\\*\\shpinst")
        val propertyWriter = this.data as ShapePropertyWriter
        if (container) {
            propertyWriter.inGroup = true
            propertyWriter.write(shape, false)
            propertyWriter.inGroup = false
        } else {
            propertyWriter.write(shape, writer.inlineShapes)
        }
        if (isTextWrapped(shape)) {
            builder.startDestination("\\shptxt")
        }
    }

    /**
     * Returns a cursor at the first position not below `position`, or a cursor at Int.MAX_VALUE when
     * every position is smaller.
     */
    fun seek(position: Int): PlcfCursor {
        // Scans linearly from the first position, so the cost grows with the table size. The
        // cursor carries both the index and the position found.
        var i = 0
        while (true) {
            val positions = this.context as IntList
            if (i >= positions.length) {
                return PlcfCursor(this, Int.MAX_VALUE, Int.MAX_VALUE)
            }
            if (positions.get(i) >= position) {
                return PlcfCursor(this, i, positions.get(i))
            }
            i++
        }
    }

    // The low byte is the first cell, the high byte the cell after the last one.
    fun setForCells(cellRange: Int, key: Int, value: Any?) {
        // With cellRange 0x0502 and four cells, cells 2 and 3 get the value. Both bounds are
        // clamped to the cell count, so a range past the end of the row sets fewer cells or none.
        var cell = Math.min(cellRange and 0xff, (this.context as RowFormat).cells.size)
        val end = Math.min(cellRange shr 8, (this.context as RowFormat).cells.size)
        while (cell < end) {
            (this.context as RowFormat).getCell(cell).set(key, value)
            cell++
        }
    }

    /**
     * An empty item list writes nothing and returns 0, even when positions exist. Otherwise every
     * position is written as a 4-byte int, then every non-null item writes itself, and an item
     * that is not a WritableItem throws. The return value is getByteSize, computed from the counts
     * rather than from the bytes actually written, so null items are included in it.
     */
    open fun writeTo(writer: BinaryStream): Int {
        val items = this.data as ArrayList<*>
        val size = items.size
        var itemIndex = 0
        if (size == 0) {
            return 0
        }
        checkItems()
        var positionIndex = 0
        while (true) {
            val positions = this.context as IntList
            if (positionIndex >= positions.length) {
                break
            }
            writer.writeInt(positions.get(positionIndex))
            positionIndex++
        }
        while (itemIndex < items.size) {
            val value = getItem(itemIndex)
            if (value != null) {
                val item = value as? WritableItem
                    ?: throw IllegalStateException("Cannot write PLCF item because it does not expose IWritable interface.")
                item.write(writer)
            }
            itemIndex++
        }
        return getByteSize()
    }

    /**
     * Kind 0 prints the HTTP status line and kind 3 the position list. Every other kind uses the
     * default object string.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> {
                val builder = StringBuilder()
                if (this.context as Protocol == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                return builder.append(' ').append(this.count).append(' ').append(this.data as String).toString()
            }
            3 -> return (this.context as IntList).toString()
            else -> return super.toString()
        }
    }

    /**
     * count is the item byte size. A size of 0 gives a null item, so only positions are stored; 4
     * reads one int into an IntItem; any other size throws unless a subclass overrides this
     * method.
     */
    open fun readItem(reader: BinaryStream): WritableItem? {
        val itemSize = this.count
        if (itemSize != 0) {
            if (itemSize != 4) {
                throw IllegalStateException("You need to override this method to read PLCF data.")
            }
            return IntItem(reader.readInt())
        }
        return null
    }

    /**
     * Appends the position and the item together and returns the index of the last item in data.
     */
    fun addItem(position: Int, item: Any?): Int {
        (this.context as IntList).add(position)
        val items = this.data as ArrayList<*>
        Helpers.addTo(items, item)
        return items.size - 1
    }

    /**
     * Fits the frame's footnotes and endnotes into a height limit. The frame is marked busy for
     * the call and stored in data, with the limit in count and fresh split options in context. A
     * non-first frame counts as settled and returns true at once if it already fits, if its head
     * row can stay or move, or if its leading header row is deferred to the next frame. Otherwise
     * an attached, non-final frame builds its footnotes and tries to split them; success returns
     * true, and failure builds the endnotes and then resets or invalidates the frame before
     * returning false.
     */
    fun layoutFrame(frame: ParagraphFrame, limit: Int): Boolean {
        var result = true
        LayoutElement.setBusy(frame, true)
        this.data = frame
        frame.isAttached()
        this.count = limit
        this.context = SplitOptions()
        val settled: Boolean
        if ((this.data as ParagraphFrame).isFirst()) {
            settled = false
        } else {
            val previous = (this.data as ParagraphFrame).findPrevious(false)
            val options = this.context as SplitOptions
            val current = this.data as ParagraphFrame
            // tryFit runs with the height limit and the frame's own paragraph-end flag. Its result
            // is combined below with the head-row and header-row checks.
            val fits = options.tryFit(current, this.count, current.endsParagraph(), false)
            val headRowMoved: Boolean
            if (previous != null) {
                previous.isAttached()
                // Only a previous frame in a fixed context can let a head row count as settled.
                if (previous.getContext().isFixed()) {
                    // In an attached, non-empty frame, a head row marked as moved is kept when its
                    // height plus the table spacing stays within the limit and it is not also the
                    // tail; the mark is then cleared. A row of height 300 with spacing 20 fits a
                    // limit of 400, since 320 does not exceed it.
                    if ((this.data as ParagraphFrame).isAttached() && !(this.data as ParagraphFrame).isEmpty()) {
                        val head = (this.data as ParagraphFrame).head as LayoutPart?
                        val row = head as? RowPart
                        if (row == null || !row.moved) {
                            headRowMoved = false
                        } else {
                            val rowHeight = row.getHeight()
                            if (((row.box as RowBox).parentBox as TableLayoutBox).getSpacing() + rowHeight > this.count
                                || row === (this.data as ParagraphFrame).tail as LayoutPart?
                            ) {
                                headRowMoved = false
                            } else {
                                row.moved = false
                                headRowMoved = true
                            }
                        }
                    } else {
                        val currentFrame = this.data as ParagraphFrame
                        // An empty or detached frame that is continued marks the head row of the
                        // following frame as moved, when that row can move.
                        if (!currentFrame.isContinued) {
                            headRowMoved = false
                        } else {
                            val nextFrame: Frame = if (!currentFrame.isAttached()) previous.findNext(false) else (this.data as ParagraphFrame).next as ParagraphFrame
                            val head = nextFrame.head as LayoutPart?
                            val row = head as? RowPart
                            if (row == null || !row.canMove()) {
                                headRowMoved = false
                            } else {
                                row.moved = true
                                headRowMoved = true
                            }
                        }
                    }
                } else {
                    headRowMoved = false
                }
            } else {
                headRowMoved = false
            }
            val fitsOrMoved = headRowMoved or fits
            val firstRowDeferred: Boolean
            // On a fixed page, a header row at the tail hands the table's first row to the next
            // frame, unless the header row is a repeated copy that is also the last box. The first
            // row's box gets a span over this frame, joins the page's deferred boxes and is
            // attached to the next frame. This happens only when the first row shares the header
            // row's container, and not when it is a header repeat in a frame that ends its
            // paragraph.
            if ((this.data as ParagraphFrame).isAttached() && (this.data as ParagraphFrame).getPage().getContext().isFixed()) {
                val tail = (this.data as ParagraphFrame).tail
                val row = tail as? RowPart
                if (row != null && (row.box as RowBox).isHeaderRow() && (!row.isRepeatedCopy() || !(row.box as LayoutBox).isLast())) {
                    val firstRow = (((row.box as RowBox).parentBox as TableLayoutBox).firstChild as RowBox).part as RowPart
                    if (firstRow.getContainer() === row.getContainer() && (!firstRow.isHeaderRepeat() || !(this.data as ParagraphFrame).endsParagraph())) {
                        val currentFrame = this.data as ParagraphFrame
                        val firstRowBox: LayoutBox = firstRow.box as RowBox
                        currentFrame.getPage()
                        val span = Span(currentFrame)
                        val page = currentFrame.getPage()
                        firstRowBox.span = span
                        page.deferredBoxes.add(firstRowBox)
                        firstRow.getContainer()
                        firstRow.attachTo((this.data as ParagraphFrame).next as ParagraphFrame)
                        firstRowDeferred = true
                    } else {
                        firstRowDeferred = false
                    }
                } else {
                    firstRowDeferred = false
                }
            } else {
                firstRowDeferred = false
            }
            settled = fitsOrMoved or firstRowDeferred
        }
        if (!settled) {
            // A detached frame cannot be laid out and gives false.
            if ((this.data as ParagraphFrame).isAttached()) {
                val laidOut: Int
                if (!(this.data as ParagraphFrame).getState().isFinal) {
                    val current = this.data as ParagraphFrame
                    current.needsLayout = true
                    current.inLayout = true
                    val box = current.box as ParagraphBox
                    // keepFlag is computed once from box flag 2 and cached as 1 or -1, with 0
                    // meaning not yet computed. widowFlag below is cached the same way from flag
                    // 3.
                    if (box.keepFlag == 0) {
                        box.keepFlag = if (box.hasFlag(2)) 1 else -1
                    }
                    val footnotesFitted: Int
                    // Footnotes are built when the keep flag is positive or a footnote frame
                    // already exists. They are collected from the page's footnote area for this
                    // frame, within the limit.
                    if (box.keepFlag > 0 || (this.data as ParagraphFrame).footnoteFrame != null) {
                        val footnoteBuilder = LayoutBuilder(0)
                        footnoteBuilder.build((this.data as ParagraphFrame).getPage().getFootnoteArea().collect(this.data as ParagraphFrame, true), this.count, true, false)
                        val currentFrame = this.data as ParagraphFrame
                        if (currentFrame.footnoteFrame != null) {
                            var fitted = false
                            // An empty frame skips the split attempt and counts as not fitted.
                            if (currentFrame.isEmpty()) {
                                fitted = false
                            } else {
                                // The splitter shares the footnote builder, the split options and
                                // the limit, and starts with an empty pending list. Its lines are
                                // the frame's footnote nodes.
                                val splitter = ParagraphSplitter(1)
                                val options = this.context as SplitOptions
                                val frameLimit = this.count
                                splitter.builder = footnoteBuilder
                                splitter.options = options
                                splitter.limit = frameLimit
                                splitter.pending = ArrayList<Any?>()
                                val list = splitter.getFrame().getFootnoteNodes()
                                splitter.lines = list
                                // The `do { } while (false)` blocks are single-pass; labelled
                                // breaks jump to their end with `fitted` set.
                                fitting@ do {
                                    val builderOptions = if (list.size == 0) (splitter.builder as LayoutBuilder).options else null
                                    // With no footnote nodes and builder options enabled in a mode
                                    // other than 9, the frame's head is moved to the next frame,
                                    // and the attempt ends as not fitted.
                                    if (list.size == 0 && builderOptions != null && (builderOptions.mode != 9 && builderOptions.enabled)) {
                                        splitter.getFrame().head.attachTo(splitter.getFrame().next as ParagraphFrame)
                                    } else {
                                        // Each pass compares the footnote frame's height plus the
                                        // reserved height with the limit. When it fits and a next
                                        // frame exists, control goes on to the split step after
                                        // the overflow block. When it fits without a next frame,
                                        // or overflows in an empty frame, the attempt ends as not
                                        // fitted.
                                        while (true) {
                                            val reservedHeight = FrameMetrics.getReservedHeight(splitter.getFrame())
                                            if (splitter.getFrame().footnoteFrame.getHeight() + reservedHeight <= splitter.limit) {
                                                if (splitter.getFrame().next as ParagraphFrame? == null) {
                                                    break
                                                }
                                            } else {
                                                if (splitter.getFrame().isEmpty()) {
                                                    break
                                                }
                                                val startLineCount = (splitter.options as SplitOptions).getLineCount()
                                                val lineCount = (splitter.options as SplitOptions).getLineCount()
                                                // On a non-fixed page, splitting is forbidden when
                                                // the tail, or the part before it, must keep with
                                                // its container. When both share a table box, the
                                                // part checked is the one before the table's first
                                                // line, unless the table is floating and has five or
                                                // more lines.
                                                if (!splitter.getFrame().getPage().getContext().isFixed()) {
                                                    val tail = splitter.getFrame().tail as LayoutPart
                                                    var previousPart = tail.getPrevious() as LayoutPart?
                                                    if (previousPart != null) {
                                                        val previousBox = previousPart.box as LayoutBox?
                                                        val tailBox = tail.box as LayoutBox?
                                                        if (previousBox === tailBox && tailBox is TableBox) {
                                                            val table: TableBox = tailBox
                                                            val firstLine = table.firstLine
                                                            var beforeTable: Int
                                                            if ((table.format as TableFormat).isFloating()) {
                                                                beforeTable = 1
                                                                var lineIndex = 0
                                                                var line: LayoutElement? = firstLine
                                                                while (line != null) {
                                                                    // A floating table with more than four lines from
                                                                    // its first line keeps `previousPart` as the part before the
                                                                    // tail. Otherwise `previousPart` becomes the part before the
                                                                    // table's first line.
                                                                    if (lineIndex > 3) {
                                                                        beforeTable = 0
                                                                    }
                                                                    lineIndex++
                                                                    line = line.getNext()
                                                                }
                                                            } else {
                                                                beforeTable = 1
                                                            }
                                                            if (beforeTable != 0) {
                                                                previousPart = firstLine.getPrevious() as LayoutPart?
                                                            }
                                                        }
                                                    }
                                                    val kept = KeepRules.keepsWith(tail, tail.getContainer()) || previousPart != null && KeepRules.keepsWith(previousPart, previousPart.getContainer())
                                                    (splitter.options as SplitOptions).allowSplit = !kept
                                                }
                                                val head = splitter.getFrame().head as LayoutPart?
                                                val owner = (((splitter.getFrame().footnoteFrame.head as LinePart).box as FootnoteBox).getSourceNode().findAncestor(2)) as ParagraphFrame?
                                                val part: PartBase? = head as? ParagraphPart
                                                val floating: Boolean
                                                if (part != null) {
                                                    floating = ParagraphSplitter.isFloatingTable(part.box as TableBox)
                                                } else {
                                                    floating = ParagraphSplitter.isFloatingRow(head as? RowPart)
                                                }
                                                val ownsFloating = if (floating && owner === splitter.getFrame()) 1 else 0
                                                val splitOptions = splitter.options as SplitOptions
                                                val splitFrame = splitter.getFrame()
                                                var fits = 1
                                                // The first try fits the frame with one line fewer.
                                                // If that fails, an empty frame that owns the
                                                // floating head may fit with the full line count in
                                                // paragraph-end mode. Success ends the attempt as
                                                // fitted; on failure, a line count that shrank is
                                                // rolled back.
                                                if (!splitOptions.tryFit(splitFrame, lineCount - 1, false, true)) {
                                                    fits = if (splitter.getFrame().isEmpty() && ownsFloating != 0
                                                        && (splitter.options as SplitOptions).tryFit(splitter.getFrame(), lineCount, true, false)) 1 else 0
                                                }
                                                val fitKept: Int
                                                if (fits != 0) {
                                                    fitKept = 1
                                                } else {
                                                    if (lineCount > (splitter.options as SplitOptions).getLineCount()) {
                                                        splitter.rollback()
                                                    }
                                                    fitKept = 0
                                                }
                                                if (fitKept != 0) {
                                                    fitted = true
                                                    break@fitting
                                                }
                                                // When the line count is no lower than at the start
                                                // of this pass, the footnote frame is rebuilt at one
                                                // less than its used height, repeatedly, until it
                                                // fits with the reserved height or disappears. The
                                                // attempt then ends as not fitted.
                                                if (startLineCount <= (splitter.options as SplitOptions).getLineCount()) {
                                                    while (true) {
                                                        val splitLimit = splitter.limit
                                                        val reserved = FrameMetrics.getReservedHeight(splitter.getFrame())
                                                        if (splitLimit >= splitter.getUsedHeight() + reserved || splitter.getFrame().footnoteFrame == null) {
                                                            break
                                                        }
                                                        (splitter.builder as LayoutBuilder).build(splitter.getFrame().footnoteFrame, splitter.getUsedHeight() - 1, false, true)
                                                    }
                                                    break
                                                }
                                                val footnotesTrimmed: Int
                                                // With pending footnotes, the frame is rebuilt one
                                                // unit shorter while it overflows, dropping trailing
                                                // pending footnotes. Trimming stops and the splitter
                                                // is restored at a tail footnote that is not
                                                // pending, and in a fixed context after one removal.
                                                // The pass counts as trimmed only when the frame
                                                // then fits; otherwise the outer loop runs again.
                                                if ((splitter.pending as ArrayList<*>).size > 0) {
                                                    while (splitter.limit < splitter.getUsedHeight() + reservedHeight) {
                                                        val tailSource = ((splitter.getFrame().footnoteFrame.tail as LinePart).box as FootnoteBox).getSourceNode()
                                                        val tailNote = tailSource as? FootnoteNode
                                                        if (tailNote == null || !(splitter.pending as ArrayList<*>).contains(tailNote)) {
                                                            splitter.restore()
                                                            break
                                                        }
                                                        val tailBox: SourceBox = (splitter.getFrame().footnoteFrame.tail as LinePart).box as FootnoteBox
                                                        val trimmedSource = tailBox.getSourceNode()
                                                        val trimmedNote = trimmedSource as? FootnoteNode
                                                        (splitter.builder as LayoutBuilder).build(splitter.getFrame().footnoteFrame, splitter.getUsedHeight() - 1, false, true)
                                                        if (splitter.getFrame().footnoteFrame == null) {
                                                            (splitter.pending as ArrayList<*>).clear()
                                                        } else {
                                                            if (tailBox === (splitter.getFrame().footnoteFrame.tail as LinePart).box as FootnoteBox) {
                                                                continue
                                                            }
                                                            (splitter.pending as ArrayList<Any?>).contains(trimmedNote)
                                                            (splitter.pending as ArrayList<Any?>).remove(trimmedNote)
                                                        }
                                                        if (splitter.getFrame().footnoteFrame == null || (splitter.pending as ArrayList<*>).size == 0) {
                                                            break
                                                        }
                                                        if (splitter.getFrame().getContext().isFixed()) {
                                                            splitter.restore()
                                                            break
                                                        }
                                                    }
                                                    val splitLimit = splitter.limit
                                                    val reserved = FrameMetrics.getReservedHeight(splitter.getFrame())
                                                    footnotesTrimmed = if (splitLimit >= splitter.getUsedHeight() + reserved) 1 else 0
                                                } else {
                                                    footnotesTrimmed = 0
                                                }
                                                if (footnotesTrimmed == 0) {
                                                    continue
                                                }
                                            }
                                            // In a fixed context the footnotes are split at the
                                            // reserved height. If there is no footnote frame, or
                                            // the splitter is done, the attempt ends as not
                                            // fitted.
                                            if (splitter.getFrame().getContext().isFixed()) {
                                                if (splitter.getFrame().footnoteFrame == null || splitter.isDone()) {
                                                    break
                                                }
                                                fitted = splitter.splitAt(reservedHeight)
                                                break@fitting
                                            }
                                            (splitter.options as SplitOptions).allowSplit = true
                                            splitter.getFrame().getContext()
                                            var splitFound = false
                                            // Looks for a part in the next frame to split. In a
                                            // single-column frame, or once the splitter is done,
                                            // the next frame's head paragraph is split. For a head
                                            // row that need not keep with its container, cells are
                                            // tried in order, and only those whose head is a
                                            // floating table are split. Multi-column frames that
                                            // are not done count as found without a search. A
                                            // missing next head clears the pending list.
                                            findSplit@ do {
                                                if (splitter.getFrame().footnoteFrame != null) {
                                                    searchCells@ do {
                                                        if (((splitter.getFrame().box as ParagraphBox).columnSetup as ColumnSetup).columns.size <= 1 || splitter.isDone()) {
                                                            if ((splitter.getFrame().next as ParagraphFrame).head as LayoutPart? == null) {
                                                                (splitter.pending as ArrayList<*>).clear()
                                                                splitFound = false
                                                                break@findSplit
                                                            }
                                                            val nextHead: LayoutElement = (splitter.getFrame().next as ParagraphFrame).head as LayoutPart
                                                            val partType = nextHead.getPartType()
                                                            if (partType != 8) {
                                                                if (partType != 32) {
                                                                    throw IllegalStateException("Unexpected part type.")
                                                                }
                                                                splitFound = splitter.splitPart(nextHead as ParagraphPart, reservedHeight)
                                                                break@findSplit
                                                            }
                                                            val row = nextHead as RowPart
                                                            splitter.getFrame().getContext()
                                                            if (KeepRules.keepsWith(row, row.getContainer())) {
                                                                splitFound = false
                                                                break@findSplit
                                                            }
                                                            var cell = row.head as CellPart?
                                                            while (cell != null) {
                                                                if (!cell.isEmpty() && !cell.isMerged()) {
                                                                    splitter.getFrame().getContext()
                                                                    val cellHead = cell.head as LayoutPart
                                                                    val cellPartType = cellHead.getPartType()
                                                                    val split: Boolean
                                                                    if (cellPartType != 8) {
                                                                        if (cellPartType != 32) {
                                                                            throw IllegalStateException("Unexpected part type.")
                                                                        }
                                                                        val cellTable = cellHead.box as? TableBox
                                                                        split = if (ParagraphSplitter.isFloatingTable(cellTable)) splitter.splitPart(cellHead as ParagraphPart, reservedHeight) else false
                                                                    } else {
                                                                        split = false
                                                                    }
                                                                    if (split) {
                                                                        break@searchCells
                                                                    }
                                                                }
                                                                cell = cell.getNext() as CellPart?
                                                            }
                                                            splitFound = false
                                                            break@findSplit
                                                        }
                                                    } while (false)
                                                    splitFound = true
                                                } else {
                                                    splitFound = false
                                                }
                                            } while (false)
                                            if (splitFound) {
                                                fitted = splitter.splitAt(reservedHeight)
                                                break@fitting
                                            }
                                            splitter.getFrame().getContext()
                                            // Without a split point, a missing footnote frame or a
                                            // finished splitter leads to a split at the current
                                            // line count. Otherwise pending footnotes are restored
                                            // and the attempt ends as not fitted.
                                            if (splitter.getFrame().footnoteFrame == null || splitter.isDone()) {
                                                fitted = splitter.splitAt((splitter.options as SplitOptions).getLineCount())
                                                break@fitting
                                            }
                                            if ((splitter.pending as ArrayList<*>).size > 0) {
                                                splitter.restore()
                                            }
                                            break
                                        }
                                    }
                                    fitted = false
                                } while (false)
                                // A successful fit clears needsLayout on the frame that the
                                // footnote builder produced.
                                if (fitted) {
                                    val builtFrame = footnoteBuilder.frame
                                    if (builtFrame != null) {
                                        builtFrame.needsLayout = false
                                    }
                                }
                            }
                            footnotesFitted = if (fitted) 1 else 0
                        } else {
                            footnotesFitted = 0
                        }
                    } else {
                        footnotesFitted = 0
                    }
                    if (footnotesFitted != 0) {
                        laidOut = 1
                    } else {
                        val currentFrame = this.data as ParagraphFrame
                        // Endnotes are built when the frame already has an endnote frame, or when
                        // its box's widow flag is positive. They are collected from the page's
                        // endnote area within the limit. The third build flag is set only for a
                        // frame that is alone, empty and without footnotes.
                        endnotes@ do {
                            if (currentFrame.endnoteFrame == null) {
                                val frameBox = currentFrame.box as ParagraphBox
                                if (frameBox.widowFlag == 0) {
                                    frameBox.widowFlag = if (frameBox.hasFlag(3)) 1 else -1
                                }
                                if (frameBox.widowFlag <= 0) {
                                    break@endnotes
                                }
                            }
                            val endnoteBuilder = LayoutBuilder(1)
                            val emptyAlone: Boolean
                            if ((this.data as ParagraphFrame).getNext() == null && (this.data as ParagraphFrame).getPrevious() == null && (this.data as ParagraphFrame).isEmpty()) {
                                val footnotes = (this.data as ParagraphFrame).footnoteFrame
                                emptyAlone = footnotes == null || footnotes.isEmpty()
                            } else {
                                emptyAlone = false
                            }
                            endnoteBuilder.build((this.data as ParagraphFrame).getPage().getEndnoteArea().collect(this.data as ParagraphFrame, true), this.count, emptyAlone, false)
                        } while (false)
                        (this.data as ParagraphFrame).inLayout = false
                        laidOut = 0
                    }
                } else {
                    laidOut = 0
                }
                if (laidOut != 0) {
                    result = true
                } else {
                    val current = this.data as ParagraphFrame
                    // `frame` is the same frame as `data`. An empty frame with no footnote or endnote
                    // frame is reset unless it is continued. Any other frame gets its cached
                    // height invalidated with Int.MIN_VALUE.
                    if ((this.data as ParagraphFrame).isEmpty() && current.footnoteFrame == null && current.endnoteFrame == null) {
                        if (!frame.isContinued) {
                            current.reset()
                        }
                        if ((this.data as ParagraphFrame).isAttached()) {
                            (this.data as ParagraphFrame).needsLayout = true
                        }
                    } else {
                        (this.data as ParagraphFrame).isAttached()
                        val currentFrame = this.data as ParagraphFrame
                        currentFrame.cachedHeight = Int.MIN_VALUE
                        currentFrame.needsLayout = true
                        currentFrame.invalidate()
                    }
                    result = false
                }
            } else {
                result = false
            }
        }
        frame.isAttached()
        // Every normal return passes here, so the busy mark set at the start is cleared before the
        // result is returned.
        LayoutElement.setBusy(frame, false)
        return result
    }

    /**
     * Works like readBorderInto, but reads the border in the format handled by
     * BorderReader.readBorder80.
     */
    fun readBorder80Into(key: Int, attributes: AttributeMap) {
        val border = BorderReader.readBorder80(this.data as BinaryStream, null)
        if (border.getLineStyle() == 0 && !border.isExplicit) {
            return
        }
        attributes.set(key, border)
    }

    /**
     * For 54793, one shading is read per two operand bytes into cells from 0, with each cell's
     * direct shading passed to the reader. The other opcodes read legacy shading, ten bytes per
     * cell, starting at cell groupIndex * 22. A length that leaves remainder 4 when divided by 10
     * has 256 added first; any other nonzero remainder throws. So 30 bytes with group index 1 fill
     * cells 22 to 24, and 44 bytes become 300, which is 30 cells.
     */
    fun applyShading(opcode: Int, operandLength: Int) {
        var length = operandLength
        if (opcode == 54793) {
            val cellCount = length / 2
            for (index in 0 until cellCount) {
                val reader = this.data as BinaryStream
                val cell = (this.context as RowFormat).getCell(index)
                val shading = cell.getDirect(3170) as Shading?
                cell.set(3170, if (opcode == 54793) LayoutHelpers.readShading(shading, reader) else LayoutHelpers.readLegacyShading(shading, reader))
            }
        } else {
            val remainder = length % 10
            if (remainder != 0) {
                if (remainder != 4) {
                    throw IllegalStateException("Cell shading in unknown format is encountered.")
                }
                length += 256
            }
            var index = ShadingSprms.groupIndex(opcode) * 22
            val end = length / 10 + index
            while (index < end) {
                val reader = this.data as BinaryStream
                val cell = (this.context as RowFormat).getCell(index)
                val shading = cell.getDirect(3170) as Shading?
                cell.set(3170, if (opcode == 54793) LayoutHelpers.readShading(shading, reader) else LayoutHelpers.readLegacyShading(shading, reader))
                index++
            }
        }
    }

    companion object {

        /**
         * True for a non-group shape that has a text box or is a picture. writeShapeInstruction
         * and writeShapeResult both ask it, so their \shptxt group stays balanced.
         */
        @JvmStatic
        fun isTextWrapped(q: Shape): Boolean {
            return !q.isGroup() && (q.hasTextBox() || q.isPicture())
        }

        // Prefixes the run text with a zero-width non-joiner when it would otherwise join the previous run.
        @JvmStatic
        fun separateRunText(run: Run, previousRun: Run?, la: RunContext): String {
            // The text is returned unchanged unless both runs are non-empty and the previous run's
            // last character and this run's first character both belong to script code 1098015074.
            // Even then, the prefix is added only when the resolved formatting differs in one of
            // these: style key, raw attribute 270, attribute 350, the identity of the font values
            // 250 or 260, or whether the run's parent has node type 28.
            val text = run.text
            if (previousRun != null && "" != previousRun.text && "" != text) {
                val previousText = previousRun.text
                val last = previousText[previousText.length - 1]
                val first = text[0]
                if (CharScripts.scriptOf(last) == 1098015074 && CharScripts.scriptOf(first) == 1098015074) {
                    val previousCH = RunFormatting.resolve(previousRun, false, la)
                    val currentCH = RunFormatting.resolve(run, false, la)
                    if (previousCH.getStyleKey() != currentCH.getStyleKey()
                        || !Helpers.areEqual(previousCH.getRaw(270), currentCH.getRaw(270))
                        || (previousCH.getAttr(350) as Int) != (currentCH.getAttr(350) as Int)
                        || previousCH.getAttr(250) as FontValue? !== currentCH.getAttr(250) as FontValue?
                        || previousCH.getAttr(260) as FontValue? !== currentCH.getAttr(260) as FontValue?
                        || (if (run.getParentNode().getNodeType() == 28) 1 else 0) != (if (previousRun.getParentNode().getNodeType() != 28) 0 else 1)
                    ) {
                        return "\u200c" + run.text
                    }
                }
            }
            return text
        }

        /**
         * Changes the existing border object in place. A missing direct border, or a width of 255,
         * leaves the cell as it was.
         */
        @JvmStatic
        fun setBorderWidth(attributes: AttributeMap, side: Int, width: Int) {
            val border = attributes.getDirect(side) as Border?
            if (border == null || width == 255) {
                return
            }
            border.setLineWidth(width)
        }

        /**
         * A table box, type 32, gives its table model directly. Box types 4, 8 and 16 climb their
         * owners to the enclosing table box, and other types give null. For those three types the
         * source node is replaced by its related node 5, 6 or 7. The list then collects that
         * node's container ancestors, innermost first, stopping at the first parent that is not a
         * ContainerNode. An empty list or a null source gives null.
         */
        @JvmStatic
        fun collectParents(box: LayoutBox): ArrayList<*>? {
            val type = box.getBoxType()
            val model: TableModel?
            if (type != 4 && type != 8 && type != 16) {
                if (type != 32) {
                    model = null
                } else {
                    model = (box as TableBox).node as TableModel
                }
            } else {
                var current = box
                while (current.getBoxType() != 32) {
                    current = (current as NestedBox).owner
                }
                model = (current as TableBox).node as TableModel
            }
            if (model != null) {
                var node = model.source
                if (node != null) {
                    when (box.getBoxType()) {
                        4 -> node = node.getRelated(5)
                        8 -> node = node.getRelated(6)
                        16 -> node = node.getRelated(7)
                    }
                    val list = ArrayList<Any?>()
                    var child: DocNode? = node.getParentNode()
                    if (child !is ContainerNode) {
                        child = null
                    }
                    while (child != null) {
                        Helpers.addTo(list, child)
                        child = child.getParentNode()
                        if (child !is ContainerNode) {
                            child = null
                        }
                    }
                    if (list.size > 0) {
                        return list
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun writeFontTable(writer: DocxWriter) {
            val spec = FontSpec(21, 0.toByte())
            spec.count = 1
            spec.context = writer
            spec.data = writer.createPart(
                "fontTable.xml",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml",
                RelTypes.get(5, writer.pkg.getProfile().conformance)
            )
            val document = writer.getDocument()
            val settings = document.fontEmbedding
            val embedFonts = settings.embedFonts
            val embedSystemFonts = settings.embedSystemFonts
            val subsetFonts = settings.subsetFonts
            val fonts: FontInfoCollection
            if (embedFonts) {
                val used = FontCollector.collectUsedFonts(document, subsetFonts, embedSystemFonts)
                val o = document.fontInfos
                // The collection copies mode, flags and owner from the document's font list before
                // taking its entries. Embedded data is then cleared on every entry, so only data
                // chosen below is written.
                fonts = FontInfoCollection()
                fonts.mode = o.mode
                fonts.flags = o.flags
                fonts.owner = o.owner
                fonts.addAll(o)
                val a1 = fonts.items
                val size = a1.size
                var i1 = 0
                while (i1 < size) {
                    val o1 = a1[i1]
                    i1++
                    (o1 as FontInfo).embeddedFonts = null
                }
                // Fonts that FontCollector reports as used are added after the document's declared
                // ones.
                fonts.addAll(used)
                if (!subsetFonts) {
                    val a2 = fonts.items
                    val size1 = a2.size
                    var i2 = 0
                    while (i2 < size1) {
                        val o1 = a2[i2]
                        i2++
                        val info = o1 as FontInfo
                        // Fonts that already carry embedded font 0 are kept as they are.
                        if (info.getEmbeddedFont(0) != null) {
                            continue
                        }
                        // Without embedSystemFonts, a font whose name is in the system-name list
                        // is skipped. The same check is made here on the font name and below on
                        // the font file's own name.
                        if (!embedSystemFonts) {
                            val name = info.name
                            if (NameLists.indexOf(FontTables.systemNames, 5, name) != -1) {
                                continue
                            }
                        }
                        // A matching document font that has embedded data lends it through
                        // copyEmbeddedFrom, so the font sources are not searched.
                        val known = document.fontInfos.findByName(info.name)
                        if (known != null && known.getEmbeddedFont(0) != null) {
                            info.copyEmbeddedFrom(known)
                            continue
                        }
                        val name = info.name
                        // A disabled source file counts as not found, and the font stays without
                        // embedded data.
                        var file: FontFile? = document.getFontSources().find(0, name)
                        if (file == null || file.disabled) {
                            file = null
                        }
                        if (file != null) {
                            if (!embedSystemFonts) {
                                val fontName = file.fontName
                                if (NameLists.indexOf(FontTables.systemNames, 5, fontName) != -1) {
                                    continue
                                }
                            }
                            // Files larger than 4194304 bytes, four mebibytes, are not embedded.
                            if (file.source.getSize() > 4194304) {
                                Utils.format(
                                    "Font '{0}' is not embedded due to exceeding the maximum allowed size of {1:N0} bytes.",
                                    file.fontName, 4194304
                                )
                                continue
                            }
                            // The whole file is read into memory and added as format 1, with a
                            // style taken from the file. The stream is closed in finally, even
                            // when reading or adding throws.
                            val ql = file.source.open()
                            try {
                                info.addEmbeddedFont(1, Utils.readAll(ql), FontInfo.styleFor(file.style), false)
                            } finally {
                                ql.close()
                            }
                        }
                    }
                }
            } else {
                // Without embedding, the same copy is made and every entry's embedded data is
                // cleared, so no embed elements are written.
                val o = document.fontInfos
                fonts = FontInfoCollection()
                fonts.mode = o.mode
                fonts.flags = o.flags
                fonts.owner = o.owner
                fonts.addAll(o)
                val a1 = fonts.items
                val size = a1.size
                var i1 = 0
                while (i1 < size) {
                    val o1 = a1[i1]
                    i1++
                    (o1 as FontInfo).embeddedFonts = null
                }
            }
            val xml = spec.data as XmlPartWriter
            xml.startDocument("w:fonts")
            xml.writeNamespaces()
            val a1 = fonts.items
            val size = a1.size
            var i1 = 0
            while (i1 < size) {
                val o = a1[i1]
                i1++
                val info = o as FontInfo
                xml.startElement("w:font")
                var name = info.name
                // An empty name falls back to the alternate name, and the result is cut to 31
                // characters, so a 40-character name keeps only its first 31.
                if (xml.isEmptyText(name) && !xml.isEmptyText(info.altName)) {
                    name = info.altName
                }
                if (name.length > 31) {
                    name = name.substring(0, 31)
                }
                xml.writeAttribute("w:name", name)
                IoHelpers.writeAltName(info, xml)
                // The panose bytes are written as hex text when present.
                val panose = info.panose
                if (panose != null) {
                    xml.writeValElement("w:panose1", Utils.toHex(0, panose, panose.size, false))
                }
                // Mode 2 writes the character set by name through writeValElementFor's pair of
                // element names. The name is the font's charset name, or else a lookup of its
                // code, with an empty string for code -1. Other modes write the charset byte as
                // hex.
                if (xml.mode == 2) {
                    val charset: String
                    if (Utils.hasText(info.charsetName)) {
                        charset = info.charsetName
                    } else {
                        val e = info.charsetCode
                        charset = if (e != -1) FontTables.charsetNames.getName(e, "") else ""
                    }
                    xml.writeValElementFor("w:charset", "w:characterSet", charset)
                } else {
                    xml.writeValElement("w:charset", Hex.byteToHex(info.getCharset()))
                }
                // The family and pitch codes become names from lookup tables, and an unknown code
                // gives an empty string.
                val family = info.family
                xml.writeValElement("w:family", FontFamilies.names.getName(family, ""))
                if (!info.isTrueType) {
                    xml.writeElement("w:notTrueType", null)
                }
                val pitch = info.pitch
                xml.writeValElement("w:pitch", Pitches.names.getName(pitch, ""))
                // The signature needs at least 24 bytes. Six 4-byte fields from offsets 0, 4, 8,
                // 12, 16 and 20 become the usb0 to usb3, csb0 and csb1 attributes.
                val signature = info.signature
                if (signature != null) {
                    xml.startElement("w:sig")
                    xml.writeAttribute("w:usb0", Utils.toHex(0, signature, 4, true))
                    xml.writeAttribute("w:usb1", Utils.toHex(4, signature, 4, true))
                    xml.writeAttribute("w:usb2", Utils.toHex(8, signature, 4, true))
                    xml.writeAttribute("w:usb3", Utils.toHex(12, signature, 4, true))
                    xml.writeAttribute("w:csb0", Utils.toHex(16, signature, 4, true))
                    xml.writeAttribute("w:csb1", Utils.toHex(20, signature, 4, true))
                    xml.endElement(false)
                }
                val embedded = info.getEmbeddedFonts()
                if (embedded != null) {
                    for (entry in embedded) {
                        var font: EmbeddedFont? = entry
                        if (font != null) {
                            val d1 = font.data as ByteArray?
                            if (d1 != null) {
                                // Embedded data in any format other than 1 is converted with
                                // FontConverter.toTrueType. A conversion that throws or returns
                                // null drops that font, and so does a font without data.
                                if (font.format != 1) {
                                    var bs: ByteArray? = null
                                    try {
                                        bs = FontConverter.toTrueType(d1)
                                    } catch (e: Exception) {
                                    }
                                    if (bs != null) {
                                        font = EmbeddedFont(bs, 1, font.style, font.subsetted)
                                    } else {
                                        font = null
                                    }
                                }
                            } else {
                                font = null
                            }
                            if (font != null) {
                                // count++ yields the number before the increment, so the first
                                // kept font becomes fonts/font1.odttf and the second
                                // fonts/font2.odttf. The path is resolved against the font table
                                // part's name when that part exists.
                                val i3 = spec.count++
                                var s = "fonts/font" + Integer.toString(i3) + ".odttf"
                                val e = (spec.context as DocxWriter).pkg
                                val b1 = e.container as PartPackage
                                val relType = RelTypes.get(48, e.getProfile().conformance)
                                val k = xml.part
                                if (k != null) {
                                    s = PartPackage.combinePath(k.name, s)
                                }
                                // The part is put into the package index under its name. It is
                                // linked by a relationship from the font table part, or from the
                                // package when there is no part.
                                val part = PackagePart(s, "application/vnd.openxmlformats-officedocument.obfuscatedFont")
                                val b2 = part.name
                                val index = b1.index
                                (index.map as PartMap).put(b2, part)
                                val relId = (if (k != null) k.relationships else b1.relationships).add(relType, b2, false)
                                val d2 = part.stream
                                val d3 = font.data as ByteArray? ?: throw NullPointerException("fontData")
                                val min = Math.min(d3.size, 32)
                                val bs = ByteArray(min)
                                System.arraycopy(d3, 0, bs, 0, min)
                                val key = Guids.fromData(arrayOf<Any>(d3))
                                FontObfuscator.obfuscate(bs, key)
                                d2.write(bs, 0, min)
                                d2.write(d3, min, d3.size - min)
                                // The same key, formatted with "B" and upper-cased under the
                                // default locale, becomes the w:fontKey attribute.
                                val fontKey = key.format("B").uppercase(Locale.getDefault())
                                val b3 = font.style
                                val elementName: String
                                // Styles 0 to 3 select embedRegular, embedBold, embedItalic and
                                // embedBoldItalic in that order, and any other style throws.
                                if (b3 != 0) {
                                    if (b3 != 1) {
                                        if (b3 != 2) {
                                            if (b3 != 3) {
                                                throw IllegalArgumentException("fontStyle")
                                            }
                                            elementName = "w:embedBoldItalic"
                                        } else {
                                            elementName = "w:embedItalic"
                                        }
                                    } else {
                                        elementName = "w:embedBold"
                                    }
                                } else {
                                    elementName = "w:embedRegular"
                                }
                                xml.startElement(elementName)
                                xml.writeAttribute("r:id", relId)
                                xml.writeBoolAttribute("w:subsetted", font.subsetted)
                                xml.writeAttribute("w:fontKey", fontKey)
                                xml.endElement(false)
                            }
                        }
                    }
                }
                xml.endElement(false)
            }
            xml.endDocument()
        }
    }
}
