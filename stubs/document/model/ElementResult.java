// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementResult {
    public ElementResult derive(ElementNode a0) {
        return null;
    }

    public boolean accepts(AttributeEvent a0) {
        return false;
    }

    public ElementResult acceptsElement(ElementNode a0) {
        return null;
    }

    public void adjustSection() {
    }

    public void beginElement(AttributeEvent a0) {
    }

    public ElementResult childHandler(ElementNode a0) {
        return null;
    }

    public Object codeReader;

    public void commitPending() {
    }

    public ParseContext context;

    public ElementResult createChild(ElementNode a0) {
        return null;
    }

    public ElementResult createChildHandler(ElementNode a0) {
        return null;
    }

    public document.model.Visitor.Current current() {
        return null;
    }

    public ParagraphContext currentContext() {
        return null;
    }

    public static class CurrentElement {
        public app.io.Child node;
    }

    public document.model.ElementResult.CurrentElement currentElement() {
        return null;
    }

    public static class CurrentFrame {
        public ElementNode element;
    }

    public document.model.ElementResult.CurrentFrame currentFrame() {
        return null;
    }

    public static class CurrentGroup {
        public app.io.Child node;
    }

    public document.model.ElementResult.CurrentGroup currentGroup() {
        return null;
    }

    public document.model.XmlPartParser.CurrentNode currentNode() {
        return null;
    }

    public static class CurrentState {
        public ElementNode element;
    }

    public static Object DEFAULTS;

    public Object delegate;

    public ElementResult() {
    }

    public ElementResult(ParseContext a0, int a1) {
    }

    public static class ElementValue extends LayoutNodeBase {
        public int getNodeType() {
            return 0;
        }

        public Document getOwnerDocument() {
            return null;
        }
    }

    public void endElement() {
    }

    public void endGroup() {
    }

    public boolean exclusive;

    public void finish() {
    }

    public void finishElement() {
    }

    public void finishLevel() {
    }

    public void flush() {
    }

    public document.model.ElementResult.FormatStateValue formatState;

    public static class FormatStateValue {
        public Object charFormat;

        public Object paraFormat;
    }

    public document.model.ElementResult.FrameValue frame;

    public static class FrameValue {
        public ElementNode element;

        public int getHeight() {
            return 0;
        }

        public int getLeft() {
            return 0;
        }

        public int getTop() {
            return 0;
        }

        public int getWidth() {
            return 0;
        }

        public Object handler;

        public boolean isHidden() {
            return false;
        }

        public boolean isSet() {
            return false;
        }

        public static class Nodes {
            public Object end;

            public Object getFirst() {
                return null;
            }
        }

        public document.model.ElementResult.FrameValue.Nodes nodes;

        public long offset;

        public Object setFlip(int a0) {
            return null;
        }
    }

    public StyleOps getCharacterFormat() {
        return null;
    }

    public LayoutNodeBase getCurrent() {
        return null;
    }

    public document.model.ElementResult.CurrentState getCurrentState() {
        return null;
    }

    public document.model.ElementResult.ElementValue getElement() {
        return null;
    }

    public document.model.ElementResult.FrameValue getFrame() {
        return null;
    }

    public ChartProperties getParagraphFormat() {
        return null;
    }

    public <T> T getProperties() {
        return null;
    }

    public document.model.ElementResult.State getState() {
        return null;
    }

    public StyleRef getStyleRef() {
        return null;
    }

    public Object groupState;

    public void handle(AttributeEvent a0) {
    }

    public void handleAttribute(AttributeEvent a0) {
    }

    public void handleControl(AttributeEvent a0) {
    }

    public void handleControlWord(AttributeEvent a0) {
    }

    public void handleDefault(AttributeEvent a0) {
    }

    public void handleLevelControl(AttributeEvent a0) {
    }

    public void handleListText(AttributeEvent a0) {
    }

    public void handleRecord(AttributeEvent a0) {
    }

    public void handleStart(AttributeEvent a0) {
    }

    public void handleStartElement(AttributeEvent a0) {
    }

    public void handleStyleList(AttributeEvent a0) {
    }

    public void handleText(AttributeEvent a0) {
    }

    public void handleUnknown(AttributeEvent a0) {
    }

    public void handleUnknownKeyword(AttributeEvent a0) {
    }

    public void handleValue(AttributeEvent a0) {
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isPictureGroup() {
        return false;
    }

    public Object localState;

    public ElementResult matchElement(ElementNode a0) {
        return null;
    }

    public ElementResult matchSelf(ElementNode a0) {
        return null;
    }

    public ElementResult onChild(ElementNode a0) {
        return null;
    }

    public void onClose() {
    }

    public void onControlWord(AttributeEvent a0) {
    }

    public void onDocumentStart() {
    }

    public void onEnd(AttributeEvent a0) {
    }

    public void onGroupEnd() {
    }

    public void onOpen(AttributeEvent a0) {
    }

    public void onStyleEnd() {
    }

    public void onStyleStart() {
    }

    public void onText(AttributeEvent a0) {
    }

    public void onUnknownControlWord(AttributeEvent a0) {
    }

    public ParseContext parseContext;

    public ParseContext parser;

    public document.model.ColumnSource.Reader reader;

    public void readText(AttributeEvent a0) {
    }

    public void readValue(AttributeEvent a0) {
    }

    public void reset(AttributeEvent a0) {
    }

    public ElementResult select(ElementNode a0) {
        return null;
    }

    public void skip(AttributeEvent a0) {
    }

    public static class StackTop {
        public ElementNode element;

        public Document2 getOwner() {
            return null;
        }

        public static class Pull {
            public static class Element {
                public int getType() {
                    return 0;
                }
            }

            public document.model.ElementResult.StackTop.Pull.Element element;
        }

        public document.model.ElementResult.StackTop.Pull pull;
    }

    public document.model.ElementResult.StackTop stackTop() {
        return null;
    }

    public void start(AttributeEvent a0) {
    }

    public void startElement(AttributeEvent a0) {
    }

    public void startFont() {
    }

    public void startGroup(AttributeEvent a0) {
    }

    public void startLevel(AttributeEvent a0) {
    }

    public static class State {
        public document.model.ElementResult.State.ElementValue2 element;

        public static class ElementValue2 {
            public int getType() {
                return 0;
            }
        }
    }

    public boolean tryHandle(AttributeEvent a0) {
        return false;
    }
}
