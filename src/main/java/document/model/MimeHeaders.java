/*
 * Parses MIME part headings into a ReferenceState. parseHeading finds the header block ending at a
 * blank line, splits it into fields, and hands each name and value to parseHeaderField, which
 * fills in the content type, boundary, charset, transfer encoding, id, location and disposition.
 * Field and parameter names are matched by their position in knownHeaderNames, so the order of
 * that list fixes the switch cases. decodeEncodedWords decodes RFC 2047 encoded words found in
 * locations and file names.
 */
package document.model;

import app.io.CachedMatcher;
import app.io.DataUtils;
import app.io.KeywordMap;
import app.io.MatchGroup;
import app.io.MemoryStream;
import app.io.NameIndex;
import app.io.RegexMatch;
import app.io.StreamTextReader;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.io.TextEncoding;
import java.util.regex.Matcher;

/**
 * Parsing of MIME part headings.
 */
public abstract class MimeHeaders {

	/**
	 * A blank line (LF or CRLF, twice) or the end of input closes the heading region.
	 */
	public static final KeywordMap headerEndPattern = new KeywordMap("\\r?\\n\\r?\\n|$", 0);
	/**
	 * Splits only at a line break followed by non-whitespace, so folded continuation lines stay
	 * with their field.
	 */
	public static final KeywordMap foldSplitPattern = new KeywordMap("\\r?\\n(?=\\S)", 0);
	/**
	 * Name and value are split at the first colon only, because the split limit is 2; later colons
	 * remain in the value.
	 */
	public static final KeywordMap colonPattern = new KeywordMap("\\s*:\\s*", 0);
	/**
	 * A line break followed by a space or tab is a folded line and is replaced by a single space.
	 */
	public static final KeywordMap foldedLinePattern = new KeywordMap("\\r?\\n[ \\t]", 0);
	public static final KeywordMap whitespacePattern = new KeywordMap("\\s+[/\\\\]\\s*|[/\\\\]\\s+", 0);
	/**
	 * Group 1 is the leading media type or disposition type, up to whitespace or a semicolon.
	 */
	public static final KeywordMap tokenPattern = new KeywordMap("\\A([^\\s;]+)\\s*;?\\s*", 0);
	/**
	 * Group 1 is the parameter name. The value is in group 2 for an opening quote with no closing
	 * one, in group 3 for a quoted value, and in group 4 for a bare value.
	 */
	public static final KeywordMap parameterPattern = new KeywordMap("([^\\s=]+)\\s*=\\s*(?:\"([^\"\\s]+)\\s*|(?:(?:[^\"\\s]*\\s*\")([^\"]*)\"|([^\"\\s;]+)))\"?\\s*;?\\s*", 32);
	/**
	 * Groups are charset, encoding letter (Q or B) and encoded text of a "=?charset?enc?text?="
	 * word, including the whitespace around it.
	 */
	public static final KeywordMap encodedWordPattern = new KeywordMap("\\s*=\\?([^\\s\\(\\)<>@,;:\"/\\[\\]\\?\\.=]+)\\?([QqBb])\\?([^\\s\\?]*)\\?=\\s*", 0);
	public static final KeywordMap quotedPrintablePattern = new KeywordMap("=([0-9A-F]{2})", 0);

	/**
	 * Indexes used by the switches: 0 to 4 are header names, 5 to 9 are parameter names, 10 to 12
	 * are multipart subtypes, 13 is the attachment disposition and 14 is the filename parameter.
	 */
	public static final NameIndex knownHeaderNames = new NameIndex(new String[] { "content-type", "content-transfer-encoding", "content-id", "content-location", "content-disposition", "boundary", "charset", "type", "name", "start", "related", "alternative",
			"signed", "attachment", "filename" });

	/**
	 * Decode RFC 2047 header encoded words.
	 */
	public static String decodeEncodedWords(final String value) {
		// Collapses whitespace around slashes and backslashes to a single "/" before words are
		// matched.
		String result = whitespacePattern.replaceAll(value, "/");
		RegexMatch matcher = encodedWordPattern.match(result);

		if (matcher.found) {
			StringBuilder buffer = new StringBuilder();
			int from = 0;

			do {
				Matcher current = matcher.matcher;
				// Copies the plain text between the previous match and this one.
				buffer.append(result, from, current.start() - from + from);

				String charsetName = StringUtils.toLowerCase((String) matcher.groups().group(1).value);
				String encoding = (String) matcher.groups().group(2).value;
				boolean base64 = "B".equals(encoding) || "b".equals(encoding);
				MatchGroup encodedValue = matcher.groups().group(3);
				NameIndex keywords = QuotedPrintable.KEYWORDS;
				TextEncoding charset;
				// An empty or unknown charset leaves charset null, so that encoded word is
				// replaced by empty text.
				if (charsetName.length() != 0) {
					try {
						charset = TextEncoding.forName(charsetName);
					}
					catch (IllegalArgumentException e) {
						charset = null;
					}
				}
				else {
					charset = null;
				}

				String decoded;
				if (charset == null) {
					decoded = "";
				}
				else {
					MemoryStream stream = new MemoryStream(0);
					String text = (String) encodedValue.value;
					if (base64) {
						byte[] bytes = DataUtils.decodeBase64(text.substring(0, text.length()));
						stream.write(bytes, 0, bytes.length);
					}
					else {
						QuotedPrintable.decodeInto(stream, text, 0, text.length());
					}
					// Rewinds so the reader starts at the first decoded byte.
					stream.seek(0L);
					decoded = new StreamTextReader(stream, charset).readToEnd();
				}
				StringEscaper.append(decoded, buffer);

				// The next search starts right after this encoded word and its surrounding
				// whitespace.
				from = current.start() + matcher.matchLength();
				matcher = encodedWordPattern.matchFrom(from, result);
			} while (matcher.found);

			// Appends whatever follows the last encoded word.
			buffer.append(result, from, result.length() - from + from);
			result = buffer.toString();
		}
		else {
			// With no encoded words present, each =XX escape becomes %XX; for example "a=41"
			// becomes "a%41".
			result = quotedPrintablePattern.replaceAll(result, "%$1");
		}

		return result;
	}

	/**
	 * True when the content type's top-level type is the given one, for example "image/png" for
	 * "image".
	 */
	public static boolean isType(String contentType, String type) {
		// Appending "/" keeps "image" from matching a type such as "imagex/png". A null content
		// type gives false.
		return contentType != null && StringUtils.startsWith(5, contentType, type + "/");
	}

	/**
	 * Text inside angle brackets, as in "<part1>", is returned as "part1". Other text is trimmed
	 * with TRIM_CHARS. Input without text yields an empty string.
	 */
	public static String unquote(final String string) {
		if (!StringUtils.hasText(string)) {
			return "";
		}

		if (string.charAt(0) == '<' && string.charAt(string.length() - 1) == '>') {
			return string.substring(1, string.length() - 1);
		}

		return StringUtils.trim(string, StringUtils.TRIM_CHARS);
	}

	/**
	 * Returns the first matched group among the three value alternatives of parameterPattern.
	 */
	public static String extractHeadingValue(RegexMatch matcher) {
		int[] parameter = new int[] { 2, 3, 4 };

		for (int index = 0; index < parameter.length; index++) {
			MatchGroup value = matcher.groups().group(parameter[index]);
			if (value.matched) {
				return (String) value.value;
			}
		}

		// parseHeading catches this exception and marks the heading invalid.
		throw new ConverterStateException("Malformed MIME heading value.");
	}

	/**
	 * Parse MIME headers on region starting from 'start', through 'maxEnd' characters.
	 */
	public static ReferenceState parseHeading(String parent, int start, int maxEnd, boolean strict) {
		ReferenceState result;
		String message;

		// A zero length, or a region that starts with a line break, is an empty heading: length 0
		// and valid.
		if (maxEnd == 0 || start < parent.length() && (parent.charAt(start) == '\r' || parent.charAt(start) == '\n')) {
			result = new ReferenceState(0);
			result.valid = true;
		}
		else {
			RegexMatch matcher = (RegexMatch) ((CachedMatcher) headerEndPattern.matcherCache).get();
			Matcher regionMatcher = matcher.matcher;
			regionMatcher.reset(parent);
			// The search is limited to maxEnd characters from start. The "$" alternative matches
			// at the region end, so the search also succeeds without a blank line.
			regionMatcher.region(start, maxEnd + start);
			matcher.found = regionMatcher.find();
			int end = matcher.matcher.start();
			// The length includes the closing blank line. For example, "A: b\r\n\r\n" at start 0
			// matches at 4 with length 4, giving 8.
			int regionLength = matcher.matchLength() + end - start;
			result = new ReferenceState(regionLength);

			String[] lines;
			int lineCount;
			int fieldCount;
			boolean headerValid;
			String heading = StringUtils.trim(parent.substring(start, regionLength + start), StringUtils.TRIM_CHARS);
			lines = foldSplitPattern.pattern.split(heading);
			lineCount = 0;
			fieldCount = 0;
			headerValid = true;
			message = "";

			for (; lineCount < lines.length; lineCount++) {
				String trimmed = lines[lineCount];
				String[] nameAndValue = colonPattern.pattern.split(trimmed, 2);
				// Lines without a colon are skipped.
				if (nameAndValue.length == 1) {
					continue;
				}
				else if (nameAndValue.length < 2) {
					headerValid = false;
					break;
				}
				else {
					try {
						// Only recognized fields are counted.
						if (parseHeaderField(nameAndValue[0], nameAndValue[1], result)) {
							fieldCount++;
						}
					}
					catch (ConverterStateException e) {
						headerValid = false;
						message = e.getMessage();
						break;
					}
				}
			}

			// Strict mode throws. Otherwise the heading is valid only if no field failed and at
			// least one was recognized.
			if (!headerValid && strict) {
				throw new IllegalStateException("Unexpected format of MIME heading. " + message);
			}
			else {
				result.valid = headerValid && fieldCount > 0;
			}

			return result;
		}

		// Reached only for the empty heading.
		return result;
	}

	/**
	 * Applies a single header field to the heading state. Returns false for fields that are not recognized.
	 */
	public static boolean parseHeaderField(String fieldName, String fieldValue, ReferenceState state) {
		fieldValue = foldedLinePattern.replaceAll(fieldValue, " ");
		String fieldNameLower = StringUtils.toLowerCase(fieldName);
		// An unknown name gives an index that matches no case, so the method returns false.
		int fieldId = knownHeaderNames.indexOf(fieldNameLower);

		switch (fieldId) {
		case 0: // content-type

			RegexMatch matcher = tokenPattern.match(fieldValue);
			if (!matcher.found) {
				throw new ConverterStateException("Bad Content-Type declaration.");
			}

			String contentType = StringUtils.toLowerCase((String) matcher.groups().group(1).value);
			state.contentType = contentType;

			// multipartKind is 0 for non-multipart types, 1 for related, 2 for alternative, 3 for
			// other multipart subtypes and 4 for signed.
			int multipartKind = 4;

			if (!StringUtils.startsWith(5, contentType, "multipart/")) {
				multipartKind = 0;
			}
			else {
				// substring(10) drops the ten characters of "multipart/"; for example,
				// "multipart/related" gives "related", which is index 10, so the kind is 1.
				int index = knownHeaderNames.indexOf(contentType.substring(10));
				switch (index) {
				case 10: // related:
					multipartKind = 1;
					break;
				case 11: // alternative:
					multipartKind = 2;
					break;
				case 12: // signed:
					break;
				default:
					multipartKind = 3;
				}
			}

			state.multipartKind = multipartKind;

			// Parameter matching starts after the type token.
			int from = matcher.matchLength();
			for (matcher = parameterPattern.matchFrom(from, fieldValue); matcher.found; matcher = parameterPattern.matchFrom(from, fieldValue)) {
				String parameterValue;
				int parameterId = knownHeaderNames.indexOf(StringUtils.toLowerCase((String) matcher.groups().group(1).value));

				switch (parameterId) {

				case 5: // boundary
					state.boundary = extractHeadingValue(matcher);
					break;

				case 6: // charset
					parameterValue = extractHeadingValue(matcher);
					state.charset = StringUtils.toLowerCase(parameterValue);
					break;

				case 8: // name:
					parameterValue = StringUtils.toLowerCase(extractHeadingValue(matcher));
					break;

				case 7: // type:
					state.type = StringUtils.toLowerCase(extractHeadingValue(matcher));
					break;

				case 9: // start:
					parameterValue = StringUtils.toLowerCase(extractHeadingValue(matcher));
					// The start value is lower-cased before its angle brackets or trim characters
					// are removed.
					state.start = unquote(parameterValue);

					break;

				default:
				}

				from += matcher.matchLength();
			}

			// A multipart type with no boundary parameter is rejected.
			if (state.boundary.length() == 0 && state.multipartKind != 0) {
				throw new ConverterStateException("Boundary is missing in MIME heading with multipart Content-Type.");
			}

			return true;

		case 1: // content-transfer-encoding
			state.transferEncoding = StringUtils.toLowerCase(fieldValue);

			return true;

		case 2: // content-id
			state.contentId = unquote(fieldValue);

			return true;

		case 3: // content-location
			// Strips one pair of surrounding double quotes. A value of a single quote character is
			// left as it is.
			if (fieldValue.length() > 1 && fieldValue.charAt(0) == '"' && fieldValue.charAt(fieldValue.length() - 1) == '"') {
				fieldValue = fieldValue.substring(1, fieldValue.length() - 1);
			}

			// Keeps both the decoded form and the form with encoded words still in it.
			state.contentLocation = decodeEncodedWords(fieldValue);
			state.rawContentLocation = fieldValue;

			return true;

		case 4: // content-disposition

			matcher = tokenPattern.match(fieldValue);

			if (matcher.found) {
				// Any disposition type other than "attachment" is recorded as "inline".
				if (knownHeaderNames.indexOf(StringUtils.toLowerCase((String) matcher.groups().group(1).value)) != 13) {
					state.disposition = "inline";
				}
				else {
					state.disposition = "attachment";
				}

				from = matcher.matchLength();

				for (matcher = parameterPattern.matchFrom(from, fieldValue); matcher.found; matcher = parameterPattern.matchFrom(from, fieldValue)) {
					// Of the disposition parameters, only filename is used; its encoded words are
					// decoded.
					if (knownHeaderNames.indexOf(StringUtils.toLowerCase((String) matcher.groups().group(1).value)) == 14) {
						state.fileName = decodeEncodedWords(extractHeadingValue(matcher));
					}

					from += matcher.matchLength();
				}
			}

			// Set even when no disposition token matched.
			state.hasDisposition = true;

			return true;
		}

		// Unrecognized fields return false, so parseHeading does not count them.
		return false;
	}
}
