/*
 * Walks a document and passes every property set it meets to collectReference. That method
 * resolves up to four border colour properties into themeColors and hands each set to
 * BaseValue.collect with numbering. Node callbacks forward the node's attribute or property set
 * and return 0. The header and comment callbacks scan a whole Document's style, list and section
 * tables. When themeColors is null, colours are skipped but BaseValue.collect still runs.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;
import app.io.ObjectList;

public final class ReferenceCollector extends DocumentVisitor {
    /**
     * Left null, no colours are collected; otherwise resolved colours are appended.
     */
    public ObjectList themeColors;
    /**
     * Passed to both ThemeColor.resolve and BaseValue.collect.
     */
    public EvalScope numbering;

    @Override
    public final void visitHeaderStart(final HeaderDocument x) {
        collectFromDocument(x);
    }

    @Override
    public final void visitComment(final BodyNode x) {
        collectFromDocument(x);
    }

    @Override
    public final int visitFlagNode(final FlagNode x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitTabStop(final GroupNode x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitHyperlink(final FieldBlock x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitShapeBodyEnd(final BlockNode x) {
        collectReference(x.properties);
        return 0;
    }

    @Override
    public final int visitNoteEnd(final GroupShapeNode x) {
        collectReference(x.properties);
        return 0;
    }

    @Override
    public final int visitImageEnd(final FieldNode x) {
        collectReference(x.properties);
        return 0;
    }

    @Override
    public final int visitShapeEnd(final DocumentInfo x) {
        collectReference(x.properties);
        return 0;
    }

    @Override
    public final int visitListLevelEnd(final ContainerNode x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitFont(final CharacterNode x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitBorder(final TextSpan x) {
        collectReference(x.attributes);
        return 0;
    }

    @Override
    public final int visitFormField(final FormTextField x) {
        collectReference(x.attributes);
        return 0;
    }

    public final void collectFromDocument(final Document document) {
        // The scan runs in this order: default properties, every style entry, list items of type-3
        // entries, runs of each override, then active column specs of each section entry.
        final BlockList blocks = document.blockList;
        collectReference(blocks.defaultProperties);
        final Iterator iterator = blocks.iterator();
        while (iterator.hasNext()) {
            final StyleEntry2 entry = (StyleEntry2) iterator.next();
            collectReference(entry.properties);
            // Only type-3 entries are cast to ListBlock to reach their items.
            if (entry.getType() != 3) {
                continue;
            }
            final ArrayList items = ((ListBlock) entry).getItems().toList();
            for (final Object item : items) {
                collectReference(((ListItem) item).getProperties());
            }
        }
        final ListCollection lists = document.lists;
        for (var index = 0; index < lists.overrides.size(); ++index) {
            final ArrayList runs = lists.overrideAt(index).data.runs;
            for (final Object run : runs) {
                collectReference(((StyleRun) run).getProperties());
            }
        }
        final ArrayList entries = lists.entries;
        for (final Object section : entries) {
            final ArrayList columns = ((BodySection) section).data.columns;
            for (final Object column : columns) {
                final ColumnSpec spec = (ColumnSpec) column;
                // Inactive column specs are not scanned.
                if (!spec.active) {
                    continue;
                }
                collectReference(spec.style.getProperties());
            }
        }
    }

    public final void collectReference(final ChartProperties props) {
        if (props == null) {
            return;
        }
        if (themeColors != null) {
            collectThemeColors(props);
            // A linked set is also scanned for colours, but it is not passed to BaseValue.collect.
            if (props.hasLinked()) {
                collectThemeColors((ChartProperties) props.getLinked().target);
            }
        }
        BaseValue.collect(numbering, props);
    }

    public final void collectThemeColors(final ChartProperties props) {
        // Only the first four ids are read, so BORDER_IDS must hold at least four; each non-null
        // property must be a ThemeColor.
        final int[] ids = ChartProperties.BORDER_IDS;
        for (var index = 0; index < 4; index++) {
            final ThemeColor color = (ThemeColor) props.getProperty(ids[index]);
            if (color != null) {
                themeColors.add(ThemeColor.resolve(color, numbering));
            }
        }
    }

}
