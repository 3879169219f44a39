/*
 * Converts between an EQ field that lays out a phonetic guide (ruby text over base text) and a
 * single empty text span that carries a PhoneticGuide under attribute 885. parseEquation matches
 * the field code with a regular expression and fills the guide. It uses splitRuns to copy both
 * texts, with their character properties, from the field's spans, then inserts the carrier span
 * and removes the field. buildRuns goes the other way and rebuilds the field's nodes from the
 * guide. writeSide and addBorderSpacing, through appendRun, write one side of a guide as wrapped
 * runs into a tree.
 */
package document.model;

import java.util.ArrayList;

import util.Formats;
import util.GroupMatch;
import app.io.KeywordMap;
import util.MatchList;
import app.io.ParseContext;
import app.io.StringUtils;

public final class EquationWriter {
    public WriteContext document;
    public Paragraph paragraph;
    public ArrayList runList;

    public static ContentItem[] buildRuns(TextSpan textSpan) {
        PhoneticGuide guide = (PhoneticGuide) textSpan.attributes.get(885);
        Document2 document = textSpan.getDocument();
        
        // 6 fixed nodes plus one per item of the ruby text and of the base text
        ContentItem[] result = new ContentItem[guide.rubyText.items.size() + guide.baseText.items.size() + 6];
        
        // Property 190 holds the base font size, and each fixed node below gets its own deep clone
        // of these properties.
        ChartProperties chartProperties = new ChartProperties();
        chartProperties.set(190, guide.baseFontSize);
        
        // field start
        result[0] = new FieldBlock(document, (ChartProperties) chartProperties.deepClone(), 49);
        
        // field code of the equation
        Object[] args = new Object[4];
        args[0] = Integer.valueOf(guide.alignment); // justification
        args[1] = textSpan.getFont().getName(); // font
        args[2] = Integer.valueOf(guide.rubyFontSize); // font size of the ruby text
        args[3] = Integer.valueOf(guide.raise / 2); // raise of the ruby text
        String fieldCode = StringUtils.format("EQ \\* jc{0} \\* \"Font:{1}\" \\* hps{2} \\o\\ad(\\s\\up {3}(", args);
        
        int iter = 1; // index 0 already holds the field start
        result[iter] = new TextSpan(document, fieldCode, (ChartProperties) chartProperties.deepClone());
        iter++;
        
        for (Object upperEntry : guide.rubyText.items) {
            TextItem textItem = (TextItem) upperEntry;
            result[iter] = new TextSpan(document, textItem.text, (ChartProperties) textItem.properties.deepClone());
            iter++;
        }
        
        result[iter] = new TextSpan(document, "),", (ChartProperties) chartProperties.deepClone());
        iter++;
        
        for (Object lowerEntry : guide.baseText.items) {
            TextItem textItem = (TextItem) lowerEntry;
            result[iter] = new TextSpan(document, textItem.text, (ChartProperties) textItem.properties.deepClone());
            iter++;
        }
        
        result[iter] = new TextSpan(document, ")", (ChartProperties) chartProperties.deepClone());
        iter++;
        
        // With one ruby item and two base items the slots are 0 start, 1 code, 2 ruby, 3 "),", 4-5
        // base, 6 ")", 7 field node and 8 flag node, which fills all 9 slots.
        result[iter] = new FieldNode(document, (ChartProperties) chartProperties.deepClone(), 49);
        iter++;
        
        result[iter] = new FlagNode(document, (ChartProperties) chartProperties.deepClone(), 49, true);
        
        return result;
    }

    public static void parseEquation(DocumentConverter documentConverter) {
        FormulaField formulaField = LayoutHelper.createField((FieldBlock)documentConverter.source, (FieldNode)documentConverter.target, (FlagNode)documentConverter.cursor);
        String code = formulaField.code.text;
        KeywordMap pattern = new KeywordMap("EQ\\s*\\\\\\*\\s*jc([0-5]{1})\\s*\\\\\\*\\s*\\x22Font\\:(.*)\\x22\\s\\\\\\*\\shps([0-9]+)\\s*\\\\o\\s*(\\\\a[ldr]{1})?\\(\\\\s\\\\up\\s*([0-9]+)\\((.*)\\),\\s*(.*)\\)", 32);
        MatchList result = KeywordMap.matchAll(pattern, code, 0);

        // A code that does not match, or matches more than once, leaves the field as it is.
        if (result.matches.size() != 1) {
            return;
        }
        ParseContext groups = result.get(0).getGroups();
        Document2 document = ((FieldBlock)documentConverter.source).getDocument();
        PhoneticGuide guide = new PhoneticGuide();
        String alignmentText = (String)groups.group(1).value;
        Formatting.Provider formatProvider = Formats.DEFAULT;
        guide.alignment = Integer.parseInt(alignmentText.trim());
        guide.rubyFontSize = Integer.parseInt(((String)groups.group(3).value).trim());
        guide.raise = Integer.parseInt(((String)groups.group(5).value).trim()) * 2;
        // Properties 190 and 390 come from the field start node and are cast to Integer.
        guide.baseFontSize = (Integer)LayoutUtils.getProperty((FieldBlock)documentConverter.source, 190);
        guide.extraProperty = (Integer)LayoutUtils.getProperty((FieldBlock)documentConverter.source, 390);
        Box box = formulaField.getRange(0);
        GroupMatch upperGroup = groups.group(6);
        // The group index is the group's position in the code text, and splitRuns maps that
        // position onto the field's spans to recover each piece's properties.
        splitRuns((String)upperGroup.value, groups.group(6).index, box, guide.rubyText);
        GroupMatch lowerGroup = groups.group(7);
        splitRuns((String)lowerGroup.value, groups.group(7).index, box, guide.baseText);
        TextSpan element = new TextSpan(document, "", (ChartProperties)((FieldBlock)documentConverter.source).properties.deepClone());
        // buildRuns reads the guide back from attribute 885 of this span.
        element.attributes.set(885, guide);
        ((FieldBlock)documentConverter.source).getParent().insertChild(element, ((FieldBlock)documentConverter.source), false);
        // The removal comes after the insertion because the field start node is the reference
        // point for insertChild.
        NodeRangeRemover.removeRange((FieldBlock)documentConverter.source, true, (FlagNode)documentConverter.cursor, true, 0);
    }
    
    /**
     * Writes the ruby text (upper side) or the base text (lower side) of a phonetic guide into the parent element.
     */
    public static void writeSide(Document2 document, PhoneticGuide guide, TreeElement parent, boolean upperSide) {
        // The ruby side is skipped when it has no items, while the base side is always written.
        if (!upperSide || guide.rubyText.items.size() != 0) {
            ChartProperties chartProperties;
            String text;

            if (upperSide) {
                // settings of the ruby text
                chartProperties = (ChartProperties)guide.rubyText.first().properties.deepClone();
                chartProperties.setFontSize(guide.rubyFontSize);
                text = guide.rubyText.joinText();
            } else {
                // settings of the base text
                chartProperties = (ChartProperties)guide.baseText.first().properties.deepClone();
                chartProperties.setFontSize(guide.baseFontSize);
                text = guide.baseText.joinText();
            }

            // alignments 1 and 2 spread the text out
            if (guide.alignment == 1 || guide.alignment == 2) {
                int upperLength = guide.rubyText.joinText().length();
                int lowerLength = guide.baseText.joinText().length();

                if (upperLength == lowerLength) {
                    // one element per character
                    for (int i = 0; i < text.length(); i++) {
                        // Spacing goes only between ruby characters, one entry per gap, into the
                        // rules of the parent's parent.
                        if (i > 0 && upperSide) {
                            addBorderSpacing((MathPropertiesHolder)((TreeElement)parent.getParentNode()).rules, guide.alignment);
                        }
                        appendRun(text.substring(i, i + 1), document, chartProperties, parent);
                    }
                } else {
                    // width difference between the two sides
                    double delta = (double)(guide.baseText.joinText().length() * guide.baseFontSize) - (double)(guide.rubyText.joinText().length() * guide.rubyFontSize);
                    int factor = guide.alignment == 1 ? 5 : 4;
                    
                    // length of the side being written
                    int sideLength = (upperSide ? guide.rubyText : guide.baseText).joinText().length();

                    // the narrower side gets the spacing
                    int spacing = ((int)Math.abs(delta) / sideLength)*factor;
                    // Property 150 is set explicitly to 0 on the wider side, so no value cloned
                    // from the source properties carries over.
                    chartProperties.set(150, (delta > 0.0 && upperSide) || (delta < 0.0 && !upperSide) ? spacing : 0);
                    appendRun(text, document, chartProperties, parent);
                }
            } else {
                appendRun(text, document, chartProperties, parent);
            }
        }
    }

    public static void addBorderSpacing(MathPropertiesHolder holder, int alignment) {
        MathCharRange mathProps = new MathCharRange();
        // Alignment 3 maps to type 1, alignments 4 and 5 map to type 3, and any other alignment
        // maps to type 2.
        mathProps.setType(alignment != 3 ? (alignment == 4 || alignment == 5) ? 3 : 2 : 1);
        holder.properties.add(mathProps, 1);
    }

    public static void splitRuns(String text, int startRun, Box levelItem, ItemList item) {
        // Each pass copies a piece of text from one span and advances j by that piece's length, so
        // text that crosses span boundaries becomes several items.
        for (int j = 0; j < text.length();) {
          // absolute character position of the next piece
          int offset = startRun + j;
          TextSpan span = null;
          // find the text span containing this position
          int charNo = 0;
          NodeIterator it = (NodeIterator) levelItem.iterator();
          while (it.moveNext(true, true)) {
              ContentItem node = it.current();
              // Lengths of every node, text span or not, count toward the running offset, but only
              // a text span can be chosen.
              if (node.getTextLength()+charNo > offset && node.getNodeType() == 21) {  // node type 21 is a text span
                  span = (TextSpan)node;
                  break;
              }
              charNo += node.getTextLength();
          }
          // fall back to the node the box starts at
          if (span == null) {
              ContentItem startNode = levelItem.start.node;
              if (TextSpan.class.isInstance(startNode)) {
                  span = (TextSpan)startNode;
              }
          }

          // find the text span's start offset
          charNo = 0;
          boolean spanFound = false;
          it = (NodeIterator) levelItem.iterator();
          while (it.moveNext(true, true)) {
              ContentItem node = it.current();
              if (node == span) {
                  spanFound = true;
                  break;
              }
              charNo += node.getTextLength();
          }
          // a span not reached by the iteration counts as starting at 0
          if (!spanFound) {
              charNo = 0;
          }
          charNo = offset - charNo;  // char offset within the span

          TextItem textItem = new TextItem();
          // Example: startRun 10, 3 characters of text and spans of length 11 and 5 give one
          // character from the first span at offset 10, then two from the second span at offset 0.
          int count = Math.min(span.text.length() - charNo, text.length() - j);  // number of chars to write
          textItem.text = span.text.substring(charNo, charNo + count);
          textItem.properties = (ChartProperties)span.properties.deepClone();
          item.addText(textItem);

          j += count;
        }
    }

    /**
     * Appends a text span, wrapped in a new tree element, to the parent.
     * 
     * @param text text
     * @param document the document
     * @param chartProperties the character properties
     * @param parent the element that receives the new element
     */
    public static void appendRun(String text, Document2 document, ChartProperties chartProperties, TreeElement parent) {
        TextSpan span = new TextSpan(document, text, chartProperties);
        // Each run sits in its own element of kind 8, so the parent gets one wrapper per run.
        TreeElement wrapper = new TreeElement(document, new NodeKind(8));
        parent.appendChild(wrapper);
        wrapper.appendChild(span);
    }
}
