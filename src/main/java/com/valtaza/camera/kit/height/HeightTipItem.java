package com.valtaza.camera.kit.height;

/**
 * One tip of the height measuring guide: its title and icon.
 */
public class HeightTipItem {
    public String title;
    public int iconRes;

    public HeightTipItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
