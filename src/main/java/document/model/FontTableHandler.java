/*
 * Reads an RTF font table group and fills the parse context's font list. Control words build up a
 * PartRef entry (index, charset, family, pitch, scheme flags), text events add its name, alternate
 * name, panose bytes or embedded font data, and commitFont stores a finished entry under its
 * index. A new \f or startFont commits the entry being built before starting another. When the
 * table group ends, endGroup commits the last entry and sets the default run fonts on the context
 * attributes and the document's default style.
 */
package document.model;

import java.util.HashMap;
import app.io.ByteReader;
import app.io.CharsetUtils;
import app.io.FontNames;
import app.io.NameIndex;
import app.io.StringUtils;

public final class FontTableHandler extends ElementResult {
   /**
    * The position of a word in this index selects the branch in handleControlWord, so the order
    * must match those case numbers.
    */
   public static final NameIndex STYLE_KEYWORDS = new NameIndex(new String[]{"\\f", "\\fcharset", "\\fnil", "\\froman", "\\fswiss", "\\fmodern", "\\fscript", "\\fdecor", "\\fprq"});
   /**
    * Entry being built; replaced by a new PartRef each time a named entry is committed.
    */
   public PartRef fontEntry;
   /**
    * Charset derived from the last font name, used by commitFont when no charset was given.
    */
   public int family;
   /**
    * Font index from the last \f; commitFont skips entries whose index is negative.
    */
   public int pendingIndex;
   /**
    * Font scheme value found for a control word, stored with the entry.
    */
   public int pendingFlags;
   /**
    * Code page from the last \fcharset, put back into the context when a nested group closes.
    */
   public int lastWidth;

   @Override
   public final void handleControlWord(AttributeEvent event) {
      String keyword = event.readText();
      switch(STYLE_KEYWORDS.indexOf(keyword)) {
      case 0:
         // An \f commits the current entry only if it already has a name; an \f seen before any
         // name just replaces the index of the entry in progress.
         if (StringUtils.isNotEmpty(this.fontEntry.name)) {
            this.commitFont();
            this.fontEntry = new PartRef();
            this.pendingIndex = 0;
            this.fontEntry.setCharset(-1);
            this.pendingFlags = 0;
         }

         this.pendingIndex = event.readInt();
         return;
      case 1: {
         this.fontEntry.setCharset(event.readInt());
         int charset = this.fontEntry.getCharset();
         ParseContext context = this.context;
         // The charset is turned into a code page, falling back to the default code page, and kept
         // in both the context and lastWidth.
         context.codePage = this.lastWidth = CharsetUtils.toCodePage(charset, context.defaults.codePage);
         return;
      }
      // \fnil through \fdecor set families 0 to 5 in keyword order.
      case 2:
         this.fontEntry.fontFamily = 0;
         return;
      case 3:
         this.fontEntry.fontFamily = 1;
         return;
      case 4:
         this.fontEntry.fontFamily = 2;
         return;
      case 5:
         this.fontEntry.fontFamily = 3;
         return;
      case 6:
         this.fontEntry.fontFamily = 4;
         return;
      case 7:
         this.fontEntry.fontFamily = 5;
         return;
      case 8:
         this.fontEntry.pitch = event.readInt();
         return;
      // An unlisted word is looked up as a font scheme name; Integer.MIN_VALUE means no match, and
      // the word then goes to handleUnknown.
      default: {
         String name = event.readText();
         int scheme = ThemeColorNames.fontSchemes.lookup(name);
         if (scheme != Integer.MIN_VALUE) {
            this.pendingFlags = scheme;
            return;
         }

         this.handleUnknown(event);
         return;
      }
      }
   }

   @Override
   public final void handleText(AttributeEvent event) {
      // The current element type decides what the text is: 2 the font name, 3 the alternate name,
      // 4 panose bytes, 5 embedded font data; other types are ignored.
      int type = this.getState().element.getType();
      if (type != 2) {
         if (type == 3) {
            PartRef entry = this.fontEntry;
            String text = event.rawBuffer.toString();
            if (text == null) {
               entry.getClass();
               throw new NullPointerException("value");
            }

            entry.altName = text;
            return;
         }

         if (type != 4) {
            if (type == 5) {
               StyleRoot properties = this.context.document.properties;
               // embedSubset is cleared first and set again if any record has the subset bit.
               properties.embedSubset = false;
               int length = event.rawBuffer.length();
               int next;

               // Each embedded font record starts with its size in bytes, hex encoded.
               for(int offset = 0; offset < length; offset = next) {
                  // Parsing stops when fewer than 8 hex characters remain or the size is not
                  // positive or exceeds the remaining bytes. Example: 400 hex characters at offset
                  // 0 hold 200 bytes, so a size of 120 is accepted and the next record starts at
                  // offset 240.
                  if (length - offset < 8) {
                     break;
                  }

                  int recordSize = ByteReader.readInt(0, StringUtils.fromHex(event.rawBuffer.substring(offset, offset + 8)));
                  if (recordSize <= 0 || recordSize > (length - offset) / 2) {
                     break;
                  }

                  int size = recordSize * 2;
                  StringBuilder text = event.rawBuffer;
                  // next is set before the checks below, so a skipped record still moves the
                  // offset past itself.
                  next = size + offset;
                  byte[] data = StringUtils.fromHex(text.substring(offset, next));
                  // Records shorter than 88 bytes, and those whose name offset or length would run
                  // past the data, are skipped.
                  if (data.length < 88) {
                     continue;
                  }

                  // The name offset is read as an unsigned 16-bit value at byte 82; the name
                  // length sits at that offset plus 86 and the name text starts at that offset
                  // plus 88.
                  int nameOffset = ByteReader.readShort(82, data) & 0xffff;
                  if (nameOffset > data.length - 88) {
                     continue;
                  }

                  short nameLength = ByteReader.readShort(nameOffset + 86, data);
                  if ((0xffff & nameLength) > data.length - 88 - nameOffset) {
                     continue;
                  }
                  // The name is decoded with CP1200, stripped of trailing NUL characters and
                  // lowercased before lookup; an unknown name logs a warning and uses style 0.
                  String styleName = StringUtils.trimEnd('\0', Encodings.CP1200.decode(nameOffset + 88, 0xffff & nameLength, data)).toLowerCase();
                  HashMap styles = FontStyles.NAMES;
                  int style;
                  int found;
                  if (styleName != null && styles.containsKey(styleName)) {
                     style = (Integer)styles.get(styleName);
                     found = 1;
                  } else {
                     style = 0;
                     found = 0;
                  }

                  if (found == 0) {
                     StringUtils.warn("Invalid embedded font style name: {0}.", styleName);
                     style = 0;
                  }

                  boolean subset;
                  // Bit 0 of the int at byte 12 marks the record as a subset.
                  if ((ByteReader.readInt(12, data) & 1L) != 0L) {
                     subset = true;
                  } else {
                     subset = false;
                  }

                  if (subset) {
                     properties.embedSubset = true;
                  }

                  this.fontEntry.addEmbeddedFont(0, data, style, subset);
               }
            }
         } else {
            byte[] panose = event.toBytes();
            // Panose data is kept only when it is exactly 10 bytes.
            if (panose.length == 10) {
               this.fontEntry.setPanose(panose);
               return;
            }
         }
      } else if (this.fontEntry != null && !StringUtils.isBlank(event.rawBuffer.toString()) && !";".equals(event.rawBuffer.toString())) {
         // Font names are taken only for a non-null entry and text that is neither blank nor a
         // lone semicolon.
         String name = event.readSymbol();
         // The charset is derived from the full name before any suffix is cut.
         this.family = FontNames.getCharset(name);
         PartRef entry = this.fontEntry;
         String suffix = name.substring(StringUtils.lastIndexOf(name, " ") + 1);
         // Drops a trailing charset suffix such as a script name from the font name.
         if (StringUtils.isNotEmpty(suffix) && FontNames.CHARSET_SUFFIXES.contains(suffix)) {
            int suffixLength = suffix.length();
            int nameLength = name.length();
            // The cut always leaves at least one character, and a name with no space is its own
            // suffix and stays whole. Example: a 10-character name with a 3-character suffix keeps
            // its first 6 characters.
            if (nameLength - 1 > suffixLength) {
               name = name.substring(0, nameLength - suffixLength - 1);
            }
         }

         if (name == null) {
            entry.getClass();
            throw new NullPointerException("name");
         }

         entry.name = name;
         return;
      }
   }

   @Override
   public final void endGroup() {
      // A nested group closing restores the code page saved at the last \fcharset. The table group
      // itself (type 2) commits the last entry, resets the context attributes to the default font
      // and fills the default style's fonts.
      int type = this.getState().element.getType();
      ParseContext context = this.context;
      if (type != 2) {
         context.codePage = this.lastWidth;
         return;
      }

      this.commitFont();
      AttributeMap attributes = context.attributes;
      attributes.clear();
      FontDefaults defaults = context.defaults;
      int defaultFont = defaults.defaultFont;
      // A default font of -1 falls back to font 0.
      ThemeColor font = context.getFont(defaultFont == -1 ? 0 : defaultFont);
      attributes.set(230, font);
      attributes.set(240, font);
      boolean themed = font.isThemeFont();
      WordDocument document = context.document;
      if (!themed) {
         FontLookup lookup = document.getFontInfo();
         String name = font.getName();
         String[] knownFonts = FontNames.KNOWN_FONTS;
         // The default font also becomes attribute 235 when it is not a theme font and the font
         // lookup marks its name east Asian.
         if (lookup.find(0, name).eastAsian) {
            attributes.set(235, font);
         }
      }

      attributes.set(270, font);
      AttributeMap defaultAttributes = document.defaultStyle.attributes;
      int asciiFont = defaults.asciiFont;
      // Each default-style slot takes the matching default font, or a fixed theme font when that
      // default is -1.
      defaultAttributes.set(230, asciiFont != -1 ? context.getFont(asciiFont) : ThemeColor.theme(131073));
      int highAnsiFont = defaults.highAnsiFont;
      defaultAttributes.set(240, highAnsiFont != -1 ? context.getFont(highAnsiFont) : ThemeColor.theme(131076));
      int complexFont = defaults.complexFont;
      defaultAttributes.set(270, complexFont != -1 ? context.getFont(complexFont) : ThemeColor.theme(131074));
      int eastAsianFont = defaults.eastAsianFont;
      defaultAttributes.set(235, eastAsianFont != -1 ? context.getFont(eastAsianFont) : ThemeColor.theme(131075));
      int defaultEastAsian = context.defaults.eastAsianFont;
      // When a default east Asian font is set but the lookup does not mark its name east Asian,
      // option flag 65 is cleared.
      if (defaultEastAsian != -1) {
         String name = context.getFontName(defaultEastAsian);
         WordDocument target = context.document;
         FontLookup lookup = target.getFontInfo();
         String[] knownFonts = FontNames.KNOWN_FONTS;
         if (!lookup.find(0, name).eastAsian) {
            target.properties.options.setFlag(65, false);
         }
      }

      // The code page is reset to -1 once the table is done.
      context.codePage = -1;
   }

   @Override
   public final void commitPending() {
      this.commitFont();
   }

   @Override
   public final void startFont() {
      // Commits a named entry and starts a fresh one with index 0, charset -1 and no flags; an
      // unnamed entry is kept as it is.
      if (StringUtils.isNotEmpty(this.fontEntry.name)) {
         this.commitFont();
         this.fontEntry = new PartRef();
         this.pendingIndex = 0;
         this.fontEntry.setCharset(-1);
         this.pendingFlags = 0;
      }

   }

   @Override
   public final ElementResult onChild(ElementNode child) {
      // Child types 3 and 4 switch the context to the default code page and type 5 marks the
      // document as embedding fonts; these three stay with this handler, and other children get no
      // handler.
      int type = child.getType();
      ParseContext context = this.context;
      if (type != 3 && type != 4) {
         if (type != 5) {
            return null;
         }

         context.document.properties.embedFonts = true;
         return this;
      }

      context.codePage = context.defaults.codePage;
      return this;
   }

   public final void commitFont() {
      // An entry is stored only when its index is not negative and it has a name. A missing
      // charset (-1) takes the charset derived from the name, or 1 when that is -1 as well.
      if (this.pendingIndex >= 0 && StringUtils.isNotEmpty(this.fontEntry.name)) {
         PartRef entry = this.fontEntry;
         if (entry.charset == -1) {
            int fallback = this.family;
            entry.setCharset(fallback == -1 ? 1 : fallback);
         }

         this.context.fonts.put(this.pendingIndex, this.fontEntry, this.pendingFlags);
      }

   }

   public FontTableHandler(ParseContext context, int depth) {
      super(context, depth);
   }
}
