// Stand-in for a missing part of the document engine: only what its callers use.
package document.format;

public class FontSpec {
    public Object input;

    public void readBorder(int a0, document.model.TableCell a1) {
    }

    public void readOldBorder(int a0, document.model.TableCell a1) {
    }

    public Object result;

    public boolean tryHandleProperty(int a0, int a1, int a2, app.io.RawSource a3) {
        return false;
    }

    public int version;
}
