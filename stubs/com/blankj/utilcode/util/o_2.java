// Stand-in for utilcodex's log-config internals that no public member exposes: the line separator, the level letters and the file formatter that a config description prints.
package com.blankj.utilcode.util;

public final class o_2 {
    /**
     * Log level letters, from verbose to assert.
     */
    public static final char[] a = {'V', 'D', 'I', 'W', 'E', 'A'};

    /**
     * The system's line separator.
     */
    public static final String b = System.getProperty("line.separator");

    /**
     * The formatter that log files use; none is set until one is given.
     */
    public static Object e;
}
