/*
 * Handles latent-style control words while reading RTF. The "def" words write defaults straight
 * into the document's shared latent-style record, while per-entry words set this parser's fields.
 * Inside elements of type 117 the text names a built-in style. The fields then become one
 * CharacterStyle stored in the record and are reset to the record's defaults for the next entry.
 * Nested 117 elements reuse this same parser, so the fields carry over between them.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;

public final class LatentStyleParser extends RtfStateHandler
{
  public boolean locked;
  public boolean quickFormat;
  public boolean semiHidden;
  public int priority;
  public boolean unhideUsed;
  public static final NameIndex latentKeywords = new NameIndex(new String[] { "\\lsdstimax", "\\lsdlockeddef", "\\lsdsemihiddendef", "\\lsdunhideuseddef", "\\lsdqformatdef", "\\lsdprioritydef", "\\lsdsemihidden", "\\lsdunhideused", "\\lsdqformat", "\\lsdpriority", "\\lsdlocked" });

  public LatentStyleParser(ParseContext context)
  {
    super(context);
  }

  /**
   * Read fresh from the document on every call, so default changes made by earlier keywords are
   * seen by later loadFromRecord calls.
   */
  public final RecordState getCurrentRecord() {
    return context.document.styleSheet.latentStyles;
  }

  public final void loadFromRecord() {
    this.locked = getCurrentRecord().lockedDefault;
    this.quickFormat = getCurrentRecord().quickFormatDefault;
    this.semiHidden = getCurrentRecord().semiHiddenDefault;
    this.priority = getCurrentRecord().priorityDefault;
    this.unhideUsed = getCurrentRecord().unhideUsedDefault;
  }

  @Override
  public final void handleStartElement(AttributeEvent args) {
    String text = args.readText();
    // Cases are indexes into latentKeywords, e.g. "\lsdpriority" is 9 and "\lsdstimax" is 0;
    // unknown words go to the base handler.
    switch (latentKeywords.indexOf(text))
    {
    case 10:
      this.locked = args.isNonZeroSingleDigit();
      break;
    case 9:
      this.priority = args.readInt();
      break;
    case 8:
      this.quickFormat = args.isNonZeroSingleDigit();
      break;
    case 7:
      this.unhideUsed = args.isNonZeroSingleDigit();
      break;
    case 6:
      this.semiHidden = args.isNonZeroSingleDigit();
      break;
    case 5:
      getCurrentRecord().priorityDefault = args.readInt();
      break;
    case 4:
      getCurrentRecord().quickFormatDefault = args.isNonZeroSingleDigit();
      break;
    case 3:
      getCurrentRecord().unhideUsedDefault = args.isNonZeroSingleDigit();
      break;
    case 2:
      getCurrentRecord().semiHiddenDefault = args.isNonZeroSingleDigit();
      break;
    case 1:
      getCurrentRecord().lockedDefault = args.isNonZeroSingleDigit();
      break;
    case 0:
      getCurrentRecord().maxStyleIndex = args.readInt();
      break;
    default:
      super.handleStartElement(args);
    }
  }

  @Override
  public final void handleText(AttributeEvent args)
  {
    if (currentFrame().element.getType() == 117)
    {
      int id = BuiltInStyleNames.indexOf(StringUtils.trim(args.readSymbol(), StringUtils.WHITESPACE));
      // A looked-up id of 4094 is not stored, yet the fields are still reset below.
      if (id != 4094)
      {
        RecordState record = getCurrentRecord();
        CharacterStyle info = new CharacterStyle(id, this.locked, this.quickFormat, this.semiHidden, this.priority, this.unhideUsed);
        record.entries.put(id, info);
      }
      loadFromRecord();
    }
    else
    {
      super.handleText(args);
    }
  }

  @Override
  public final void beginElement(AttributeEvent args)
  {
    // Starting an entry resets the fields, so flags from a previous entry do not leak into it.
    if (currentFrame().element.getType() == 117)
    {
      loadFromRecord();
    }
    else
      super.beginElement(args);
  }

  @Override
  public final ElementResult createChildHandler(ElementNode args)
  {
    if (args.getType() == 117)
    {
      return this;
    }
    return super.createChildHandler(args);
  }
}
