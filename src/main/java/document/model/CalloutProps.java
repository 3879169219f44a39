/*
 * Holds the attribute strings of a VML callout and writes them as one o:callout element through
 * the assigned Output.
 */
package document.model;

@SuppressWarnings("javadoc")
public final class CalloutProps {

  public Output writer;

  public int count;
  public String drop;
  public String length;
  public String angle;
  public String distance;
  public String accentBar;
  public String textBorder;
  public String minusX;
  public String minusY;
  public String dropAuto;
  public String lengthSpecified;
  public String gap;
  public String on;
  public String type;

  public void writeCallout() {
    // Nothing is written while count is zero or negative, so count decides whether output happens
    // at all. writer must be set before a positive count reaches the calls below.
    if (count <= 0)
      return;

    Output writer = this.writer;

    writer.startElement("o:callout");
    // The v:ext value is fixed as edit, and the remaining attributes come from the fields in a set
    // order.
    writer.writeAttribute("v:ext", "edit");
    writer.writeAttribute("type", type);
    writer.writeAttribute("gap", gap);
    writer.writeAttribute("angle", angle);
    writer.writeAttribute("drop", drop);
    writer.writeAttribute("distance", distance);
    writer.writeAttribute("length", length);
    writer.writeAttribute("on", on);
    writer.writeAttribute("accentbar", accentBar);
    writer.writeAttribute("textborder", textBorder);
    writer.writeAttribute("minusx", minusX);
    writer.writeAttribute("minusy", minusY);
    writer.writeAttribute("dropauto", dropAuto);
    writer.writeAttribute("lengthspecified", lengthSpecified);
    writer.endElement(false);
  }
}
