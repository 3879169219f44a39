/*
 * Holds character formatting switches and settings, and packFlags folds them into one int bit
 * mask.
 */
package document.model;

public final class TextFlags {
    public boolean emboss;
    public boolean outline;
    public boolean shadow;
    public boolean smallCaps;
    public boolean caps;
    public boolean strikeOff;
    public boolean hidden;
    public IntProperty fontSettings = new IntProperty(0, false);
    public IntProperty colorSettings = new IntProperty(0, false);
    public IntProperty sizeSettings = new IntProperty(0, false);
    public IntProperty spacingSettings = new IntProperty(0, false);
    public IntProperty shadingSettings = new IntProperty(0, false);
    public IntProperty highlightSettings = new IntProperty(0, false);
    public Border leftBorder;
    public Border rightBorder;

    /**
     * Each true switch or set property adds its own bit; 64 is never set and the borders are not
     * packed. For example emboss and caps with a set size give 1 + 16 + 128 = 145.
     */
    public final int packFlags() {
        return (this.emboss ? 1 : 0)
             | (this.outline ? 2 : 0)
             | (this.shadow ? 4 : 0)
             | (this.smallCaps ? 8 : 0)
             | (this.caps ? 16 : 0)
             | (this.strikeOff ? 32 : 0)
             | (this.sizeSettings.isSet ? 128 : 0)
             | (this.spacingSettings.isSet ? 256 : 0)
             | (this.shadingSettings.isSet ? 512 : 0)
             | (this.highlightSettings.isSet ? 1024 : 0)
             | (this.fontSettings.isSet ? 2048 : 0)
             | (this.colorSettings.isSet ? 4096 : 0)
             | (this.hidden ? 8192 : 0);
    }
}
