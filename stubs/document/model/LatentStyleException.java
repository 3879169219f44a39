// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LatentStyleException {
    public int id;

    public LatentStyleException(int a0, boolean a1, boolean a2, boolean a3, int a4, boolean a5) {
    }

    public boolean locked;

    public int priority;

    public boolean quickFormat;

    public boolean semiHidden;

    public Object styleId;

    public boolean unhideWhenUsed;
}
