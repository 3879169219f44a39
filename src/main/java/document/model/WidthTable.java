/*
 * Shared table that registers fixed integer lists under numeric keys once at class load, plus a
 * helper that reads evaluated arguments. Several keys share one list; for example 52, 46, 49 and
 * 43 all register the seven-value list that starts with -1800. readArguments requires exactly
 * twice as many arguments as requested, skips the first half and evaluates the second half into
 * ints, leaving skipped slots at 0.
 */
package document.model;

import app.io.StateFactory;

public final class WidthTable
{
    public static final StateFactory TABLE;
    public BlockNode tracker;

    static
    {
        // Every entry below is registered with the flag set to true.
        TABLE = new StateFactory(0);

        TABLE.register(true, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800 }, 52);
        TABLE.register(true, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800 }, 46);
        // Keys 190, 192, 200, 197 and 188 share the single value 1350; keys 106, 63, 61 and 62
        // share 6300 and 24300.
        TABLE.register(true, new int[] { 1350 }, 190);
        TABLE.register(true, new int[] { 1350 }, 192);
        TABLE.register(true, new int[] { 1350 }, 200);
        TABLE.register(true, new int[] { 1350 }, 197);
        TABLE.register(true, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800 }, 49);
        TABLE.register(true, new int[] { -1800, 0, -3600, 0, -3600, 0, -1800 }, 43);
        TABLE.register(true, new int[] { 10800 }, 55);
        TABLE.register(true, new int[] { 6300, 24300 }, 106);
        TABLE.register(true, new int[] { 10800 }, 38);
        TABLE.register(true, new int[] { 10800, 10800 }, 39);
        TABLE.register(true, new int[] { 10800, 10800, 10800 }, 40);
        TABLE.register(true, new int[] { 10800, 18900, 16200 }, 105);
        TABLE.register(true, new int[] { 10800, 18900, 5400 }, 103);
        TABLE.register(true, new int[] { 10800, 18900, 16200 }, 102);
        TABLE.register(true, new int[] { 10800, 18900, 5400 }, 104);
        TABLE.register(true, new int[] { 1350 }, 188);
        TABLE.register(true, new int[] { 10800 }, 67);
        TABLE.register(true, new int[] { 14035, 0, 16200 }, 80);
        TABLE.register(true, new int[] { 18000 }, 65);
        TABLE.register(true, new int[] { 10800 }, 15);
        TABLE.register(true, new int[] { 10800 }, 66);
        TABLE.register(true, new int[] { 7565, 0, 5400 }, 77);
        TABLE.register(true, new int[] { 10800 }, 69);
        TABLE.register(true, new int[] { 5603, 0, 5400 }, 81);
        TABLE.register(true, new int[] { 4050 }, 57);
        TABLE.register(true, new int[] { 10800 }, 94);
        TABLE.register(true, new int[] { 0, 3600 }, 53);
        TABLE.register(true, new int[] { 0, 18000 }, 54);
        TABLE.register(true, new int[] { 10800 }, 13);
        TABLE.register(true, new int[] { 14035, 0, 16200 }, 78);
        TABLE.register(true, new int[] { 2700 }, 58);
        TABLE.register(true, new int[] { 10800 }, 93);
        TABLE.register(true, new int[] { 10800 }, 68);
        TABLE.register(true, new int[] { 7565, 0, 5400 }, 79);
        TABLE.register(true, new int[] { 0, 10800 }, 70);
        TABLE.register(true, new int[] { 5603, 0, 5400 }, 82);
        TABLE.register(true, new int[] { 2700 }, 64);
        TABLE.register(true, new int[] { 6300, 24300 }, 63);
        TABLE.register(true, new int[] { 6300, 24300 }, 61);
        TABLE.register(true, new int[] { 6300, 24300 }, 62);
        TABLE.register(true, new int[] { 16668 }, 2);
        TABLE.register(true, new int[] { 10800 }, 34);
    }

    public static int[] readArguments(int argsConsumed, EvalContext ctx)
    {
        // A count mismatch returns an empty array instead of throwing; asking for 2 with 3
        // arguments gives length 0.
        final int diff = ctx.args.size() - argsConsumed * 2;
        if (diff != 0)
            return new int[0];

        final int[] nums = new int[argsConsumed];

        // With argsConsumed 2 and 4 arguments, slots 2 and 3 fill nums[0] and nums[1]; once diff
        // is 0 the second bound always holds.
        for (int i = 0; i < nums.length && i + argsConsumed <= ctx.args.size(); i++)
        {
            final ArgSlot v = (ArgSlot) ctx.args.get(i + argsConsumed);
            // Skipped slots keep 0; evaluated results are cast to int.
            if (!v.skip)
                nums[i] = (int) v.expr.evaluate(ctx);
        }

        return nums;
    }
}
