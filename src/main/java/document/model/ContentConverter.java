/*
 * Builds a LayoutPane tree from a tree element by visiting its children. The pane under
 * construction is held in current, and the open panes sit on stack. visitTreeElement creates and
 * pushes a child pane, and startTreeElement pops it and restores the parent, so these calls must
 * pair. Text runs are split into text and delimiter nodes, and separators become line breaks.
 * convertBlock drives the visit, lays out the root pane and adjusts its bounds.
 */
package document.model;

import app.io.Bounds2;
import app.io.ListUtil;
import app.io.Matrix2;
import app.io.NodeStack;
import app.io.Path2;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Stack;

public final class ContentConverter extends DocumentVisitor {
    public LayoutPane current;

    /**
     * Holds the root pane at the bottom and the pane being filled on top while children are
     * visited.
     */
    public final NodeStack stack = new NodeStack();

    /**
     * Created anew by each convertBlock call and handed to every node and pane built during that
     * call.
     */
    public RecordStream context;

    /**
     * Appends a TextNode with the buffered text to list when the buffer is non-empty, and always
     * returns a new empty builder. Callers reassign their buffer to the result so that text is not
     * emitted twice.
     */
    public final StringBuilder flushBuffer(ChartProperties props, boolean preserveSpace, StringBuilder builder, ArrayList list) {
        if (builder.length() > 0) {
            LayoutPane pane = new TextNode(context, builder.toString(), props);
            pane.preserveSpace = preserveSpace;
            list.add(pane);
        }
        return new StringBuilder();
    }

    /**
     * Creates a new record stream and a root pane, using node itself when it is nested or
     * otherwise a new TreeElement over a RootNode. It pushes the pane, visits the children, lays
     * out and fixes the bounds. The pane's height is NaN when there is no type 2 ancestor and the
     * anchor position otherwise.
     */
    public final LayoutPane convertBlock(TreeElement node) {
        context = new RecordStream(node.getStream());
        LayoutPane pane = this.current = LayoutUtils.createPane(node.isNested() ? node : new TreeElement(node.getStream(), new RootNode()), null, context);
        stack.push(pane);
        LayoutPane cur = this.current;
        StyledNode styled = (StyledNode) node.findAncestor(2);
        cur.height = styled == null ? Float.NaN : styled.getAnchorInfo().getPosition();

        node.visitChildren(this);

        this.current.layout();

        // Empty bounds become a square of half the indent; for example, an indent of 20 gives
        // bounds 0, 0, 10, 10.
        if (this.current.bounds.isEmpty()) {
            float f = (float) (node.props.getIndent() / 2.0);
            this.current.bounds = new Bounds2(0.0F, 0.0F, f, f);
        }

        // Grow the bounds upwards when the content is taller than them and shift the content down
        LayoutPane cur1 = this.current;
        if (cur1.bounds.bottom < cur1.getHeight()) {
            LayoutPane cur2 = this.current;
            Bounds2 t = cur2.bounds;
            // Example: bottom 10 and height 14 give f = 4. Top moves up by 4, bottom becomes 14,
            // contentTop is the baseline plus 4, and the path is translated down by 4.
            float f = cur2.getHeight() - t.bottom;
            LayoutPane cur3 = this.current;
            cur3.contentTop = cur3.getBaseline() + f;
            LayoutPane cur4 = this.current;
            cur4.bounds = new Bounds2(t.left, t.top - f, t.right, cur4.getHeight());
            Path2 path = this.current.path;
            // The matrix is created on first need so that translate has one to act on.
            if (path.matrix == null) {
                path.matrix = new Matrix2();
            }
            this.current.path.matrix.translate(0.0F, f);
        }
        return this.current;
    }

    @Override
    public final int visitFlagNode(FlagNode flag) {
        // Only flags that are not flipped call exit; both paths return 0.
        if (!flag.flipped) {
            exit();
            return 0;
        }
        return 0;
    }

    @Override
    public final int visitTabStop(GroupNode group) {
        exit();
        return 0;
    }

    @Override
    public final int visitRun(RunNode run) {
        // Renders the formula's span here only when the field has no result node and the span
        // exists, is not hidden and is not empty; depth is raised in every case.
        FormulaField formula = run.getFormulaField();
        Box box = formula.getSpan();
        if (!formula.hasResultNode() && box != null && !box.isHidden() && !box.isEmpty()) {
            box.render(this, new ExecutionOptions(box, false, true));
        }
        increaseDepth();
        return 0;
    }

    /**
     * Pops the pane pushed by visitTreeElement and makes its parent current again; calls must stay
     * paired or peek fails on an empty stack.
     */
    @Override
    public final void startTreeElement(TreeElement node) {
        Stack stack = this.stack;
        stack.pop();
        current = (LayoutPane) stack.peek();
    }

    @Override
    public final int visitTreeElement(TreeElement node) {
        LayoutPane pane = current = LayoutUtils.createPane(node, current, context);
        stack.push(pane);
        return 0;
    }

    @Override
    public final int visitBorder(TextSpan run) {
        // When enter returns true, the run adds nothing.
        if (enter()) {
            return 0;
        }
        if (StringUtils.matches(run.text, StyleKey.SEPARATOR)) {
            // A break run puts its line break on the parent pane when there is one. Other
            // separator runs, or a break run without a parent, use the current pane.
            if (run.isBreakRun()) {
                LayoutPane parentPane = current.parentPane;
                if (parentPane != null) {
                    parentPane.addNode(new LineBreakNode(context));
                    return 0;
                }
            }
            current.addNode(new LineBreakNode(context));
            return 0;
        }

        // Split the text into runs of delimiter and non-delimiter characters; '&' becomes a node of its own
        String runText = run.text;
        ChartProperties props = LayoutUtils.getProperties(run, 1);
        ArrayList list = new ArrayList();
        StringBuilder textBuilder = new StringBuilder();
        StringBuilder delimiterBuilder = new StringBuilder();
        // Each branch flushes the other buffer first, so text and delimiter pieces stay in source
        // order. Example, if space is a delimiter: "ab cd&e" yields "ab", " ", "cd", "&", "e".
        // Delimiter pieces are marked preserveSpace.
        for (int i = 0; i < runText.length(); i++) {
            char c = runText.charAt(i);
            if (c == '&') {
                textBuilder = flushBuffer(props, false, textBuilder, list);
                delimiterBuilder = flushBuffer(props, true, delimiterBuilder, list);
                ListUtil.add(list, new TextNode(context, "&", props));
            } else if (CharClassifier.isDelimiter(c)) {
                textBuilder = flushBuffer(props, false, textBuilder, list);
                delimiterBuilder.append(c);
            } else {
                delimiterBuilder = flushBuffer(props, true, delimiterBuilder, list);
                textBuilder.append(c);
            }
        }
        // At most one buffer is non-empty here, so the flush order cannot reorder output; the
        // returned builders are no longer needed.
        flushBuffer(props, false, textBuilder, list);
        flushBuffer(props, true, delimiterBuilder, list);
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            TextNode textNode = (TextNode) o;
            current.addNode(textNode);
        }
        return 0;
    }
}
