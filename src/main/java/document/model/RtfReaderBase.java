/*
 * Keeps the target Document, which is either passed in directly or taken from a Document2
 * argument; close does nothing here.
 */
package document.model;

import java.util.HashMap;

public abstract class RtfReaderBase {
  public Document document;

  public RtfReaderBase(Document document) {
    this.document = document;
  }

  public void close() {
  }

  public RtfReaderBase(Document2 document_param, int kind) {
    new HashMap<>();
    // A Document2 that is not a Document leaves the document field null, and kind is not used.
    Document doc = Document.class.isInstance(document_param) ? (Document) document_param : null;
    if (doc == null) {
      return;
    }
    this.document = doc;
  }
}
