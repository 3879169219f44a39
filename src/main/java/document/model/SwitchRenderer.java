/*
 * Shape wrapper whose mode selects the behavior. Modes 0 and 1 set attribute 780 to the rendered
 * style, without or with the flag. Mode 2 does nothing when preparing or writing and reports false
 * for math, and any other mode defers to the base class for writing and math.
 */
package document.model;

public final class SwitchRenderer extends ShapeWrap
{
    public final int mode;

    public SwitchRenderer(Document doc, int shape, int mode) { super(doc, shape); this.mode = mode; }

    @Override public void onPrepare(TreeElement prop, BlockNode draw)
    {
        switch (mode)
        {
            case 0 -> draw.setAttribute(780, ChartPluginBase.renderStyle(prop, false));
            case 1 -> draw.setAttribute(780, ChartPluginBase.renderStyle(prop, true));
            // Mode 2, and any mode above 2, leaves draw untouched during prepare.
            case 2 -> skipOperation(prop, draw);
        }
    }

    private void skipOperation(TreeElement drawProps, BlockNode shape) { }

    @Override public void writeObject(TreeElement props, BlockNode writer)
    {
        switch (mode)
        {
            case 2 -> skipOperation(props, writer);
            default -> super.writeObject(props, writer);
        }
    }

    @Override public boolean renderMath(TreeElement prop, DocumentSaveVisitor visitor)
    {
        switch (mode)
        {
            case 2 -> { return false; }
            default -> { return super.renderMath(prop, visitor); }
        }
    }
}
