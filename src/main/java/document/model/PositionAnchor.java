/*
 * Declares abstract operations for packing x and y into one long, unpacking and adjusting such
 * encoded points, and applying them to scale transforms and anchors. FRAME_FIELD_NAMES indexes the
 * four frame offset names.
 */
package document.model;

import app.io.Utils;

public abstract class PositionAnchor {

    public static final Utils.NameIndex FRAME_FIELD_NAMES = new Utils.NameIndex(new String[] {
            "fromB",
            "fromL",
            "fromR",
            "fromT"
    });

    public abstract long encodePoint(float x, float y);

    public abstract float decodeX(long encoded);

    public abstract float decodeY(long encoded);

    public abstract float adjustCoordinate(int axis, int mode, float value, long encodedPoint);

    public abstract long encodeAdjusted(float x, float y, float offset, long encodedPoint);

    public abstract void applyToPath(Scale scaleTransform, float depth, Anchor anchor);

    public abstract void applyEncoded(Scale scaleTransform, long encodedPoint, Anchor anchor);

}
