/*
 * Thin ActionDispatcher subclass whose constructor only passes an integer reference on to the
 * superclass.
 */
package app.io;

import document.model.ActionDispatcher;

public final class BufferedSink extends ActionDispatcher {

    public BufferedSink(int reference) {
        super(reference);
    }
}
