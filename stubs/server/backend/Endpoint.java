// Stand-in for the app's backend (test source root): one endpoint. It returns the envelope's body
// (any object Gson can write, or null) or throws Fail.
package backend;

public interface Endpoint {
    Object answer(Call call) throws Exception;
}
