// Stand-in for a renamed internal of Bouncy Castle (ASN1EncodableVector): only what the glue code calls.
package encoding;

import java.util.ArrayList;
import java.util.List;

public final class EncodableVector {
    public final List<Object> elements = new ArrayList<>();

    /**
     * Keeps null elements, unlike Bouncy Castle's add, which throws NullPointerException.
     */
    public void add(Object element) {
        elements.add(element);
    }

    public int size() {
        return elements.size();
    }
}
