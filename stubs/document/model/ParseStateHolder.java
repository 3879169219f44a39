// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseStateHolder {
    public int count;

    public void dispose() {
    }

    public LevelRange entryLevels;

    public int entryType;

    public <T> T get(int a0) {
        return null;
    }

    public void insert(int a0, globalization.CharRange a1) {
    }

    public boolean invalidRange;

    public boolean keepLineBreaks;

    public LevelRange omittedLevels;

    public LevelRange outlineLevels;

    public Object owner;

    public app.io.NameRegistry styleLevels;
}
