/*
 * Fills a datastore item from XML. A first pass over the cursor's tokens stores the value of any
 * itemID token as the item id. Then, for matches under datastoreItem whose token is schemaRefs, it
 * walks matches under schemaRefs, and for each schemaRef token appends every uri token value to
 * item.schemaRefs. Tokens with other names are passed over with skipToElementEnd.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.XmlSource;

public abstract class DatastoreItemReader {
    /**
     * Indices matter: 0 is itemID, 1 schemaRefs, 2 schemaRef and 3 uri, as compared below.
     */
    public static final NameIndex ITEM_KEYS = new NameIndex(new String[]{"itemID", "schemaRefs", "schemaRef", "uri"});

    public static void readItems(XmlSource stream, DatastoreItem item) {
        // An empty stream leaves the item untouched.
        if (stream.length() == 0) {
            return;
        }
        try {
            ElementCursor cursor = new ElementCursor(stream);
            while (cursor.nextElement(true)) {
                if (ITEM_KEYS.indexOf(cursor.owner.getName()) == 0) {
                    String id = cursor.owner.getValue();
                    ArrayUtils.checkNotNull(id, "id");
                    // A later itemID token overwrites an earlier one, so the last one wins.
                    item.itemId = id;
                }
            }
            cursor.skipWhitespace();
            while (cursor.findNextMatch(0, "datastoreItem")) {
                if (ITEM_KEYS.indexOf(cursor.owner.getName()) != 1) {
                    cursor.skipToElementEnd();
                } else {
                    while (cursor.findNextMatch(0, "schemaRefs")) {
                        AttributeToken token = cursor.owner;
                        if (ITEM_KEYS.indexOf(token.getName()) == 2) {
                            while (cursor.nextElement(true)) {
                                token = cursor.owner;
                                if (ITEM_KEYS.indexOf(token.getName()) == 3) {
                                    ItemList d = item.schemaRefs;
                                    String uri = token.getValue();
                                    ArrayUtils.checkNotNull(uri, "value");
                                    ListUtil.add(d.items, uri);
                                }
                            }
                        } else {
                            cursor.skipToElementEnd();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed input ends reading, keeping what was read so far
        }
    }
}
