// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleProperty extends PackageEntry implements PieModel {
    public document.model.StyleProperty.ExpressionValue expression;

    public int getType() {
        return 0;
    }

    public static class ExpressionValue {
        public boolean contains(Object a0) {
            return false;
        }
    }

    public Object getExpression() {
        return null;
    }

    public String getName() {
        return null;
    }

    public boolean hasUnit(int a0) {
        return false;
    }

    public boolean important;

    public String key() {
        return null;
    }

    public ExpressionGroup value;

    public app.io.SortedList.ValuesValue values;
}
