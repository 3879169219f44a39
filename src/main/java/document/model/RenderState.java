package document.model;

import java.util.ArrayList;

/**
 * Per-render data; items holds RenderItem entries only.
 */
public final class RenderState {

    public double factor;
    public ArrayList items;
    public DocumentConverter paint;
    public Container2 fontSpec;
    public DocumentWriter colorSpec;
    public ElementStyle border;

    /**
     * The cast fails if items holds anything other than RenderItem.
     */
    public final RenderItem getItem(int i) {
        return (RenderItem) this.items.get(i);
    }

}
