// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SystemPalette {
    public static Object keyword0Color;

    public static Object keyword14Color;

    public static Object keyword15Color;

    public static Object keyword16Color;

    public static Object keyword17Color;

    public static Object keyword18Color;

    public static Object keyword19Color;

    public static Object keyword1Color;

    public static Object keyword20Color;

    public static Object keyword21Color;

    public static Object keyword22Color;

    public static Object keyword23Color;

    public static Object keyword24Color;

    public static Object keyword26Color;

    public static Object keyword27Color;

    public static Object keyword3Color;

    public static Object keyword4Color;

    public static Object keyword7Color;

    public static Object keyword8Color;
}
