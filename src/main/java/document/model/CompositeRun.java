/*
 * Models a run made of a head entry plus an ordered list of RunPart children, and derives its
 * text, insets and style level from them. The constructor folds the head's insets with each
 * child's content insets once, so getInsets returns the stored result and later changes to the
 * children are not picked up. getText and getPlainText append the head and then each part in list
 * order through StringEscaper. createCursor packs the same head-then-parts sequence into a
 * RunCursor with a forward link table.
 */
package document.model;

import io.IntList;
import app.io.StringEscaper;
import java.util.ArrayList;
import java.util.Iterator;

/** Composite run (run fragment with child fragments). */
public final class CompositeRun extends Fragment {
    public final RunHead head;
    public final ArrayList parts;
    public Insets combinedInsets;

    /**
     * Creates a new instance from children list.
     * @param head top entry
     * @param children children list
     */
    public CompositeRun(RunHead head, ArrayList children) {
        this.head = head;
        this.parts = children;
        combinedInsets = head.getInsets();
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            RunPart part = (RunPart)i.next();
            // Each step adds one child's insets to the running total, so a head left of 2 and
            // child lefts of 3 and 4 give a left of 9.
            Insets sum = combinedInsets;
            Insets add = part.content.getInsets();
            // sums that overflow are clamped to Integer.MAX_VALUE
            int left = sum.left + add.left;
            if (left < 0) {
                left = Integer.MAX_VALUE;
            }
            int top = sum.top + add.top;
            if (top < 0) {
                top = Integer.MAX_VALUE;
            }
            int right = sum.right + add.right;
            if (right < 0) {
                right = Integer.MAX_VALUE;
            }
            combinedInsets = new Insets(left, top, right, 0);
        }
    }

    @Override
    public final int getStyleLevel() {
        // The style level comes from the last part only, and an empty parts list makes get(-1)
        // throw IndexOutOfBoundsException.
        return ((RunPart) parts.get(parts.size() - 1)).content.getStyleLevel();
    }

    @Override
    public final String getText() {
        StringBuilder sb = new StringBuilder();
        StringEscaper.appendTo(head.getText(), sb);
        for (Iterator i = parts.iterator(); i.hasNext(); ) {
            RunPart part = (RunPart)i.next();
            StringEscaper.appendTo(part.getText(), sb);
        }
        return sb.toString();
    }

    @Override
    public final Insets getInsets() {
        return combinedInsets;
    }

    @Override
    public final String getPlainText() {
        StringBuilder sb = new StringBuilder();
        StringEscaper.appendTo(head.getPlainText(), sb);
        for (Iterator i = parts.iterator(); i.hasNext(); ) {
            RunPart part = (RunPart)i.next();
            StringEscaper.appendTo(part.getPlainTextPart(), sb);
        }
        return sb.toString();
    }

    @Override
    public final PdfObject createCursor(int pat) {
        RunCursor cursor = new RunCursor(this, pat);
        cursor.forward = new IntList();
        cursor.backward = new IntList();
        // Slot 0 wraps the head, so the cursor sees the head and the parts as one array of length
        // parts.size() + 1.
        HeadRunPart items[] = new HeadRunPart[parts.size() + 1];
        items[0] = new HeadRunPart(head);
        for (int i = 0; i < parts.size(); ++i) {
            items[i + 1] = (RunPart)parts.get(i);
        }
        cursor.items = items;
        int n = items.length;
        cursor.nextIndex = new int[n];
        int nextIndex = n - 1;
        cursor.nextIndex[nextIndex] = nextIndex;
        // Walking backward, each HeadRunPart at i links entry i-1 to the current chain start and
        // becomes the new start, while any other item marks i-1 with -1. With three HeadRunPart
        // items: next[2]=2, next[1]=2, next[0]=1, start 0.
        for (int i = nextIndex; i > 0; --i) {
            HeadRunPart part = cursor.items[i];
            if (part instanceof HeadRunPart) {
                cursor.nextIndex[i - 1] = nextIndex;
                nextIndex = i - 1;
            } else {
                cursor.nextIndex[i - 1] = -1;
            }
        }
        // The forward list starts at the chain start found above, and the backward list starts at
        // index 0.
        cursor.forward.add(nextIndex);
        cursor.backward.add(0);
        return cursor;
    }
}
