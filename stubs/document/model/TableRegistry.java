// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRegistry {
    public static class CellsRange {
        public int first;

        public document.model.NoteArea.Last last;
    }

    public document.model.TableRegistry.CellsRange cellsRange;

    public static class DataRange {
        public int first;

        public document.model.NoteArea.Last last;
    }

    public document.model.TableRegistry.DataRange dataRange;

    public static class LinkRange {
        public int first;

        public document.model.NoteArea.Last last;
    }

    public document.model.TableRegistry.LinkRange linkRange;

    public static class RefRange {
        public int first;

        public int last;
    }

    public document.model.TableRegistry.RefRange refRange;

    public static class ShapeRange {
        public int first;

        public document.model.NoteArea.Last last;
    }

    public document.model.TableRegistry.ShapeRange shapeRange;

    public document.model.TableRegistry.TableInfoValue tableInfo;

    public static class TableInfoValue {
        public int first;

        public int last;
    }
}
