/*
 * FilterBase that accepts nothing: accept returns false for every name and source.
 */
package document.model;

public final class RejectingFilter extends FilterBase {
    public RejectingFilter(FieldContext fieldContext, PropertyParser propertiesParser, DocxWriterBase docxWriterBase) {
        super(fieldContext, propertiesParser, docxWriterBase);
    }

    @Override
    public final boolean accept(String name, CountedSource countedSource) {
        return false;
    }
}
