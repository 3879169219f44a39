/*
 * Typed source base whose default level is always zero; subclasses supply the type.
 */
package document.model;

import app.io.TypedSource;

public abstract class AbstractTypedNode implements TypedSource {
    @Override
    public final int getDefaultLevel() {
        return 0;
    }

    public abstract int getType();
}
