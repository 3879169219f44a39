// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyReader extends PropertyReaderBase {
    public PropertyReader(Object a0) {
        super(a0);
    }

    public ChartProperties attributes;

    public app.io.RawSource input;

    public void setOption(int a0, int a1) {
    }

    public app.io.PathSink.Tables tables;

    public boolean useFontMapper;

    public void readNested(RecordHandler a0, app.io.RawSource a1, int a2, int a3) {
    }

    public void applyProperties(ChartProperties a0, boolean a1) {
    }

    public void complete(ChartProperties a0) {
    }
}
