// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SubentryCollector {
    public ResultItem entry;

    public static class Processor {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue2 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue3 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue4 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue5 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue6 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue7 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public static class ProcessorValue8 {
        public void descendInto(String a0, Box a1) {
        }
    }

    public NodePosition segmentStart;

    public SubentryCollector(Box a0, boolean a1, boolean a2) {
    }

    public StringBuilder text;
}
