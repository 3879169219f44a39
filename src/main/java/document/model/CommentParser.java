/*
 * Reads comment content during parsing. createFieldChar reads the tracked change at the cursor,
 * rejects other change types and negative ids, builds a DocumentInfo with id, author, initials and
 * date, and registers it with the context for each matching annotation child. createFootnoteMark
 * builds and registers a FieldNode. Each exit of createFieldChar pops the parser stack after
 * parser.begin.
 */
package document.model;

import app.io.NameIndex;
import app.io.TableWidth;

public final class CommentParser extends XmlContentParser {
  @Override
  public final boolean isUnknownElement(String name, ElementContext context, ChartProperties parserState) {
    return false;
  }

  @Override
  public final void finishSection(ElementContext context) {
    ContentFinisher.finish(context);
  }

  @Override
  public final FieldNode createFootnoteMark(ElementContext context, int i, int offset, ChartProperties parser) {
    FieldNode field = new FieldNode(context.getDocument(), offset, true, null, parser);
    AnnotationHandler2 handler = AnnotationHandlers.instance;
    context.addField(field);
    return field;
  }

  @Override
  public final DocumentInfo createFieldChar(ElementContext context, ChartProperties parser) {
    NameIndex names = AnnotationHandler2.elementNames;

    context.parser.begin();
    ElementCursor cursor = context.getCursor();
    TrackedChange change = new TrackedChange(cursor);

    TableWidth date = change.date;
    int id = change.changeId;
    String type = change.type;

    // Other change types, or a negative id, end with null after the stack pop.
    if (!"Word.Comment".equals(type) || id < 0) {
      context.parser.stack.pop();
      return null;
    }

    DocumentInfo comment = new DocumentInfo(context.getDocument(), parser);
    comment.setStart(id);

    comment.setAuthor(change.author);
    comment.setInitial(change.initials);
    // The date is set only when it differs from TableWidth.ZERO.
    if (!TableWidth.isSame(date, TableWidth.ZERO)) {
      comment.mode = new TableWidth(date.getTicks(), 2L);
    }

    // Walks the annotation children; name index 8 registers the comment with the context, other
    // names are skipped.
    while (cursor.matchesAt(0, "annotation")) {
      String name = cursor.current.getValue();
      int param = names.lookup(name);
      switch (param) {
        default:
          cursor.skip();
          break;
        case 8:
          AnnotationHandler2 handler = AnnotationHandlers.instance;
          context.addField(comment);
          cursor.skip();
          break;
      }
    }

    context.parser.stack.pop();
    return comment;
  }

  public CommentParser(DocxWriterBase importer, DocxWriterBase sectHandler, DocxWriterBase sectFormattingHandler, FieldCharReader fieldHandler, NodeFilter filter, AbstractNode builder, ShapeReader service) {
    super(importer, sectHandler, sectFormattingHandler, fieldHandler, filter, builder, service);
  }
}
