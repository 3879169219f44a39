package document.model;

public final class Format70Options extends FormatOptionsBase {

    public final TokenKind tokens;

    public Format70Options() {
        // The token kind is fixed at 28 for every instance.
        this.tokens = new TokenKind(28);
    }

    /**
     * Returns the format with which the document will be saved.
     */
    @Override
    public final int getFormat() {
        return 70;
    }
}
