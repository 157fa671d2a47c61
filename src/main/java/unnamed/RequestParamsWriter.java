/*
 * Writes an HTTP-like request as a "params" JSON object holding a "firstline" object with uri and
 * verb, then the headers, then an optional body. Because writeJson starts with name, the writer
 * must already be inside an open JSON object.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class RequestParamsWriter implements JsonWritable {

    public final String uri;
    public final String verb;
    public final Map headers;
    public final byte[] body;

    public RequestParamsWriter(String uri, String verb, Map headers, byte[] body) {
        this.uri = uri;
        this.verb = verb;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value(uri);
        writer.name("verb").value(verb);
        writer.endObject();
        JsonHeaders.write(writer, headers);
        // A null body leaves out the "body" key completely rather than writing null.
        if (body != null) {
            writer.name("body").value(ByteEncoder.encode(body));
        }
        writer.endObject();
    }
}
