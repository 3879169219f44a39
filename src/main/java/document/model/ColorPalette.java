/*
 * Fixed color table keyed by small integers, with derived palette constants built in the static
 * initializer. colorFor serves lookups from the table. For a value with any of its top eight bits
 * set, it instead wraps the value in a new ByteState and stores that in the shared map. The
 * initializer must assign colorMap before its first colorFor call, since those calls read it.
 */
package document.model;

import java.util.HashMap;

import app.io.ByteState;

public abstract class ColorPalette
{
    /**
     * Keys 0 to 20 hold fixed entries, with key 19 mapped to null; colorFor adds keys that are raw
     * color values.
     */
    public static final HashMap colorMap;
    public static final ByteState primaryColor;
    public static final ByteState secondaryColor;
    public static final ByteState tertiaryColor;
    public static final ByteState shadowColor;
    public static final ByteState[] defaultColors;

    public ColorPalette()
    { super();
    }

    /**
     * For example, colorFor(5) returns the entry stored under key 5, and colorFor(30) returns null
     * because nothing is stored there. A value with top-byte bits set, which includes every
     * negative int, gets a fresh ByteState on each call, replacing any earlier entry for that key.
     */
    public static ByteState colorFor( int value )
    {
        HashMap map;
        map = colorMap;

        // values with alpha bits are stored as the color itself
        if (( value & 0xff000000L ) != 0L)
        {
            map.put( value, new ByteState( value ) );
        }
        return (ByteState) map.get( value );
    }

    static
    {
        HashMap colors = new HashMap();
        colors.put( 0, ByteState.AUTO );
        colors.put( 1, new ByteState( -16777216 ) );
        colors.put( 2, new ByteState( -13723693 ) );
        colors.put( 3, new ByteState( -8084645 ) );
        colors.put( 4, new ByteState( -16776961 ) );
        colors.put( 5, new ByteState( -65536 ) );
        colors.put( 6, new ByteState( -13144426 ) );
        colors.put( 7, new ByteState( -7858140 ) );
        colors.put( 8, new ByteState( -2057685 ) );
        colors.put( 9, new ByteState( -6249559 ) );
        colors.put( 10, new ByteState( -11512226 ) );
        colors.put( 11, new ByteState( -13868492 ) );
        colors.put( 12, new ByteState( -3263601 ) );
        colors.put( 13, new ByteState( -4913106 ) );
        colors.put( 14, new ByteState( -14967637 ) );
        colors.put( 15, new ByteState( -12668990 ) );
        colors.put( 16, new ByteState( -10276233 ) );
        colors.put( 17, new ByteState( -1 ) );
        colors.put( 18, new ByteState( -339342 ) );
        colors.put( 20, ByteState.NONE );
        colors.put( 19, null );
        colorMap = colors;
        // Eight-entry default palette taken from table keys 13, 2, 16, 18, 12, 15, 8 and 11, in
        // that order.
        ByteState[] palette = new ByteState[8];
        palette[0] = ColorPalette.colorFor( 13 );
        palette[1] = ColorPalette.colorFor( 2 );
        palette[2] = ColorPalette.colorFor( 16 );
        palette[3] = ColorPalette.colorFor( 18 );
        palette[4] = ColorPalette.colorFor( 12 );
        palette[5] = ColorPalette.colorFor( 15 );
        palette[6] = ColorPalette.colorFor( 8 );
        palette[7] = ColorPalette.colorFor( 11 );
        defaultColors = palette;
        primaryColor = ColorPalette.colorFor( 14 );
        // secondaryColor and tertiaryColor both read key 13, so they are the same ByteState
        // instance as defaultColors[0].
        secondaryColor = ColorPalette.colorFor( 13 );
        tertiaryColor = ColorPalette.colorFor( 13 );
        // shadowColor is derived from tertiaryColor through setShade, so tertiaryColor must be
        // assigned first.
        ColorBuilder builder = new ColorBuilder( ColorPalette.tertiaryColor );
        builder.setShade( 0.9200000166893005 );
        shadowColor = builder.build();
    }
}
