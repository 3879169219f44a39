/*
 * Ordered list of dropdown strings capped at 25. Every addition, including addItem and copy, goes
 * through insert, which rejects null and enforces the cap.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

import app.io.ArrayUtils;
import app.io.StringUtils;

public final class DropDownItems implements Copyable, Iterable<String> {
    public final ArrayList items;

    public DropDownItems() {
        this.items = new ArrayList();
    }

    @Override
    public Copyable copy() {
        final DropDownItems result = new DropDownItems();
        for (int i = 0, size = items.size(); i < size; ++i) {
            final String item = (String)items.get(i);
            result.addItem(item);
        }
        return result;
    }

    @Override
    public Iterator<String> iterator() {
        return items.iterator();
    }

    public void addItem(final String value) {
        this.insert(items.size(), value);
    }

    public String getItem(final int index) {
        return (String)this.items.get(index);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * The cap is checked before adding, so the 26th insert throws IllegalStateException and leaves
     * the list unchanged. index follows ArrayList.add bounds.
     */
    public void insert(final int index, final String value) {
        ArrayUtils.checkNotNull(value, "value");
        if (items.size() >= 25) {
            throw new IllegalStateException(StringUtils.format("There can be a maximum of {0} items in a dropdown form field.", 25));
        }
        items.add(index, value);
    }
}
