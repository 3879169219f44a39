/*
 * An unchecked carrier for an IOException: initialError keeps the first failure, while error
 * starts equal to it but is public and mutable.
 */
package app.markup;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException initialError;
    public IOException error;

    public WrappedIOException(IOException iOException) {
        super(iOException);
        this.initialError = iOException;
        this.error = iOException;
    }
}
