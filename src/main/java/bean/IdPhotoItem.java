/*
 * A selectable ID-photo or ID-scan type, with a label and an icon.
 */
package bean;

/**
 * One ID-photo or ID-scan type of the camera screen: its label, its icon drawable and whether it
 * is the chosen one.
 */
public class IdPhotoItem {
    public String name;
    /**
     * A drawable resource id, not a bitmap.
     */
    public int imageRes;
    public boolean selected;

    public IdPhotoItem(String name, int imageRes, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
