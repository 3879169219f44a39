/*
 * Layout edge that can also supply a PortBox as its style.
 */
package document.model;

public interface ValueProvider extends LayoutEdge
{
    PortBox getStyle();
}
