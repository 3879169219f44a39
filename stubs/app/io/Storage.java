// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Storage extends IntList {
    public BufferReader clsid;

    public int count;

    public Storage findStorage(String a0) {
        return null;
    }

    public <T> T findStream(String a0) {
        return null;
    }

    public Storage getStorage(String a0) {
        return null;
    }

    public <T> T getStream(String a0) {
        return null;
    }

    public int indexOf(String a0) {
        return 0;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public StreamReader openStream(String a0) {
        return null;
    }

    public document.model.NodeProperties properties;

    public Storage() {
    }

    public Storage(BufferReader a0) {
    }

    public <T> T valueAt(int a0) {
        return null;
    }

    public void writeData(String a0, StreamReader a1) {
    }

    public void writeStream(String a0, StreamReader a1) {
    }
}
