package document.model;

import app.io.NameIndex;
import app.NumberUtil;
import app.StringUtil;

/**
 * Field whose <code>\l</code> and <code>\s</code> switches take an argument.
 */
public final class NumberArg extends UnresolvedSeqField implements NumberSource {
	/**
	 * Switches that take an argument
	 */
	public static final NameIndex FIELDSTVAR = new NameIndex(new String[] { "\\l", "\\s" });

	/**
	 * Parses a switch argument that starts with a digit, -1 if there is none
	 */
	public static int parseNumber(String argument) {
		// Only an argument starting with a digit counts, so "-5" or " 5" give -1, as does an
		// unparseable value.
		int value = -1;
		if (!StringUtil.isEmpty(argument) && Character.isDigit(argument.charAt(0))) {
			value = NumberUtil.parseInt(StringUtil.trim(argument));
			if (value == Integer.MIN_VALUE) {
				value = -1;
			}
		}
		return value;
	}

	@Override
	public final int getSwitchType(String param) {
		// Both \l and \s take an argument; any other switch gives 0.
		switch(FIELDSTVAR.indexOf(param)) {
		case 0:
		case 1:
			return 2;
		}
		return 0;
	}

	@Override
	public final Box createBox() {
		return LayoutHelper.createBox(this);
	}
}
