package document.model;

/**
 * Matches hyperlinks, i.e. <code>a</code> elements with an
 * <code>href</code> attribute.
 */
public final class LinkSelector extends PseudoClassSelector {

  @Override
  public String getName() {
    return "link";
  }

  @Override
  public String getSelectorText() {
    return ":link";
  }

  /**
   * Returns <code>true</code> for <code>a</code> elements that have an
   * <code>href</code> attribute.
   */
  @Override
  public boolean matches(final TreeNode element, final int index) {
    boolean isLink;
    // Only a lower-case "a" tag name matches here. Any href, even an empty one, counts as long as
    // the attribute is not null.
    if ("a".equals(element.getTagName())) {
      isLink = element.getAttribute("href") != null;
    } else {
      isLink = false;
    }
    return isLink;
  }
}
