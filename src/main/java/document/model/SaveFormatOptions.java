/*
 * Options for save format codes 20 to 27; the constructor rejects any other code, and getFormat
 * returns the accepted one.
 */
package document.model;

public final class SaveFormatOptions extends BaseNode2 implements OutputFormat {

    public final int format;
    public final boolean valid;

    public SaveFormatOptions(int format) {
        this.valid = true;
        // For example 24 is kept, while 19 or 28 throws IllegalArgumentException.
        switch (format) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                this.format = format;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     * Returns the format with which the document will be saved.
     */
    @Override
    public final int getFormat() {
        return this.format;
    }
}
