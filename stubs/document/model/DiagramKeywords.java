// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DiagramKeywords {
    public static class AlgorithmTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.AlgorithmTypes algorithmTypes;

    public static class ArgTypes {
        public <T> T getOrDefault(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.ArgTypes argTypes;

    public static class AxisTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.AxisTypes axisTypes;

    public static class ChildOrders {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.ChildOrders childOrders;

    public static class ConnectionTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.ConnectionTypes connectionTypes;

    public static class ConstraintOperators {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.ConstraintOperators constraintOperators;

    public static Object formatInts(int[] a0) {
        return null;
    }

    public static Object formatModelId(Object a0) {
        return null;
    }

    public static class FunctionTypes {
        public <T> T getOrDefault(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.FunctionTypes functionTypes;

    public static class IfOperators {
        public <T> T getOrDefault(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.IfOperators ifOperators;

    public static class PointTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.PointTypes pointTypes;

    public static class RefForTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.RefForTypes refForTypes;

    public static class RefTypes {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static document.model.DiagramKeywords.RefTypes refTypes;
}
