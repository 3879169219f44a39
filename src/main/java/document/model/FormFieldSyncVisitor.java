/*
 * Applies one of three actions to a Box, chosen by kind, with target holding input whose type
 * depends on kind. Kind 0 copies a ChartProperties onto every ContainerNode in the box, and kind 1
 * passes the box to a list of visitors. Any other kind copies width and height from the first
 * type-18 node in an iterable to the first type-18 node in the box. target must hold the matching
 * type before visit runs.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class FormFieldSyncVisitor extends ContentResult implements Visitor {

    public final int kind;
    public Object target;

    public FormFieldSyncVisitor(int k) { this.kind = k; }


    @Override
    public void visit(Box box) {
        switch (kind) { case 0:
            ChartProperties sourceProps = (ChartProperties)target;
            // A null target makes kind 0 do nothing; each container gets its own copy instead of
            // the shared instance.
            if (sourceProps == null) return;
            for (NodeCursor iter = (NodeCursor) box.iterator(); iter.advance(true, true); ) {
                ContentItem current = iter.current();
                ContainerNode node = current instanceof ContainerNode ? (ContainerNode) current : null;
                if (node != null)
                    node.attributes = (ChartProperties) sourceProps.copy();
            }
            return;
            case 1:
                ArrayList<Visitor> visitors = (ArrayList<Visitor>)this.target;
                int size = visitors.size();

                // Visitors run in list order, and because the size is read once, visitors added
                // during the loop are not called.
                for (int i = 0; i < size; i++)
                {
                    visitors.get(i).visit(box);
                }

                return;
            default:
                ElementBase source = null;
                Iterator<ContentItem> sourceIterator = ((Iterable<ContentItem>)this.target).iterator();
                while (sourceIterator.hasNext()) {
                    ContentItem node = sourceIterator.next();
                    if (node.getNodeType() == 18) {
                        source = (BlockNode)node;
                        break;
                    }
                }

                ElementBase destination = null;

                NodeCursor cursor = (NodeCursor)box.iterator();
                while (cursor.hasNext()) {
                    ContentItem node = (ContentItem)cursor.next();
                    if (node.getNodeType() == 18) {
                        destination = (BlockNode)node;
                        break;
                    }
                }

                // Nothing changes unless both the target and the box contain a type-18 node.
                if (source == null) return;
                if (destination == null) return;
                destination.setWidth(source.getWidthValue(), false);
                destination.setHeight(source.getHeightValue(), false);
                return;
        }
    }
}
