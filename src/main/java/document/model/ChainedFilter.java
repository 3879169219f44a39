/*
 * Runs layout steps in one of two modes fixed by the constructor. In mode 0, parts is an ArrayList
 * of LayoutStep objects, and process threads the target through them in list order. In mode 1,
 * parts is a ChainedLayout built from two documents, a page number and conversion options, and
 * only the target is handed to it. addPart casts parts to ArrayList, so it belongs to the list
 * mode.
 */
package document.model;

import app.io.Utils;
import java.util.ArrayList;

public final class ChainedFilter
        extends LayoutStep {

    public final Object parts;
    public final int mode;

    @Override
    public final ContentItem process(ContentItem item, ContentItem target, boolean flag, CloneOptions options) {
        // Mode 1 ignores the first item and hands only target to the chained layout.
        switch (mode) {
            case 1:
                return ((ChainedLayout) parts).run(target, flag, options);

            case 0:
            default:
                ContentItem node = target;
                ArrayList list = (ArrayList) parts;

                for (int i = 0, n = list.size(); i < n; i++) {
                    LayoutStep processor = (LayoutStep) list.get(i);

                    // Once a step returns null, the later steps are skipped and null is returned.
                    if (node != null) {
                        node = processor.process(item, node, flag, options);
                    }
                }

                return node;
        }
    }

    public void addPart(final LayoutStep part) {
        Utils.ListUtil.add((ArrayList) parts, part);
    }

    public ChainedFilter(final LayoutStep[] parts) {
        mode = 0;
        this.parts = new ArrayList();
        Utils.ListUtil.addAll((ArrayList) this.parts, parts);
    }

    public ChainedFilter(final Document2 document, final Document2 document2, final int pageNumber, final Utils.ConversionOptions conversionOptions) {
        mode = 1;
        final RenderContext context = new RenderContext(document, document2, pageNumber, null, conversionOptions);
        parts = new ChainedLayout(document, document2, context);
    }
}
