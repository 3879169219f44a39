package document.model;

import app.io.ImageRelationship;

public final class PropertyMap implements Cloneable
{
    public static final PropertyMap DEFAULT;

    public PropertyTable store;

    /**
     * Initializes a new instance of the {@link PropertyMap} class.
     */
    public PropertyMap()
    {
        store = new PropertyTable();

        // While the static initializer builds DEFAULT, this field is still null, so DEFAULT itself
        // has no fallback. Every later map falls back to DEFAULT.
        PropertyMap fallback = PropertyMap.DEFAULT;

        PropertyParent parent = new PropertyParent();
        parent.fallback = fallback;
        store.parent = parent;
    }

    /**
     * Stores the default property value settings.
     */
    static
    {
        DEFAULT = new PropertyMap();

        // Indices 8 and 11 get no default entry.
        DEFAULT.set(0,                0.0);
        DEFAULT.set(1,                false);
        DEFAULT.set(2,                false);
        DEFAULT.set(3,                0.0);
        DEFAULT.set(4,                Double.NaN);
        DEFAULT.set(5,                null);
        DEFAULT.set(6,                2);
        DEFAULT.set(7,                2);
        DEFAULT.set(9,                null);
        DEFAULT.set(10,               1);
    }

    /**
     * Sets a property value.
     */
    public final void set(int index, Object value)
    {
        store.set(index, value);    
    }

    /**
     * Creates a new object that is a copy of the current instance.
     */
    public final PropertyMap copy()
    {
        PropertyMap copy;

        try
        {
            // The clone shares this map's store until the next line replaces it. PropertyMap
            // implements Cloneable, so the catch does not run here.
            copy = (PropertyMap)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }

        // Entries 8, 9 and 11 are read from this map's store, and missing ones are left as
        // store.copy produced them.
        copy.store = store.copy();

        // Copy entries 8, 9 and 11 so the clone does not share them.
        ChartElement content = (ChartElement)store.entries.get(8);

        if (content != null)
            copy.set(8, content.copyValue());

        ListElement numbering = (ListElement)store.entries.get(9);

        if (numbering != null)
            copy.set(9, numbering.copyValue());

        ImageRelationship image = (ImageRelationship)store.entries.get(11);

        if (image != null)
            copy.set(11, ImageUtil.copy(image));

        return copy;
    }
}
