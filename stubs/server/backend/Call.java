// Stand-in for the app's backend (test source root): one request as an endpoint sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final String method;
    /** Path without the leading "/", e.g. "sys/querySystemConfig". */
    public final String path;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, String> query;
    /** The raw request body (a multipart upload is read from here). */
    public final byte[] bytes;
    /** The body parsed as JSON: the object the app posted, or an empty object. */
    public final JsonObject body;
    /** The body parsed as JSON when it is not an object (a list), else null. */
    public final JsonElement json;
    public final State state;

    Call(String method, String path, Map<String, String> headers, Map<String, String> query,
         byte[] bytes, JsonElement json, State state) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = query;
        this.bytes = bytes;
        this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        this.json = json != null && !json.isJsonObject() ? json : null;
        this.state = state;
    }

    static String trim(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /** The token the app sent (the account's or the guest's), or null. */
    public String token() {
        for (String name : State.TOKEN_HEADERS) {
            String value = headers.get(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** The logged-in user, or null (no token, the guest token, an unknown token). */
    public State.User userOrNull() {
        return state.userByToken(token());
    }

    /** The logged-in user; otherwise the call answers status 5 (token expired). */
    public State.User user() {
        State.User user = userOrNull();
        if (user == null) {
            throw Fail.token();
        }
        return user;
    }

    /** A body field as text, or null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public int num(String name, int orElse) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return orElse;
        }
        return e.getAsInt();
    }

    public long lng(String name, long orElse) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return orElse;
        }
        return e.getAsLong();
    }
}
