// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RtfWriter {
    public model.RtfWriter.Builder builder;

    public model.RtfWriter.Markers markers;

    public model.RtfWriter.Fields fields;

    public boolean skipLinkFields;

    public boolean inlineShapes;

    public static class Builder {
        public void startGroup() {
        }

        public void endGroup() {
        }

        public void startDestination(String a0) {
        }

        public void writeControl(String a0) {
        }
    }

    public static class Markers {
        public void open(Object a0, boolean a1) {
        }
    }

    public static class Fields {
        public void start(Object a0, String a1, boolean a2) {
        }

        public void separate() {
        }

        public void end(boolean a0) {
        }
    }
}
