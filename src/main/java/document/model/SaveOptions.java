/*
 * Options for the three accepted format codes 50, 51 and 52. The constructor rejects any other
 * code and sets per-format defaults. getLayoutMode derives a mode from the format and pagedFlow,
 * and copy returns a clone.
 */
package document.model;

import app.io.ImageSettings;

/**
 * Provides options to configure saving the document into the specified save format.
 */
public final class SaveOptions extends BaseNode2 implements Cloneable {

  public boolean verbose = false;

  public final int version;

  /**
   * Specifies the save format to take the options for.
   */
  public final int format;

  public final boolean compress;

  public final int maxDepth;


  public String contentType = "text/html";

  public boolean exportNotes = false;

  public boolean exportHidden = false;

  public final String baseUrl = "";

  public final RenderSettings layoutOptions = new RenderSettings();

  public int layoutMode = 1;

  public boolean flowEnabled = true;

  public int paginationMode = 0;

  public ImageSettings imageSettings = new ImageSettings(false);

  public int indent = 0;
  public boolean pagedFlow;


  /**
   * Every format gets the same render defaults. Format 52 also sets layoutMode 0, paginationMode 2
   * and indent 8, and formats 51 and 52 turn flowEnabled off.
   */
  public SaveOptions(int format) {
    layoutOptions.enabled = true;
    layoutOptions.dpi = 96;
    layoutOptions.scaled = false;
    layoutOptions.scale = 1.0f;
    flowEnabled = true;
    version = 2;
    compress = true;
    maxDepth = 3;

    // The final format field is only assigned inside the switch, and any other code throws before
    // the per-format defaults are applied.
    switch (format) {
      case 50:
      case 51:
      case 52:
        this.format = format;
        break;
      default:
        throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
    }

    if (format == 52) {
      layoutMode = 0;
      paginationMode = 2;
      indent = 8;
    }

    if (format == 51 || format == 52) {
      flowEnabled = false;
    }
  }


  /**
   * Gets the specified save format.
   *
   * @return The specified save format.
   */
  @Override
  public final int getSaveFormat() {
    return format;
  }

  @Override
  public final boolean isSpecialHtml() {
    // The constructor leaves indent at 0 for format 50, so this is only true after indent is
    // changed.
    return format == 50 && indent != 0;
  }

  /**
   * Returns the layout mode for the save format.
   */
  public final int getLayoutMode() {
    switch (format) {
      case 50:
      case 51:
        // Formats 50 and 51 give 1 or 0 depending on pagedFlow; format 52 gives 3 whatever
        // pagedFlow holds.
        return pagedFlow ? 1 : 0;
      case 52:
        return 3;
      default:
        return 0;
    }
  }


  public final boolean usesFlowLayout() {
    return getLayoutMode() == 2;
  }


  public final SaveOptions copy() {
    try {
      // Cloneable is implemented, so the checked exception is only rethrown unchecked.
      return (SaveOptions) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

}
