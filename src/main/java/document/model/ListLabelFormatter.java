/*
 * Builds its text by passing the label and children to FieldFactory.formatLabel.
 */
package document.model;

public final class ListLabelFormatter extends NamedItem2 {

    @Override
    public final String getText(ContentContext ctx) {

        return FieldFactory.formatLabel(label, children, ctx);
    }
}
