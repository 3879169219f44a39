// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NoteSettings {
    public int kind;

    public Object owner;

    public void setFormat(int a0) {
    }

    public void setRestart(int a0) {
    }

    public void setStartValue(int a0) {
    }
}
