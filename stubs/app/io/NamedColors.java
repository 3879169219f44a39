// Stand-in for a missing part of the document engine: the CSS colour-name table (lower-case name to colour)
// that InlineStyleParser imported in its first commit; document.model.NamedColors is the writer's reverse table.
package app.io;

public class NamedColors {
    public static java.util.HashMap TABLE;
}
