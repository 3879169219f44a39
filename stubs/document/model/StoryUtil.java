// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StoryUtil {
    public static void copyInto(StoryEntry a0, Story a1) {
    }
}
