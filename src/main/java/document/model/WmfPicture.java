/*
 * Writes WMF bytes as a presentation record: a fixed header, the "METAFILEPICT" string, a length
 * and then the raw bytes.
 */
package document.model;

import app.io.RawSource;

public final class WmfPicture extends OlePresentation {
  public byte[] data;

  public WmfPicture(byte[] bytes) {
    this.data = bytes;
  }

  @Override
  public final void writeTo(RawSource out) {
    out.writeInt(1281);
    out.writeInt(5);
    OleUtil.writeOptionalString(out, "METAFILEPICT");
    out.writeInt(0);
    out.writeInt(0);
    byte[] bytes = data;
    // The length written is the data length plus 8; for example, 100 bytes of data give 108.
    out.writeInt(bytes.length + 8);
    out.writeInt(0);
    out.writeInt(0);
    int length = bytes.length;
    out.stream.write(bytes, 0, length);
  }

  /**
   * Leaves data null, so data must be set before writeTo is called.
   */
  public WmfPicture() {
  }
}
