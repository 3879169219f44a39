// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PostScriptWriter extends MathUtil {
    public Object activeVisitor;

    public PsWriter bodyWriter;

    public fonts.FontCollector fontCollector;

    public app.io.PostScriptWriter.GeneratorInfoValue generatorInfo;

    public static class GeneratorInfoValue {
        public int name;
    }

    public DataStream output;

    public int pageCount;

    public PostScriptWriter(int a0) {
    }

    public void pushVisitor(Object a0) {
    }

    public Object renderState;

    public Object rootVisitor;
}
