/*
 * Copies recognised attributes from a reader's token stream into a ContentLink. Each token name is
 * looked up in a fixed name table built in the static initializer.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public abstract class AttributeReader
{
    public static final NameIndex attributeNames;
    
    public static void readAttributes(final TextLayoutPlane reader, final ContentLink link) {
        while (reader.next(true)) {
            final AttributeToken attributeToken = reader.current;
            // Indices follow the table order at the end of the class: 0 is "id", 7 "store", 8
            // "version" and 9 "storeType". Every other index reaches default and that token is
            // skipped.
            switch (AttributeReader.attributeNames.indexOf(attributeToken.getName())) {
                case 0: {
                    link.id = attributeToken.getValue();
                    continue;
                }
                case 9: {
                    // The value is lower-cased before parsing, so the case of the store type in
                    // the source does not matter.
                    final String storeType = attributeToken.getValue().toLowerCase();
                    link.storeType = EnumValues.STORE_TYPES.parse(0, storeType);
                    continue;
                }
                case 7: {
                    link.store = attributeToken.getValue();
                    continue;
                }
                case 8: {
                    link.version = attributeToken.getValue();
                    continue;
                }
                default: {}
            }
        }
    }
    
    static {
        attributeNames = new NameIndex(new String[] { "id", "frozen", "reference", "alternateReferences", "properties", "bindings", "snapshot", "store", "version", "storeType", "property", "name", "value", "binding", "appref", "type" });
    }
}
