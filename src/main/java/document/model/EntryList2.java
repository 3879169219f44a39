/*
 * Holds a list of table entries whose storage and binary layout depend on kind. Kinds 0 and 1 keep
 * int values in a GrowableIntArray, and kind 2 keeps strings in a StyledTextBuffer. read() adds
 * one entry per call from a RawSource. write() emits every stored entry in the matching record
 * shape, and getEntryCount() reports how many there are.
 */
package document.model;

import app.io.GrowableIntArray;
import app.io.RawSource;

public final class EntryList2 extends ReferenceTable {
  // selects one of three record layouts
  public final int kind;
  public final Object payload;

  public EntryList2(int kind) {
    this.kind = kind;
    // Only kind 2 gets the string buffer; getEntryCount, write and read cast the payload to the
    // type that matches the kind.
    switch (kind) {
      case 1:
        payload = new GrowableIntArray();
        break;
      case 2:
        payload = new StyledTextBuffer(9, (byte) 0);
        break;
      default:
        payload = new GrowableIntArray();
        break;
    }
  }

  @Override
  public final int getEntryType() {
    switch (kind) {
      case 0:
        return 8;
      case 1:
        return 10;
      default:
        return 2;
    }
  }

  @Override
  public final int getEntryCount() {
    switch (kind) {
      case 0:
        return ((GrowableIntArray) payload).size;
      case 1:
        return ((GrowableIntArray) payload).size;
      default:
        return ((StyledTextBuffer) payload).items.size();
    }
  }

  @Override
  public final void write(RawSource out) {
    switch (kind) {
      case 0:
        // Each kind-0 record is five shorts, and the stored value sits in the second one. A value
        // above 32767 is cast to short and written as its low 16 bits.
        for (int index = 0; index < ((GrowableIntArray) payload).size; index++) {
          out.writeShort((short) 0);
          out.writeShort((short) ((GrowableIntArray) payload).get(index));
          out.writeShort((short) 1);
          out.writeShort((short) 0);
          out.writeShort((short) 0);
        }
        return;
      case 1:
        for (int index = 0; index < ((GrowableIntArray) payload).size; index++) {
          // Each kind-1 record starts with an empty string, then the flag short 0x100, the stored
          // int and a trailing all-ones int.
          FormulaUtil.writeString("", Integer.MAX_VALUE, out, true, false);
          out.writeShort((short) 0x100);
          out.writeInt(((GrowableIntArray) payload).get(index));
          out.writeInt(0xFFFFFFFF);
        }
        return;
      default:
        for (int index = 0; index < ((StyledTextBuffer) payload).items.size();
            index++) {
          FormulaUtil.writeString(
              ((StyledTextBuffer) payload).getStringAt(index),
              Integer.MAX_VALUE,
              out,
              true,
              false);
          out.writeShort((short) 0);
        }
        return;
    }
  }

  @Override
  public final void read(RawSource source, String payloadKey) {
    switch (kind) {
      case 0:
        ((GrowableIntArray) payload).add(source.readShort() & 0xFFFF);
        source.readShort();
        source.readInt();
        return;
      case 1:
        source.readShort();
        ((GrowableIntArray) payload).add(source.readInt());
        source.readInt();
        return;
      default:
        ((StyledTextBuffer) payload).indexOfOrAdd(payloadKey);
        source.readShort();
    }
  }
}
