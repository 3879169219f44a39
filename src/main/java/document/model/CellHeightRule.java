/*
 * Wraps the contents of the nearest enclosing th or td cell in an inline-block div that fills the
 * cell, and repeats the computed height of the cell's parent on that div when one exists. findCell
 * locates the cell by walking up from element, and isEqualRule treats two rules as equal when they
 * resolve to the same cell object.
 */
package document.model;

public final class CellHeightRule extends CellRule {

    @Override
    public final boolean isEqualRule(CellRule adapter) {
        CellHeightRule heightRule = (adapter instanceof CellHeightRule) ? (CellHeightRule) adapter : null;
        // The found cells are compared by identity, so two rules whose elements have no cell
        // ancestor both yield null and compare equal.
        return heightRule != null && findCell() == heightRule.findCell();
    }

    @Override
    public final void applyCellHeight() {
        // Precondition: element must lie inside a th or td, because a null cell fails at
        // cell.parent.
        StyleHolder cell = findCell();
        StyleHolder div = new StyleHolder("div", 0);
        StyleMap styleMap = new StyleMap();
        styleMap.put("display", "inline-block");
        styleMap.put("overflow", "visible");
        styleMap.putPercent(100.0, "height");
        styleMap.putPercent(100.0, "width");
        StyleProperty heightProperty = cell.parent.getComputedStyle().properties.find("height");
        if (heightProperty != null) {
            StyleValue value = heightProperty.value;
            value.resolve();
            LengthValue length = (LengthValue) value.get();
            double amount = length.amount;
            styleMap.putLength(length.unit, "height", amount);
        }
        div.styleAttributes.assign(new DeclarationBlock2(styleMap.entries.serialize()));
        // Move every child of the cell into the wrapping div
        while (cell.children.getCount() != 0) {
            LinkedNode2 child = cell.children.get(0);
            cell.children.remove(child);
            div.children.add(child);
        }
        cell.children.add(div);
    }

    public final StyleHolder findCell() {
        StyleHolder parent = element.parent;
        boolean found = false;
        StyleHolder cell = null;
        // The walk stops at the first cell going upward, so in nested tables the innermost cell is
        // chosen.
        while (parent != null && !found) {
            String name = parent.tagName;
            if ("th".equals(name) || "td".equals(name)) {
                cell = parent;
                found = true;
            } else {
                parent = parent.parent;
            }
        }
        return cell;
    }
    public StyleHolder element;
}
