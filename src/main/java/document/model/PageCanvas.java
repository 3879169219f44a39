/*
 * Canvas that accepts only types 5 and 10 and carries a page style, a property set and an owner
 * node through plain getters and setters. Copying is a shallow clone: copyCanvas ignores its
 * subtree flag and options, so the copy shares the style, properties and owner with the source.
 */
package document.model;

public final class PageCanvas extends BaseCanvas implements SettingsHolder
{
    public ShapeStyle pageStyle;

    @Override public ShapeStyle getLayout() { return pageStyle; }
    @Override public void setLayout(ShapeStyle value) { pageStyle = value; }

    public final int canvasType;

    public PageCanvas(int type)
    {
        // Any other type throws before the field is set.
        if (type != 5 && type != 10)
            throw new IllegalArgumentException("Unexpected canvas type");

        canvasType = type;
    }

    @Override public int getCanvasType() { return canvasType; }
    
    public PropertySet2 resource;
    
    @Override public PropertySet2 getProperties() { return resource; }
    @Override public void setProperties(PropertySet2 value) {  resource = value; }

    public OwnerNode owner;

    @Override public OwnerNode getOwner() { return owner; }
    @Override public void setOwner(OwnerNode value) { owner = value; }

    @Override public Object cloneObject()
    {
        try { return this.clone(); }
        catch (CloneNotSupportedException ex) { throw new IllegalStateException(ex); }
    }

    @Override public DisplayValue copyCanvas(boolean subtree, CloneOptions options)
    {
        return (DisplayValue) cloneObject();
    }
}
