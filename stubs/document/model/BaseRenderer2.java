// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseRenderer2 {
    public void adjustLayout() {
    }

    public void applyInsets() {
    }

    public float bottom;

    public app.io.Bounds2 bounds;

    public static class BoxValue {
        public boolean crossesAtMax() {
            return false;
        }

        public int getPosition() {
            return 0;
        }

        public document.model.BaseRenderer2.BoxValue.Scaling getScaling() {
            return null;
        }

        public float getTickLength() {
            return 0;
        }

        public static class Scaling {
            public double getCrossesAt() {
                return 0;
            }

            public Object getMax() {
                return null;
            }

            public double getMin() {
                return 0;
            }

            public float getRatio() {
                return 0;
            }
        }
    }

    public PortBox categoryAxis;

    public AxisOwner chart;

    public void computeLabels() {
    }

    public void computeMargins() {
    }

    public long[] computePoints(DataSeries a0) {
        return null;
    }

    public LayoutContext context;

    public app.io.Child createFloor() {
        return null;
    }

    public void drawEdge(long a0, long a1, Style a2, boolean a3, boolean a4) {
    }

    public void drawFloor() {
    }

    public void drawGridlines() {
    }

    public void drawLine(long[] a0, Style a1, boolean a2) {
    }

    public void drawTickMarks() {
    }

    public void drawWalls() {
    }

    public boolean fixedSize;

    public boolean flipped;

    public static class FromBox {
        public int getLabelOffset() {
            return 0;
        }

        public int getPosition() {
            return 0;
        }

        public document.model.BaseRenderer2.FromBox.Scaling getScaling() {
            return null;
        }

        public boolean isReversed() {
            return false;
        }

        public static class Scaling {
            public Object getCrossesAt() {
                return null;
            }

            public Object getMax() {
                return null;
            }

            public Object getMin() {
                return null;
            }
        }
    }

    public document.model.BaseRenderer2.FromBox fromBox;

    public float getDepthX() {
        return 0;
    }

    public float getDepthY() {
        return 0;
    }

    public float getGap() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    public float getLabelHeight() {
        return 0;
    }

    public float getLabelWidth() {
        return 0;
    }

    public app.io.Bounds2 getPlotBounds() {
        return null;
    }

    public app.io.Matrix2 getPointShift(int a0, int a1) {
        return null;
    }

    public app.io.Matrix2 getSeriesShift(int a0) {
        return null;
    }

    public Object getTickLength() {
        return null;
    }

    public document.model.BaseRenderer2.View3D getView3D() {
        return null;
    }

    public float getWidth() {
        return 0;
    }

    public void initAxes() {
    }

    public float labelWidth;

    public document.model.BaseRenderer2.LayoutContextValue layoutContext;

    public static class LayoutContextValue {
        public document.model.BaseRenderer2.LayoutContextValue.FillValue fill;

        public static class FillValue {
            public Color2 color;

            public Style copy() {
                return null;
            }
        }

        public static class Floor {
            public Object style;
        }

        public document.model.BaseRenderer2.LayoutContextValue.Floor floor;

        public document.model.BaseRenderer2.LayoutContextValue.LineValue line;

        public static class LineValue {
            public Color2 color;

            public Style copy() {
                return null;
            }
        }

        public Theme2 theme;
    }

    public void layoutHorizontal() {
    }

    public void layoutVertical() {
    }

    public float left;

    public void measureLabels() {
    }

    public long project(Object a0, Object a1, boolean a2) {
        return 0;
    }

    public long projectValues(Object a0, Object a1, boolean a2) {
        return 0;
    }

    public float right;

    public static float rotatedExtent(double a0, float a1) {
        return 0;
    }

    public PositionSolver solver;

    public document.model.BaseRenderer2.BoxValue toBox;

    public float top;

    public PortBox valueAxis;

    public static class View3D {
        public Object depthPercent;

        public boolean rightAngles;

        public int rotX;

        public double rotY;
    }

    public app.io.Path2 buildAxisPath() {
        return null;
    }

    public app.io.Path2 buildRulePath() {
        return null;
    }

    public void drawTick(long a0, long a1, app.io.Stream a2, app.io.Path2 a3, Style a4) {
    }
}
