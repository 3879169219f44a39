package document.model;

import parser.ParseContext;

/**
 * Callbacks invoked with a token and its parse context.
 */
public interface NodeVisitor {
    /**
     * First callback for a token.
     * @param token The current token.
     * @param thrower The parse context.
     */
    default void enter(
            final Token token,
            final ParseContext thrower) {
    }

    /**
     * Second callback for a token.
     * @param token The current token.
     * @param thrower The parse context.
     */
    default void exit(
            final Token token,
            final ParseContext thrower) {
    }
}
