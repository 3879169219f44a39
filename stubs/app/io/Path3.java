// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Path3 extends document.model.Marker {
    public boolean accept(document.PathReverser a0) {
        return false;
    }

    public Object addArc(RayCast a0) {
        return null;
    }

    public Object addArc(long[] a0, boolean a1) {
        return null;
    }

    public void addLine(long a0, long a1) {
    }

    public void addPoints(LongBuffer a0) {
    }

    public void addSegment(RayCast a0) {
    }

    public void append(RayCast a0) {
    }

    public boolean closed;

    public static class Commands {
        public <T> T get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public app.io.Path3.Commands commands;

    public static <T> T create(long a0, long a1) {
        return null;
    }

    public Object filled;

    public static Path3 fromPoints(long[] a0, boolean a1, boolean a2) {
        return null;
    }

    public static Object fromRect(Object a0) {
        return null;
    }

    public java.util.ArrayList items;

    public long lastValue(boolean a0) {
        return 0;
    }

    public static Object line(long a0, long a1) {
        return null;
    }

    public void lineTo(Object a0, Object a1) {
    }

    public PartCollection parts;

    public Path3(int a0) {
    }

    public static Path3 polyline(long[] a0, boolean a1, boolean a2) {
        return null;
    }

    public static Path3 rectangle(Bounds2 a0) {
        return null;
    }

    public static class Segments {
        public String add(int a0, int a1) {
            return null;
        }

        public <T> T get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public app.io.Path3.Segments segments;
}
