// Stand-in for the app's backend (test source root): an answer in the app's envelope that is not a
// success. Thrown from an endpoint; Backend turns it into {status, msg}.
package backend;

public class Fail extends RuntimeException {
    public final int status;

    public Fail(int status, String msg) {
        super(msg);
        this.status = status;
    }

    /** status 2 (RequestConstants.KEY_STATUS_FAIL): the app shows msg. */
    public static Fail msg(String msg) {
        return new Fail(2, msg);
    }

    /** status 5 (RequestConstants.KEY_STATUS_ERROR_TOKEN): unknown or expired token. */
    public static Fail token() {
        return new Fail(5, "token expired");
    }
}
