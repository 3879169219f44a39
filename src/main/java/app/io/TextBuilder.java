package app.io;

import document.model.TextRun;

import java.util.ArrayList;

/**
 * A builder for a tagged text run; positions are character indices, and the mutators return a
 * builder so calls can be chained.
 */
public interface TextBuilder {
    TextBuilder copyOf();

    void writeChar(int c);

    TextBuilder appendTag(TextTag tag);

    TextBuilder insertList(int pos, ArrayList items);

    TextBuilder appendChar(char c, TextTag tag);

    TextBuilder insertTag(int pos, TextTag tag);

    TextBuilder insertChar(int pos, char c, TextTag tag);

    TextBuilder appendString(String ch, TextTag tag);

    TextTag getAt(int pos);

    TextBuilder insertCharTag(int pos, char ch, TextTag tag);

    int getLength();

    TextRun build();

    TextBuilder subRange(int start, int length);
}
