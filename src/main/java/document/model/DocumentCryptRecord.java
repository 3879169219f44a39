/*
 * Serializes a record made of two texts, a 16-byte salt and a spin count through an
 * OdtTrackedChangesWriter, using its writer, charset state and RawSource context. load reads the
 * fields back in sequence and keeps them on this object. write emits the inherited name, the type
 * code from getType, and then each text preceded by a length computed from its charset-encoded
 * byte size.
 */
package document.model;

import app.io.Charset;
import app.io.RawSource;

public class DocumentCryptRecord extends VbaReference {

	public DocumentCryptRecord(String name2) {
		super(name2);
	}

	/**
	 * Set by load, not by the constructor, which hands its argument to the superclass; write emits
	 * both the inherited name and this value.
	 */
	public String name2;
	public String description;
	/**
	 * load reads exactly 16 bytes here, while write emits whatever array is held.
	 */
	public byte[] salt;
	public int spinCount;

	@Override
	public void load(final OdtTrackedChangesWriter odtFile) {
		odtFile.flushWriter();
		this.name2 = odtFile.readTextValue((Charset) odtFile.state);
		odtFile.flushWriter();
		((RawSource) odtFile.context).readShort();

		// write puts the values 22 and 62 ahead of the name; load reads that extra string only
		// when this marker is 22, and discards it.
		int c = odtFile.readUnsignedShort();
		if (c == 22)
			odtFile.readStringOrDefault(62);

		((RawSource) odtFile.context).readShort();
		odtFile.flushWriter();
		this.description = odtFile.readTextValue((Charset) odtFile.state);
		odtFile.flushWriter();
		((RawSource) odtFile.context).readShort();
		RawSource writer = (RawSource) odtFile.context;
		this.salt = writer.readBytes(16);
		this.spinCount = writer.readInt();
	}

	@Override
	public void write(final OdtTrackedChangesWriter odtFile) {
		final String name = this.name;
		odtFile.writeShortString(name, (short) 22);
		odtFile.writeEncodedString((short) 62, Charset.forCodePage(1200), name);
		odtFile.writeShort((short) this.getType());
		final String name2Value = this.name2;
		Charset ocharset =
				(Charset) odtFile.state;
		// The prefix is the encoded byte count plus 10, so a name2 that encodes to 6 bytes is
		// written as 16.
		int nullOffset = ocharset.encode(name2Value).length;
		odtFile.writeInt(10 + nullOffset);
		odtFile.writeBytesField(this.name2);
		odtFile.writeInt(0);
		((RawSource) odtFile.context).writeShort((short) 0);
		odtFile.writeShort((short) 48);
		// Same scheme with an offset of 30: a description that encodes to 10 bytes is written as
		// 40.
		odtFile.writeInt((ocharset.encode(this.description).length + 30));
		odtFile.writeBytesField(this.description);
		odtFile.writeInt(0);
		((RawSource) odtFile.context).writeShort((short) 0);
		final byte[] saltValue = this.salt;
		((RawSource) odtFile.context).writeAll(saltValue);
		odtFile.writeInt(this.spinCount);
	}

	@Override
	public int getType() {
		return 47;
	}

}
