// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceSet {
    public Object coreProperties;

    public static class Ids {
        public String getFontType() {
            return null;
        }

        public String getPrintTicketType() {
            return null;
        }

        public Object getSequenceType() {
            return null;
        }

        public String getStructureType() {
            return null;
        }
    }

    public app.io.ResourceSet.Ids ids;

    public static class Namespaces {
        public Object getDocNamespace() {
            return null;
        }

        public String getFixedNamespace() {
            return null;
        }

        public Object getNamespace() {
            return null;
        }
    }

    public app.io.ResourceSet.Namespaces namespaces;

    public Object options;

    public globalization.PageOptions pageOptions;

    public static class ParseState {
        public document.model.ParseStateHolder items;
    }

    public app.io.ResourceSet.ParseState parseState;

    public document.model.NodeProperties properties;

    public globalization.PartContainer relationsHolder;

    public ResourceSet() {
    }

    public ResourceSet(String a0, Object a1, Object a2, Object a3) {
    }

    public ResourceSet(boolean a0) {
    }
}
