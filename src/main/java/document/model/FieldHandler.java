/*
 * Handles attribute events and their end for an element, with behavior chosen by kind. The owner
 * field holds a different object per kind. For kind 0 it is a ParseContext that collects rsid
 * values. For other kinds it is an AttributeFilter that decides whether each event is kept or
 * skipped. For kind 1, finish() and onEnd() adjust font settings when the current node type is
 * 0x4F.
 */
package document.model;

import app.io.CharConverter;

public final class FieldHandler extends ElementResult implements PropertiesOwner {
  public final int kind;
  /**
   * Must be a ParseContext when kind is 0 and an AttributeFilter otherwise, because handle() casts
   * it without checking.
   */
  public Object owner;

  public FieldHandler(ParseContext ctx, int opcode) {
    // The opcode is kept in kind instead of being passed to the base constructor, which always
    // receives 0.
    super(ctx, 0);
    kind = opcode;
  }

  @Override
  public TableCellStyle getCellStyle() {
    return null;
  }

  @Override
  public ChartProperties getProperties() {
    return context.document.state.properties;
  }

  @Override
  public final void handle(AttributeEvent event) {
    switch (kind) {
      case 0:
        if ("\\rsid".equals(event.readText())) {
          ((ParseContext) owner).document.settings.rsids.add(event.readInt());
        }
        break;
      default:
        if (!((AttributeFilter) owner).accept(event)) {
          skip(event);
        }
        break;
    }
  }

  @Override
  public void finish() {
    switch (kind) {
      case 1:
        if (current().node.getType() == 0x4F) {
          ParseContext ctx = context;
          if (!ctx.document.state.properties.getAxisFont().isDefault()) {
            String fontName = ((ThemeColor) ctx.document.state.properties.get(235)).getValue();
            Document doc = ctx.document;
            FontResolver fr = doc.getFontResolver();
            String[] converterNames = CharConverter.names;
            // Flag 65 is cleared only when the font named by property 235 has no fallback. This
            // check runs only if the axis font is not the default.
            if (!fr.findFallbackFont(0, fontName).found) {
              doc.settings.flags.set(65, false);
            }
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onEnd(AttributeEvent event) {
    switch (kind) {
      case 1:
        if (current().node.getType() == 0x4F) {
          context.document.state.properties.setFontFamily(ChartProperties.getFontName());
        }
        break;
      default:
        break;
    }
  }
}
