// Stand-in for the app's backend (test source root): one part's endpoints. A handler is created
// afresh at each reset, so whatever it keeps in its own fields is that part's in-memory state.
package backend;

public interface Handler {
    void routes(Router router);
}
