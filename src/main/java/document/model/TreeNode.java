/*
 * Read-only view of a markup element: tag, attributes, text, language, and links to parent,
 * children and siblings.
 */
package document.model;

public interface TreeNode {
  String getTagName();

  String[] getAttributeNames();

  TreeNode getParent();

  String getAttributeOr(String name, String def);

  TreeNode[] getChildren();

  String getText();

  String getName();

  boolean isRoot();

  TreeNode getFirstChild();

  String getAttribute(String name);

  String getLanguage();

  TreeNode getNextSibling();

  TreeNode getPreviousSibling();
}
