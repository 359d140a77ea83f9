package host;

import backend.Backend;

import com.minevan.base.config.GlobalConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command: the backend stand-in and the app's launcher activity (with its Application)
 * under Robolectric; then typed commands from stdin, the screen printed after each, until end of
 * input. Run it with (see README):
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=host.StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    static final String HELP = "commands: show | launch | click ID | longclick ID [ONTO_ID] | type ID TEXT | ime ID | turn ID VALUE"
            + " | scroll [ID] down|up | swipe [ID] left|right | back | allow | deny | wait SECONDS"
            + "   (ID: a view's id name, \"text\" or type name as shown; NAME#2 for the second of that name)";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Backend.verbose = true;
        Backend.say("stand-in backend at " + Backend.shared());
        System.out.println(HELP);
        // Run as a debug build (BuildConfig of a debug build), so the welcome screen's hidden
        // environment switch works.
        GlobalConfig.ENABLE_LOG_AND_DEBUG = true;
        attempt(() -> host.launch());
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            final String command = line;
            attempt(() -> {
                if (!host.run(command)) {
                    System.out.println(HELP);
                }
            });
            System.out.print(host.screen());
        }
        host.settle();
        System.out.flush();
    }

    private void attempt(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException | Error e) {
            System.out.println("[host] the app threw: " + e);
            StackTraceElement[] trace = e.getStackTrace();
            for (int i = 0; i < trace.length && i < 8; i++) {
                System.out.println("    at " + trace[i]);
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                System.out.println("  caused by " + cause);
            }
        }
    }
}
