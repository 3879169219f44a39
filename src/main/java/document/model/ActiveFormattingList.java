/*
 * Keeps an ordered list of formatting elements split into scopes by a shared marker entry. Lookups
 * and duplicate counting scan backward from the end and stop at the most recent marker, so they
 * only see the current scope. clearToMarker drops that scope when it closes.
 */
package document.model;

import java.util.ArrayList;
import app.io.ListUtil;
import app.io.StringUtils;

public final class ActiveFormattingList {
    /**
     * Sentinel compared by reference, never by name, so an ordinary element named ScopeMarker does
     * not end a scan.
     */
    public static final Container2 scopeMarker = new Container2("ScopeMarker");
    public ArrayList entries;

    public final Container2 findByName(String tagName) {
        ArrayList list = this.entries;
        for (int i = list.size() - 1; i >= 0 && list.get(i) != scopeMarker; i--) {
            Container2 formattingElement = (Container2) list.get(i);
            if (StringUtils.areEqual(formattingElement.name, tagName)) {
                return formattingElement;
            }
        }
        return null;
    }

    public final void pushWithLimit(Container2 element) {
        ArrayList list = this.entries;
        Container2 duplicate = null;
        int count = 0;
        int i = list.size() - 1;
        // When three matching entries follow the last scope marker, the earliest of them is removed.
        while (true) {
            if (i >= 0 && list.get(i) != scopeMarker && count < 3) {
                Container2 entry = (Container2) list.get(i);
                if (StringUtils.areEqual(entry.name, element.name) && StringUtils.areEqual(entry.namespace, element.namespace) && entry.attributes.sameAs(element.attributes)) {
                    duplicate = entry;
                    count++;
                }
                i--;
            } else {
                break;
            }
        }
        if (count >= 3) {
            // Example: the scope holds b1, b2 and b3 with equal name, namespace and attributes.
            // Pushing b4 removes b1, leaving b2, b3, b4.
            list.remove(duplicate);
        }
        ListUtil.append(list, element);
    }

    public final void clearToMarker() {
        ArrayList list = this.entries;
        // With no marker in the list, the whole list counts as the current scope and is emptied.
        int markerIndex = list.lastIndexOf(scopeMarker);
        if (markerIndex >= 0) {
            ListUtil.removeRange(list, markerIndex, list.size() - markerIndex);
        } else {
            list.clear();
        }
    }
}
