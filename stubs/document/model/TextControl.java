// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextControl extends document.model.Visitable.Control {
    public boolean multiLine;

    public TextControl(boolean a0) {
    }
}
