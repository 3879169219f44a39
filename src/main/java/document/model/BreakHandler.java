/*
 * Handles an RTF state that absorbs nodes of types 256 to 258 by keeping them as its own children
 * and ignoring their start, text and finish events. Other node types fall back to the base
 * handler.
 */
package document.model;

public final class BreakHandler extends RtfStateHandler {

  /**
   * Creates a new handler.
   * 
   * @param parseContext
   *          Context the handler belongs to.
   */
  public BreakHandler(final ParseContext parseContext) {
    super(parseContext);
  }

  @Override
  public void beginElement(final AttributeEvent event) {
    // The type comes from the parser's current node, not from the event.
    switch (context.parser.current().node.getType()) {
      case 256:
      case 257:
      case 258:
        break; // These types are left unchanged.
      default:
        super.beginElement(event);
    }
  }

  @Override
  public void finishElement() {
  }

  @Override
  public ElementResult createChildHandler(final ElementNode node) {
    switch (node.getType()) {
      case 256:
      case 257:
      case 258:
        // Returning this keeps the same handler active for these types.
        return this;
      default:
        return super.createChildHandler(node);
    }
  }

  @Override
  public void handleStartElement(final AttributeEvent event) {
  }

  @Override
  public void handleText(final AttributeEvent event) {
  }
}
