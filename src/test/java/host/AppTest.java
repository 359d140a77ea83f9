package host;

import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM on a free port (one port, so
 * the service interfaces, which read RequestConstants.getApiUrl() once, keep reaching it), each
 * test starts from a fresh server state and drives the app through a Host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Host host;

    /** Before the Application and any service: RequestConstants' three base urls -> the stand-in. */
    @BeforeClass
    public static void pointAtBackend() {
        String url = Backend.shared();
        Class<?> constants = ReflectionHelpers.loadClass(AppTest.class.getClassLoader(),
                "com.gardabex.hobby.http.RequestConstants");
        for (String field : new String[]{"API_TEST_BASE_URL", "API_QA_BASE_URL", "API_PRODUCT_BASE_URL"}) {
            ReflectionHelpers.setStaticField(constants, field, url);
        }
    }

    @Before
    public void freshState() {
        pointAtBackend();
        Backend.resetShared();
        // The account singleton outlives a test in Robolectric's class loader: read it afresh.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppTest.class.getClassLoader(),
                "com.minevan.base.account.AccountManager"), "sInstance", null);
        host = new Host();
    }
}
