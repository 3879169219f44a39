/*
 * Gathers content results in one of three ways, chosen by kind. Kind 0 finds a display container
 * for a formula field. Kind 1 builds a range or a form-field visitor from the field's result. Any
 * other kind calls collect on a list of Collectable children and bundles their results. The
 * children field holds a FormulaField for kinds 0 and 1, and an ArrayList of Collectable for the
 * other kinds and for containsType.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public final class ContentCollector implements Collectable {
    /**
     * Static arrays that are handed out by reference in ContentSelection.flags, so every selection
     * built by kind 0 shares them.
     */
    public static final int[] defaultFlags = {265, 130};
    public static final int[] singleFlag = {265};
    public final int kind;
    public Object children;

    /**
     * Leaves children null. The caller must assign a list before calling collect or containsType
     * on a list kind.
     */
    public ContentCollector(int i) {
        super();
        this.kind = i;
    }

    public ContentCollector(FormulaField field) {
        super();
        this.kind = 0;
        this.children = field;
    }

    public boolean containsType(Collectable collectable) {
        // The check uses exact runtime classes, so a child of a subclass of the argument's class
        // does not count as a match.
        Class type = collectable.getClass();
        ArrayList list = (ArrayList) this.children;
        Iterator iterator = list.iterator();
        for (; iterator.hasNext(); ) {
            Collectable child = (Collectable) iterator.next();
            if (child.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ContentResult collect() {
        switch (this.kind) {
            case 0: {
                FormulaField field = (FormulaField) this.children;
                // Hidden spans still qualify when the document settings ask for hidden content to
                // be shown.
                boolean showHidden = ((FieldSettings) field.getDocument().settings).showHidden();
                Iterator iterator = field.getRange(0).iterator();
                ContainerNode container;
                // first non-empty text span that is visible, else the field's default container
                while (true) {
                    NodeCursor cursor = (NodeCursor) iterator;
                    if (!cursor.advance(true, true)) {
                        container = field.getDefaultContainer();
                        break;
                    }
                    ContentItem item = cursor.current();
                    // Only nodes of type 21 are treated as TextSpan. Every other node is passed
                    // over.
                    if (item.getNodeType() != 21) {
                        continue;
                    }
                    TextSpan span = (TextSpan) item;
                    container = span;
                    if ((!container.isHidden() || showHidden) && !StringUtils.isEmpty(span.text)) {
                        break;
                    }
                }
                // Compatibility option 53 selects the single-entry flag set. Otherwise the
                // two-entry default is used.
                int[] flags = ((FormulaField) this.children).getDocument().getCompatibility().isSet(53) ? singleFlag : defaultFlags;
                ContentSelection selection = new ContentSelection();
                selection.container = container;
                selection.flags = flags;
                return selection;
            }
            case 1: {
                FormulaField field = (FormulaField) this.children;
                ContentResult result;
                // A field type that classifyFieldType maps to 0 produces no result, so callers
                // must handle null.
                if (NumberUtils.classifyFieldType(field.getType()) != 0) {
                    // The field's result is made ready before its range, start and end are read
                    // below.
                    field.ensureResult(true);
                    int type = field.getType();
                    // Types 55 and 67 yield a mode-2 FormFieldSyncVisitor that targets the result
                    // box. All other types yield a ContentRange spanning start to end in that box.
                    if (type != 55 && type != 67) {
                        Box box = field.range.content;
                        TextPosition start = field.start;
                        TextPosition end = field.end;
                        ContentRange range = new ContentRange();
                        result = range;
                        range.box = box;
                        range.start = start;
                        range.end = end;
                    } else {
                        Box box = field.range.content;
                        FormFieldSyncVisitor visitor = new FormFieldSyncVisitor(2);
                        result = visitor;
                        visitor.target = box;
                    }
                } else {
                    result = null;
                }
                return result;
            }
            default: {
                // Mode 1 holds a list. Each child's result is appended in list order, so the
                // output keeps the children's order.
                FormFieldSyncVisitor visitor = new FormFieldSyncVisitor(1);
                visitor.target = new ArrayList<>();
                ArrayList list = (ArrayList) this.children;
                Iterator iterator = list.iterator();
                for (; iterator.hasNext(); ) {
                    Collectable collectable = (Collectable) iterator.next();
                    ContentResult result = collectable.collect();
                    ListUtil.append((ArrayList) visitor.target, result);
                }
                return visitor;
            }
        }
    }
}
