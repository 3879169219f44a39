/*
 * Layout object whose only own state is an untyped item list.
 */
package document.model;

import java.util.ArrayList;

public final class ShapeCollection extends LayoutBase {
    public ArrayList items;
}
