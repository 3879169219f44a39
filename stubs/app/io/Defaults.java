// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Defaults {
    public static format.FormatProvider FORMAT;

    public static Root ROOT;

    public static Object styleSet;
}
