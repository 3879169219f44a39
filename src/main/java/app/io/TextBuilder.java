package app.io;

import document.model.TextRun;

import java.util.ArrayList;

/**
 * Builds a TextRun from characters paired with TextChar tags; the append, insert and subRange
 * methods return a TextBuilder, while getAt and getLength read the contents back before build.
 */
public interface TextBuilder {
    TextBuilder copyOf();

    void writeChar(int c);

    TextBuilder appendTag(TextChar tag);

    TextBuilder insertList(int pos, ArrayList items);

    TextBuilder appendChar(char c, TextChar tag);

    TextBuilder insertTag(int pos, TextChar tag);

    TextBuilder insertChar(int pos, char c, TextChar tag);

    TextBuilder appendString(String ch, TextChar tag);

    TextChar getAt(int pos);

    TextBuilder insertCharTag(int pos, char ch, TextChar tag);

    int getLength();

    TextRun build();

    TextBuilder subRange(int start, int length);

    /**
     * Appends text to the builder count times and returns the builder.
     */
    static StringBuilder appendRepeated(StringBuilder builder, String text, int count) {
        // A count of zero or less appends nothing and returns builder unchanged.
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder;
    }
}
