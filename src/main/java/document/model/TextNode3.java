/*
 * A leaf pane created with fresh ChartProperties: addChild always throws, canHaveChildren reports
 * false, and onLoaded does nothing.
 */
package document.model;

public final class TextNode3 extends LayoutPane {

    public TextNode3(RecordStream ctx) {
        super(ctx, new ChartProperties());
    }

    @Override
    public final void addChild(LayoutPane node) {
        throw new UnsupportedOperationException("Text element cannot have children.");
    }

    @Override
    public final boolean canHaveChildren() {
        return false;
    }

    @Override
    public final void onLoaded() {
    }
}
