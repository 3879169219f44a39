/*
 * Decodes one flag-driven record into the inherited attributes map, with kind choosing among six
 * layouts. Each layout skips two values, reads a 32-bit flags word and hands it to a FlagReader.
 * Each readField call names a flag bit, a width of 1, 2 or 4, and an attribute id. Calls consume
 * the source in the order written, so moving one shifts every later field. Some bits skip
 * readField and go straight into attributes as booleans, and getTypeCode reports a code for each
 * kind.
 */
package document.model;

import app.io.BufferReader;
import app.io.RawSource;
import java.util.ArrayList;

/**
 * Record whose present fields are given by a flags word.
 */
public final class PropertyRecord2 extends RecordBase {

    public final int kind;

    /**
     * Every branch returns once its layout is read; the only thing the branches share is the
     * attributes map.
     */
    public PropertyRecord2(RawSource source, int kind) {
        int flags;
        FlagReader reader;
        this.kind = kind;
        switch (kind) {
            case 1:
                ArrayList listA = new ArrayList();
                ArrayList listB = new ArrayList();
                ArrayList listC = new ArrayList();
                ArrayList listD = new ArrayList();
                ArrayList listE = new ArrayList();
                source.skip();
                source.skip();
                // Masking with 0xFFFFFFFF and casting back to int keeps all 32 bits as a pattern;
                // for example, a raw -1 gives flags with every bit set.
                flags = (int) (source.readInt() & 4294967295L);
                // The reader writes directly into attributes, and in every branch value is set
                // before any read.
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(1, 4, 31330);
                reader.readField(2, 4, 31005);
                reader.readField(4, 4, 31000);
                // Values read under id 31999 are kept as locals, and each one later reaches
                // readList with the same bit; for example, bit 32 yields fieldRef, which fills
                // listA.
                int fieldRef = reader.readField(32, 4, 31999);
                reader.readField(64, 1, 31045);
                reader.readField(256, 4, 31335);
                reader.readField(512, 4, 31340);
                reader.readField(2048, 4, 31345);
                reader.readField(4096, 4, 31350);
                int fieldRef2 = reader.readField(32768, 4, 31999);
                int fieldRef3 = reader.readField(131072, 4, 31999);
                reader.readField(262144, 4, 31010);
                reader.readField(1048576, 4, 31355);
                int fieldRef4 = reader.readField(2097152, 4, 31999);
                reader.readField(4194304, 4, 31360);
                int fieldRef5 = reader.readField(8388608, 4, 31999);
                reader.readField(16777216, 2, 31070);
                // Bits 1024, 8192 and 524288 have no field and are stored as booleans under 31450,
                // 31455 and 31460.
                attributes.put(31450, (flags & 1024) != 0);
                attributes.put(31455, (flags & 8192) != 0);
                attributes.put(31460, (flags & 524288) != 0);
                reader.readFlag(16, 31025);
                // Lists are read only after every scalar field and the 31025 flag.
                reader.readList(listA, 32, fieldRef);
                reader.readList(listB, 32768, fieldRef2);
                reader.readList(listC, 131072, fieldRef3);
                reader.readList(listD, 2097152, fieldRef4);
                reader.readList(listE, 8388608, fieldRef5);
                return;
            // Kind 2 uses consecutive low bits: eleven width-4 fields, then a width-2 field under
            // 31070 and a width-1 field under 31045, with bit 8 going to readFlag.
            case 2:
                source.skip();
                source.skip();
                flags = (int) (source.readInt() & 4294967295L);
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(1, 4, 31000);
                reader.readField(2, 4, 31005);
                reader.readField(4, 4, 31010);
                reader.readField(32, 4, 31160);
                reader.readField(64, 4, 31165);
                reader.readField(128, 4, 31170);
                reader.readField(256, 4, 31175);
                reader.readField(512, 4, 31180);
                reader.readField(1024, 4, 31185);
                reader.readField(2048, 4, 31190);
                reader.readField(4096, 4, 31195);
                reader.readField(8192, 2, 31070);
                reader.readField(16384, 1, 31045);
                reader.readFlag(8, 31025);
                return;
            // Kind 3 shares most ids with kind 2 but places them on other bits and adds 31186 and
            // 31490; here readFlag receives flags & 8 rather than a bare bit.
            case 3:
                source.skip();
                source.skip();
                flags = (int) (source.readInt() & 4294967295L);
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(1, 4, 31000);
                reader.readField(2, 4, 31005);
                reader.readField(4, 4, 31010);
                reader.readField(16, 1, 31045);
                reader.readField(32, 4, 31160);
                reader.readField(64, 4, 31165);
                reader.readField(128, 4, 31170);
                reader.readField(512, 4, 31175);
                reader.readField(1024, 4, 31180);
                reader.readField(2048, 4, 31185);
                reader.readField(4096, 4, 31186);
                reader.readField(8192, 4, 31190);
                reader.readField(16384, 2, 31490);
                reader.readField(32768, 2, 31195);
                reader.readField(65536, 2, 31070);
                reader.readFlag(flags & 8, 31025);
                return;
            case 4:
                source.skip();
                source.skip();
                flags = (int) (source.readInt() & 4294967295L);
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(1, 4, 31000);
                reader.readField(2, 4, 31005);
                reader.readField(4, 4, 31010);
                // The value read under bit 8 is held for the readIf call further down.
                int fieldRef6 = reader.readField(8, 4, 31999);
                reader.readField(16, 4, 31040);
                reader.readField(64, 1, 31045);
                reader.readField(128, 4, 31050);
                reader.readField(256, 2, 31020);
                reader.readField(512, 2, 31055);
                reader.readField(1024, 2, 31060);
                reader.readField(2048, 2, 31065);
                reader.readField(4096, 2, 31070);
                // readIf gets flags & 8 together with fieldRef6 and stores the result under 31015.
                reader.readIf(flags & 8, fieldRef6, 31015);
                reader.readFlag(flags & 32, 31025);
                return;
            // Kind 5 has no fields on bits 1, 2 or 4.
            case 5:
                source.skip();
                source.skip();
                flags = (int) (source.readInt() & 4294967295L);
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(8, 4, 31050);
                reader.readField(16, 4, 31005);
                reader.readField(32, 1, 31020);
                reader.readField(64, 1, 31045);
                reader.readField(128, 1, 31235);
                reader.readField(256, 1, 31055);
                reader.readField(1024, 2, 31060);
                reader.readField(2048, 1, 31230);
                reader.readField(8192, 4, 31010);
                reader.readField(16384, 2, 31070);
                // Bits 4 and 4096 become the booleans 31400 and 31405.
                attributes.put(31400, (flags & 4) != 0);
                attributes.put(31405, (flags & 4096) != 0);
                reader.readFlag(flags & 512, 31025);
                // Bit 1024 gates the width-2 field 31060 above and also marks a trailing block: 16
                // bytes, one int, then a length masked to unsigned and that many bytes stored
                // under 31505. For example, a length of 8 stores the next 8 bytes.
                boolean hasOffset = (flags & 1024) != 0;
                if (hasOffset) {
                    new BufferReader(source.readBytes(16));
                    source.readInt();
                    int intValue = (int) (source.readInt() & 4294967295L);
                    attributes.put(31505, source.readBytes(intValue));
                    return;
                }
                return;
            // Kind 0 and any value outside 1–5 land here. Bit 8's 31999 value feeds readIf for
            // 31015, bit 32 goes to readFlag, and bit 512 becomes boolean 31500.
            default:
                source.skip();
                source.skip();
                flags = (int) (source.readInt() & 4294967295L);
                reader = new FlagReader(source, attributes);
                reader.value = flags;
                reader.readField(1, 4, 31000);
                reader.readField(2, 4, 31005);
                reader.readField(4, 4, 31010);
                int fieldRef7 = reader.readField(8, 4, 31999);
                reader.readField(16, 4, 31040);
                reader.readField(64, 1, 31045);
                reader.readField(128, 2, 31060);
                reader.readField(256, 2, 31065);
                reader.readField(1024, 2, 31070);
                reader.readIf(8, fieldRef7, 31015);
                reader.readFlag(32, 31025);
                attributes.put(31500, (flags & 512) != 0);
                return;
        }

    }

    @Override
    public final int getTypeCode() {
        switch (kind) {
            case 0:
                return 10;
            case 1:
                return 9;
            case 2:
                return 5;
            case 3:
                return 12;
            case 4:
                return 1;
            default:
                return 11;
        }
    }
}
