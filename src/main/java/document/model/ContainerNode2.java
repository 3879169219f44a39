/*
 * Frame item that owns an ordered list of child frame items, parsing them from a raw stream after
 * its header and rendering them in list order. The constructor fixes the header version at 15 and
 * takes the header type from the caller.
 */
package document.model;

import app.io.RawSource;
import app.io.SeekableStream;
import app.io.StringEscaper;

import java.util.ArrayList;

public abstract class ContainerNode2 extends FrameItem {
    public final ItemList children;

    public ContainerNode2(int type) {
        this.children = new ItemList(19);
        this.header.version = 15;
        this.header.type = type;
    }

    @Override
    public final void readChildren(RawSource input) {
        int length = this.header.length;
        ItemList children = this.children;
        // The end is computed before reading starts and is capped at the stream size, so a header
        // length that runs past a truncated stream stops at the stream's end. Each readItem call
        // must advance the position, or the loop never finishes.
        long end = input.source.position() + length;
        SeekableStream stream = input.source;
        long limit = Math.min(end, stream.size());
        while (stream.position() < limit) {
            FrameItem child = FrameParser.readItem(input);
            app.io.ListUtil.add(children.items, child);
        }
    }

    @Override
    public void renderChildren(RenderContext context) {
        ((RawSource) context.stream).source.position();
        ArrayList items = children.items;
        for (Object child : items) {
            ((FrameItem) child).render(context);
        }
        ((RawSource) context.stream).source.position();
    }

    public final int getChildCount() {
        return children.items.size();
    }

    public final FrameItem findChildOfClass(Class slotClass) {
        FrameItem result = null;
        int i = 0;
        while (i < children.items.size() && result == null) {
            FrameItem child = children.getFrame(i);
            // Classes must match exactly, so subclasses do not count. The first match is returned,
            // or null when there is none.
            if (child.getClass() == slotClass) result = child;
            i++;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringEscaper.appendFormatted(builder, "{0} Start\n", this.getClass().getName());
        StringEscaper.appendFormatted(builder, "Self: {0}\n", super.toString());
        int i = 0;
        while (i < children.items.size()) {
            StringEscaper.appendFormatted(builder, "{0}\n", children.getItem(i).toString());
            ++i;
        }
        StringEscaper.appendFormatted(builder, "{0} End\n", this.getClass().getName());
        return builder.toString();
    }

}
