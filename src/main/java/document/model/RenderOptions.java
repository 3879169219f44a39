package document.model;

/**
 * Corner styles and border flags used for rendering.
 */
public final class RenderOptions {

  /**
   * This is the shared default corner: the default kind, width 1 and a true flag.
   */
  public static final CornerStyle DEFAULT_BORDER = CornerStyle.create(
      BorderKind.DEFAULT, 1, true);

  public final boolean bottomBorder;
  public final CornerStyle bottomLeft;
  public final CornerStyle bottomRight;
  /**
   * Unlike the border flags, the enabled flag and both insets stay mutable after construction.
   */
  public boolean enabled;
  public final boolean innerBorders;
  public int leftInset;
  public final boolean leftBorder;
  public final boolean rightBorder;
  public int rightInset;
  public final boolean topBorder;
  public final CornerStyle topLeft;
  public final CornerStyle topRight;
  // The image options that the page renderer reads: embedding, scale, resolution, size check, smoothing.
  public boolean embed;
  public float scale;
  public float resolution;
  public boolean verifySize;
  public boolean smoothing;

  public RenderOptions() {
    this(null, null, null, null, false, false, false, false, false);
  }

  /**
   * Creates a new rendering operation. 
   * 
   * @param topLeft Top-left corner style.
   * @param topRight Top-right corner style.
   * @param bottomLeft Bottom-left corner style.
   * @param bottomRight Bottom-right corner style.
   * @param topBorder Draw the top border?
   * @param bottomBorder Draw the bottom border?
   * @param leftBorder Draw the left border?
   * @param rightBorder Draw the right border?
   * @param innerBorders Draw the internal borders?
   */
  public RenderOptions(final CornerStyle topLeft,
    final CornerStyle topRight, final CornerStyle bottomLeft,
    final CornerStyle bottomRight, final boolean topBorder,
    final boolean bottomBorder, final boolean leftBorder,
    final boolean rightBorder, final boolean innerBorders) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    // Both insets start at 1 rather than taking a constructor argument.
    leftInset = 1;
    rightInset = 1;
    this.topBorder = topBorder;
    this.bottomBorder = bottomBorder;
    this.leftBorder = leftBorder;
    this.rightBorder = rightBorder;
    this.innerBorders = innerBorders;
  }

  public int format;

  public RenderOptions(final int format) {
    this(DEFAULT_BORDER, DEFAULT_BORDER, DEFAULT_BORDER, DEFAULT_BORDER, false, false, false, false, false);
    this.format = format;
  }

  public void setResolution(final float resolution) {
    this.resolution = resolution;
  }
}
