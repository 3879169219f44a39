/*
 * Token handler that replaces named references with resolvers as its three flags allow.
 * collectItems rewrites whole item lists, resolveRef rewrites a holder that has exactly one item,
 * and tryAppendChar never consumes a character.
 */
package document.model;

import java.util.ArrayList;

public final class NameResolutionFilter implements TokenHandler {

    public NameResolutionFilter(boolean resolveAll, boolean resolveDefined, boolean resolveExternal) {
        this.resolveAll = resolveAll;
        this.resolveDefined = resolveDefined;
        this.resolveExternal = resolveExternal;
    }

    @Override
    public final ArrayList collectItems(ArrayList items, AutoTextHandler field) {
        // An empty list, or any list when both resolveDefined and resolveExternal are off, is
        // returned as the same object. Otherwise a new list is built that keeps the item order.
        if (items.size() != 0 && ((resolveDefined || resolveExternal))) {
            ArrayList itemList = new ArrayList(items.size());
            for (Object itemObj : items) {
                Resolvable resolved = null;
                NamedReference refObj = (itemObj instanceof NamedReference) ? (NamedReference) itemObj : null;
                if (refObj != null) {
                    String refName = refObj.name;
                    if (resolveExternal) {
                        resolved = ReferenceFactory.create(field, refName, false, false);
                    }
                    // The blank check runs before charAt(0), so an empty name never reaches it.
                    // When both flags apply, this defined-field resolver replaces the external
                    // one.
                    if (!(app.io.StringUtils.isBlank(refName) || Character.isDigit(refName.charAt(0))) && resolveDefined && NumberUtils.resolveStyle(field.field, refName) != null) {
                        resolved = new FieldValueResolver(field, refName);
                    }
                    // A reference that produced no non-null resolver is kept as the original item.
                    if (resolved != null) {
                        app.io.ListUtil.add(itemList, resolved);
                        continue;
                    }
                }
                app.io.ListUtil.add(itemList, itemObj);
            }
            return itemList;
        }
        return items;
    }

    @Override
    public final boolean tryAppendChar(char ch, String stringView, int index, StringBuilder stringBuilder) {
        return false;
    }

    @Override
    public final LinkedListHolder resolveRef(LinkedListHolder holder, AutoTextHandler field, String text) {
        // Holders of any other size come back untouched. A single item is removed and re-added at
        // the end, and it is replaced only when it is a NamedReference.
        if (holder.items.size() == 1) {
            Resolvable item = (Resolvable) holder.items.removeFirst();
            NamedReference ref = (item instanceof NamedReference) ? (NamedReference) item : null;
            if (ref != null) {
                item = resolveAll ? new FieldValueResolver(field, ref.name) : new NamedReference(text);
            }
            holder.items.addLast(item);
        }
        return holder;
    }
    public final boolean resolveAll;
    public final boolean resolveDefined;
    public final boolean resolveExternal;
}
