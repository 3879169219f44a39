package document.model;

/**
 * Builds a value from an edit context and a span splitter.
 */
public interface BoxFactory {

    ValueBase build(EditContext context, SpanSplitter splitter);
}
