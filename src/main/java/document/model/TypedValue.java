/*
 * Base for typed values whose equality and hash rest only on class and getType(), so two values of
 * the same class and type are equal whatever else they hold. copy goes through clone.
 */
package document.model;

import app.io.ArrayUtils;

public abstract class TypedValue extends CssValue implements Cloneable {

    public abstract int getType();

    public TypedValue copy() {
        return (TypedValue)this.cloneValue();
    }

    public Object cloneValue() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!ArrayUtils.sameClass(this, obj)) {
            return false;
        }
        return ((TypedValue)obj).getType() == this.getType();
    }

    @Override
    public int hashCode() {
        // Equal values share a type, so returning the type keeps hashCode consistent with equals.
        return this.getType();
    }
}
