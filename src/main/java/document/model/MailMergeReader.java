/*
 * Handles the mail merge groups of an RTF stream, dispatching on the type of the element at the
 * top of context.states and, for control words, on the word's position in mailMergeTokens.
 * Settings for the whole merge go straight into the document's shared mail merge data. Each field
 * entry (type 251) and form entry (type 254) is built in its own object between beginElement and
 * finishElement and then appended to a list. Element types it does not handle go to the
 * RtfStateHandler base class.
 */
package document.model;

import app.io.Charset;
import app.io.NameIndex;
import app.io.StringUtils;

/**
 * Parses mail merge related information read from RTF control words.
 *
 */
public final class MailMergeReader extends RtfStateHandler {
  public final static NameIndex mailMergeTokens = new NameIndex(new String[] { "\\mmodsocoldelim", "\\mmjdsotype",
      "\\mmodsofhdr", "\\mmodsocolumn", "\\mmodsoactive", "\\mmodsohash", "\\mmfttypenull", "\\mmfttypedbcolumn",
      "\\mmfttypeaddress", "\\mmfttypesalutation", "\\mmfttypemapped", "\\mmfttypebarcode", "\\mmodsofmcolumn",
      "\\mmodsodynaddr", "\\mmodsolid" });

  @Override
  public final void handleStartElement(AttributeEvent t) {
    TextRunProperties2 current;
    switch (currentElementType()) {
    // Type 244 writes the delimiter, read as a character code, the data source type and the header
    // flag straight into the shared data.
    case 244:
      switch (mailMergeTokens.indexOf(t.readText())) {
      case 0:
        currentRunProps().columnDelimiter = (char) t.readInt();
        break;
      case 1:
        currentRunProps().dataSourceType = t.readInt();
        break;
      case 2:
        currentRunProps().firstRowHeader = t.isNonZeroSingleDigit();
        break;
      }
      break;
    case 251:
      switch (mailMergeTokens.indexOf(t.readText())) {
      case 12:
        current = mergeSettings;
        final int offset = t.readInt();
        // negative values leave the previous offset untouched
        if (offset >= 0) {
          current.offset = offset;
        }
        break;
      case 13:
        current = mergeSettings;
        current.hidden = t.isNonZeroSingleDigit();
        break;
      case 14:
        current = mergeSettings;
        current.languageId = t.readInt();
        break;
      // All six field type words land here; the word's index is read again below to tell them
      // apart.
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        current = mergeSettings;
        // Only a database column (position 7) gives type 0, a column mapping; every other field
        // type gives 1, no mapping.
        current.type = mailMergeTokens.indexOf(t.readText()) == 7 ? 0 : 1;
        break;
      }
      break;
    // Type 254 fills formSettings, which beginElement created when this group opened.
    case 254:
      switch (mailMergeTokens.indexOf(t.readText())) {
      case 3:
        formSettings.column = t.readInt();
        break;
      case 4:
        formSettings.active = t.isNonZeroSingleDigit();
        break;
      case 5:
        formSettings.hash = t.readInt();
        break;
      }
      break;
    default:
      super.handleStartElement(t);
    }
  }

  @Override
  public final void handleText(AttributeEvent t) {
    switch (currentElementType()) {
    // Text directly inside 251 is ignored; 252 and 253 write into mergeSettings, the object
    // created when the last 251 group began.
    case 251:
    case 252:
    case 253: {
      final int c = currentElementType();
      if (c == 252) {
        mergeSettings.fontName = t.readSymbol();
      } else if (c == 253) {
        mergeSettings.altName = t.readSymbol();
      }
    }
      break;
    case 255:
      // The name passes through code page 1200 before it is stored; the 246 case decodes raw bytes
      // with the same code page.
      formSettings.name = Charset.forCodePage(1200).convert(t.readSymbol());

      break;
    case 246:
      currentRunProps().dataSource = Charset.forCodePage(1200).decode(t.toBytes());
      break;
    case 245:
      // Text from 245 is used only while dataSource equals the empty string, so a value already
      // set, such as one from 246, is kept.
      if (StringUtils.areEqual(currentRunProps().dataSource, "")) {
        currentRunProps().dataSource = (t.readSymbol());
      }
      break;
    case 248:
      currentRunProps().headerSource = (t.readSymbol());
      break;
    case 247:
      currentRunProps().query = (t.readSymbol());
      break;
    case 249:
    case 250:
      break;
    default:
      super.handleText(t);
    }
  }

  /**
   * Every call returns the same document-level mail merge data, so all writes through it land in
   * one object for the whole parse.
   */
  public final MailMergeData currentRunProps() {
    return context.document.settings.mailMerge.data;
  }

  public final int currentElementType() {
    return this.context.states.peek().element.getType();
  }

  public MailMergeReader(ParseContext context) {
    super(context);
  }

  @Override
  public final void beginElement(AttributeEvent current) {
    // A fresh object per group gives each 251 or 254 group its own entry; reusing one would make
    // finishElement append the same object repeatedly.
    switch (currentElementType()) {
    case 251:
      mergeSettings = new TextRunProperties2();
      break;
    case 254:
      formSettings = new LabelItem();
      break;
    default:
      super.beginElement(current);
    }
  }

  @Override
  public final ElementResult createChildHandler(ElementNode e) {
    // Returns this handler for types 245 to 255 so their control words and text reach the methods
    // above; any other type gets the base class's handler.
    switch (e.getType()) {
    case 245:
    case 246:
    case 247:
    case 248:
    case 249:
    case 250:
    case 251:
    case 252:
    case 253:
    case 254:
    case 255:
      return this;
    default:
      return super.createChildHandler(e);
    }
  }

  public LabelItem formSettings;

  public TextRunProperties2 mergeSettings;

  @Override
  public final void finishElement() {
    switch (currentElementType()) {
    case 251:
      currentRunProps().fieldSettings.add(mergeSettings);
      break;
    case 254:
      currentRunProps().labelItems.append(formSettings);
      break;
    default:
      super.finishElement();

    }

  }

}
