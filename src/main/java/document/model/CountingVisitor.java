/*
 * Walks declarations as a node visitor and forwards each symbol and span to the writer, tagged
 * with the number of blocks finished so far. Spans also get the item count of the last list
 * visited. count rises only after a block's content has been traversed, so everything inside the
 * first block reports 0.
 */
package document.model;

import app.io.Declaration;
import app.io.MathUtil;
import app.io.NodeVisitor;
import app.io.Path3;
import app.io.SpanNode;
import app.io.SymbolNode;

public final class CountingVisitor extends MathUtil implements NodeVisitor
{
    @Override
    public final boolean visitSymbol(SymbolNode p_symbol)
    {
        this.writer.onSymbol(this.count, p_symbol);
        return true;
    }
    
    @Override
    public final boolean visitSpan(SpanNode p_span)
    {
        this.writer.onSpan(this.count, p_span, this.lastSize);
        return true;
    }
    
    @Override
    public final void visitBlock(final Declaration p_block)
    {
        p_block.content.accept(this);
        ++this.count;
    }
    
    @Override
    public final boolean acceptsAll(Path3 p_list) { return true; }
    @Override
    public final void visitList(Path3 p_list)
    {
        this.lastSize = p_list.items.size();
    }
    
    public int count;
    public int lastSize;
    /**
     * Must be set before traversal, since every symbol and span callback calls into it.
     */
    public LayoutStep writer;
    
    public CountingVisitor(int p_mode) { super(p_mode); }
}
