/*
 * Adds default properties for a list item element: list-item display, a marker type chosen by how
 * many list ancestors it has, and a start padding of 36. A recognized type attribute then adds its
 * own marker after the default, so options can hold two list-style-type entries.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public final class ListStyleRule extends ElementStyleHandler {

  
  /**
   * Positions 0, 1 and 2 map to DISC, CIRCLE and SQUARE in applyRules, so the order matters.
   */
  public static final NameIndex LIST_STYLE_TYPES = new NameIndex(new String[] {"disc", "circle", "square" });


  @Override
  public final void applyRules(Context3 context, Options options) {

    options.add(
        new Property("display", CssValue.LIST_ITEM));

    TreeNode parent = context.getParent();

    int enumHierarchyCount = 0;
    // Counts ol, ul, dir and menu ancestors but stops at two, since any deeper nesting gives the
    // same marker. Example: an item directly in a ul counts 1 and gets CIRCLE, while one in a ul
    // nested in an ol counts 2 and gets SQUARE.
    while ((parent != null) && (enumHierarchyCount < 2)) {
      if (("ol".equals(parent.getTagName())) || ("ul".equals(parent.getTagName())) || 
          ("dir".equals(parent.getTagName())) || ("menu".equals(parent.getTagName()))) {
        enumHierarchyCount++;
      }

      parent = parent.getParent();
    }

    // The nesting depth of enclosing lists selects the default marker.
    ListStyle listStyle;
    switch (enumHierarchyCount) {
      case 0: 
        listStyle = CssValue.DISC;
        break;
      case 1: 
        listStyle = CssValue.CIRCLE;
        break;
      default: 
        listStyle = CssValue.SQUARE;
        break;
    }

    options.add(new Property("list-style-type", listStyle));
    options.add(new Property("-aw-padding-start", new LengthValue(36.0, 4)));

    
    // The attribute is normalized before lookup, and a missing one becomes an empty string. Any
    // index other than 0 to 2 leaves the default marker alone.
    String listType = StringUtils.normalize(context.getAttributeOr("type", ""));
    int irc = LIST_STYLE_TYPES.indexOf(listType);
    
    switch(irc) {
      case 0: 
        options.add(
            new Property("list-style-type", CssValue.DISC));
        break;
      case 1: 
        options.add(
            new Property("list-style-type", CssValue.CIRCLE));
        break;
      case 2: 
        options.add(
            new Property("list-style-type", CssValue.SQUARE));
        break;
    }
  }
}
