// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CheckboxSymbol extends document.model.CheckboxControl.CheckedState {
    public CheckboxSymbol(String a0, int a1) {
    }
}
