package document.model;

import app.io.Charset;

/**
 * Shared code page instances.
 */
public abstract class Encodings {
	/**
	 * Code page 1252
	 */
	public static final Charset CP1252 = Charset.forCodePage(1252);

	/**
	 * The encoding a parser starts from before a document names its own.
	 */
	public static common.Encoding DEFAULT;

	/**
	 * Copy of code page 1200 using '?' and U+0001 as replacement characters.
	 */
	static {
		ReplacementFallback fallback = new ReplacementFallback(0);
		Replacement replacement = new Replacement(0);
		replacement.chars = "?".toCharArray();
		replacement.offset = 0;
		fallback.replacement = replacement;
		SubstitutionFallback substitutionFallback = new SubstitutionFallback(0);
		Substitution substitution = new Substitution();
		substitution.chars = "\u0001".toCharArray();
		substitution.offset = 0;
		substitutionFallback.substitution = substitution;

		Charset charset = Charset.forCodePage(1200);
		if (charset != null) {
			charset = charset.copy();
			charset.replacementFallback = fallback;
			charset.substitutionFallback = substitutionFallback;
		}
		CP1200 = charset;
	}

	/**
	 * Code page 1200 with the replacement characters above, null if it is not available.
	 */
	public static final Charset CP1200;

}
