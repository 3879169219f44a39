/*
 * Holds the paragraph, shading, tab, font and colour-scheme state for a level. Shading and tab
 * properties are created on first access. copyContext builds an independent copy bound to a new
 * layout context.
 */
package document.model;

import document.PrintTask;

import app.io.IndexedMap;
import app.io.ValuesIterator;
import app.util.Cursor;
import java.util.Iterator;

public final class SaveCutTask implements Cloneable {
    public int level;
    public ParagraphProps paragraphProps;
    public ShadingProps shadingProps;
    public Style tabProps;
    public AttributeSet fontTable;
    public int indentLevel;
    public int listLevel;
    public PrintTask colorScheme;
    public boolean restartFlag;

    public SaveCutTask(LayoutContext layoutContext) {
        super();
        // Starting values: level 3, indent level 2 and list level 1. These are copied as they
        // stand by clone.
        this.level = 3;
        this.indentLevel = 2;
        this.listLevel = 1;
        // The colour scheme is tied to the layout context given here, which is why copyContext
        // builds a new one rather than sharing it.
        this.colorScheme = new PrintTask(layoutContext);
    }

    public final ShadingProps getShadingProps() {
        if (null == this.shadingProps) {
            this.shadingProps = new ShadingProps();
        }
        return this.shadingProps;
    }

    public final Style getTabProps() {
        if (null == this.tabProps) {
            this.tabProps = new Style();
        }
        return this.tabProps;
    }

    public final SaveCutTask copyContext(LayoutContext layoutContext) {
        Object clone;
        try {
            // The shallow clone copies level, indentLevel, listLevel and restartFlag. The mutable
            // objects are replaced below.
            clone = this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException((Throwable) ex);
        }
        SaveCutTask copy = (SaveCutTask) clone;
        // Fields that are null stay null in the copy, so the lazy getters can still create them
        // later.
        if (null != this.paragraphProps) {
            copy.paragraphProps = this.paragraphProps.copy();
        }
        if (null != this.tabProps) {
            copy.tabProps = this.tabProps.copy();
        }
        if (null != this.shadingProps) {
            copy.shadingProps = this.shadingProps.copy();
        }
        PrintTask source = this.colorScheme;
        // A new scheme is created for the target layout context, and each source entry is put into
        // it under the same key.
        PrintTask scheme = new PrintTask(layoutContext);
        // An empty source leaves the new scheme without entries.
        IndexedMap sourceEntries = (IndexedMap) source.entries;
        if (sourceEntries.size() != 0) {
            Iterator iterator = sourceEntries.values().iterator();
            while (true) {
                ValuesIterator values = (ValuesIterator) iterator;
                if (!((Cursor) values.cursor).hasNext()) {
                    break;
                }
                SaveRotateTask entry = (SaveRotateTask) ((Cursor) values.cursor).next();
                IndexedMap targetEntries = (IndexedMap) scheme.entries;
                int key = entry.key;
                targetEntries.put(true, entry.getValue(), key);
            }
        }
        copy.colorScheme = scheme;
        if (null != this.fontTable) {
            copy.fontTable = AbstractNode.copyAttributes(this.fontTable);
        }
        return copy;
    }
}
