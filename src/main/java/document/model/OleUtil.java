package document.model;

import java.util.HashMap;

import app.io.BufferReader;
import app.io.Charset;
import app.io.ContextDefaults;
import app.io.NodeStack;
import app.io.ObjectRegistry;
import app.io.OleData;
import app.io.RawSource;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.TableWidth;
import app.io.Storage;

public abstract class OleUtil {

    public static final HashMap EXTENSION_DESCRIPTIONS;

    static {
        HashMap map = new HashMap();
        map.put("bmp", "Bitmap Image");
        map.put("doc", "MS Word 97-2003 Document");
        map.put("docm", "MS Word Macro- Enabled Document");
        map.put("docx", "Microsoft Word Document");
        map.put("dot", "MS Word 97-2003 Template");
        map.put("dotm", "MS Word Macro- Enabled Template");
        map.put("dotx", "Microsoft Word Template");
        map.put("html", "HTML Document");
        map.put("mpp", "MS Project Document");
        map.put("odp", "OpenDocument Presentation");
        map.put("ods", "OpenDocument Spreadsheet");
        map.put("odt", "OpenDocument Text");
        map.put("packager", "Packager");
        map.put("pdf", "Adobe Acrobat Document");
        map.put("pot", "MS PowerPoint 97-2003 Template");
        map.put("potm", "MS PowerPoint Mcr-Enbld Template");
        map.put("potx", "MS PowerPoint Template");
        map.put("pps", "MS PowerPoint 97-2003 Show");
        map.put("ppsm", "MS PowerPoint Mcr-Enbld Show");
        map.put("ppsx", "MS PowerPoint Show");
        map.put("ppt", "MS PowerPoint 97-2003 Presentation");
        map.put("pptm", "MS PowerPoint Mcr-Enbld Presentation");
        map.put("pptx", "MS PowerPoint Presentation");
        map.put("sldx", "Microsoft PowerPoint Slide");
        map.put("vsd", "Microsoft Visio Document");
        map.put("xls", "MS Excel 97-2003 Worksheet");
        map.put("xlsb", "MS Excel Binary Worksheet");
        map.put("xlsm", "MS Excel Macro- Enabled Worksheet");
        map.put("xlsx", "Microsoft Excel Worksheet");
        map.put("xlt", "MS Excel 97-2003 Template");
        map.put("xltm", "MS Excel Macro- Enabled Template");
        map.put("xltx", "Microsoft Excel Template");
        EXTENSION_DESCRIPTIONS = map;
        new TableWidth(2013, 5, 3, 12, 23, 0);
    }

    public static ObjectRegistry registry;
    public static ObjectRegistry sink;
    public static final Object cacheLock = new Object();
    public static final Object writeLock = new Object();

    public static String readString(final RawSource stream, final int charCount) {
        if (charCount > 0) {
            byte[] bytes = stream.readBytes(charCount - 1);
            stream.readByte();
            return Charset.forCodePage(1251).decode(bytes);
        }
        return "";
    }

    public static void writeOptionalString(final RawSource stream, final String value) {
        if (StringUtils.hasText(value)) {
            writeString(stream, value);
        } else {
            stream.writeInt(0);
        }
    }

    public static void writeString(final RawSource out, final String value) {
        String actual = value == null ? "" : value;
        out.writeInt(actual.length() + 1);
        out.writeBytes(Charset.forCodePage(1251).encode(actual));
        out.writeByte((byte) 0);
    }

    public static void registerProgId(final String descriptor, final String key) {
        ObjectRegistry registry = OleUtil.registry;
        NodeStack stack = ContextDefaults.stack;
        String className = StringUtils.findClassName(key, Document.class);
        String classKey = StringUtils.toKey(className);
        registry.register(classKey, true, descriptor);
    }

    public static Storage createOleObject(final String name, final OleData data, final String text, final boolean flagged) {
        final String storageName = OleNaming.toStorageName(name);
        Storage compoundFile = new Storage(new BufferReader(storageName));
        TableWidth.resetTimestamp();
        TableWidth.resetTimestamp();
        TableWidth.resetTimestamp();
        StreamReader oleStream = new StreamReader(0);
        RawSource writer = new RawSource(oleStream, (byte) 0);
        writer.writeInt(33554433);
        writer.writeInt(0);
        writer.writeInt(2);
        writer.writeInt(0);
        writer.writeInt(0);
        compoundFile.writeStream("\u0001Ole", oleStream);
        StreamReader contentsStream = new StreamReader(0);
        StringUtils.writeObject(data, contentsStream);
        compoundFile.writeData(text, contentsStream);
        short n = (short) (flagged ? 64 : 0);
        StreamReader objInfoStream = new StreamReader(0);
        int n2 = 3;
        Charset.forCodePage(1200);
        byte[] array = new byte[16];
        array[0] = (byte) n;
        array[1] = (byte) (n >>> 8);
        objInfoStream.write(array, 0, 2);
        short n3 = (short) n2;
        array[0] = (byte) n3;
        array[1] = (byte) (n3 >>> 8);
        objInfoStream.write(array, 0, 2);
        short n4 = (short) 1;
        array[0] = (byte) n4;
        array[1] = (byte) (n4 >>> 8);
        objInfoStream.write(array, 0, 2);
        compoundFile.writeStream("\u0003ObjInfo", objInfoStream);
        OleObjectInfo info = new OleObjectInfo();
        info.progId = name;
        info.stream = new BufferReader(storageName);
        info.label = "";
        info.build(compoundFile);
        return compoundFile;
    }
}
