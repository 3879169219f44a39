/*
 * Splits a stream of content items into runs for subclasses to act on. advance pulls items from
 * tokens, tracks nesting through depth so nested content is skipped, and classifies each character
 * of a text span as word (1), symbol (2) or other (3), while item types 5 and 8 become kinds 5 and
 * 4. A run ends where the kind changes: onPlainChar receives each character that continues the
 * current run, onBoundaryChar the one that starts the next, and onDocumentStart runs at the start
 * of the following advance call. currentToken, position and pendingKind carry state between calls,
 * so advance must be called in sequence.
 */
package document.model;

import app.io.Bits;
import app.io.KeywordMap;

public abstract class RtfTokenScanner {
    public final KeywordMap tokens;
    public int pendingKind;
    public int charKind;
    public boolean afterDigit;
    public ContentItem currentToken;
    public boolean finished;
    public ShapeNode2 parentNode;
    public ShapeNode2 lastParent;
    public int depth;
    public TableNode lastSeparator;
    public int position;

    public RtfTokenScanner(Iterable iter, ShapeNode2 p) {
        tokens = new KeywordMap(iter.iterator());
        pendingKind = 0;
        parentNode = p;
    }

    public void onTokenStart() {
    }

    public void onTokenEnd() {
    }

    public abstract void onDocumentStart();

    public abstract void onBoundaryChar(char c);

    public abstract void onPlainChar(char c);

    /**
     * Returns true while a run is pending; once the items are exhausted it returns whether a last
     * run remains, and false on every later call.
     */
    public boolean advance() {
        if (finished)
            return false;

        // The item that ended the previous call begins the new run; type 8 becomes parentNode and
        // type 5 clears it.
        if (currentToken != null) {
            if (currentToken.getNodeType() == 8) {
                lastParent = parentNode;
                parentNode = (ShapeNode2) currentToken;
            }
            if (currentToken.getNodeType() == 5) {
                lastParent = parentNode;
                parentNode = null;
            }

            pendingKind = charKind;
            onDocumentStart();
        }

        while (true) {
            while (true) {
                // A new item is fetched when there is none, it is not a text span, or every
                // character of the span has been used; otherwise the next character is taken.
                if (currentToken == null || currentToken.getNodeType() != 21 ||
                        position >= ((TextSpan) currentToken).text.length()) {

                    KeywordMap map = tokens;
                    if (!map.moveNext()) {
                        finished = true;
                        return pendingKind != 0;
                    }

                    currentToken = (ContentItem) map.current;
                    position = 0;

                    switch (currentToken.getNodeType()) {
                        case 22:
                            depth++;
                            break;
                        case 23:
                            depth--;
                            onTokenEnd();
                            break;
                        case 24:
                            FlagNode flag = (FlagNode) currentToken;
                            // A flipped flag node does not decrement depth, though onTokenEnd
                            // still runs.
                            if (!flag.flipped)
                                depth--;
                            onTokenEnd();
                            break;
                    }
                } else {
                    position++;
                }

                if (depth > 0) {
                    continue;
                }
                // Once a type 5 item has been reported, its descendants are skipped.
                if (lastSeparator != null && currentToken.isDescendantOf(lastSeparator)) {
                    continue;
                }

                int nodeType = currentToken.getNodeType();
                if (nodeType == 5 || nodeType == 8 ||
                        (nodeType == 21 ? position < currentToken.getText().length() : nodeType == 28)) {
                    break;
                }
            }

            onTokenStart();

            int kind2 = currentToken.getNodeType();
            if (kind2 == 5) {
                charKind = 5;
                lastSeparator = (TableNode) currentToken;
                break;
            } else if (kind2 == 8) {
                charKind = 4;
                afterDigit = false;
                break;
            } else if (kind2 == 21) {
                char c = ((TextSpan) currentToken).text.charAt(position);
                int newKind;
                if (c == '\u001e' || c == '\'' || c == '\u00a0') {
                    newKind = 1;
                } else {
                    switch (c) {
                        case ',':
                        case '.':
                            // A comma or period right after a digit stays in the word: in 3,5 it
                            // joins the digits, but in a,b it is kind 3 and starts its own run.
                            newKind = afterDigit ? 1 : 3;
                            break;
                        case '-':
                            newKind = 1;
                            break;
                        default:
                            if (Character.isLetterOrDigit(c)) {
                                newKind = 1;
                            } else if (Bits.isSymbol(c)) {
                                newKind = 2;
                            } else {
                                newKind = 3;
                            }
                    }
                }

                charKind = newKind;
                if (newKind != 1) {
                    afterDigit = false;
                } else if (Character.isDigit(c)) {
                    afterDigit = true;
                }

                boolean boundary;
                int prev = pendingKind;
                if (prev == 1) {
                    boundary = newKind != 1;
                } else if (prev == 2) {
                    boundary = newKind != 2;
                } else boundary = prev == 3 || prev == 4 || prev == 5;

                if (boundary) {
                    onBoundaryChar(c);
                    break;
                }

                pendingKind = charKind;
                onPlainChar(c);
            }
        }

        if (pendingKind != 0)
            return true;

        // When a type 5 or 8 item was met with no run pending, the recursive call starts a run
        // with it and scans on.
        if (!advance())
            return false;

        return true;
    }
}
