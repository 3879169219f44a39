// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueCodes {
    public static class BarDirection {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.BarDirection barDirection;

    public static class CrossBetween {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.CrossBetween crossBetween;

    public static class DisplayBlanksAs {
        public document.model.HeaderFooterTypes.Name getName(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.DisplayBlanksAs displayBlanksAs;

    public static class Grouping {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.Grouping grouping;

    public static class LabelAlignment {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.LabelAlignment labelAlignment;

    public static class LegendAlignmentEx {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.LegendAlignmentEx legendAlignmentEx;

    public static class LegendPosition {
    }

    public static document.model.ValueCodes.LegendPosition legendPosition;

    public static class LegendPositionEx {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.LegendPositionEx legendPositionEx;

    public static class OfPieType {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.OfPieType ofPieType;

    public static class RadarStyle {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.RadarStyle radarStyle;

    public static class ScatterStyle {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.ScatterStyle scatterStyle;

    public static document.model.StyleBase.ShapeValue shape;

    public static class SizeRepresents {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.SizeRepresents sizeRepresents;

    public static class SplitType {
        public document.model.HeaderFooterTypes.Name getName(int a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.SplitType splitType;

    public static class TimeUnit {
        public document.model.HeaderFooterTypes.Name getName(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.ValueCodes.TimeUnit timeUnit;
}
