// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PictReader {
    public PictReader(char a0, int a1) {
    }

    public <T> T read(app.io.StreamReader a0) {
        return null;
    }

    public Object state;
}
