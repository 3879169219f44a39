/*
 * Holds line-end decoration settings as small integer codes for type, size and width, and renders
 * them as readable text. toString maps type codes 0 to 6, and size and width codes 0 to 2, to
 * names, with a fallback label for any other code.
 */
package app.io;

public final class LineEndStyle {

    public int size;
    public HueOffsetModifier owner;
    public int type;
    public int width;

    /**
     * All three codes start at 0, so a new instance prints as None, Small, Small.
     */
    public LineEndStyle() {
        this.size = 0;
        this.type = 0;
        this.width = 0;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        String typeText;
        String sizeText;
        String widthText;
        switch (this.type) {
            case 0:
                typeText = "None";
                break;
            case 1:
                typeText = "Arrow";
                break;
            case 2:
                typeText = "Stealth";
                break;
            case 3:
                typeText = "Diamond";
                break;
            case 4:
                typeText = "Oval";
                break;
            case 5:
                typeText = "Open";
                break;
            case 6:
                typeText = "Custom";
                break;
            default:
                typeText = "Unknown DrLineEndType value.";
                break;
        }
        // The size is printed under the label Length.
        switch (this.size) {
            case 0:
                sizeText = "Small";
                break;
            case 1:
                sizeText = "Medium";
                break;
            case 2:
                sizeText = "Large";
                break;
            default:
                sizeText = "Unknown DrLineEndSize value.";
                break;
        }
        // Width uses the same names and the same unknown-value wording as size.
        switch (this.width) {
            case 0:
                widthText = "Small";
                break;
            case 1:
                widthText = "Medium";
                break;
            case 2:
                widthText = "Large";
                break;
            default:
                widthText = "Unknown DrLineEndSize value.";
                break;
        }
        // For example, type 3, size 2 and width 0 pass Diamond, Large and Small as the three
        // format arguments.
        return Surrogates.format("Type:{0} Length:{1} Width:{2}", typeText, sizeText, widthText);
    }

}
