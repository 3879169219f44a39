/*
 * Recognises a line of '=' or '-' marker characters that parseLine has split into indent, marker,
 * info and trailing text, and reports it as a block of type 2 with a level taken from its
 * indentation.
 */
package document.model;

import app.io.StringUtils;
import java.util.ArrayList;

public final class RtfSeparatorLine extends SingleTypeNode {
    public String text;

    // Accepts a line made only of repeated '=' or '-' characters.
    @Override
    public final boolean accept(int cp, String kw) {
        if (!parseLine(cp, kw))
            return false;

        // An indent wider than 3 rejects the line, as do an empty marker, mixed marker characters
        // or non-blank info or trailing text.
        if (FieldFactory.indentWidth(indent) > 3)
            return false;

        if (marker.length() == 0)
            return false;

        char lastChar = marker.charAt(0);
        for (int i = 1; i < marker.length(); i++) {
            if (marker.charAt(i) != lastChar)
                return false;
        }

        if (!StringUtils.isBlank(info) || !StringUtils.isBlank(trailing))
            return false;

        blockType = 2;
        // '=' gives headingLevel 1 and '-' gives 2.
        headingLevel = lastChar == '=' ? 1 : 2;
        return true;
    }

    @Override
    public final byte getKind2() {
        return 16;
    }

    @Override
    public final boolean isMarker(char c) {
        return c == '=' || c == '-';
    }

    @Override
    public final int getLevel() {
        // If indentWidth gave 2 for indent and 4 for the first line's leading whitespace, the
        // level would be 6; a line with no non-whitespace character adds nothing.
        int baseLevel = FieldFactory.indentWidth(indent);

        ArrayList strings = lines;
        if (strings.size() > 0) {
            String value = (String) strings.get(0);
            int index = StringUtils.firstNonWhitespace(value);
            if (index != -1)
                baseLevel += FieldFactory.indentWidth(value.substring(0, index));
        }
        return baseLevel;
    }

    @Override
    public final int getLength() {
        // With text null, an indent of two spaces and marker ===, the length is 2 + 3 = 5.
        String baseText = text != null ? text : indent;
        return baseText.length() + marker.length();
    }
}
