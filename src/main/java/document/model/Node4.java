/*
 * Base node whose constructor builds a page layout holder filtered to one page range, from 0 to
 * Integer.MAX_VALUE, and marks the node enabled. Its equals also serves as a setter: an Object[]
 * that starts with "set_LayoutExportStream" stores its next element as owner before the normal
 * comparison runs.
 */
package document.model;

import app.io.NameIndex;

public abstract class Node4 extends BaseNode2 {

    public static final NameIndex LAYOUT_KEYS;

    static {
        String[] keys = new String[1];
        keys[0] = "set_LayoutExportStream"; // 0
        LAYOUT_KEYS = new NameIndex(keys);
    }

    public final PageLayoutHolder layout;
    public ByteSink owner;

    public final LegacyAttributes options = new LegacyAttributes(2);
    public int scale = 95;

    public Node4() {
        this.options.value = 0;
        PageRange[] pageRangeArray = new PageRange[1];
        PageRange pageRange = new PageRange(0, Integer.MAX_VALUE);
        PageLayoutHolder layoutHolder = new PageLayoutHolder(7, false);

        NodeFilter layoutFilter;
        NodeFilter nodeType = new NodeFilter(3, false);
        pageRangeArray[0] = pageRange;
        nodeType.ranges = pageRangeArray;
        layoutFilter = nodeType;

        layoutHolder.filter = layoutFilter;
        this.layout = layoutHolder;

        this.enabled = true;
    }

    @Override
    public final boolean isExtended() {
        return false;
    }

    /**
     * When obj is an array with that key first and a second element present, owner becomes that
     * element if it is a ByteSink and null otherwise. The result always comes from super.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        Class type = Object[].class;

        Object[] argsArray = (Object[]) (!type.isInstance(obj) ? null : obj);

        if (argsArray != null && argsArray.length > 0) {
            type = String.class;

            String firstArg = (String) (!type.isInstance(argsArray[0]) ? null : argsArray[0]);
            if (LAYOUT_KEYS.indexOf(firstArg) == 0 && argsArray.length > 1) {
                type = ByteSink.class;

                this.owner = (ByteSink) (!type.isInstance(argsArray[1]) ? null : argsArray[1]);
            }
        }

        return super.equals(obj);
    }

    public boolean isDefault() {
        return false;
    }

    public void reset() {
    }

    public PageLayoutHolder getLayout() {
        return this.layout;
    }
}
