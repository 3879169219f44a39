// Stand-in for a renamed internal of Bouncy Castle (a key with its encoded form): only what the glue code calls.
package app.keys;

import java.security.Key;

public class EncodedKey {
    public final Key value;

    public EncodedKey(Key value) {
        this.value = value;
    }
}
