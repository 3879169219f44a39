// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PropertiesOwner {

    default TableCellStyle getCellStyle() {
        return null;
    }
}
