// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ut {
    public static class G {
        public String a;
    }

    public static Z.ut.G g;
}
