/*
 * Holds a mode, version, data object and compressed flag, with a shared instance created lazily
 * under double-checked locking on lock. subset turns byte data into a new Flags holding a header
 * plus a transformed payload; buildLayout splits rule groups into id-keyed style lists and
 * remaining rule sets for a StyleResolver; createRun prepares a StylesheetCollector. Copies keep
 * only mode and version.
 */
package document.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import app.io.ArrayByteSource;
import app.io.ByteSink;
import app.io.ByteState;
import app.io.Encoder;
import app.io.EncodedStream;
import app.io.FloatMath;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.StyleSet;
import docx.writer.FontSpec;

public class Flags {
  /**
   * volatile so the double-checked lock in getInstance publishes a fully built object.
   */
  public static volatile Flags instance;
  public static final Object lock = new Object();

  public int mode;
  public int version;
  public int defaultValue;
  public final Object data;
  public final boolean compressed;

  public Flags() {
    this.mode = 0;
    this.version = 7;
    this.data = new ParsedDocument();
    this.compressed = true;
  }

  public static Flags getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          // Flags(0) uses version 0, not the 7 of the no-argument constructor.
          instance = new Flags(0);
        }
      }
    }
    return instance;
  }

  public Flags copy() {
    return new Flags(this);
  }

  /**
   * Returns null without byte data and this when mode is 0. Otherwise payloads under 4 * 1048576
   * bytes are transformed by FloatMath.transform with flag 4, and larger ones are copied with each
   * byte XORed with 80 and flag 0x10000000; compressed adds bit 1.
   */
  public Flags subset(String charsetName) {
    byte[] fontData = (byte[]) data;
    if (fontData == null) {
      return null;
    }
    if (mode == 0) {
      return this;
    }

    Encoder encoder = new Encoder();
    StreamReader writer = new StreamReader(0);
    byte[] result;

    try {
      byte[] encoded;
      int flags;

      if (fontData.length < 4 * 1048576) {
        encoded = FloatMath.transform(fontData);
        flags = 4;
      }
      else {
        encoded = new byte[fontData.length];
        System.arraycopy(fontData, 0, encoded, 0, encoded.length);
        for (int i = 0; i < encoded.length; i++) {
          // & 0xFF makes the byte unsigned before the XOR, and the cast keeps the low 8 bits.
          encoded[i] = (byte) ((encoded[i] & 0xFF) ^ 80);
        }
        flags = 0x10000000;
      }

      if (encoded == null) {
        result = null;
      }
      else {
        if (compressed) {
          flags |= 1;
        }

        RawSource stream = new RawSource(writer, 0);

        ArrayByteSource source = new ArrayByteSource();
        source.data = fontData;
        ByteSink sink = source.openStream();

        EncodedStream out;
        try {
          out = encoder.create(sink, charsetName);
          out.source = source;
        } finally {
          sink.close();
        }

        int code = encoder.encode(stream, out, new byte[0]);
        long pos = stream.stream.position();

        // After encoding, the stream goes back to position 0 for four header ints and then to the
        // saved position for the payload. The first int is the payload length plus the encoder's
        // result read as unsigned, so 1000 payload bytes and a result of 24 give 1024.
        stream.stream.setPosition(0);
        // header: total size, payload size, format marker, flags
        stream.writeInt((int) (encoded.length + (code & 0xFFFFFFFFL)));
        stream.writeInt(encoded.length);
        stream.writeInt(0x20002);
        stream.writeInt(flags);

        stream.stream.setPosition(pos);
        stream.stream.write(encoded, 0, encoded.length);

        result = writer.finish();
      }
    } finally {
      writer.close();
    }

    if (result == null) {
      return null;
    }

    // The new Flags has mode 0, so calling subset on it returns it unchanged.
    return new Flags(result, 0, this.version, compressed);
  }

  /**
   * Each IdToken part adds the group's style to a list under the token name in fontSpec.data. A
   * group with ids and other parts keeps only the other parts as a new rule set, a group made only
   * of ids yields no rule set, and a group without ids is kept whole. Example [id "a", tag]: the
   * style under "a" and a rule set for [tag].
   */
  public StyleResolver buildLayout(Collection<RuleGroup> rules) {
    ElementConverter converter = new ElementConverter(0);
    converter.mode = mode;
    converter.version = version;

    StyleWriter styleWriter = new StyleWriter(0);
    Cursor4 cursor = new Cursor4(5);
    cursor.version = version;

    Operator2 operator = new Operator2(4);
    operator.compressed = compressed;

    StyleResolver resolver = new StyleResolver();

    FontSpec fontSpec = new FontSpec(5, (byte) 0);
    fontSpec.data = new HashMap<String, Object>();

    int size = rules.size();
    ArrayList<RuleSet> rulesetList = new ArrayList(size);

    Iterator<RuleGroup> it = rules.iterator();
    while (it.hasNext()) {
      RuleGroup group = it.next();

      SelectorPart[] parts = group.parts;
      int length = parts.length;
      ComputedStyle style = group.style;

      boolean hasId = false;
      for (int i = 0; i < length; i++) {
        SelectorPart part = parts[i];
        if (part instanceof IdToken) {
          String name = ((IdToken) part).name;
          // fontSpec.count is assigned only after the loop, so this test sees the value the
          // constructor left.
          if (fontSpec.count == 2) {
            name = StringUtils.normalize(name);
          }

          HashMap<String, Object> map = (HashMap<String, Object>) fontSpec.data;
          ArrayList<ComputedStyle> list = null;
          boolean found = false;
          // A null name skips the lookup and gets a new list stored under null.
          if (name != null && map.containsKey(name)) {
            list = (ArrayList<ComputedStyle>) map.get(name);
            found = true;
          }
          if (!found) {
            list = new ArrayList<ComputedStyle>();
            StyleSet.setObject(map, name, list);
          }
          ListUtil.add(list, style);
          hasId = true;
        }
      }

      if (hasId) {
        if (parts.length > 1) {
          ArrayList<SelectorPart> tokens = new ArrayList<SelectorPart>();

          for (SelectorPart part : parts) {
            if (!(part instanceof IdToken)) {
              ListUtil.add(tokens, part);
            }
          }

          if (tokens.size() > 0) {
            SelectorPart[] remaining = tokens.toArray(new SelectorPart[0]);
            group = new RuleGroup(remaining, style);
            ListUtil.add(rulesetList, new RuleSet(group, mode));
          }
        }
      }
      else {
        ListUtil.add(rulesetList, new RuleSet(group, mode));
      }
    }

    fontSpec.context = rulesetList.toArray(new RuleSet[0]);
    fontSpec.count = mode;

    resolver.spec = fontSpec;
    resolver.converter = converter;
    resolver.writer = styleWriter;
    resolver.cursor = cursor;
    resolver.mode = mode;
    // data is cast to ByteState here, so this needs a Flags built with a ByteState.
    resolver.state = (ByteState) data;
    resolver.operator = operator;
    resolver.mappings = new ArrayList<>();
    return resolver;
  }

  public Flags(int mode) {
    this(mode, 0, ByteState.DEFAULT, false);
  }

  /**
   * Null data throws NullPointerException with the message fontData.
   */
  public Flags(byte[] data, int mode, int version, boolean compressed) {
    if (data == null) {
      throw new NullPointerException("fontData");
    }
    this.data = data;
    this.mode = mode;
    this.version = version;
    this.compressed = compressed;
  }

  /**
   * Takes mode and version from the source; data becomes a new ParsedDocument and compressed is
   * true whatever the source held.
   */
  public Flags(Flags other) {
    this.mode = 0;
    this.version = 7;
    this.data = new ParsedDocument();
    this.compressed = true;
    if (other != null) {
      this.mode = other.mode;
      this.version = other.version;
    }
  }

  public Flags(int mode, int version, ByteState data, boolean compressed) {
    this.mode = mode;
    this.version = version;
    this.data = data;
    this.compressed = compressed;
  }

  /**
   * A null runId becomes an empty base href; the collector gets the mode as scope flags and a
   * fresh anchor with an empty map and id set.
   */
  public StylesheetCollector createRun(String runId, DocWriterState state) {
    StylesheetCollector stylesheet = new StylesheetCollector();
    stylesheet.resourceLoader = state;
    stylesheet.visited = new IdSet();
    stylesheet.baseHref = runId;
    if (runId == null) {
      stylesheet.baseHref = "";
    }
    stylesheet.scopeFlags = mode;

    Anchor anchor = new Anchor(26, false);
    anchor.map = new HashMap<>();
    anchor.ids = new IdSet();

    stylesheet.context = anchor;
    return stylesheet;
  }

}
