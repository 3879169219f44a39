package document.model;

/**
 * Thrown when the converter reaches an invalid state.
 */
public final class ConverterStateException extends IllegalStateException {

    public ConverterStateException(String s) {
        // This is unchecked, so callers need not declare it.
        super(s);
    }

}
