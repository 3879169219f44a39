// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CheckboxControl extends document.model.Visitable.Control {
    public boolean checked;

    public static class CheckedState {
        public Object font;

        public Object value;
    }

    public document.model.CheckboxControl.CheckedState checkedState;

    public static class CheckedSymbol {
        public String value;
    }

    public document.model.CheckboxControl.CheckedSymbol checkedSymbol;

    public CheckboxSymbol uncheckedState;

    public static class UncheckedSymbol {
        public String value;
    }

    public document.model.CheckboxControl.UncheckedSymbol uncheckedSymbol;
}
