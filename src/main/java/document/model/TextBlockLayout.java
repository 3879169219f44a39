package document.model;

import app.io.Bounds2;
import app.io.Matrix2;
import app.io.PackedLong;
import app.io.Path2;

/**
 * Measures and draws a title text block; width and height are computed lazily and cached.
 */
public final class TextBlockLayout
{
    public float cachedWidth;
    public float cachedHeight;
    public final int layoutKind;
    public final TitledElement element;
    public final LayoutContext2 parentContext;
    public final Bounds2 format;
    public TextElement shape;
    public final Path2 drawing;

    public final float getCachedWidth()
    {
        // NaN marks a size not yet measured; measure always replaces it with a number.
        if (Float.isNaN(cachedWidth)) measure();
        return cachedWidth;
    }

    public boolean isTitleVisible()
    {
        switch (layoutKind)
        {
            // Kind 2 never shows a title, whatever the element's title says.
            case 2:
                return false;
        }

        return element.getTitle() != null && element.getTitle().visible;
    }

    public final float getCachedHeight()
    {
        if (Float.isNaN(cachedHeight)) measure();
        return cachedHeight;
    }

    public final void addPoint(float x, float y)
    {
        Path2 p = drawing;

        if (p.shape == null)
            p.shape = new Matrix2();

        p.shape.addPoint(x, y);
    }

    public float getPreferredWidth()
    {
        switch (layoutKind)
        {
            case 0:
                return getCachedWidth();
        }

        // Kind 0 always reports its width; other kinds report zero in a right-to-left parent.
        return isRightToLeft() ? 0.0f : getCachedWidth();
    }

    public final boolean isRightToLeft()
    {
        return parentContext.parent.extent.direction.isRightToLeft();
    }

    public TextBlockLayout(TitledElement owner, LayoutContext2 parentContext, Bounds2 format, int layoutKind)
    {
        this.layoutKind = layoutKind;

        cachedWidth = Float.NaN;
        cachedHeight = Float.NaN;
        this.parentContext = parentContext;

        element = owner;

        this.format = ChartLayout.createFormat(format, owner.getTitle() != null ? owner.getTitle().text : null, parentContext);
        drawing = new Path2();

        // A shape is created only for a visible owner, so hidden owners measure as zero by zero.
        if (owner.isVisible()) shape = owner.createShape();
    }

    public final void measure()
    {
        // Without a shape both sizes become 0 and nothing is laid out.
        if (shape == null)
        {
            cachedHeight = 0;
            cachedWidth = 0;
            return;
        }

        ParagraphProps props;

        switch (layoutKind)
        {
            // Kind 0 copies the secondary paragraph props; every other kind copies the primary
            // ones.
            case 0:
                props = new ParagraphProps();
                props.copyFrom((ParagraphProps) parentContext.margin.getOffset().secondaryProps);
                break;
            default:
                props = new ParagraphProps();
                props.copyFrom((ParagraphProps) parentContext.margin.getOffset().primaryProps);
                break;
        }

        float gtMax = 0.0f;

        int m = element.getLayoutMode();
        // Layout modes 0 and 1 get 0.795 of the low float in the timestamp; other modes get 0.2.
        if (m != 0 && m != 1)
        {
            gtMax = 0.2F;
        }
        else
        {
            gtMax = 0.795F;
        }

        // The timestamp packs two floats: the low 32 bits supply this width, and the high bits
        // below supply the fallback.
        gtMax = Float.intBitsToFloat((int) parentContext.timestamp) * gtMax;
        float withMargin = parentContext.margin.fontSize * 2.0F + gtMax;

        float nv = 0.82F;
        nv = PackedLong.highFloat(parentContext.timestamp) * nv;

        double titleMax;

        if (element.getTitle() == null)
        {
            titleMax = 0.0;
        }
        else
        {
            // When the title carries its own runs, the first run is rebased on the title format so
            // its font size includes inherited values.
            if (element.getTitle().style != null && element.getTitle().style.runCount != 0)
            {
                RunFormat titleRun = element.getTitle().style.runs.first();
                RunFormat run = element.getTitle().getFormat().getRunFormat();
                titleRun.props.base = new StyleWrapper(run.props);
                TextRun r3 = element.getTitle().style.runs.first().getRun();
                double width = r3.getFontSize();
                titleMax = width;
            }
            else
            {
                TextRun r3 = element.getTitle().getFormat().getRunFormat().getRun();
                double width = r3.getFontSize();
                titleMax = width;
            }
        }

        float v = withMargin;
        boolean invalid = ChartLayout.isInvalid(titleMax);

        // An invalid title font size swaps in 0.82 of the high float instead of the margin-based
        // value.
        if (invalid) v = nv;

        // This reads the title again, so measure requires a title when a shape exists.
        LayoutSpec spec = new LayoutSpec(element.getTitle().getFormat(), element.getTitle().getParagraphs(), props, (ThemeInfo) parentContext.margin.getOffset().theme, parentContext.margin.getTextFormat(), v);
        ShapeLayout3 r = ShapeLayout3.layoutBlock(shape, spec, parentContext, Bounds2.DEFAULT, 38100.0F, 38100.0F, 19050.0F, 19050.0F);
        drawing.applyPath(r.root);
        Bounds2 b = r.bounds;
        // The result bounds pack height in the low 32 bits and width in the high bits.
        cachedHeight = Float.intBitsToFloat((int) b.getPacked());
        cachedWidth = PackedLong.highFloat(b.getPacked());
    }
}
