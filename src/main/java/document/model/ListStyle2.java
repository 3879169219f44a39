package document.model;

import java.util.ArrayList;

/**
 * A list's items, whether it is ordered, and the list definition that owns it.
 */
public final class ListStyle2 extends ElementState {
    public ArrayList items;
    public boolean ordered;
    public ListDefinition owner;
}
