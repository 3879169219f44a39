// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldRun extends TitleOwner {
    public PropertyCollection properties;

    public static class Props {
        public void remove(int a0) {
        }
    }

    public document.model.FieldRun.Props props;
}
