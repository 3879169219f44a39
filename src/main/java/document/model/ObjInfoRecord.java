package document.model;

import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.Storage;

/**
 * The ObjInfo stream of an embedded object.
 */
public final class ObjInfoRecord extends DocxWriterBase {

  public int flags;
  public int size;
  public int typeId;

  /**
   * Reads the ObjInfo stream from the storage if present.
   * 
   * @param document
   *          Document source to deserialize information from.
   * @return Newly constructed object if the object info stream exists and
   *         is not empty; otherwise a <code>null</code> reference.
   */
  public static ObjInfoRecord read(final Storage document) {
    if (document.indexOf("\u0003ObjInfo") < 0)
      return null;

    StreamReader stream = document.openStream("\u0003ObjInfo");
    if (stream.length() == 0)
      return null;

    ObjInfoRecord record = new ObjInfoRecord();
    RawSource reader = new RawSource(stream, 1);
    record.size = 0;
    record.typeId = reader.readShort() & 0xFFFF;
    record.size = reader.readShort() & 0xFFFF;
    if (StringUtils.hasRemaining(reader, 2)) {
      record.flags = reader.readShort() & 0xF;
    }
    return record;
  }

  /**
   * Gets the name of the stream.
   */
  @Override
  public String getElementName() {
    return "\u0003ObjInfo";
  }

  @Override
  public void writeBytes(final RawSource writer) {
    writer.writeShort((short) this.typeId);
    writer.writeShort((short) this.size);
    writer.writeShort((short) this.flags);
  }
}
