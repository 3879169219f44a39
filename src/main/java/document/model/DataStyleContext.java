/*
 * Holds the attributes of one style element: names, type, page references, data-style name, chart
 * class, value range, axis and domain, plus untyped child and data-point lists; it only passes the
 * context on to ValueHolder.
 */
package document.model;

import java.util.ArrayList;

public final class DataStyleContext extends ValueHolder {
    public String styleName;
    public String displayName;
    public String parentName;
    public int styleType;
    public MasterPage masterPage;
    public ContextPart pageLayout;
    public String dataStyleName;
    public ArrayList children;
    public ArrayList dataPoints;
    public int chartClass;
    public String valuesRange;
    public String attachedAxis;
    public String domain;
    public CachedLayoutNode seriesStyle;
    public LayoutStep errorIndicator;

    public DataStyleContext(ContentContext context) {
        super(context);
    }
}
