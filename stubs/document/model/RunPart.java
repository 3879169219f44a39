// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunPart extends HeadRunPart {
    public static class Compound {
        public boolean hasPseudoElement() {
            return false;
        }
    }

    public document.model.RunPart.Compound compound;

    public document.DiagramElement.Content content;

    public String getEndLabel() {
        return null;
    }

    public Object getPlainTextPart() {
        return null;
    }

    public String getStartLabel() {
        return null;
    }

    public String getText() {
        return null;
    }

    public LinkedNode head;

    public RunPart() {
    }

    public RunPart(RunHead a0) {
    }
}
