/*
 * The integer kind, fixed at construction, selects behaviour across several interfaces: evaluating
 * document fields from built-in properties, filtering tokens and classifying separator characters.
 * evaluate, accepts and isSeparator branch on kind, while the styled-text factory methods, angle
 * and the index mappings act the same for every kind. The static loadPresets reads a resource line
 * by line into a map keyed by the text inside each line's first tag.
 */
package document.model;

import common.DateTime;
import common.DateTimeSettings;
import common.Element;
import common.LineReader;
import common.MathUtil;
import common.ObjectUtil;
import common.Platform;
import common.PlatformInfo;
import common.ResourceStream;
import common.Support;
import app.io.TextBuilder;
import app.io.TextSequence;
import common.TextSequenceFactory;
import java.util.HashMap;

public class TokenKind implements FieldEvaluator, TextSequenceFactory, SelectionFilter, BoxFactory, Operator
{
	public final int kind;

	public TokenKind(int kind)
	{
		this.kind = kind;
	}

	/**
	 * A control read from its OLE storage (OleObjectFactory's fallback for an unknown class).
	 */
	public TokenKind(app.io.Storage target)
	{
		// The storage is never read, and the result is always an instance of kind 0.
		this(0);
	}

	private void onEnter(int value)
	{
	}

	private void onLeave(int value)
	{
	}

	@Override
	public double angle(double x, double y)
	{
		// The arguments reach atan2 as (y, x), which gives degrees from -180 to 180; for example,
		// angle(0, 1) returns 90.
		return MathUtil.toDegrees(Math.atan2(y, x));
	}

	@Override
	public FieldValue evaluate(Document document, FieldArguments arguments)
	{
		// Kinds 8 to 23 each pick one document property, and every other kind, including 0, falls
		// through to the title. The comments, keywords, subject and title branches first write any
		// argument text into the property, so evaluating them with text changes the document: kind
		// 14 with text "a,b" sets the keywords to "a,b" and returns that.
		switch (this.kind)
		{
			case 8:
			{
				String author = AuthorField.getAuthor(document, arguments);
				return new StringValue(author);
			}
			case 9:
			{
				BuiltInProperties properties = document.builtInProperties;
				String text = arguments.getText();
				if (text != null)
					properties.get("Comments").setValue(text);
				String comments = properties.getComments();
				return new StringValue(comments);
			}
			case 10:
			{
				Object syncRoot = DateValue.syncRoot;
				DateTime created = document.builtInProperties.getCreatedTime();
				int mode = DateTimeSettings.mode;
				// Each date kind normalizes the stored time and wraps it in a DateValue whose
				// first argument is 0.
				DateTime value = created.normalize();
				return new DateValue(0, value);
			}
			case 11:
			{
				int editingTime = document.builtInProperties.getTotalEditingTime();
				return new IntegerValue(editingTime);
			}
			case 12:
			{
				String fileName = FileNameField.getFileName(document, arguments);
				return new StringValue(fileName);
			}
			case 13:
			{
				// Kind 13 returns 0 without reading the document.
				return new IntegerValue(0);
			}
			case 14:
			{
				BuiltInProperties properties = document.builtInProperties;
				String text = arguments.getText();
				if (text != null)
					properties.setKeywords(text);
				String keywords = properties.getKeywords();
				return new StringValue(keywords);
			}
			case 15:
			{
				String lastSavedBy = document.builtInProperties.getLastSavedBy();
				return new StringValue(lastSavedBy);
			}
			case 16:
			{
				int characterCount = document.builtInProperties.getCharacterCount();
				return new IntegerValue(characterCount);
			}
			case 17:
			{
				// The page count comes from the layout model obtained through getLayout(true).
				int pageCount = ((LayoutModel) document.getLayout(true).model).getPages().getCount(3);
				return new IntegerValue(pageCount);
			}
			case 18:
			{
				int wordCount = document.builtInProperties.getWordCount();
				return new IntegerValue(wordCount);
			}
			case 19:
			{
				Object syncRoot = DateValue.syncRoot;
				DateTime printed = document.builtInProperties.getLastPrinted();
				int mode = DateTimeSettings.mode;
				DateTime value = printed.normalize();
				return new DateValue(0, value);
			}
			case 20:
			{
				int revisionNumber = document.builtInProperties.getRevisionNumber();
				return new IntegerValue(revisionNumber);
			}
			case 21:
			{
				Object syncRoot = DateValue.syncRoot;
				DateTime saved = document.builtInProperties.getLastSavedTime();
				int mode = DateTimeSettings.mode;
				DateTime value = saved.normalize();
				return new DateValue(0, value);
			}
			case 22:
			{
				BuiltInProperties properties = document.builtInProperties;
				String text = arguments.getText();
				if (text != null)
					properties.setSubject(text);
				String subject = properties.getSubject();
				return new StringValue(subject);
			}
			case 23:
			{
				String template = TemplateField.getTemplate(document, arguments);
				return new StringValue(template);
			}
			default:
			{
				BuiltInProperties properties = document.builtInProperties;
				String text = arguments.getText();
				if (text != null)
					properties.setTitle(text);
				String title = properties.getTitle();
				return new StringValue(title);
			}
		}
	}

	@Override
	public TextSequence fromString(String text)
	{
		return TextRun.parse(text);
	}

	@Override
	public boolean accepts(Token token)
	{
		switch (kind)
		{
			case 4:
				// Kind 4 accepts a token only when the classifier gives its value a non-zero
				// class; every other kind accepts every token.
				return CharClassifier.classify(token.value) != 0;
			default:
				return true;
		}
	}

	@Override
	public TextBuilder builderWithCapacity(int capacity)
	{
		return new StyledTextBuffer(capacity);
	}

	@Override
	public TextBuilder builderFrom(TextSequence sequence)
	{
		// The sequence must be a TextRun, or the cast throws ClassCastException.
		return new StyledTextBuffer((TextRun) sequence);
	}

	@Override
	public TextBuilder emptyBuilder()
	{
		return new StyledTextBuffer(0);
	}

	@Override
	public TextSequence emptySequence()
	{
		return TextRun.EMPTY;
	}

	@Override
	public int mapIndex(int value)
	{
		int currentKind = this.kind;
		// Returns its input unchanged for every kind, and mapValue does the same.
		return value;
	}

	@Override
	public boolean isNullOrEmpty(TextSequence sequence)
	{
		return sequence == null || sequence.getLength() == 0;
	}

	@Override
	public int mapValue(int value)
	{
		int currentKind = this.kind;
		return value;
	}

	@Override
	public void onValue(int value)
	{
		int currentKind = this.kind;
	}

	@Override
	public boolean isSeparator(char c)
	{
		// Kind 0 counts only the fourteen listed punctuation characters as separators, so '-' is
		// one and 'a' is not. Every other kind treats every character as a separator.
		switch (kind)
		{
			case 0:
				switch (c)
				{
					case '(':
					case ')':
					case ':':
					case ';':
					case ',':
					case '-':
					case '.':
					case '/':
					case '[':
					case '\\':
					case ']':
					case '{':
					case '|':
					case '}':
						return true;
					default:
						return false;
				}
			default:
				return true;
		}
	}

	public boolean isSupported()
	{
		return false;
	}

	public TokenKind(String contentType)
	{
		// Fixes kind 27; the content type goes to checkNotNull and is not stored.
		this.kind = 27;
		ObjectUtil.checkNotNull(contentType, "contentType");
	}

	public TokenKind(Element element)
	{
		this.kind = 25;
		ElementInfo info = ElementInfo.of(element);
		// Kind 25; the element is registered only when its info exists and has bit 0x1000 set.
		if (info != null && (info.flags & 0x1000) != 0)
			ElementRegistry.register(element);
	}

	/**
	 * Declared volatile so that a map assigned by one thread is seen by others; loadPresets
	 * returns a new map and does not assign this field.
	 */
	public static volatile HashMap presets;

	public static HashMap loadPresets()
	{
		PlatformInfo platform = Platform.current;
		ResourceStream inputStream = Support.openResource("Aspose.Words.Resources.PresetTextWarpDefinitions.xml", Document.class);
		LineReader reader = new LineReader(inputStream);

		try
		{
			HashMap result = new HashMap<>(190);

			// Skip XML declaration.
			reader.readLine();

			// Skip root opening.
			reader.readLine();

			// Read content.
			while (true)
			{
				String line = reader.readLine();
				// Reading stops at the end of input or at the line that holds the closing root
				// tag. The two lines skipped above are thrown away unread, so the declaration and
				// the root opening must each sit on a line of their own.
				if (line == null || Support.contains(5, line, "</presetTextWarpDefinitions>"))
					return result;

				// The key is the name of the first tag on the line.
				int openTagStart = Support.indexOf(5, line, "<");
				int openTagEnd = Support.indexOf(5, line, ">");
				// The end index reduces to openTagEnd, so the key is the text between the first
				// '<' and the first '>'; for "  <arc>..." that is indexes 3 to 5, "arc".
				String key = line.substring(openTagStart + 1, openTagEnd - openTagStart - 1 + openTagStart + 1);

				ObjectUtil.putValue(result, key, line);
			}
		}
		finally
		{
			// Closes the reader on the normal return and on any exception.
			reader.close();
		}
	}

	public static final Object lock = new Object();

	/**
	 * Shared instances; kind 0 gives the punctuation separator set and kind 4 the classifier-based
	 * token filter.
	 */
	public static final TokenKind zeroKind = new TokenKind(0);

	public static final TokenKind oneKind = new TokenKind(1);

	public static final TokenKind threeKind = new TokenKind(3);

	public static final TokenKind fourKind = new TokenKind(4);

	public static final TokenKind fiveKind = new TokenKind(5);

}
