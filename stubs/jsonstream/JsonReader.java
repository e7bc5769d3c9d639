// Stands in for com.google.gson.stream.JsonReader under the truncated package name jsonstream; it is
// the real reader.
package jsonstream;

import java.io.Reader;

public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }
}
