package document.model;

public final class OnlyChildPseudoClass extends DataSource {

    /**
     * Matches when the previous sibling has a first child that reports no parent.
     */
    @Override
    public final boolean matches(TreeNode node, int index) {
        boolean result = false;

        TreeNode row = node.getPreviousSibling();

        if(row != null) {

            TreeNode firstCell = row.getFirstChild();
            
            result= ((firstCell != null) && (firstCell.getParent() == null));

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
