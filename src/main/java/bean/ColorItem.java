/*
 * A palette entry whose selected flag is set by its list.
 */
package bean;

/**
 * One colour of the text-sticker palette: a colour string for Color.parseColor and whether it is
 * the chosen one.
 */
public class ColorItem {
    /**
     * Colour text such as "#FF0000".
     */
    public String color;
    public boolean selected;

    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
