package document.model;

public final class OnlyChildPseudoClass extends DataSource {

    /**
     * Matches when the node is its parent's first child and has no next sibling.
     */
    @Override
    public final boolean matches(TreeNode node, int index) {
        boolean result = false;

        TreeNode row = node.getParent();

        if(row != null) {

            TreeNode firstCell = row.getFirstChild();
            
            result= ((firstCell == node) && (node.getNextSibling() == null));

        }

        return result;
    }

    @Override
    public final String getName() {

        return "only-child";

    }

    @Override
	public final String getSelector() {
		return ":only-child";
	}
}
