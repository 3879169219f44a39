// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ControlSymbolSource {
    AbstractNode asBlock();

    int classifyKeyword(String a0);

    default void ensureParsed() {
    }

    String getAlias();

    String getPrefix();

    String getSuffix();

    boolean isBangSymbol();

    document.model.ElementContext.ParserValue parser = null;

    String readControlText();

    String readFirstText();

    String readSecondText();
}
