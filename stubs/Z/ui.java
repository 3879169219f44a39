// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ui {
    public int[] a;

    public boolean a() {
        return false;
    }

    public byte[] b;

    public int[] c;

    public byte[] d;

    public int[] e;

    public byte[] f;

    public int[] g;

    public byte[] h;

    public byte[] i;

    public Object n;
}
