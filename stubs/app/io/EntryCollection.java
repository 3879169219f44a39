// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface EntryCollection {
    String add(document.model.StylesDocument a0, boolean a1, Object a2);
}
