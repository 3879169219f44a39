/*
 * Gathers VML fill properties one code at a time and writes them out through shapeWriter.
 * applyProperty turns raw values into attribute strings, using fillFactory for colours, and counts
 * in nestingDepth those properties that belong on a v:fill child element. writeFill emits that
 * element only when the count is above zero. writeFilledColor writes the two properties that go on
 * the shape itself. So applyProperty must run for all properties before either writer is called.
 */
package document.model;

import app.io.ByteState;
import app.io.KeywordMap;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.io.TextUtil;
import format.NumberStyle;

public final class FillProperties {
  public String fillId;
    public boolean gradientCenter;
    public boolean gradientUnscaled;
    public String fillType;
    public String fillColor;
    public String opacity;
    public String color2;
    public String opacity2;
    public String title;
    public String angle;
    public String colors;
    public String method;
    public String recolor;
    public String rotate;
    public String focus;
    public String filled;
    public String focusX;
    public String focusY;
    /**
     * Its shape type decides whether writeFilledColor writes the filled attribute.
     */
    public ElementBase drawingStyle;
    public String aspect;
    public String originX;
    public String originY;
    public String positionX;
    public String positionY;
    public String detectMouseClick;
    public byte[] pictureData;
    /**
     * Formats ByteState colours and names the id attribute written by writeFill.
     */
    public ParagraphSource fillFactory;
    public Output shapeWriter;
    /**
     * Number of applied properties that need a v:fill element; writeFill does nothing while it is
     * zero or less.
     */
    public int nestingDepth;

    public final void setFillId(String fillId) {
        this.fillId = fillId;
    }

    /**
     * Attributes are written in a fixed order. The id attribute's name comes from fillFactory, and
     * o:title is written only when fillId is set, so a title without an id is dropped.
     */
    public final void writeFill() {
        if (nestingDepth <= 0) return;
        Output w = this.shapeWriter;
        String name = "v:fill";
        w.startElement(name);
        ParagraphSource fillFactory = this.fillFactory;
        String ns = fillFactory.getIdAttribute();
        w.writeAttribute(ns, this.fillId);
        if (fillId != null)
            w.writeRawAttribute("o:title", this.title);
        w.writeAttribute("opacity", this.opacity);
        w.writeAttribute("color2", this.color2);
        w.writeAttribute("o:opacity2", this.opacity2);
        w.writeAttribute("aspect", this.aspect);
        w.writePairAttribute("origin", this.originX, this.originY);
        w.writePairAttribute("position", this.positionX, this.positionY);
        w.writeAttribute("recolor", this.recolor);
        w.writeAttribute("rotate", this.rotate);
        w.writeAttribute("angle", this.angle);
        w.writeAttribute("colors", this.colors);
        String focusX = this.focusX;
        String focusY = this.focusY;
        // focussize is written, empty, only when at least one focus coordinate is present.
        if (focusX != null || focusY != null) {
            w.writePairAttribute("focusposition", focusX, focusY);
            w.writeRawAttribute("focussize", "");
        }
        w.writeAttribute("method", this.method);
        w.writeAttribute("focus", this.focus);
        w.writeAttribute("type", this.fillType);
        w.writeAttribute("o:detectmouseclick", this.detectMouseClick);
        boolean gradientCenter = this.gradientCenter;
        // If both flags are set, gradientCenter wins, because only one o:fill extension is
        // written.
        if (gradientCenter || gradientUnscaled) {
            String value = gradientCenter ? "gradientCenter" : "gradientUnscaled";
            String local = "type";
            String context = "view";
            name = "v:ext";
            String tag = "o:fill";
            w.writeExtension(tag, name, context, local, value);
        }
        w.endElement(false);
    }

    /**
     * Writes filled and fillcolor through shapeWriter outside v:fill. filled is skipped for shape
     * type 20, while fillcolor is always written.
     */
    public final void writeFilledColor() {
        int drawingID = drawingStyle.getShapeType();
        Output w = this.shapeWriter;
        if (drawingID != 20) {
            String filled = this.filled;
            String name = "filled";
            w.writeAttribute(name, filled);
        }
        String value = this.fillColor;
        String name = "fillcolor";
        w.writeAttribute(name, value);
    }

    /**
     * Every call first adds one to nestingDepth. Codes 422, 414, 415 and 444–446 restore the saved
     * count. Codes 385 and 443, and 441/442 with false, take the one back off, so a shape with
     * only those properties gets no v:fill element. Every other code keeps the increment.
     */
    public final void applyProperty(int type, Object value) {
        int saved = this.nestingDepth;
        nestingDepth = saved + 1;

        if (type == 391) {
            title = (String) value;
            return;
        }

        // Code 4 maps to atMost and 8 to atLeast; any other code stores an empty string.
        if (type == 405) {
            int aspectCode = (Integer) value;
            KeywordMap nameTable = VmlNames.keywords;
            String aspect = "";
            if (aspectCode == 4) {
                aspect = "atMost";
            } else if (aspectCode == 8) {
                aspect = "atLeast";
            }
            this.aspect = aspect;
            return;
        }

        if (type == 422) {
            this.nestingDepth = saved;
            return;
        }

        if (type == 4110) {
            pictureData = (byte[]) value;
            return;
        }

        if (type == 414) {
            nestingDepth = saved;
            return;
        }
        if (type == 415) {
            nestingDepth = saved;
            return;
        }

        ParagraphSource fillFactory = this.fillFactory;
        switch (type) {
            // Maps the numeric fill type to a VML type name. For example, 5 and 6 both become
            // gradientRadial, 4, 7 and 10 become gradient, and an unknown code gives an empty
            // string.
            case 384: {
                Integer fillTypeValue = (Integer) value;
                int fillTypeCode = (int) fillTypeValue;
                KeywordMap nameTable = VmlNames.keywords;
                String mappedType;
                if (fillTypeCode == 5 || fillTypeCode == 6) {
                    mappedType = "gradientRadial";
                } else if (fillTypeCode == 10) {
                    mappedType = "gradient";
                } else if (fillTypeCode == 3) {
                    mappedType = "frame";
                } else if (fillTypeCode == 2) {
                    mappedType = "tile";
                } else if (fillTypeCode == 1) {
                    mappedType = "pattern";
                } else if (fillTypeCode == 0) {
                    mappedType = "solid";
                } else if (fillTypeCode == 4 || fillTypeCode == 7) {
                    mappedType = "gradient";
                } else {
                    mappedType = "";
                }
                this.fillType = mappedType;
                // Code 5 additionally sets gradientCenter and 10 sets gradientUnscaled. Neither
                // flag is cleared anywhere in this class, and writeFill turns them into an o:fill
                // extension.
                if (fillTypeValue == 5) {
                    this.gradientCenter = true;
                } else if (fillTypeValue == 10) {
                    this.gradientUnscaled = true;
                }
                return;
            }
            // fillcolor is written by writeFilledColor, not inside v:fill, so this property does
            // not count toward nestingDepth.
            case 385: {
                String colorText = fillFactory.formatColor((ByteState) value);
                this.fillColor = colorText;
                this.nestingDepth--;
                return;
            }
            case 386:
                this.opacity = FieldFactory.formatValue(value);
                return;
            case 387:
                this.color2 = fillFactory.formatColor((ByteState) value);
                return;
            case 388:
                this.opacity2 = FieldFactory.formatValue(value);
                return;
            case 395:
                this.angle = FieldFactory.formatValue(value);
                return;
            // Zero is written as "0"; any other value gets a percent sign, so 50 becomes "50%" and
            // -50 becomes "-50%".
            case 396: {
                int focusValue = (Integer) value;
                String focusPosition;
                if (focusValue == 0) {
                    focusPosition = "0";
                } else {
                    NumberStyle style = NumberFormatter.instance;
                    focusPosition = Integer.toString(focusValue) + "%";
                }
                this.focus = focusPosition;
                return;
            }
            case 397:
                this.focusX = FieldFactory.formatFraction((Integer) value, false);
                return;
            case 398:
                this.focusY = FieldFactory.formatFraction((Integer) value, false);
                return;
            // Builds the colors list as "position colour;" entries. A stop at position 0 is
            // written as 0, a stop whose position equals stops.length - 1 is written as 1, and
            // other positions go through formatFraction. The final semicolon is then trimmed, and
            // an empty array gives "".
            case 407: {
                GradientStop[] stops = (GradientStop[]) value;
                StringBuilder colorsBuilder = new StringBuilder();
                for (int i = 0; i < stops.length; i++) {
                    GradientStop o = stops[i];
                    float position = o.position;
                    ByteState color = o.color;
                    if (position == 0) {
                        String formatted = StringUtils.format("{0} {1};", 0, fillFactory.formatColor(color));
                        TextUtil.append(formatted, colorsBuilder);
                    } else {
                        int last = stops.length - 1;
                        if (position == last) {
                            String formatted = StringUtils.format("{0} {1};", 1, fillFactory.formatColor(color));
                            TextUtil.append(formatted, colorsBuilder);
                        } else {
                            String percent = FieldFactory.formatFraction(position, true);
                            String formatted = StringUtils.format("{0} {1};", percent, fillFactory.formatColor(color));
                            TextUtil.append(formatted, colorsBuilder);
                        }
                    }
                }
                String colorsText;
                if (colorsBuilder.length() > 0)
                    colorsText = colorsBuilder.substring(0, colorsBuilder.length() - 1);
                else colorsText = "";
                this.colors = colorsText;
                return;
            }
            case 408:
                this.originX = FieldFactory.formatValue(value);
                return;
            case 409:
                this.originY = FieldFactory.formatValue(value);
                return;
            case 410:
                this.positionX = FieldFactory.formatValue(value);
                return;
            case 411:
                this.positionY = FieldFactory.formatValue(value);
                return;
            // Only the value 1073741835 selects "linear sigma"; any other value is stored as
            // "none".
            case 412:
                this.method = ((Integer) value == 1073741835) ? "linear sigma" : "none";
                return;
            // A false value stores nothing and removes its count, so it alone never causes v:fill
            // to be written. The same holds for 442.
            case 441:
                if ((Boolean) value) {
                    this.recolor = FieldFactory.formatFlag(value);
                } else this.nestingDepth--;
                return;
            case 442:
                if ((Boolean) value) {
                    this.rotate = FieldFactory.formatFlag(value);
                } else this.nestingDepth--;
                return;
            // filled goes through writeFilledColor on the shape, so like 385 it does not count
            // toward v:fill.
            case 443:
                this.filled = FieldFactory.formatFlag(value);
                this.nestingDepth--;
                return;
            case 444:
                nestingDepth = saved;
                return;
            case 445:
                nestingDepth = saved;
                return;
            case 446:
                nestingDepth = saved;
                return;
            case 447:
                this.detectMouseClick = FieldFactory.formatFlag(value);
                return;
            default:
                return;
        }
    }
}
