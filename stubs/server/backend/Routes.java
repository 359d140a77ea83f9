// Stand-in for the app's backend (test source root): THE route table. One line per part's handler
// class (backend.handlers.*); each handler registers its own paths. Keep it a short list.
package backend;

import backend.handlers.StartHandler;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

final class Routes {
    static final List<Supplier<Handler>> HANDLERS = Arrays.<Supplier<Handler>>asList(
            backend.handlers.AccountHandler::new,
            StartHandler::new
            // Upload stand-in goes here too (an UploadHandler): keep the bytes with
            // state.putFile(name, call.bytes) and answer the file's url, state.fileUrl(name).
    );

    private Routes() {
    }
}
