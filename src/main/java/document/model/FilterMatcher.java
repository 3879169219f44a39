/*
 * Accepts a BraceNode when its property list lacks any key in sourceList other than keys 30 and
 * 40. Any other item never matches, and isEmpty always reports false.
 */
package document.model;

public final class FilterMatcher extends LayoutUtils {

	public StyleOps sourceList;

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final boolean matches(ContentItem i_item) {
		final PropertyList propertyList;

		if (!(i_item instanceof BraceNode)) {
			return false;
		}

		propertyList = ((BraceNode) i_item).getProperties();

		// Example: keys {30, 5} with properties {5} give false, while keys {7} with properties {5}
		// give true.
		for (int i = 0; i < sourceList.getCount(); i++) {
			final int key = sourceList.keyAt(i);

			switch (key) {
				case 30 :
				case 40 : {
					continue;
				}
				default : {
					if (!propertyList.contains(key)) {
						return true;
					}
				}
			}
		}

		return false;
	}

}
