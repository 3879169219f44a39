/*
 * Container variant of kind 17, level 3 and weight 1 that closes on '>' and renders to empty
 * strings. handleNode decides for each child kind whether to append and close it. readWithSpace
 * may extend a read by one following word character. validate accepts only non-empty content whose
 * name measures at most 3.
 */
package document.model;

import app.io.Bits;
import app.io.StringUtils;

public final class TagParser extends Container {
    @Override
    public final byte getKind() {
        return (byte) 17;
    }

    @Override
    public final int getLevel() {
        return 3;
    }

    @Override
    public final String renderEmpty(int i, int i2, String text) {
        return "";
    }

    @Override
    public final String renderEmptyAlt(String text, int i, int i2) {
        return "";
    }

    @Override
    public final int getWeight() {
        return 1;
    }

    @Override
    public final boolean handleNode(Element modifier) {
        // Kind 16 is appended only when it has children, and is not closed. Kind 11 is swapped for
        // a PlaceholderNode(3). Everything else is appended and then closed. Always reports the node as
        // handled.
        if (modifier.getKind() != 16) {
            if (modifier.getKind() == 11) {
                modifier = new PlaceholderNode(3);
            }
            appendNode(modifier);
            modifier.close();
            return true;
        } else if (((RtfSeparatorLine) modifier).children.size() <= 0) {
            return true;
        } else {
            appendNode(modifier);
            return true;
        }
    }

    @Override
    public final boolean isCloser(char c) {
        return c == '>';
    }

    @Override
    public final String readWithSpace(String text, int start) {
        String readWithSpace = super.readWithSpace(text, start);
        // Only one trailing character is ever added. If the base read gives "ab" from start 0 of
        // "abc", index 2 holds 'c', and when Bits.isWordChar accepts it the result is "abc".
        if (readWithSpace.length() > 0) {
            int length = start + readWithSpace.length();
            if (length < text.length()) {
                char charAt = text.charAt(length);
                if (Bits.isWordChar(charAt)) {
                    return StringUtils.format("{0}{1}", readWithSpace, Character.valueOf(charAt));
                }
            }
        }
        return readWithSpace;
    }

    @Override
    public final String skipText(String text, int index) {
        return "";
    }

    @Override
    public final boolean validate(int i, String text) {
        // All three conditions must hold: checkLevel passes, content is non-empty, and the name
        // measures 3 or less.
        if (!checkLevel(i, text)) {
            return false;
        }
        if (this.content.length() == 0) {
            return false;
        }
        if (FieldFactory.measure(this.name) <= 3) {
            return true;
        }
        return false;
    }
}
