// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TextPane {
    Node3 content = null;

    String text = null;
}
