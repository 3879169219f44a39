// Stand-in for a renamed internal of Bouncy Castle (the CMS Attribute): only what the glue code calls.
package attributes;

import encoding.ObjectId;

/**
 * An attribute: its type and its values.
 */
public class Attribute {
    public final ObjectId type;
    public final Object values;

    public Attribute(ObjectId type, Object values) {
        this.type = type;
        this.values = values;
    }

    public static Attribute of(Object o) {
        if (o instanceof Attribute) {
            return (Attribute) o;
        }
        // Null and anything that is not already an Attribute throw here, whereas Bouncy Castle's
        // Attribute.getInstance returns null for null and parses a sequence.
        throw new IllegalArgumentException("not an attribute: " + o);
    }
}
