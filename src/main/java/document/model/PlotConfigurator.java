/*
 * Configures a chart's line: it installs a fresh ChartLayer and ShapeStyle, sets a thin width and
 * two properties, and optionally attaches line-series and marker settings with their end types
 * set.
 */
package document.model;

public final class PlotConfigurator extends ChartPluginBase {
    @Override
    public final boolean supportsRedraw()
    {
        return true;
    }

    public boolean enableOverlay;
    public boolean enableLine;

    @Override
    public final void configure(Chart c)
    {
        c.layer = new ChartLayer();
        c.style = new ShapeStyle();
        // 6350 EMU is half a point, at 12700 EMU per point.
        c.getLineProperties().setWidthEmu(6350.0);
        c.getLineProperties().setProperty(3, 2);
        c.getLineProperties().setProperty(2, 0);
        if (enableLine)
        {
            c.getLineProperties().setProperty(7, new LineSeries());
            c.getLineProperties().getTailEnd().type = 1;
        }
        if (enableOverlay)
        {
            c.getLineProperties().setProperty(8, new EmptyMarker());
            c.getLineProperties().getHeadEnd().type = 1;
        }

    }
}
