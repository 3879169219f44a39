/*
 * Factory interface whose default build ignores both of its arguments and returns null.
 */
package document.model;

public interface BoxFactory {

    default ValueBase build(EditContext context, SpanSplitter splitter) {
        return null;
    }
}
