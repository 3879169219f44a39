// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Story extends StoryEntry {
    public Object box;

    public Story(int a0, FieldBlock a1) {
    }
}
