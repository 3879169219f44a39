// Stand-in for a missing part of the document engine: only what its callers use.
package T2;

public class T_2 {
    public static T_2 a;
}
