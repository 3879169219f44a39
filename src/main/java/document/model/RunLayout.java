/*
 * Layout node with fixed metric constants, each converted once through FloatMath.toUnits, and a
 * box and width taken from the marker of its element's content part. When the marker's link has a
 * target, the box and width come from that target; otherwise the box comes from the marker and the
 * width from the link's context.
 */
package document.model;

import app.io.FloatMath;

public final class RunLayout extends ElementNode2
{
    /**
     * Converted once when the class loads, so the getters return the same unit values every time.
     */
    public static final int ascent = FloatMath.toUnits(4.0);
    public static final int descent = FloatMath.toUnits(1.5);
    public static final int leading = FloatMath.toUnits(1.2000000476837158);
    public static final int lineHeight = FloatMath.toUnits(229.8800048828125);
    public static final int capHeight = FloatMath.toUnits(7.599999904632568);
    public static final int xHeight = FloatMath.toUnits(23.520000457763672);
    public static final int strikeOffset = FloatMath.toUnits(3.440000057220459);
    public static final int baseline = FloatMath.toUnits(256.1700134277344);
    
    @Override
    public final int getAscent()  { return ascent; }
    @Override
    public final int getDescent() { return RunLayout.descent; }
    /**
     * Returns the leading constant.
     */
    @Override
    public final int getLeading() { return RunLayout.leading; }
    @Override
    public final int getLineHeight() { return lineHeight; }
    
    @Override
    public final int getLayoutType() { return 4096; }
    @Override
    public final void reset() { }
    
    @Override
    public final ContainerBox getLayoutBox()
    {
        final Marker marker = (Marker)((ContentPart)element).getMarker();
        final Marker target = marker.link.target;
        return (target != null ? target : marker).getBox();
    }
    
    // The upper 32 bits of the packed size hold the width.
    public final int getWidth()
    {
        // The element must be a ContentPart whose marker is a Marker, or the casts throw.
        final Context2 context = ((Marker)((ContentPart)element).getMarker()).link.target == null
            ? ((Marker)((ContentPart)element).getMarker()).link.context
            : (ChildList)((Marker)((ContentPart)element).getMarker()).link.target.getChildList();
        // Example: a packed value of 0x000000C800000064 gives a width of 200.
        return (int)(Context2.packedSize(context, 1, false) >> 32);
    }
    
    public ChildList owner;
}
