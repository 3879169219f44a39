/*
 * Creates the object for an embedded storage from its info record and its "D" property string.
 * Only a record whose typeId has bit 0x1000 set gets an object. The string's position in CLASS_IDS
 * then picks a control class and a type code, and an unlisted string or any exception falls back
 * to a plain TokenKind.
 */
package document.model;

import app.io.NameIndex;
import app.io.RawSource;
import app.io.Storage;

public abstract class OleObjectFactory {

    /**
     * The switch in createObject is driven by each entry's position, so reordering entries changes
     * which control each string creates.
     */
    public static final NameIndex CLASS_IDS;

    static {
        String[] ids = new String[19];
        ids[0] = "5512d118-5cc6-11cf-8d67-00aa00bdce1d"; // 0
        ids[1] = "5512d122-5cc6-11cf-8d67-00aa00bdce1d"; // 1
        ids[2] = "5512d110-5cc6-11cf-8d67-00aa00bdce1d"; // 2
        ids[3] = "5512d11c-5cc6-11cf-8d67-00aa00bdce1d"; // 3
        ids[4] = "5512d11a-5cc6-11cf-8d67-00aa00bdce1d"; // 4
        ids[5] = "8bd21d50-ec42-11ce-9e0d-00aa006002f3"; // 5
        ids[6] = "978c9e23-d4b0-11ce-bf2d-00aa003f40d0"; // 6
        ids[7] = "8bd21d10-ec42-11ce-9e0d-00aa006002f3"; // 7
        ids[8] = "8bd21d40-ec42-11ce-9e0d-00aa006002f3"; // 8
        ids[9] = "8bd21d60-ec42-11ce-9e0d-00aa006002f3"; // 9
        ids[10] = "79176fb0-b7f2-11ce-97ef-00aa006d2776"; // 10
        ids[11] = "8bd21d30-ec42-11ce-9e0d-00aa006002f3"; // 11
        ids[12] = "6e182020-f460-11ce-9bcd-00aa00608e01"; // 12
        ids[13] = "46e31370-3f7a-11ce-bed6-00aa00611080"; // 13
        ids[14] = "d7053240-ce69-11cd-a777-00dd01143c57"; // 14
        ids[15] = "4c599241-6926-101b-9992-00000b65c6f9"; // 15
        ids[16] = "dfd181e0-5e2f-11ce-a449-00aa004a803d"; // 16
        ids[17] = "eae50eb0-4a62-11ce-bed6-00aa00611080"; // 17
        ids[18] = "8bd21d20-ec42-11ce-9e0d-00aa006002f3"; // 18
        CLASS_IDS = new NameIndex(ids);
    }

    /**
     * Returns null when no record is read or its typeId lacks bit 0x1000: typeId 0x1003 passes,
     * 0x0003 does not. Positions 1 to 4 share OleControl. The typed, indexed and stream variants
     * each get their own code, and the stream ones read the storage's "contents" stream.
     */
    public static TokenKind createObject(Storage target) {
        ObjInfoRecord info = ObjInfoRecord.read(target);
        if (info == null || (info.typeId & 0x1000) == 0) {
            return null;
        }

        int nameIdx;
        try {
            nameIdx = CLASS_IDS.indexOf(target.properties.getString("D"));
            switch (nameIdx) {
                case 0:
                    return new CheckboxField(target);
                case 1:
                case 2:
                case 3:
                case 4:
                    return new OleControl(target);
                case 5:
                    return new TypedOleControl(4, target);
                case 6:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 4);
                case 7:
                    return new TypedOleControl(3, target);
                case 8:
                    return new TypedOleControl(1, target);
                case 9:
                    return new TypedOleControl(2, target);
                case 10:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 2);
                case 11:
                    return new TypedOleControl(0, target);
                case 12:
                    return new IndexedOleControl(1, target);
                case 13:
                    return new IndexedOleControl(0, target);
                case 14:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 0);
                case 15:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 5);
                case 16:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 3);
                case 17:
                    return new StreamOleControl(new RawSource(target.getStream("contents"), 1), 1);
                case 18:
                    return new TypedOleControl(5, target);
                default:
                    return new TokenKind(target);
            }
        } catch (Exception e) {
            return new TokenKind(target);
        }
    }
}
