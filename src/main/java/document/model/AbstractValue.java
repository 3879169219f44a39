/*
 * Provides a base for non-composite shape elements whose colors and alpha values come from two
 * fills that subclasses supply through getPrimaryPoint and getSecondaryPoint, both of which return
 * null here. The width reads the primary fill's alpha and the angle reads the secondary fill's
 * alpha, each defaulting to 1; setWeight writes the secondary fill's alpha. getColor and getBrush
 * resolve the fills against the theme of the parent stored by setStyle, so setStyle has to run
 * first for theme lookups. applyContext evaluates scheme colors and passes the results to the
 * applyValue and applyPrimary hooks, which do nothing here. Equality and hashing use only the
 * class and kind().
 */
package document.model;

import app.io.ArrayUtils;
import app.io.ByteState;
import app.io.FormatInfo;
import app.io.ListUtil;

public abstract class AbstractValue extends Style implements ShapeElement, Copyable
{
    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public double getAngle()
    {
        // Returns the secondary fill's alpha value, or 1 when there is no fill or the fill has no
        // alpha node. getSecondaryPoint is called twice, so subclasses are expected to return the
        // same fill each time.
        if (this.getSecondaryPoint() != null)
        {
            DoubleAttributeNode a = this.getSecondaryPoint()
                .getAlpha();
            if (a != null)
            {
                return a.value;
            }
        }
        return 1D;
    }

    @Override
    public double getDepth()
    {
        return 0D;
    }

    @Override
    public final void setKind(int v) {
    }

    public AbstractValue duplicate() {
        return null;
    }

    public FormatInfo getFormat(ShapeInput context)
    {
        return FormatInfo.empty();
    }

    @Override
    public final double getHeight()
    {
        return 0D;
    }

    @Override
    public final double getWidth()
    {
        // Works like getAngle but reads the alpha of the primary fill instead of the secondary
        // one.
        if (this.getPrimaryPoint() != null)
        {
            DoubleAttributeNode foreColor = this.getPrimaryPoint()
                .getAlpha();
            if (foreColor != null)
            {
                return foreColor.value;
            }
        }
        return 1D;
    }

    @Override
    public void setWeight(double v)
    {
        // Without a secondary fill the value is dropped. Otherwise a missing alpha node is created
        // as an AlphaModifier and added to the fill's modifiers, so a later getAngle call returns
        // v.
        if (this.getSecondaryPoint() != null)
        {
            Fill fill = this.getSecondaryPoint();
            DoubleAttributeNode n = fill.getAlpha();
            if (n == null)
            {
                n = new AlphaModifier();
                ListUtil.add(fill.getModifiers(), n);
            }
            n.value = v;
        }
    }

    @Override
    public final double getOpacity()
    {
        return 0D;
    }

    @Override
    public byte[] getData() {
        return null;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public final void setData(byte[] v)
    {
        // Only kind 0 stores the bytes, and the cast requires such an instance to be a ShapeBox
        // (otherwise a ClassCastException is thrown). Every other kind ignores v.
        if (this.kind() == 0)
        {
            ((ShapeBox) this)
                .getPathList().data = v;
        }
    }

    @Override
    public Shape2[] getSegments() {
        return null;
    }

    public Fill getSecondaryPoint() {
        return null;
    }

    @Override
    public void setVisible(boolean v)
    {
        // Setting visible does nothing. Hiding replaces this element in parent with a new
        // ChartLayer, which isVisible reports as hidden. This requires parent to be set through
        // setStyle.
        if (v)
        {
            return;
        }
        parent.replaceWith(new ChartLayer());
    }

    @Override
    public boolean isVisible()
    {
        return !(this instanceof ChartLayer);
    }

    public Fill getPrimaryPoint() {
        return null;
    }

    public AbstractValue()
    {
    }

    @Override
    public final void setBrush(ByteState value)
    {
        // Converts the color code and forwards it to the same applyValue hook that applyContext
        // uses for the secondary fill.
        this.applyValue(ColorValue.fromColorCode(value));
    }

    @Override
    public final ByteState getColor()
    {
        // Stays NONE when there is no secondary fill. The parent's theme is passed only when a
        // parent is set; otherwise null is passed.
        ByteState brush = ByteState.NONE;

        if (this.getSecondaryPoint() != null)
        {
            Fill fill = this.getSecondaryPoint();
            ElementBase parent = this.parent;

            brush = fill.resolve(parent != null ? parent.getTheme() : null, null);
        }
        return brush;
    }

    public void applyValue(ColorValue color) {
    }

    public ElementBase parent;

    public void applyPrimary(ColorValue color) {
    }

    @Override
    public boolean equals(Object obj)
    {
        // Two values are equal when they have the same class (as decided by ArrayUtils.sameClass)
        // and the same kind(), which matches hashCode returning kind().
        return obj == this || (ArrayUtils.sameClass(this, obj) &&
            ((AbstractValue) obj).kind() == this.kind());
    }

    @Override
    public int hashCode()
    {
        return kind();
    }

    @Override
    public final ByteState getBrush()
    {
        if (this.getPrimaryPoint() != null)
        {
            Fill fill = this.getPrimaryPoint();
            ElementBase parent = this.parent;

            return fill.resolve(parent != null ? parent.getTheme() : null, null);
        }
        return ByteState.NONE;
    }

    @Override
    public final void setStyle(ElementBase context)
    {
        this.parent = context;
    }

    public void setNode(Fill r) {
    }

    @Override
    public int getKind()
    {
        return 0;
    }

    /**
     Resolves scheme colors of both fills in the given scope and applies the results.
     */
    public void applyContext(EvalScope scope)
    {
        // The secondary fill is handled before the primary one. Each scheme color stores its
        // evaluated value before the matching hook receives it.
        Fill fill = this.getSecondaryPoint();
        if (SchemeColor.class.isInstance(fill))
        {
            SchemeColor schemeColor = (SchemeColor)fill;
            ByteState colorCode = schemeColor.evaluate(scope);
            ColorValue color = ColorValue.fromColorCode(colorCode);
            schemeColor.setValue(color);
            this.applyValue(color);
        }

        fill = this.getPrimaryPoint();
        if (SchemeColor.class.isInstance(fill))
        {
            SchemeColor schemeColor = (SchemeColor)fill;
            ByteState colorCode = schemeColor.evaluate(scope);
            ColorValue color = ColorValue.fromColorCode(colorCode);
            schemeColor.setValue(color);
            this.applyPrimary(color);
        }
    }

    public int kind() {
        return 0;
    }

    @Override
    public final boolean isLocked()
    {
        return false;
    }

    @Override
    public final Copyable copyValue() {
        // Delegates to duplicate(), so the result is null unless a subclass overrides duplicate.
        return duplicate();
    }

    @Override
    public OutputShape toOutputShape(ShapeInput input) {
        return null;
    }

    public ByteState resolveColor(ShapeInput input) {
        return null;
    }

    @Override
    public StyleAttributes createHandle(ShapeInput owner) {
        return null;
    }
}
