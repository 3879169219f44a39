package document.model;

import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ByteStateAdapter;
import app.io.Declaration;
import app.io.GlyphOutline;
import app.io.GlyphTable;
import app.io.GlyphUtil;
import app.io.Guard;
import app.io.LayoutOptions;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.Matrix2;

/**
 * A combining accent or symbol that attaches to the previous glyph.
 */
public final class CombiningMark extends TextAtom {

  public final char mark;
  public final int position;
  public float offset;

  /**
   * Creates a new instance of the accent class.
   * 
   * @param properties
   *          Text properties and information about the layout.
   * @param mark
   *          A value that specifies the kind of combining mark.
   * @param helper
   *          Method for retrieving formatting properties.
   */
  public CombiningMark(final OdtTrackedChangesWriter properties, final char mark,
      final ChartProperties helper) {
    super(properties, Character.toString(mark), helper);

    this.mark = mark;

    // How the mark is fitted to the offset width: 1 = full width,
    // 2 = half width, 3 = widened to the width, 0 = left as is.
    switch (mark) {
      case '\u0306':
        this.position = 2;
        break;
      case '\u030C':
        this.position = 2;
        break;
      case '\u0302':
      case '\u0303':
        this.position = 2;
        break;
      case '\u0307':
      case '\u0308':
        this.position = 0;
        break;
      case '\u20e1':
      case '\u20d0':
      case '\u20d1':
      case '\u20d6':
      case '\u20d7':
        this.position = 3;
        break;
      case '\u20db':
      case '\u20dc':
        this.position = 0;
        break;
      case '\u0300':
      case '\u0301':
        this.position = 0;
        break;
      default:
        this.position = 1;
        break;
    }
  }

  /**
   * Sets the size of the accent.
   * 
   * @param width
   *          Size to apply to the accent.
   * @param declaration
   *          Accent to resize.
   */
  public void adjustWidth(final float width,
      final Declaration declaration) {
    // Determine natural size of the glyph.
    Bounds2 bounds = host.getMeasurer().measure(declaration);
    // If the natural width already matches, the glyph is not transformed.
    if (BlockUtil.nearlyEqual(bounds.width, width)) {
      return;
    }

    // Adjust the glyph horizontally.
    float scale = width / bounds.width;
    Matrix2 matrix = new Matrix2();
    matrix.scale(scale, 1);
    declaration.transform(matrix);
  }

  /**
   * Creates a new layout that is used to display the mark.
   */
  @Override
  public void layout() {
    // Look up the glyph for the mark.
    int glyph = getGlyphTable().glyphIndex(this.mark);

    GlyphTable table = getGlyphTable();
    GlyphOutline font = (GlyphOutline) table.getFont(new FontRequest(10)).getGlyph(
        glyph);
    float size = getFontInfo().size;
    Guard section = GlyphUtil.toPath(font, true);

    // Scale the outline to the font size.
    Matrix2 matrix = new Matrix2();
    // Outline units are divided by 20480 at the font size. At size 12, the scale is about 0.000586
    // per unit.
    float scale = size / 20480.0F;
    matrix.scale(scale, scale);
    section.transform(matrix);

    // Convert to declaration for layout engine.
    Declaration declaration = new Declaration(section, null);
    declaration.state = new ByteStateAdapter(getState());
    LayoutRecord format = this.layoutRecord;
    declaration.record = (format);
    ListUtil.add(format.items, declaration);

    // Fit the mark to the offset width.
    switch (this.position) {
      case 1:
        adjustWidth(this.offset, declaration);
        break;
      case 2:
        // Position 2 marks get half the offset width.
        adjustWidth(this.offset / 2, declaration);
        break;
      case 3:
        // Widen the enclosure to the offset width.
        float width = this.offset;
        LayoutOptions options = new LayoutOptions(false, false);
        Bounds2 enclosureSize = options.measure(declaration);
        // Enclosing marks are not scaled. Points on one side of the center split are shifted by
        // the width difference, so the stroke keeps its thickness.
        if (!BlockUtil.nearlyEqual(enclosureSize.width, width)) {
          // Split the glyph at its center.
          SplitTransform geometry = new SplitTransform();
          geometry.splitX = enclosureSize.x + (enclosureSize.width / 2);

          // Shift by the missing width.
          Matrix2 translation = new Matrix2();
          // With an enclosure 10 wide and a target of 14, the shift is +4, which widens the shape.
          translation.translate(-(enclosureSize.width - width), 0);
          geometry.transform = translation;
          section.apply(geometry);
        }
        break;
      default:
        break;
    }

    // Position the glyph around the cursor location.
    Bounds2 bounds = this.host.getMeasurer().measure(declaration);
    Matrix2 shift = new Matrix2();
    shift.translate(-bounds.x, -bounds.y);
    declaration.transform(shift);

    extent = new Bounds2(0, 0, bounds.width, bounds.height);
  }
}
