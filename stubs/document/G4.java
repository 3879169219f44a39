// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class G4 {
    public static Z.JB.B b;

    public static class G_2 {
        public boolean a;
    }

    public static document.G4.G_2 g_2;

    public static class L_2 {
        public boolean a;
    }

    public static document.G4.L_2 l_2;
}
