/*
 * Builds and caches a wrap path for a shape from a source chosen by kind: declared blocks for 0
 * and 2, declared blocks falling back to raw shape data and then the bounds rectangle for 1, a
 * source path group for 3, and the bounds alone for 4. getStream converts the resulting buffer
 * once into cachedStream through DocxWriterBase.toPath and returns the cached path afterwards. If
 * any step throws, it rebuilds the source as a layout record and uses a path of that record's
 * computed bounds; kind 4 has no such recovery and throws.
 */
package document.model;

import app.io.Path2;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.Declaration;
import app.io.LayoutOptions;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.Load;
import app.io.PackedLong;
import app.io.PathGroup;
import app.io.RecordEntry;
import java.util.ArrayList;

public final class StreamBuilder
{
    public final ArrayList blocks   = new ArrayList();
    public int             kind;
    public Bounds2         format   = Bounds2.DEFAULT;
    public byte[]          data;
    public PathGroup       sourceDoc;
    public Path2           cachedStream;
    public StyledTextBuffer cachedBlock;
    
    public final void prepareSource()
    {
        // Declared blocks win when they produce any items; otherwise the raw data is parsed and
        // replaces whatever appendBlocks left.
        if(this.blocks.size() != 0)
        {
            this.appendBlocks();
            final StyledTextBuffer block = this.cachedBlock;
            if(block != null && block.items.size() != 0)
            {
                return;
            }
        }
        
        if((this.cachedBlock = ShapeParser.parse(this.data, this.format)).items.size() == 0)
        {
            // Nothing parsed: fall back to the rectangle of the bounds.
            final Bounds2 bounds = this.format;
            // The corners are packed in the order top-left, top-right, bottom-right, bottom-left
            // to form the outline.
            final long topLeft = ArrayUtils.pack(bounds.left, bounds.top);
            final long topRight = ArrayUtils.pack(bounds.getRight(), bounds.top);
            final long bottomRight = ArrayUtils.pack(bounds.getRight(), bounds.getBottom());
            final long bottomLeft = ArrayUtils.pack(bounds.left, bounds.getBottom());
            final long[] points = new long[] {topLeft, topRight, bottomRight, bottomLeft};
            final Path2 outline = new Path2(points);
            this.cachedBlock = new StyledTextBuffer(outline);
        }
    }
    
    public final void appendBlocks()
    {
        final ArrayList blocks = this.blocks;
        final int count = blocks.size();
        
        for(int index = 0; index < count; ++index)
        {
            // When cachedBlock is null, the first converted block's items seed a new buffer; every
            // later block, or every block if a buffer already exists, is merged into it path by
            // path.
            final StyledTextBuffer converted = DocumentConverter.buildImageTransform((Declaration)blocks.get(index));
            final StyledTextBuffer current = this.cachedBlock;
            if(current == null)
            {
                final StyledTextBuffer created = new StyledTextBuffer(8, (byte)0);
                ListUtil.addAll(created.items, converted.items);
                this.cachedBlock = created;
                continue;
            }
            
            final ArrayList items = converted.items;
            final int itemCount = items.size();
            
            for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex)
            {
                current.mergeSections((Path2)items.get(itemIndex));
            }
        }
    }

    public final Path2 getStream()
    {
        // Once cachedStream is set, later calls return it without rebuilding.
        if(this.cachedStream == null)
        {
            try
            {
                switch(this.kind)
                {
                    case 0:
                    case 2:
                        this.appendBlocks();
                        break;
                    
                    case 1:
                        this.prepareSource();
                        break;
                    
                    case 3:
                    {
                        final PathGroup source = this.sourceDoc;
                        final Bounds2 bounds = this.format;
                        final ShapeCollector collector = new ShapeCollector(0);
                        collector.bounds = bounds;
                        collector.result = new StyledTextBuffer(8, (byte)0);
                        collector.pending = new ArrayList();
                        source.writeTo(collector);
                        this.cachedBlock = (StyledTextBuffer)collector.result;
                        break;
                    }
                    
                    case 4:
                    {
                        final Path2 outline = new Path2(this.format);
                        this.cachedBlock = new StyledTextBuffer(outline);
                        break;
                    }
                    
                    default:
                        // Kinds outside 0 to 4 throw here; the catch below catches this and throws
                        // again from its own default case.
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: WhatToWrap");
                }
                
                // Makes sure toPath receives a buffer even when the source produced none, as with
                // kind 0 and no blocks.
                if(this.cachedBlock == null)
                {
                    this.cachedBlock = new StyledTextBuffer(8, (byte)0);
                }
                
                final Path2 stream = this.cachedStream = DocxWriterBase.toPath(this.cachedBlock);
                // Path simplification runs only when there is no raw shape data.
                if(this.data == null)
                {
                    PathSimplifier.simplifyPath(stream);
                }
            }
            
            catch(final Exception e)
            {
                // The recovery path wraps the source's computed bounds instead of the shape
                // outline itself.
                final LayoutRecord record;
                
                switch(this.kind)
                {
                    case 0:
                    case 2:
                    {
                        record = new PathGroup();
                        record.addDeclarations(this.blocks);
                        break;
                    }
                    
                    case 1:
                    {
                        record = new PathGroup();
                        final Bounds2 bounds = this.format;
                        // Kind 1 wraps the raw data in a Load entry placed at the bounds' top-left
                        // with their width and height, owned by the new group.
                        final long origin = ArrayUtils.pack(bounds.left, bounds.top);
                        final long size = PackedLong.pack(bounds.width, bounds.height);
                        final RecordEntry entry = new Load(origin, size, this.data, null);
                        entry.owner = record;
                        ListUtil.add(record.items, entry);
                        break;
                    }
                    
                    case 3:
                    {
                        // Kind 3 reuses the source group directly.
                        record = this.sourceDoc;
                        break;
                    }
                    
                    default:
                    {
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: WhatToWrap");
                    }
                }
                
                final Bounds2 bounds = new LayoutOptions(false, false).computeBounds(record);
                this.cachedStream = new Path2(bounds);
            }
        }
        
        return this.cachedStream;
    }
}
