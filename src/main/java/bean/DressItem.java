/*
 * An outfit entry whose two ids are drawable resources.
 */
package bean;

/**
 * One outfit of the background screen: the thumbnail drawable shown in the list, the sticker
 * drawable put on the picture, and whether it is the chosen one.
 */
public class DressItem {
    public int imageRes;
    public int stickerRes;
    /**
     * The constructor does not set this flag, so every new item starts unselected.
     */
    public boolean selected;

    public DressItem(int imageRes, int stickerRes) {
        this.imageRes = imageRes;
        this.stickerRes = stickerRes;
    }
}
