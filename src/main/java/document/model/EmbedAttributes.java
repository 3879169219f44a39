/*
 * Holds one shared NameIndex of the attribute names used on embedded object elements, built once
 * from a fixed list when the class loads.
 */
package document.model;

import app.io.NameIndex;

public abstract class EmbedAttributes {
    /** Attribute names of embedded object elements. */
    public static final NameIndex names = new NameIndex(new String[] {"id", "shapeid", "name", "persistPropertyBag",
            "persistStorage", "persistStream", "persistStreamInit", "data", "classid", "class", "w", "h", "align",
            "iPersistPropertyBag", "Type", "ProgID", "ShapeID", "DrawAspect", "ObjectID", "Moniker", "UpdateMode",
            "LinkType", "LockedField", "WordFieldCodes", "FieldCodes"});
}
