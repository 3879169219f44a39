// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class G4 {
    public static class a_2 {
    }

    public static Z.JB.B b;

    public static class b {
        public Object getApiService() {
            return null;
        }
    }

    public static class d {
    }

    public static class e_2 {
    }

    public static class f_2 {
    }

    public static class G_2 {
        public boolean a;
    }

    public static document.G4.G_2 g_2;

    public static class g_2 {
    }

    public static class i_2 {
    }

    public static class j_2 {
    }

    public static class k_2 {
    }

    public static class L_2 {
        public boolean a;
    }

    public static document.G4.L_2 l_2;

    public static class l_2 {
    }
}
