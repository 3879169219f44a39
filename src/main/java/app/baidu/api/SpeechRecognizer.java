/*
 * Bundles several unrelated jobs in one class whose shared fields target, data, extra, size and
 * buffer mean something different in each role, set by a constructor or filled in by the caller.
 * It sends a recorded audio file for short speech recognition once an access token arrives. It
 * compresses and expands a chunked container of literal and back-reference tokens, and writes a
 * TrueType font as a Type 42 PostScript font. It builds hash or cipher transforms and helps page
 * layout with page-number fields, shape layouts and slide tokens. An instance should serve one
 * role, because each method casts the shared fields to the types its role stores.
 */
package app.baidu.api;

import callback.ResultCallback;

import document.model.ActionDispatcher;
import document.model.AbstractTextFlow;
import document.model.BaseNode3;
import document.model.Block;
import document.model.ByteSlice;
import document.model.ChainMatcher;
import document.model.ChainedPart;
import model.ChildList;
import document.model.ColumnContainer;
import document.model.ContainerBox;
import document.model.ContentItem;
import document.model.Context2;
import document.model.Document;
import document.model.DocumentConverter;
import document.model.ElementBase;
import model.FieldNode;
import document.model.FlowNode;
import document.model.FontTable;
import model.ItemOptions;
import document.model.LayoutBox;
import model.LayoutMetrics;
import model.LayoutModel;
import document.model.LoopKind;
import document.model.Node3;
import document.model.NoteLayout;
import model.PageLayout;
import model.PageList;
import document.model.PageNumberField;
import document.model.PartRef;
import document.model.PositionedShape;
import document.model.SiblingNode2;
import document.model.SpacingItem;
import document.model.TableCellLayout;
import document.model.TableRow;
import document.model.TextBuffer;
import document.model.Token;
import document.model.TreeNode2;

import io.AlgorithmKind;
import io.AppSettings;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import document.model.ByteSink;
import app.io.Charset;
import io.Checksum;
import io.CipherEngine;
import io.CipherTransform;
import io.DataWriter;
import io.EngineFactory;
import app.io.EntrySource;
import app.io.ErrorHolder;
import app.io.FloatMath;
import io.FontHeader;
import io.FontWriter;
import io.GlyphEntry;
import io.Globals;
import io.HashEngine;
import io.HashTransform;
import io.IndexedTable;
import io.ListUtil;
import app.io.MathUtil;
import app.io.NodeStack;
import app.io.NumberFormatter;
import app.io.ParseStateHolder;
import io.PostScriptWriter;
import io.PostTable;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringEscaper;
import app.io.StringMatcher;
import app.io.StringUtils;
import io.StyleUtil;
import io.TableEntry;
import io.TransformFactory;
import io.TransformHandle;

import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;

import okhttp3.RequestBody;

import stark.common.apis.baidu.BdAiSpeechService;
import stark.common.basic.retrofit.BaseApi;

public final class SpeechRecognizer implements ResultCallback, TransformFactory, FontWriter {
    /**
     * Picks the role: createTransform uses a hash transform for 6 and a cipher transform
     * otherwise, and compressContainer makes type 3 instances.
     */
    public final int type;
    /**
     * Role-dependent slot, for example the chunk bytes when compressing, the table map when
     * writing a font, or the result dispatcher for speech recognition.
     */
    public Object target;
    public Object data;
    public Object extra;
    /**
     * Counts compressed bytes in compressChunk, and serves as the sfnt version in write, the key
     * size for transforms, the sample rate for recognition and the fitting limit in canFit.
     */
    public int size;
    public Object buffer;

    public SpeechRecognizer(int type) {
        this.type = type;
    }

    /**
     * Returns true as soon as one node from collectNodes has a PageNumberField among its children.
     * An item with no nodes gives false.
     */
    public static boolean hasPageNumberField(SpacingItem item) {
        ArrayList list = item.collectNodes(null);
        int count = list.size();
        int i = 0;
        while (i < count) {
            Object node = list.get(i);
            i++;
            if (ChildList.containsType((ChildList) (Context2) node, PageNumberField.class)) {
                return true;
            }
        }
        return false;
    }

    // Splits the source into 4096-byte chunks and writes them as a compressed container.
    public static void compressContainer(StreamReader source, StreamReader target) {
        // The writer is shared by every chunk, so all compressed chunks land one after another in
        // target behind the leading byte.
        RawSource writer = new RawSource(target, 0);
        // A single leading byte comes before the first chunk; decompressContainer skips it before
        // reading chunk headers.
        writer.writeByte((byte) 1);
        Charset.forCodePage(65001);
        try {
            // Each pass takes at most 4096 bytes, so a 10000-byte source becomes chunks of 4096,
            // 4096 and 1808 bytes.
            while (source.getPosition() < source.getLength()) {
                int count = (int) (source.getLength() - source.getPosition());
                if (count > 4096) {
                    count = 4096;
                }
                if (count < 0) {
                    throw new IllegalArgumentException("count");
                }
                byte[] chunk = new byte[count];
                int remaining = count;
                int read = 0;
                // A read may return fewer bytes than asked, so reading repeats until the chunk is
                // full or a read returns 0.
                do {
                    int readNow = source.read(chunk, read, remaining);
                    if (readNow == 0) {
                        break;
                    }
                    read += readNow;
                    remaining -= readNow;
                } while (remaining > 0);
                // If the source ended early, the chunk is cut to the bytes actually read so no
                // zero tail is compressed.
                if (read != count) {
                    byte[] trimmed = new byte[read];
                    System.arraycopy(chunk, 0, trimmed, 0, read);
                    chunk = trimmed;
                }
                // A fresh compressor per chunk gives each chunk its own empty group list and an
                // empty current group, while buffer points at the shared writer.
                SpeechRecognizer compressor = new SpeechRecognizer(3);
                compressor.data = new ArrayList<>();
                compressor.extra = new TextBuffer();
                compressor.target = chunk;
                compressor.buffer = writer;
                compressor.compressChunk();
            }
        } finally {
            // The source is closed even when compression throws; the target is left open for the
            // caller.
            source.close();
        }
    }

    /**
     * Walks from the start, keeping visible, undeleted nodes of type 25604. Only the first block
     * met for each content item is stored, because later ones fail the containsKey test.
     */
    public static void collectLayouts(DocumentConverter walker, HashMap map) {
        walker.reset2();
        while (walker.moveForward()) {
            Node3 node = (Node3) walker.nextNode();
            if (node.isVisible() && !node.isDeleted() && node.getNodeType() == 25604) {
                ContentItem key = ((Block) node).source.getContentItem();
                if (!map.containsKey(key)) {
                    ArrayUtils.put(map, key, node);
                }
            }
        }
    }

    /**
     * Emits the bytes as one hex string between angle brackets, two lowercase digits per byte,
     * with a line break after every 36 bytes.
     */
    public static void writeHex(PostScriptWriter writer, byte[] bytes) {
        writer.writeLine("<");
        StringBuilder builder = new StringBuilder();
        // Positions past the end of the array are written as 00, so the output length follows
        // paddedLength rather than bytes.length. write pads its table offsets with the same
        // expression.
        int paddedLength = BlockUtil.divideRoundUp(4, bytes.length) * 4;
        for (int i = 0; i < paddedLength; i++) {
            if (i > 0 && i % 36 == 0) {
                builder.append("\r\n");
            }
            StringEscaper.appendFormat(builder, "{0:x2}", (i < bytes.length ? bytes[i] : (byte) 0) & 0xff);
        }
        writer.write(builder.toString());
        writer.writeLine(">");
    }

    // Reads a compressed container; only compressed chunks are accepted.
    public static void decompressContainer(StreamReader source, StreamReader target) {
        RawSource reader = new RawSource(source, 1);
        Charset.forCodePage(1200);
        // Scratch buffer for writing one byte at a time; only index 0 is used.
        byte[] single = new byte[16];
        reader.readByte();
        // Chunks are read while more than one byte remains, so a lone trailing byte is ignored.
        while (reader.stream.getPosition() < reader.stream.getLength() - 1L) {
            // Copy tokens may only reach back to where this chunk's output began, so that position
            // is recorded before decoding.
            int chunkStart = (int) target.getPosition();
            int headerPosition = (int) reader.stream.getPosition();
            short header = reader.readShort();
            // The low 12 bits hold the chunk size minus 3, counting the 2-byte header. A header
            // written for 100 compressed bytes stores 99, giving 102 bytes from headerPosition.
            int chunkSize = (header & 0xfff) + 3;
            if ((header & 0xffff) >> 15 == 0) {
                throw new IllegalStateException();
            }
            while (true) {
                long position = reader.stream.getPosition();
                long end = headerPosition + chunkSize;
                if (position >= end) {
                    break;
                }
                byte flags = reader.readByte();
                // Each flag byte governs up to eight tokens, low bit first. The loop also stops at
                // the chunk end, so the last flag byte may cover fewer than eight.
                for (int bit = 0; bit < 8 && reader.stream.getPosition() < end; bit++) {
                    int flagBits = flags & 0xff;
                    if ((flags & 1) == 0) {
                        single[0] = reader.readByte();
                        target.write(single, 0, 1);
                    } else {
                        short copyToken = reader.readShort();
                        // The offset field width grows with the bytes already decoded in this
                        // chunk, at least 4 and at most 12 bits. This mirrors compressChunk, which
                        // uses its input position.
                        int bitCount = Math.max((int) Math.ceil(MathUtil.log((int) target.getPosition() - chunkStart, 2.0)), 4);
                        if (bitCount > 12) {
                            throw new IllegalArgumentException();
                        }
                        short lengthMask = (short) (65535 >> bitCount);
                        // Example: after 20 decoded bytes, bitCount is 5 and the mask 0x07FF.
                        // Token 0x2802 then gives length 2+3=5 and distance ((0x2800)>>11)+1=6,
                        // copying from 6 bytes back.
                        int length = (copyToken & lengthMask & 0xffff) + 3;
                        int copyFrom = (int) target.getPosition()
                                - (((copyToken & (short) ~(lengthMask & 0xffff) & 0xffff) >> 16 - bitCount) + 1);
                        if (copyFrom < chunkStart) {
                            throw new IllegalArgumentException();
                        }
                        // The buffer is fetched again for every byte after the previous one is
                        // written, so a copy longer than its distance repeats the bytes it just
                        // produced.
                        for (int i = 0; i < length; i++) {
                            single[0] = target.getBuffer()[copyFrom + i];
                            target.write(single, 0, 1);
                        }
                    }
                    // Shifting the unsigned copy moves the next token's flag into bit 0.
                    flags = (byte) (flagBits >>> 1);
                }
            }
        }
    }

    /**
     * Walks the row's cells through getNextSibling, skipping empty or hidden ones, and returns
     * true at the first PageNumberField found.
     */
    public static boolean containsPageNumberField(TableRow row) {
        TableCellLayout cell = (TableCellLayout) row.firstCell;
        while (true) {
            boolean found = false;
            if (cell == null) {
                return false;
            }
            if (!cell.isEmpty() && !cell.isHidden()) {
                for (Context2 child = (TreeNode2) cell.firstChild; child != null; child = child.getNextSibling()) {
                    // A child of kind 8 is searched as a nested table row through recursion; other
                    // children are checked for a PageNumberField directly.
                    if (child.getKind() == 8
                            ? containsPageNumberField((TableRow) child)
                            : ChildList.containsType((ChildList) child, PageNumberField.class)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return true;
                }
            }
            cell = (TableCellLayout) cell.getNextSibling();
        }
    }

    @Override
    public void addTable(String tag, byte[] bytes) {
        ((StringMatcher) this.target).put(tag, bytes);
    }

    // Writes the font as a Type 42 PostScript font with the tables in /sfnts.
    @Override
    public void write(ByteSink sink) {
        // In this role, target maps table tags to raw table bytes, data is the font header, extra
        // the post table, buffer the glyph list and size the sfnt version.
        IndexedTable tables = (StringMatcher) this.target;
        PostScriptWriter writer = new PostScriptWriter(sink);
        writer.writeLine("%!PS-TrueType font");
        writer.writeLine("<<");
        writer.writeLine("/FontType 42");
        writer.writeLine("/FontMatrix [ 1 0 0 1 0 0 ]");
        Object[] bounds = new Object[4];
        FontHeader header = (FontHeader) this.data;
        writer.writeFormatted(header.fontName, "/FontName /{0}");
        // Font-unit values are divided by unitsPerEm to give em fractions, for example xMin -200
        // at 2048 units per em becomes -0.09765625 before formatting.
        bounds[0] = NumberFormatter.format((float) header.xMin / header.unitsPerEm);
        bounds[1] = NumberFormatter.format((float) header.yMin / header.unitsPerEm);
        bounds[2] = NumberFormatter.format((float) header.xMax / header.unitsPerEm);
        bounds[3] = NumberFormatter.format((float) header.yMax / header.unitsPerEm);
        writer.writeLine(StringUtils.format("/FontBBox [{0} {1} {2} {3}]", bounds));
        writer.writeLine("/PaintType 0");
        writer.writeLine("/FontInfo");
        writer.writeLine("<<");
        writer.writeFormatted(header.familyName, "/FamilyName ({0})");
        writer.writeFormatted(header.fullName, "/FullName ({0})");
        PostTable post = (PostTable) this.extra;
        writer.writeFormatted(NumberFormatter.format((float) post.underlinePosition / header.unitsPerEm), "/UnderlinePosition {0}");
        writer.writeFormatted(NumberFormatter.format((float) post.underlineThickness / header.unitsPerEm), "/UnderlineThickness {0}");
        writer.writeFormatted(NumberFormatter.format(post.italicAngle), "/ItalicAngle {0}");
        writer.writeFormatted(post.isFixedPitch > 0 ? "true" : "false", "/isFixedPitch {0}");
        writer.writeLine(">>");
        writer.writeLine("/Encoding ISOLatin1Encoding");
        writer.writeLine("/CharStrings <<");
        // Each glyph entry maps the name from its char code to its glyph index; glyph index 0 uses
        // the name for code 0.
        int glyphIndex = 0;
        while (true) {
            GlyphEntry[] glyphs = (GlyphEntry[]) this.buffer;
            if (glyphIndex >= glyphs.length) {
                break;
            }
            GlyphEntry glyph = glyphs[glyphIndex];
            writer.writeLine(StringUtils.format("/{0} {1}",
                    MathUtil.glyphName(glyph.glyphIndex == 0 ? 0 : glyph.charCode), glyph.glyphIndex));
            glyphIndex++;
        }
        writer.writeLine(">>");
        writer.writeLine("/sfnts [");
        StreamReader stream = new StreamReader(0);
        int index;
        byte[] directory;
        try {
            DataWriter out = new DataWriter(stream);
            int version = this.size;
            short tableCount = (short) tables.count;
            // Offset table fields: for 9 tables entrySelector is floor(log2 9)=3, searchRange is
            // 2^3*16=128 and the last field is 9*16-128=16.
            out.writeInt(version);
            int numTables = 0xffff & tableCount;
            out.writeUShort(numTables);
            int entrySelector = (int) Math.floor(MathUtil.log(tableCount, 2.0));
            int searchRange = (int) Math.pow(2.0, entrySelector) * 16;
            out.writeUShort(searchRange);
            out.writeUShort(entrySelector);
            out.writeUShort(numTables * 16 - searchRange);
            // The first table's data starts after the 12-byte offset table plus 16 bytes for each
            // directory entry, for example 12+9*16=156 for nine tables.
            int offset = (int) (stream.getPosition() + tables.count * 16);
            // index is set here but used only by the second loop, which emits the table data in
            // the same order as the directory.
            index = -1;
            int tableIndex = -1;
            while (tableIndex + 1 < tables.count) {
                tableIndex++;
                if (tableIndex >= tables.count) {
                    throw new NoSuchElementException("Iteration has no more elements.");
                }
                Object tableKey = tables.keyAt(tableIndex);
                Object tableValue = tables.valueAt(tableIndex);
                TableEntry entry = new TableEntry();
                entry.key = tableKey;
                entry.value = tableValue;
                byte[] value = (byte[]) entry.getValue();
                String key = (String) entry.getKey();
                int length = value.length;
                int checksum = Checksum.compute(value.length, value);
                // The tag is written one byte per character, so the 16-byte entry size assumed for
                // offsets holds only for four-character tags.
                for (int i = 0; i < key.length(); i++) {
                    out.writeByte((byte) key.charAt(i));
                }
                out.writeInt(checksum);
                out.writeUInt(offset);
                out.writeUInt(length);
                // Offsets advance by the padded length that writeHex also uses for each table, so
                // each directory offset matches where that table's data begins. The sum is kept as
                // an unsigned 32-bit value.
                offset = (int) ((offset & 0xffffffffL) + (BlockUtil.divideRoundUp(4, value.length) * 4 & 0xffffffffL));
            }
            directory = stream.toArray();
        } finally {
            stream.close();
        }
        // The directory is the first string in /sfnts, followed by one string for each table.
        writeHex(writer, directory);
        while (index + 1 < tables.count) {
            index++;
            if (index >= tables.count) {
                throw new NoSuchElementException("Iteration has no more elements.");
            }
            Object tableKey = tables.keyAt(index);
            Object tableValue = tables.valueAt(index);
            TableEntry entry = new TableEntry();
            entry.key = tableKey;
            entry.value = tableValue;
            writeHex(writer, (byte[]) entry.getValue());
        }
        writer.writeLine("]");
        writer.writeLine(">>");
        writer.writeLine("begin FontName currentdict end definefont pop");
        writer.finish(true, true);
    }

    @Override
    public void setKeySize(int size) {
        // Becomes the sfnt version in write and the key size passed to the transform in
        // createTransform.
        this.size = size;
    }

    @Override
    public TransformHandle createTransform(EntrySource source) {
        // Type 6 builds a hash transform from a HashEngine in target; every other type builds a
        // cipher transform, which needs a CipherEngine there. Both pass extra before data and hand
        // buffer to the handle.
        switch (this.type) {
            case 6: {
                HashTransform transform = new HashTransform((HashEngine) this.target, this.size, source,
                        (byte[]) this.extra, (byte[]) this.data);
                return new TransformHandle(transform, (byte[]) this.buffer);
            }
            default: {
                CipherTransform transform = new CipherTransform();
                transform.init((CipherEngine) this.target, this.size, source, (byte[]) this.extra, (byte[]) this.data);
                return new TransformHandle(transform, (byte[]) this.buffer);
            }
        }
    }

    public boolean isOnSinglePage() {
        // Returns true when the first and last child of the part owning the layer frame's anchor
        // share the same level-2 ancestor.
        BaseNode3 node = (ChainedPart) (FlowNode) ((SiblingNode2) getLayer().frame.anchor).owner;
        return node.getFirstChild().getAncestor(2) == node.lastChild.getAncestor(2);
    }

    public void collectForeignFields() {
        ((ArrayList) this.extra).clear();
        // Going from the end lets removal leave earlier indices unchanged. Fields whose level-2
        // ancestor is not the layer move from buffer to extra, in reverse of their order in
        // buffer.
        for (int i = ((ArrayList) this.buffer).size() - 1; i >= 0; i--) {
            Context2 field = (PageNumberField) ((ArrayList) this.buffer).get(i);
            if (field.getAncestor(2) != getLayer()) {
                ListUtil.add((ArrayList) this.extra, field);
                ((ArrayList) this.buffer).remove(i);
            }
        }
    }

    public void reattachFields() {
        ((ArrayList) this.extra).size();
        // The line count before moving sets the cursor position once lines have been taken away.
        int before = getItemCount();
        int moved = 0;
        for (int i = 0; i <= ((ArrayList) this.extra).size() - 1; i++) {
            FieldNode node = (FieldNode) ((PageNumberField) ((ArrayList) this.extra).get(i)).resolveNode();
            SiblingNode2 anchor = (SiblingNode2) node.anchor;
            // Only fields whose anchor now lies under the layer are moved: their lines are counted
            // and the anchor is attached to the parent box's frame. If that frame is missing, a
            // fragment for the parent is located first.
            if (anchor.getAncestor(2) == getLayer()) {
                moved += anchor.getLineCount();
                LayoutBox parent = (LayoutBox) getLayer().parentBox;
                PositionedShape frame = parent.frame;
                if (frame == null) {
                    frame = ((AbstractTextFlow) (FlowNode) node.flow).locateFragment(parent, true);
                }
                anchor.attachNode(frame, true);
            }
        }
        ((ArrayList) this.extra).clear();
        // If lines moved, the layer frame is invalidated and the note layout cursor is set to
        // before minus moved, for example 30-4=26.
        if (moved != 0 && getLayer().frame != null) {
            getLayer().frame.invalidate(4);
            ((NoteLayout) this.data).setCursor(getLayer().frame, before - moved, false, true);
        }
    }

    public LayoutBox getLayer() {
        // target must hold a ChainMatcher whose root is the layer this instance lays out.
        return (LayoutBox) ((ChainMatcher) this.target).root;
    }

    public int getItemCount() {
        // A layer without a frame counts as zero items.
        if (getLayer().frame == null) {
            return 0;
        }
        return getLayer().frame.getLineCount();
    }

    public boolean tryAdvance(int count) {
        // If begin succeeds, the field lists are untouched. Otherwise the foreign fields are
        // merged back into buffer, split again against the current layer and reattached if any
        // remain, and the method returns false.
        if (((ChainMatcher) this.target).begin(getLayer(), count, true, false)) {
            return true;
        }
        ListUtil.addAll((ArrayList) this.buffer, (ArrayList) this.extra);
        collectForeignFields();
        if (((ArrayList) this.extra).size() > 0) {
            reattachFields();
        }
        return false;
    }

    // Compresses one chunk into groups of up to eight literal or copy tokens.
    public void compressChunk() {
        // data holds finished groups and extra the current group. size counts output bytes: token
        // bytes plus one flag byte per group.
        ArrayList groups = (ArrayList) this.data;
        groups.clear();
        this.size = 0;
        int position = 0;
        byte[] chunk;
        while (true) {
            chunk = (byte[]) this.target;
            // Compression of the chunk stops early once output reaches 4096 bytes, because such a
            // chunk is stored uncompressed anyway.
            if (position >= chunk.length || this.size >= 4096) {
                break;
            }
            int length = chunk.length;
            // Longest earlier match for the bytes at the current position.
            int bestLength = 0;
            int bestStart = 0;
            // Every earlier start is tried, nearest first. Only a strictly longer match replaces
            // the best one, so ties keep the nearest start. A match may run past position,
            // overlapping the bytes it encodes.
            for (int start = position - 1; start >= 0; start--) {
                int matched = 0;
                int current = position;
                for (int candidate = start; current < length && chunk[current] == chunk[candidate]; candidate++, current++) {
                    matched++;
                }
                if (matched > bestLength) {
                    bestStart = start;
                    bestLength = matched;
                }
            }
            ByteSlice token;
            // Matches shorter than 3 bytes become literals, because the length field stores length
            // minus 3.
            if (bestLength >= 3) {
                int bitCount = Math.max((int) Math.ceil(MathUtil.log(position, 2.0)), 4);
                if (bitCount > 12) {
                    throw new IllegalArgumentException();
                }
                // Length is capped by the bits left after the offset field, for example
                // 2047+3=2050 when bitCount is 5.
                int tokenLength = Math.min(bestLength, (short) ((65535 >> bitCount) + 3) & 0xffff);
                // Distance minus 1 fills the high bitCount bits and length minus 3 the low bits.
                // At position 20 with bestStart 14 and length 5 this gives (5<<11)|2 = 0x2802.
                short copyToken = (short) (((short) (((short) (position - bestStart) & 0xffff) - 1) & 0xffff) << ((short) (16 - bitCount) & 0xffff)
                        | 0xffff & (short) (tokenLength - 3));
                byte[] encoded = {(byte) copyToken, (byte) (copyToken >>> 8)};
                // The second argument records how many input bytes the token covers; position
                // advances by it below.
                token = new ByteSlice(encoded, tokenLength);
            } else {
                byte[] encoded = {chunk[position]};
                token = new ByteSlice(encoded, 1);
            }
            position += token.offset;
            // A full group of eight tokens is closed before the next token is added, and its flag
            // byte is counted in size.
            if (((TextBuffer) this.extra).chunks.size() == 8) {
                ListUtil.add(groups, (TextBuffer) this.extra);
                this.extra = new TextBuffer();
                this.size++;
            }
            TextBuffer group = (TextBuffer) this.extra;
            byte[] tokenBytes = token.bytes;
            int tokenSize = tokenBytes.length;
            ArrayList tokens = group.chunks;
            // Literals are counted in offset. A copy token sets its bit in the type flag byte and
            // is counted in length.
            if (tokenSize == 1) {
                if (tokens.size() >= 8) {
                    throw new IllegalArgumentException();
                }
                group.offset++;
                ListUtil.add(tokens, token);
            } else {
                if (tokens.size() >= 8) {
                    throw new IllegalArgumentException();
                }
                group.type |= (byte) (1 << tokens.size());
                group.length++;
                ListUtil.add(tokens, token);
            }
            this.size += tokenBytes.length;
        }
        // The last partly filled group is flushed and its flag byte counted.
        if (((TextBuffer) this.extra).chunks.size() > 0) {
            ListUtil.add(groups, (TextBuffer) this.extra);
            this.size++;
        }
        int compressedSize = this.size;
        RawSource writer = (RawSource) this.buffer;
        if (compressedSize >= 4096) {
            // Stored uncompressed, padded to a full chunk.
            writer.writeShort((short) 16383);
            int length = chunk.length;
            writer.stream.write(chunk, 0, length);
            // Stored chunks are padded with zeros to a full 4096 bytes, so a short final chunk
            // grows to full size.
            int padding = 4096 - chunk.length;
            for (int i = 0; i < padding; i++) {
                writer.writeByte((byte) 0);
            }
        } else {
            // Bit 15 and bits 12 to 13 are set, and the low 12 bits hold size minus 1; 100
            // compressed bytes give 0xB063.
            writer.writeShort((short) (compressedSize - 1 | 0xb000));
            int groupCount = groups.size();
            int groupIndex = 0;
            while (groupIndex < groupCount) {
                Object item = groups.get(groupIndex);
                groupIndex++;
                TextBuffer group = (TextBuffer) item;
                // Flag byte, two bytes per copy token and one per literal, for example 1+2*3+5=12
                // bytes for three copies and five literals.
                int groupLength = group.length * 2 + group.offset + 1;
                byte[] encoded = new byte[groupLength];
                encoded[0] = group.type;
                ArrayList tokens = group.chunks;
                int tokenCount = tokens.size();
                int offset = 1;
                int tokenIndex = 0;
                while (tokenIndex < tokenCount) {
                    Object tokenItem = tokens.get(tokenIndex);
                    tokenIndex++;
                    ByteSlice token = (ByteSlice) tokenItem;
                    byte[] tokenBytes = token.bytes;
                    ArrayUtils.copy(tokenBytes, 0, encoded, offset, tokenBytes.length);
                    offset += token.bytes.length;
                }
                writer.stream.write(encoded, 0, groupLength);
            }
        }
    }

    public void addEntry(int index, PartRef part, int value) {
        ((FontTable) this.target).addFont(part);
        String name = part.name;
        ((ParseStateHolder) this.data).set(index, name);
        Integer id = part.getId();
        ((ParseStateHolder) this.extra).set(index, id);
        Integer boxed = value;
        ((ParseStateHolder) this.buffer).set(index, boxed);
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        String token = (String) data;
        // With no token, the dispatcher gets the original success flag and message with null data,
        // and no request is sent.
        if (TextUtils.isEmpty(token)) {
            ((ActionDispatcher) this.target).onResult(success, msg, null);
            return;
        }
        LifecycleOwner owner = (LifecycleOwner) this.data;
        String format = (String) this.extra;
        int rate = this.size;
        String audioPath = (String) this.buffer;
        ActionDispatcher callback = (ActionDispatcher) this.target;
        BdAiSpeechApi api = BdAiSpeechApi.INSTANCE;
        // A bare format gains the MIME prefix, so "pcm" with rate 16000 becomes the content type
        // "audio/pcm;rate=16000".
        if (format.indexOf("audio/") < 0) {
            format = "audio/".concat(format);
        }
        String deviceId;
        resolve: {
            // Checked again inside the lock so concurrent callers compute the device id once.
            if (i_2.a == null) {
                synchronized (i_2.class) {
                    if (i_2.a == null) {
                        // A value stored under KEY_UDID in the "Utils" preferences is used first
                        // and cached in i_2.a.
                        String cached = SPUtils.getInstance("Utils").getString("KEY_UDID", null);
                        if (cached != null) {
                            i_2.a = cached;
                            deviceId = i_2.a;
                            break resolve;
                        }
                        fromAndroidId: {
                            try {
                                String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), "android_id");
                                // A null Android ID and one fixed known value are treated as empty
                                // and fall through to the "9" fallback, as does any exception
                                // while reading.
                                if ("9774d56d682e549c".equals(androidId) || androidId == null) {
                                    androidId = "";
                                }
                                if (!TextUtils.isEmpty(androidId)) {
                                    deviceId = i_2.S("2", androidId);
                                    break fromAndroidId;
                                }
                            } catch (Exception ignored) {}
                            deviceId = i_2.S("9", "");
                        }
                        break resolve;
                    }
                }
            }
            deviceId = i_2.a;
        }
        // The audio file at buffer becomes the request body with no media type; the rate-bearing
        // content type is passed separately.
        RequestBody body = RequestBody.create(new File(audioPath), null);
        String contentType = format + ";rate=" + rate;
        BaseApi.handleObservable(owner,
                ((BdAiSpeechService) BdAiSpeechApi.INSTANCE.getApiService()).shortSpeechRec(contentType, deviceId, token, body),
                new SpeechCallback(callback));
    }

    public boolean canFit(ChildList list, int count) {
        // Items without a page-number field fit at once. Otherwise the answer depends on the
        // item's options and on whether the layer spans one page.
        getLayer().prepare();
        SpacingItem item = (SpacingItem) (FlowNode) list.owner;
        if (hasPageNumberField(item)) {
            // A list counts as last only when it is terminal and is the item's last list.
            boolean isLast = list.isTerminal() && item.last == list;
            if (!isOnSinglePage()) {
                ItemOptions options = (ItemOptions) item.options;
                if ((options.flags & 8) == 0 && !options.isAnchored() && !options.isLinked()) {
                    return true;
                }
                if (isLast) {
                    return true;
                }
            }
            if (isLast) {
                int reserved = LayoutMetrics.getReservedHeight(getLayer());
                // For the last list, the frame height, reserved height and list extent must total
                // no more than size, for example 500+20+60=580 against 600.
                if (getLayer().frame.getHeight() + reserved + list.extent <= this.size) {
                    return true;
                }
            } else {
                ItemOptions options = (ItemOptions) item.options;
                // Items with neither flag 8 nor anchor nor link cannot split here. Neither can any
                // list whose parent is of kind 16, which falls through to false.
                if ((options.flags & 8) == 0 && !options.isAnchored() && !options.isLinked()) {
                    return false;
                }
                if (list.getParentNode().getKind() != 16) {
                    if (options.isAnchored()) {
                        ItemOptions current = (ItemOptions) item.options;
                        if ((current.flags & 8) != 0) {
                            return true;
                        }
                        BaseNode3 owner = (ChainedPart) (FlowNode) ((SiblingNode2) getLayer().frame.anchor).owner;
                        ContainerBox parentFrame = ((LayoutBox) getLayer().parentBox).frame;
                        if (parentFrame == null
                                || owner == (ChainedPart) (FlowNode) ((SiblingNode2) parentFrame.head).owner
                                || (ChildList) owner.getFirstChild().getParentNode() == item.last) {
                            return true;
                        }
                    } else if (options.isLinked()) {
                        ArrayList nodes = item.collectNodes(null);
                        // By operator precedence this reads as: (fewer than 4 nodes, or not on one
                        // page, or first and last differ in parent while the third- and
                        // second-last share one), and the item count plus count stays below size.
                        if ((nodes.size() < 4 || !isOnSinglePage() || item.first.getParentNode() != item.last.getParentNode()
                                && ((Context2) nodes.get(nodes.size() - 3)).getParentNode()
                                == ((Context2) nodes.get(nodes.size() - 2)).getParentNode())
                                && getItemCount() + count < this.size) {
                            return true;
                        }
                    } else if (((LayoutBox) getLayer().parentBox).frame != null) {
                        BaseNode3 owner = (ChainedPart) (FlowNode) ((SiblingNode2) getLayer().frame.anchor).owner;
                        BaseNode3 parentOwner = (ChainedPart) (FlowNode) ((SiblingNode2) ((LayoutBox) getLayer().parentBox).frame.head).owner;
                        if (owner == parentOwner
                                || (ChildList) parentOwner.getFirstChild().getParentNode() == (ChildList) owner.getFirstChild().getParentNode()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public Block findLayout(ElementBase element) {
        // The map is built on the first call and reused. Because collectLayouts keeps the first
        // block seen per item, the main story takes precedence over footnotes, endnotes, headers
        // and footers.
        if ((HashMap) this.target == null) {
            this.target = new HashMap<>();
            LayoutModel model = (LayoutModel) this.extra;
            collectLayouts(model.getMainStory().getContent().createWalker(), (HashMap) this.target);
            collectLayouts(model.getFootnoteStory().getContent().createWalker(), (HashMap) this.target);
            collectLayouts(model.getEndnoteStory().getContent().createWalker(), (HashMap) this.target);
            for (PageLayout page = ((LayoutModel) this.extra).getMainStory().firstPage; page != null; page = (PageLayout) page.next) {
                Context2 header = page.header;
                if (header != null) {
                    collectLayouts(header.getStory().getWalker(), (HashMap) this.target);
                }
                Context2 footer = page.footer;
                if (footer != null) {
                    collectLayouts(footer.getStory().getWalker(), (HashMap) this.target);
                }
            }
        }
        return (Block) FloatMath.get((HashMap) this.target, element);
    }

    public void resetShape(ElementBase shape) {
        // Shapes from another document are rejected. A shape with no layout block is ignored.
        if (shape.getDocument() != (Document) this.data) {
            throw new IllegalArgumentException("Shape is not from the document used to build this layout.\r\nParameter name: shape");
        }
        Block layout = findLayout(shape);
        if (layout != null) {
            layout.reset();
        }
    }

    public Token createSlide(int index) {
        PageLayout page = ((LayoutModel) this.extra).getMainStory().firstPage;
        // Index 0 uses the main story's first page directly. Other indexes load the page list from
        // the first page's owner chain and take that entry.
        if (index != 0) {
            PageList pages = ((LoopKind) (FlowNode) ((ColumnContainer) (FlowNode) page.owner).parent).pages;
            pages.ensureLoaded();
            page = (PageLayout) pages.items.get(index);
        }
        Token token = new Token(page);
        token.document = (Document) this.data;
        NodeStack nodeStack = Globals.nodeStack;
        // Right-to-left is set only when the app locale's language is "ar".
        token.rightToLeft = "ar".equals(AppSettings.getInstance().localeSource.getLocale().getLanguage());
        return token;
    }

    /**
     * Speech recognition role: type 0, with the dispatcher, lifecycle owner, audio format, sample
     * rate and audio file path read later by onResult.
     */
    public SpeechRecognizer(ActionDispatcher target, LifecycleOwner data, String extra, int size, String buffer) {
        this.type = 0;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.size = size;
        this.buffer = buffer;
    }

    /**
     * Transform role. Type 7 gets a cipher engine from the registered factory for the algorithm,
     * and other types use createEngine. Key size starts at 256 until setKeySize changes it.
     */
    public SpeechRecognizer(AlgorithmKind algorithm, byte[] data, byte[] extra, byte[] buffer, int type) {
        this.type = type;
        switch (type) {
            case 7:
                ErrorHolder.ensureReady();
                this.target = (CipherEngine) ((EngineFactory) StyleUtil.factories.get(algorithm)).create();
                this.data = data;
                this.extra = extra;
                this.size = 256;
                this.buffer = buffer;
                return;
            default:
                ErrorHolder.ensureReady();
                this.target = StyleUtil.createEngine(algorithm);
                this.data = data;
                this.extra = extra;
                this.size = 256;
                this.buffer = buffer;
                return;
        }
    }
}
