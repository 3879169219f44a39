/*
 * Negates its operand's match, and prints as "!" followed by the operand's description.
 */
package document.model;

public final class NotFilter extends ConditionNode {
	public StyleUtil operand;

	@Override
	public final String toString() {
		return "!" + operand.describe();
	}

	@Override
	public final boolean matches(StyleWriter writer) {
		return !operand.matches(writer);
	}
}
