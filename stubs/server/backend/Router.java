// Stand-in for the app's backend (test source root): where handlers register their endpoints.
package backend;

import java.util.HashMap;
import java.util.Map;

public class Router {
    final Map<String, Endpoint> endpoints = new HashMap<>();

    /** A POST path as the app's service interface writes it ("sys/x" and "/sys/x" are the same). */
    public void post(String path, Endpoint endpoint) {
        put("POST " + Call.trim(path), endpoint);
    }

    /** A GET path; the query string is read with Call.query. */
    public void get(String path, Endpoint endpoint) {
        put("GET " + Call.trim(path), endpoint);
    }

    private void put(String key, Endpoint endpoint) {
        if (endpoints.put(key, endpoint) != null) {
            throw new IllegalStateException("two handlers answer " + key);
        }
    }
}
