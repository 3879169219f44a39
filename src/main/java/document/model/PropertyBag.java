/*
 * A mutable bundle of a style's formatting parts: line, cell, frame, section, border, shading, tab
 * and numbering formats, a settings table, an opacity and defaults. Interface accessors read and
 * write these public fields directly, often under other names: getLayout returns sectionFormat,
 * getProperties returns borderFormat and getOwner returns frameFormat. copy duplicates every part
 * except defaults.
 */
package document.model;

import app.io.ParamTable;

public final class PropertyBag extends StyleDefinition implements ShapeProperties, SettingsHolder, Cloneable
{

    @Override
    public CellFormat getCellFormat() {
        return cellFormat;
    }

    @Override
    public void setCellFormat(CellFormat tableFormat) {
        cellFormat = tableFormat;
    }

    @Override
    public TabFormat getTabFormat() {
        return tabFormat;
    }

    @Override
    public void setOwner(OwnerNode frame) {
        // The owner must be a FrameFormat; any other OwnerNode fails the cast with
        // ClassCastException.
        frameFormat = (FrameFormat) frame;
    }

    @Override
    public FrameFormat getOwner() {
        return frameFormat;
    }

    @Override
    public BoxSize getLineFormat() {
        return lineFormat;
    }

    @Override
    public void setLineFormat(BoxSize paragraphFormat) {
        lineFormat = paragraphFormat;
    }

    @Override
    public ShapeStyle getLayout() {
        return sectionFormat;
    }

    @Override
    public void setLayout(ShapeStyle sectionFormat) {
        this.sectionFormat = sectionFormat;
    }

    @Override
    public PropertySet2 getProperties() {
        return borderFormat;
    }

    @Override
    public void setProperties(PropertySet2 borderFormat) {
        this.borderFormat = borderFormat;
    }

    @Override
    public ShadingFormat getShadingFormat() {
        return shadingFormat;
    }

    @Override
    public void setShadingFormat(ShadingFormat shadingFormat) {
        this.shadingFormat = shadingFormat;
    }

    @Override
    public void setTabFormat(TabFormat tabFormat) {
        this.tabFormat = tabFormat;
    }

    @Override
    public NumberingFormat getNumberingFormat() {
        return numberingFormat;
    }

    @Override
    public void setNumberingFormat(NumberingFormat numberingFormat) {
        this.numberingFormat = numberingFormat;
    }

    @Override
    public ParamTable getSettings() {
        return settings;
    }

    @Override
    public void setSettings(ParamTable settings) {
        this.settings = settings;
    }

    /**
     * get opacity
     * @return the alpha
     */
    @Override
    public int getOpacity() {
        return opacity;
    }

    /**
     * @param alpha the alpha to set
     */
    @Override
    public void setOpacity(int alpha) {
        opacity = alpha;
    }

    /**
     * Starts from clone() and then replaces each non-null part with the result of its own copy(),
     * and settings with AbstractNode.copyTable, so the clone does not share those part objects.
     * Null parts stay null, opacity is copied by value, and defaults remains a shared reference.
     * The checked CloneNotSupportedException is rethrown unchecked as IllegalStateException.
     */
    public PropertyBag copy()
    {
        try
        {
            PropertyBag clone = (PropertyBag) clone();
            if(lineFormat != null)
                clone.lineFormat = lineFormat.copy();
            if(cellFormat != null)
                clone.cellFormat = cellFormat.copy();
            if(frameFormat != null)
                clone.frameFormat = frameFormat.copy();
            if(sectionFormat != null)
                clone.sectionFormat = sectionFormat.copy();
            if(borderFormat != null)
                clone.borderFormat = borderFormat.copy();
            if(shadingFormat != null)
                clone.shadingFormat = shadingFormat.copy();
            if(tabFormat != null)
                clone.tabFormat = tabFormat.copy();
            if(numberingFormat != null)
                clone.numberingFormat = numberingFormat.copy();
            if(settings != null)
                clone.settings = AbstractNode.copyTable(settings);
            return clone;
        }
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            throw new IllegalStateException(cloneNotSupportedException);
        }
    }


    /**
     * Opacity starts at 255; every part starts null, so getters return null until a setter runs.
     */
    public PropertyBag()
    {
        opacity = 255;
    }

    /**
     * The format parts below stay null until set, and copy skips the null ones.
     */
    public BoxSize lineFormat;
    public CellFormat cellFormat;
    public FrameFormat frameFormat;
    public ShapeStyle sectionFormat;
    public PropertySet2 borderFormat;
    public ShadingFormat shadingFormat;
    public TabFormat tabFormat;
    public NumberingFormat numberingFormat;
    public ParamTable settings;
    /**
     * Alpha value; setOpacity stores any int exactly as given.
     */
    public int opacity;
    /**
     * Neither the accessors nor copy touch this, so a copied bag refers to the same object.
     */
    public StyleWrapper defaults;
}
