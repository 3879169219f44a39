/*
 * Formats text by applying the inherited pattern and replacement to the given context through
 * TextUtils2.
 */
package document.model;

public final class TextFormatter extends TextTransform {

	@Override
	public final String format(ContentContext ctx) {
		return TextUtils2.applyPattern(pattern, replacement,
				ctx);
	}
}
