// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VbaProjectData {
    public void addMacro(String a0) {
    }

    public document.model.VbaProjectData.Modules getModules() {
        return null;
    }

    public Object macroIndex;

    public static class Macros {
        public void clear() {
        }
    }

    public document.model.VbaProjectData.Macros macros;

    public Object moduleIndex;

    public static class Modules {
        public java.util.ArrayList items;
    }

    public String projectName;
}
