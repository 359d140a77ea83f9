package host;

import backend.Backend;

import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.minevan.base.account.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM on a free port (one port, so
 * the service interfaces, which read RequestConstants.getApiUrl() once, keep reaching it), each
 * test starts from a fresh server state and drives the app through a Host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneGl.class, PhoneMediaScanner.class})
public abstract class AppTest {
    protected Host host;

    /**
     * Before the Application and any service: RequestConstants' three base urls -> the stand-in
     * (Product at its root, QA and Test under the prefixes it strips: qa/, test/).
     */
    @BeforeClass
    public static void pointAtBackend() {
        String url = Backend.shared();
        RequestConstants.API_PRODUCT_BASE_URL = url;
        RequestConstants.API_QA_BASE_URL = url + "qa/";
        RequestConstants.API_TEST_BASE_URL = url + "test/";
    }

    @Before
    public void freshState() {
        // The urls are set again before each test, in case a test reassigned them.
        pointAtBackend();
        Backend.resetShared();
        // The account singleton outlives a test in Robolectric's class loader: read it afresh.
        ReflectionHelpers.setStaticField(AccountManager.class, "sInstance", null);
        // Its first use loads the stored account on a thread; wait for that load, so an account a
        // test saves next is not overwritten by it.
        AccountManager.getInstance().isLoginSync();
        // So is the last tap's time, while each test's clock starts again: no tap counts as a repeat.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        // Half of Long.MIN_VALUE, so now minus this stays a large positive gap. With
        // Long.MIN_VALUE itself, now minus it would overflow to a negative number.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastFastClickTime", Long.MIN_VALUE / 2);
        // So does the event bus, with the screens of earlier tests still subscribed to it.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A new Host for each test puts the album, GPS, install-time permissions and the scheduler
        // hook in place again.
        host = new Host();
    }
}
