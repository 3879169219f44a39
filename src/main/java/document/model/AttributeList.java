/*
 * A raw list of AttributeEntry items whose applyAttributes pass resolves each entry's numbering,
 * text and alternate text values through an IndexedValue table and stores the resulting ids on the
 * entry's StyleEntry2; sameAs compares lists by equals.
 */
package document.model;

import java.util.ArrayList;

public final class AttributeList extends ArrayList
{
    public AttributeMap map;

    public final boolean sameAs(AttributeList other)
    {
        return equals(other);
    }

    public final void applyAttributes(IndexedValue tbl)
    {
        int i = 0;
        for (int j = size(); i < j; i++)
        {
            AttributeEntry entry = (AttributeEntry) get(i);
            StyleEntry2 styleEntry = entry.style;

            if (entry.numberingValue != null)
            {
                styleEntry.setNumberingId(tbl.compute(12287, entry.numberingValue));
            }
            if (entry.textValue != null)
            {
                // Unlike the two other lookups, which use the fixed key 12287, this one is keyed
                // by the style's own styleId.
                styleEntry.textId = tbl.compute(styleEntry.styleId, entry.textValue);
            }
            if (entry.altTextValue != null)
            {
                styleEntry.setTextId(tbl.compute(12287, entry.altTextValue));
            }
        }

    }
}
