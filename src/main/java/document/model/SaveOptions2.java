/*
 * Holds save options for resolution, margins, scale, page unit and format type, and maps the last
 * two to numeric codes. The constructor sets defaults and accepts only save format 44 or 100 to
 * 105. createRenderContext builds a render context from the inherited render scale and palette
 * options.
 */
package document.model;

import app.io.RenderContext;
import app.io.ByteState;
import app.io.RenderTarget;

public final class SaveOptions2 extends Node4 implements Cloneable {
    public final float leftMargin;
    public final float topMargin;
    public final int pageUnitIndex;
    public final int formatType;
    public final byte compression;
    public final int saveFormat;

    public float horizontalResolution;
    public float verticalResolution;
    public float scale;
    public boolean autoFit;
    public final ByteState unit;

    @Override
    public final int getSaveFormat() {
        return this.saveFormat;
    }

    @Override
    public final ShapeHelper getShapeHelper() {
        return this.layout;
    }

    public final void setResolution(final float value) {
        // Zero or negative values throw; a valid value sets both axes, so the two resolutions are
        // equal after this call.
        if (value <= 0.0f) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        this.verticalResolution = value;
        this.horizontalResolution = value;
    }

    public final RenderContext createRenderContext(final RenderTarget renderTarget) {
        RenderContext rc = new RenderContext(renderTarget);
        // Fixed settings: pen buffer 10, transparent, depth 2, antialiasing off. Only scale and
        // palette vary, the palette by target.
        rc.pen = new PixelBuffer(10);
        rc.transparent = true;
        rc.depth = 2;
        rc.setScale(this.renderScale);
        rc.antialias = false;
        rc.palette = this.options.getPalette(renderTarget, false);
        return rc;
    }

    public final int getUnitCode() {
        // Index 0 to 4 maps to 1, 2, 5, 3, 4; the default index 2 gives 5, and any other index
        // throws.
        switch (this.pageUnitIndex) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 5;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 4;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    public final int getFormatCode() {
        // Only types 0, 1, 4 and 5 have codes; 2, 3 and all others throw. The default type 5
        // yields 2498570.
        switch (this.formatType) {
            case 0: {
                return 135173;
            }
            case 1: {
                return 135174;
            }
            case 4: {
                return 139273;
            }
            case 5: {
                return 2498570;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    public SaveOptions2(final int saveFormat) {
        // Every default is set before the format check.
        this.unit = ByteState.DEFAULT;
        this.formatType = 5;
        this.horizontalResolution = 96.0f;
        this.verticalResolution = 96.0f;
        this.pageUnitIndex = 2;
        this.leftMargin = 0.5f;
        this.topMargin = 0.5f;
        this.scale = 1.0f;
        this.autoFit = true;
        this.compression = -128;
        // Format 44 skips the switch, 100 to 105 pass, and any other value throws before
        // saveFormat is stored.
        if (saveFormat != 44) {
            switch (saveFormat) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105: {
                    break;
                }
                default: {
                    throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
                }
            }
        }
        this.saveFormat = saveFormat;
        this.options.mode = 2;
    }
}
