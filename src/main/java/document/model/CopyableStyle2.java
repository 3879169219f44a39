/*
 * Abstract node base whose StyleData starts with a StateFactory built from 0; subclasses supply a
 * code.
 */
package document.model;

import app.io.AttributeMap;
import app.io.StateFactory;

public abstract class CopyableStyle2 extends AbstractNode implements Cloneable
{
    public StyleData styleData;
    
    public CopyableStyle2() {
        final StyleData styleData = new StyleData();
        final int n = 0;
        styleData.state = new StateFactory(n);
        this.styleData = styleData;
    }
    
    public abstract int getCode();
    
    /**
     * Object.clone leaves the clone sharing the original's field references, so styleData and
     * attributes are then replaced with the results of styleData.copy() and copyAttributes.
     */
    public final CopyableStyle2 cloneDeep() {
        CopyableStyle2 copyableStyle2;
        try {
            copyableStyle2 = (CopyableStyle2)this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
        copyableStyle2.styleData = this.styleData.copy();
        copyableStyle2.attributes = AbstractNode.copyAttributes((AttributeMap)this.attributes);
        return copyableStyle2;
    }
}
