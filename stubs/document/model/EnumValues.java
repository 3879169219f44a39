// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EnumValues {
    public static document.model.EnumValues.ALIGNMENT_VALUES ALIGNMENT_VALUES;

    public static class ALIGNMENT_VALUES {
        public int valueOf(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.EnumValues.APPEARANCE APPEARANCE;

    public static class APPEARANCE {
        public int nameOf(int a0, String a1) {
            return 0;
        }
    }

    public static class Appearance {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.Appearance appearance;

    public static class AxisPosition {
        public <T> T format(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.AxisPosition axisPosition;

    public static document.model.EnumValues.BASELINE_VALUES BASELINE_VALUES;

    public static class BASELINE_VALUES {
        public int valueOf(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.EnumValues.BEHAVIORS BEHAVIORS;

    public static class BEHAVIORS {
        public ElementStyle lookup(int a0, Object a1) {
            return null;
        }
    }

    public static class Calendar {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.Calendar calendar;

    public static document.model.EnumValues.CALENDARS CALENDARS;

    public static class CALENDARS {
        public String nameOf(Object a0, String a1) {
            return null;
        }
    }

    public static class Crosses {
        public <T> T format(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.Crosses crosses;

    public static class DataLabelPosition {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.DataLabelPosition dataLabelPosition;

    public static class DisplayUnit {
        public <T> T format(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.DisplayUnit displayUnit;

    public static class EndnoteTypes {
        public int lookup(int a0, String a1) {
            return 0;
        }
    }

    public static document.model.EnumValues.EndnoteTypes endnoteTypes;

    public static String extensionFor(String a0) {
        return null;
    }

    public static class FootnoteTypes extends EndnoteTypes {
    }

    public static document.model.EnumValues.FootnoteTypes footnoteTypes;

    public static document.model.EnumValues.GALLERIES GALLERIES;

    public static class GALLERIES {
        public ElementStyle lookup(int a0, Object a1) {
            return null;
        }
    }

    public static document.model.EnumValues.JUSTIFICATION JUSTIFICATION;

    public static class JUSTIFICATION {
        public String nameOf(Integer a0, String a1) {
            return null;
        }
    }

    public static String layoutMode;

    public static class LayoutTarget {
        public <T> T format(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.LayoutTarget layoutTarget;

    public static document.model.EnumValues.LIMIT_LOCATION LIMIT_LOCATION;

    public static class LIMIT_LOCATION {
        public String nameOf(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.LockValue lock;

    public static document.model.EnumValues.LOCK_VALUES LOCK_VALUES;

    public static class LOCK_VALUES {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static class LockValue {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static app.io.KeywordMap NUMBER_FORMATS;

    public static String numFmtName(int a0) {
        return null;
    }

    public static String orientation;

    public static document.model.EnumValues.PART_TYPES PART_TYPES;

    public static class PART_TYPES {
        public <T> T lookup(int a0, int a1) {
            return null;
        }
    }

    public static document.model.EnumValues.POSITIONS POSITIONS;

    public static class POSITIONS {
        public String nameOf(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.PROVIDER_IDS PROVIDER_IDS;

    public static class PROVIDER_IDS {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static class ScriptValues {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.ScriptValues scriptValues;

    public static document.model.EnumValues.SHAPE SHAPE;

    public static class SHAPE {
        public String nameOf(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.STORE_MAPPED_DATA STORE_MAPPED_DATA;

    public static class STORE_MAPPED_DATA {
        public String nameOf(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.STORE_TYPES STORE_TYPES;

    public static class STORE_TYPES {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static class StoreMappedDataAs {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.StoreMappedDataAs storeMappedDataAs;

    public static document.model.EnumValues.STYLE_TYPE STYLE_TYPE;

    public static class STYLE_TYPE {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.STYLE_TYPES STYLE_TYPES;

    public static class STYLE_TYPES {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static class StyleValues {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.StyleValues styleValues;

    public static document.model.EnumValues.TextDirectionValue textDirection;

    public static class TextDirectionValue {
        public <T> T format(int a0, String a1) {
            return null;
        }
    }

    public static class TickLabelPosition {
        public <T> T format(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.TickLabelPosition tickLabelPosition;

    public static Object toName(TabStop a0) {
        return null;
    }

    public static document.model.EnumValues.TYPE TYPE;

    public static class TYPE {
        public String nameOf(Integer a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.TYPES TYPES;

    public static class TYPES {
        public ElementStyle lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.VERT_JUSTIFICATION VERT_JUSTIFICATION;

    public static class VERT_JUSTIFICATION {
        public String nameOf(int a0, String a1) {
            return null;
        }
    }

    public static document.model.EnumValues.W14_VALUES W14_VALUES;

    public static class W14_VALUES {
        public int indexOf(String a0) {
            return 0;
        }
    }
}
