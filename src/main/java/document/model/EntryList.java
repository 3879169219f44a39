/*
 * Iterable list of entries whose deepCopy clones the wrapper and then fills a new list with a copy
 * of each entry.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;
import app.io.ListUtil;

public final class EntryList implements Cloneable, Iterable {
    public ArrayList entries;

    @Override
    public final Iterator iterator() {
        return this.entries.iterator();
    }

    public final EntryList deepCopy() {
        EntryList collection;
        try {
            // clone() shares the entries list, so the list is replaced before filling; every entry
            // must be a FormatState or the cast throws.
            collection = (EntryList) clone();
            collection.entries = new ArrayList();
            for (Object token : this.entries) {
                ListUtil.add(collection.entries, ((FormatState) token).copy());
            }
            return collection;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
