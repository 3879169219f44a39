// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunFormat {
    public static String defaultFontName() {
        return null;
    }

    public Object getAsciiFont() {
        return null;
    }

    public Object getBidiFont() {
        return null;
    }

    public TextRun getRun() {
        return null;
    }

    public Object getDirectProperty(int a0) {
        return null;
    }

    public Object getEastAsianFont() {
        return null;
    }

    public Object getHighAnsiFont() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public Object isNormalText() {
        return null;
    }

    public StyleDefinition props;

    public void putProperty(int a0, Object a1) {
    }

    public void removeProperty(int a0) {
    }

    public void setProperty(int a0, Object a1) {
    }
}
