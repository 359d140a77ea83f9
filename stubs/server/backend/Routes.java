// Stand-in for the app's backend (test source root): THE route table. One line per part's handler
// class (backend.handlers.*); each handler registers its own paths. Keep it a short list.
package backend;

import backend.handlers.AccountHandler;
import backend.handlers.DiscoverHandler;
import backend.handlers.EventBrowseHandler;
import backend.handlers.EventPublishHandler;
import backend.handlers.HomeHandler;
import backend.handlers.PeopleHandler;
import backend.handlers.GiftHandler;
import backend.handlers.MsgHandler;
import backend.handlers.StartHandler;
import backend.handlers.UploadHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

final class Routes {
    static final List<Supplier<Handler>> HANDLERS = new ArrayList<>();

    static {
        HANDLERS.add(StartHandler::new);
        HANDLERS.add(UploadHandler::new);
        HANDLERS.add(AccountHandler::new);
        HANDLERS.add(HomeHandler::new);
        HANDLERS.add(PeopleHandler::new);
        HANDLERS.add(DiscoverHandler::new);
        HANDLERS.add(GiftHandler::new);
        HANDLERS.add(EventPublishHandler::new);
        HANDLERS.add(MsgHandler::new);
        HANDLERS.add(EventBrowseHandler::new);
    }

    private Routes() {
    }
}
