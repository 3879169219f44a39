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

    default Object getInheritedAttr(int id) {
        return null;
    }

    default Object getParagraphAttr(int id) {
        return null;
    }

    default void clearCharacterProps() {
    }

    default void setParagraphAttr(int id, Object value) {
    }

    default Object getStyleAttr(int attrFlags) {
        return null;
    }

    default Object getPropertyOrDefault(int id) {
        return null;
    }

    default void removeParagraphAttr(int id) {
    }
}
