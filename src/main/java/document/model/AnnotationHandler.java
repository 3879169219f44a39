/*
 * Recognises the annotation element and turns its tracked-change data into attributes and content.
 * handleStart reads the change at the reader's position and, for two change types, records author,
 * date and either a plain or a formatted change in the attribute collection. handleContent later
 * walks the element's children, passes matching content to the owner's content handler and skips
 * everything else. Both methods return false for any other element name so another handler can
 * take it, and true once the element is claimed, even when nothing was recorded.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public final class AnnotationHandler extends CellContentHandler {

  public static final NameIndex ANNOTATION_NAMES = new NameIndex(
      new String[] { "annotation" });

  /**
   * Must be set before handleContent meets a type-7 change with a matching content child, because
   * that child is read through its contentHandler.
   */
  public AnnotationHandler2 owner;

  public AnnotationHandler(final DocxWriterBase writer,
      final ElementHandlerBase parent) {
    super(writer, parent);
  }

  @Override
  public boolean handleStart(final String qName,
      final ElementCursor reader, final AttributeCollection attrs) {
    // indexOf gives 0 only for "annotation", the sole name in the index.
    if (ANNOTATION_NAMES.indexOf(qName) != 0) {
      return false;
    }

    TrackedChange change = new TrackedChange(reader);
    // A change without an id adds nothing, yet the element still counts as handled.
    if (change.hasId()) {
      ChangeInfo state = new ChangeInfo();
      state.author = change.author;
      state.date = change.date;

      switch (AnnotationHandler2.NAMES.indexOf(change.getType())) {
        case 4:
          state.plain = true;
          attrs.addChange(state);
          break;
        case 6:
          // The original format text fills in state before the change is flagged as formatted and
          // added.
          OdtTrackedChangesWriter.parseFormatSpec(state, change.original);
          state.formatted = true;
          attrs.addChange(state);
          break;
      }
    }
    return true;
  }

  @Override
  public boolean handleContent(final String qName,
      final ElementContext context, final AttributeCollection attrs,
      final ChartProperties entities) {
    if (ANNOTATION_NAMES.indexOf(qName) != 0) {
      return false;
    }

    // Process the annotation contents.
    AnnotationHandler2 owner = this.owner;
    ElementCursor reader = context.getCursor();
    TrackedChange change = new TrackedChange(reader);
    if (change.hasId()) {
      switch (AnnotationHandler2.NAMES.indexOf(change.getType())) {
        case 7:
          NameIndex localNames = AnnotationHandler2.NAMES;
          while (reader.readToChild(0, "annotation")) {
            AttributeToken token = reader.current;
            switch (localNames.indexOf(token.getName())) {
              case 8:
                while (reader.readToChild(0, "content")) {
                  // This tests the token read by the inner loop.
                  AttributeToken child = reader.current;
                  switch (localNames.indexOf(child.getName())) {
                    case 9:
                      owner.contentHandler.readContent(context, attrs,
                          entities, change);
                      break;
                    default:
                      reader.skip();
                      break;
                  }
                }
                break;
              default:
                reader.skip();
                break;
            }
          }
          break;
        default:
          change.getType();
          // Any other change type skips the whole element through the context.
          context.skip();
          break;
      }
    }

    return true;
  }
}
