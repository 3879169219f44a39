/*
 * Holds paragraph props, a property bag, list props and a list of Frame children, creating the two
 * props on first access. copy clones the object, then replaces the bag, the paragraph props and
 * the children list with copies, attaching each copied Frame to the new container. listProps stays
 * shared between original and copy.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class Container3 implements Cloneable
{
    public ParagraphProps primaryProps;
    public PropertyBag secondaryProps;
    public ArrayList children;
    public ListProps listProps;

    public Container3()
    {
        this.children = new ArrayList();
    }

    /**
     * Leaves children null, and copy then keeps it null as well.
     */
    public Container3(int ignored)
    {
    }

    public final ParagraphProps getPrimary()
    {
        if (primaryProps == null)
            primaryProps = new ParagraphProps();
        return primaryProps;
    }

    public final PropertyBag getSecondary()
    {
        if (secondaryProps == null)
            secondaryProps = new PropertyBag();
        return secondaryProps;
    }

    /**
     * clone() alone would share the props and the children list, so each is replaced below; every
     * child must be a Frame or the cast fails.
     */
    public final Container3 copy()
    {
        Container3 copy;
        try
        {
            copy = (Container3)clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }

        if (secondaryProps != null)
            copy.secondaryProps = secondaryProps.copy();
        if (primaryProps != null)
            copy.primaryProps = primaryProps.clonedCopy();

        if (children != null)
        {
            copy.children = new ArrayList(children.size());
            Iterator iter = children.iterator();
            while (iter.hasNext())
            {
                Frame child = (Frame)iter.next();
                Frame clone = child.copyFrame();
                clone.attach(copy);
                ListUtil.addItem(copy.children, clone);
            }
        }

        return copy;
    }
}
