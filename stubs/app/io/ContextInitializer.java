// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ContextInitializer {
    public void addResource(Object a0, Object a1, String a2) {
    }

    public void addStop(Object a0, Object a1) {
    }

    public ResourceRegistry clipPaths;

    public static class Gradients {
        public KeyValueList entries;

        public Object idFor(PaintObject a0) {
            return null;
        }
    }

    public app.io.ContextInitializer.Gradients gradients;

    public ResourceRegistry patterns;

    public WriterBase target;

    public document.model.XmlBuilder xml;

    public ContextInitializer(WriterBase a0, int a1) {
    }
}
