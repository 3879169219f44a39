/*
 * Gives paragraph writers their items, read-only and content state, write context and text, plus
 * helpers that resolve keys, format colours, encode bytes and supply an id attribute.
 */
package document.model;

import app.io.ByteState;
import java.util.ArrayList;

public interface ParagraphSource {
    ArrayList getItems();

    boolean isReadOnly();

    boolean hasContent();

    WriteContext getWriteContext();

    String getText(int index);

    String getName();

    String resolve(String key);

    String getTitle();

    String formatColor(ByteState color);

    String encode(byte[] data);

    String getIdAttribute();
}
