// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ContextInitializer {
    public void addResource(Object a0, Object a1, String a2) {
    }

    public void addStop(Object a0, Object a1) {
    }

    public static class ClipPaths {
        public util.EntryMap entries;

        public Object idFor(PaintObject a0) {
            return null;
        }
    }

    public app.io.ContextInitializer.ClipPaths clipPaths;

    public static class Gradients {
        public util.EntryMap entries;

        public Object idFor(PaintObject a0) {
            return null;
        }
    }

    public app.io.ContextInitializer.Gradients gradients;

    public static class Patterns {
        public util.EntryMap entries;

        public Object idFor(PaintObject a0) {
            return null;
        }
    }

    public app.io.ContextInitializer.Patterns patterns;

    public document.model.Marker target;

    public document.model.XmlPartParser.Xml xml;
}
