/*
 * Keeps an indexed list of PrintContext frames and a separate NodeStack of the frames currently
 * active. push(i) activates list entry i and pop drops the top one. current, currentLength and
 * appendRun all act on the top frame, so they depend on an earlier push.
 */
package document.model;

import app.crypto.HtmlWriter;
import app.io.NodeStack;
import java.util.ArrayList;

public final class ElementStack2 extends ArrayList {
    public FontSpecHolder buffers;
    public HtmlWriter owner;
    public HtmlTagWriter runs;
    public NodeStack frames;
    public ContentContext lengths;

    public final int currentLength() {
        return current().text.length();
    }

    public final void appendRun(TextRun textRun) {
        // The run is stored in the font table keyed by the current frame's text length at the
        // moment of the call.
        current().fontTable.add(current().text.length(), textRun);
    }

    public final void pop() {
        this.frames.pop();
    }

    public final void push(int i) {
        PrintContext frame = (PrintContext) get(i);
        this.frames.push(frame);
    }

    public final PrintContext current() {
        return (PrintContext) this.frames.peek();
    }

    /**
     * Sums every frame in the list, whether or not it has been pushed.
     */
    public final int totalLength() {
        int total = 0;
        for (int i = 0; i < size(); i++) {
            total += ((PrintContext) get(i)).text.length();
        }
        return total;
    }
}
