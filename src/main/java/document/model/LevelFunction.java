/*
 * Base for single-argument functions whose result type and argument syntax are picked by an
 * integer kind, plus a helper that resolves a value against a percentage base.
 */
package document.model;

import app.io.*;

public abstract class LevelFunction extends SingleArgFunction {
	public LevelFunction(String name, int kind) {
		// Kind 1 gives a number from an integer, comma and expression; kind 2 gives an angle from
		// a percentage, angle or dimension followed by an argument; kinds 3 and 6 give a length
		// from fixed unit or keyword lists; kinds 4 and 5 give no result type; any other kind
		// gives a number from an argument and optional argument.
		super(name, false, kind == 1 ? CssValue.number :
				kind == 2 ? CssValue.angle
						: kind == 3 ? CssValue.length
								: kind == 6 ? CssValue.length
										: kind == 4 || kind == 5 ? null
												: CssValue.number,
				kind == 1 ? Syntax
						.sequence(Syntax.typeOf(CssValue.integer),

								Syntax.comma,
								Syntax.expression)
						: kind == 2 ? Syntax.sequence
								(Syntax.anyOf(CssValue.percentage,
										CssValue.angle, CssValue.dimension),
										Syntax.argument)
								: kind == 3 ? Syntax
										.anyOf
												(CssValue.length,

														CssValue.pixels,
														CssValue.points,
														CssValue.picas,
														CssValue.inches,
														CssValue.centimeters,
														CssValue.millimeters,
														CssValue.ems,
														CssValue.exes,
														CssValue.rems)
										: kind == 6 ? Syntax
												.anyOf(CssValue.auto,
												CssValue.dimension, CssValue.centimeters,
												CssValue.none,
												CssValue.normal,
												CssValue.inherit,
												CssValue.initial,
												CssValue.thin,
												CssValue.medium,
												CssValue.thick,
												CssValue.small,
												CssValue.large,
												CssValue.smaller,
												CssValue.larger,
												CssValue.left,
												CssValue.right,
												CssValue.top,
												CssValue.bottom,
												CssValue.center,
												CssValue.start,
												CssValue.end,
												CssValue.before,
												CssValue.after,
												CssValue.both,
												CssValue.rems,
												CssValue.exes)
												: kind == 4 ? Syntax
														.sequence
														(Syntax.identifier,
																Syntax.typeOf(CssValue.string))
														: kind == 5 ? Syntax.anything
																: Syntax
																		.sequence(
																		Syntax.argument, Syntax.optionalArgument
																));
	}

	public static double percentValue
			(CssValue value, double percentBase) {
		// Unit type 5 is scaled against the base, so an amount of 50 with a base of 200 gives 100.
		if (value.unitType == 5)
			return ((PercentageValue) value).amount * percentBase / 100;
		// A length nearly equal to minus Double.MAX_VALUE becomes 0; any other length is returned
		// as it is.
		double length = WordCssUtil.getLengthOrDefault(value);
		return BlockUtil.nearlyEquals(length,
				-Double.MAX_VALUE, 1E-10) ? 0 : length;
	}
}
