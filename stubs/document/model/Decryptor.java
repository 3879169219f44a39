// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Decryptor {
    public void decrypt(app.io.MemoryStream a0, app.io.MemoryStream a1, app.io.MemoryStream a2) {
    }
}
