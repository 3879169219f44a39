// Stand-in for a renamed internal of okhttp (a request body's writer): only what the glue code calls.
package output;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputWriter {
    void writeTo(OutputStream out) throws IOException;
}
