/*
 * An encryption element holding three verifier byte arrays, while ENCRYPTION_FIELDS lists the
 * matching field names for index lookup.
 */
package document.model;

import app.io.NameIndex;

public final class EncryptionVerifier extends EncryptionElement {

	public static final NameIndex ENCRYPTION_FIELDS = new NameIndex(new String[]{"encryptedVerifierHashInput",
			"encryptedVerifierHashValue", "encryptedKeyValue"});

	public byte[] verifierHashInput;
	public byte[] verifierHashValue;
	public byte[] encryptedKeyValue;

}
