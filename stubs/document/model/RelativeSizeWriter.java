// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RelativeSizeWriter {
    public static class Align {
        public String lookup(int a0, Object a1) {
            return null;
        }

        public String format(int a0, Object a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.Align align;

    public static class BlendModes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.BlendModes blendModes;

    public static document.model.RelativeSizeWriter.BOUNDS_CODEC BOUNDS_CODEC;

    public static class BOUNDS_CODEC {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.BW_MODE BW_MODE;

    public static class BW_MODE {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.FontRefValue fontRef;

    public static class FontRefValue {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.HORIZONTAL_ALIGN HORIZONTAL_ALIGN;

    public static class HORIZONTAL_ALIGN {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.HORIZONTAL_FROM HORIZONTAL_FROM;

    public static class HORIZONTAL_FROM {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.HORIZONTAL_OFFSET HORIZONTAL_OFFSET;

    public static class HORIZONTAL_OFFSET {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.HORIZONTAL_RELATIVE_FROM HORIZONTAL_RELATIVE_FROM;

    public static class HORIZONTAL_RELATIVE_FROM {
        public Object toXmlValue(int a0, Object a1) {
            return null;
        }
    }

    public static class RelativeFrom {
        public String lookup(int a0, Object a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.RelativeFrom relativeFrom;

    public static app.io.ValueMap valueMap;

    public static document.model.RelativeSizeWriter.VERTICAL_ALIGN VERTICAL_ALIGN;

    public static class VERTICAL_ALIGN {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.VERTICAL_FROM VERTICAL_FROM;

    public static class VERTICAL_FROM {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.VERTICAL_OFFSET VERTICAL_OFFSET;

    public static class VERTICAL_OFFSET {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.VERTICAL_RELATIVE_FROM VERTICAL_RELATIVE_FROM;

    public static class VERTICAL_RELATIVE_FROM {
        public Object toXmlValue(int a0, Object a1) {
            return null;
        }
    }

    public static class WrapTextModes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.WrapTextModes wrapTextModes;

    public static class RelFrom {
        public document.model.BlockContexts.List.Format format(int a0, Object a1) {
            return null;
        }
    }

    public static document.model.RelativeSizeWriter.RelFrom relFrom;

    public static core.EnumTable table;
}
