/*
 * Builds a tree of MathState entries while a math reader walks its elements. pushElement makes the
 * first state the root, appends later states to the children of the state on top of the stack, and
 * then pushes the new state. endElement reads a frame and appends it to the top state's children,
 * so it must run before popElement removes that state.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NodeStack;

public final class MathHandler extends ColorBase implements MathSink {
    public static final NameIndex mathTagSet;
    public MathReader reader;
    public MathState root;
    public NodeStack stack;

    @Override
    public final ElementCursor getSettings() {
        return this.reader.cursor;
    }

    @Override
    public final ElementContext getSource() {
        return this.reader;
    }

    @Override
    public final void startElement(final BaseNode node) {
        this.pushElement(node, new ParagraphProps());
    }

    @Override
    public final void endElement() {
        final Frame frame = MathParser.readFrame(this.reader);
        if (frame != null && this.stack.size() != 0) {
            // A frame read while the stack is empty has no target and is dropped.
            ListUtil.append(((MathState) this.stack.peek()).children, frame);
        }
    }

    @Override
    public final CountedSource newState() {
        return new ParagraphProps();
    }

    @Override
    public final void pushElement(final BaseNode node, final CountedSource countedSource) {
        final MathState state = new MathState(node, (ParagraphProps) countedSource);
        // An empty stack means this element becomes the root, and any earlier root is replaced.
        if ((this.stack.size() == 0 ? null : (MathState) this.stack.peek()) == null) {
            this.root = state;
        } else {
            ListUtil.append(((MathState) this.stack.peek()).children, state);
        }
        this.stack.push(state);
    }

    @Override
    public final void popElement() {
        this.stack.pop();
    }

    @Override
    public final void readControlProps(final CountedSource countedSource) {
        // Reads the child elements of ctrlPr one at a time. Only the entry at index 2 of
        // mathTagSet, "rPr", is parsed into the given props, and every other element is skipped.
        while (this.reader.cursor.readElement(0, "ctrlPr")) {
            final String localName = this.reader.cursor.current.getLocalName();
            if (MathHandler.mathTagSet.indexOf(localName) == 2) {
                MathParser.readControlProperties((ParagraphProps) countedSource, this.reader);
            } else {
                this.reader.cursor.skip();
            }
        }
    }

    static {
        mathTagSet = new NameIndex(new String[]{"oMath", "oMathPara", "rPr"});
    }
}
