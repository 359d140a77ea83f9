package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The host's part of running the app under Robolectric, as the system would do it: starts the
 * activities the app starts (and the services), finishes them, hands results back, answers
 * permission requests, passes time, and lets a user (the start command) or a test look at the
 * screen and tap, type and go back by view id name.
 */
public class Host {
    /** Tasks handed to RxJava's background schedulers and not yet run (network calls). */
    private static final AtomicInteger RX_PENDING = new AtomicInteger();

    /** The platform's dangerous (runtime) permissions that an app of this kind asks for. */
    private static final List<String> DANGEROUS = Arrays.asList("CAMERA", "RECORD_AUDIO", "READ_PHONE_STATE",
            "ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE",
            "READ_CONTACTS", "CALL_PHONE", "READ_CALENDAR", "SEND_SMS", "READ_SMS", "BODY_SENSORS");

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<String> notes = new ArrayList<>();
    private int toastsSeen;
    /**
     * The request already answered. permissionAsked() compares by identity, so it is not reported
     * again.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The page each WebView has reported loaded. */
    private final Map<WebView, Object> pagesLoaded = new WeakHashMap<>();

    /**
     * One activity on the back stack. Its result goes to caller only when requestCode >= 0 and
     * caller is still on the stack. paused records that pause().stop() has run, so it never runs
     * twice.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry caller;
        boolean paused;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    public Host() {
        // The device's media player: any sound or video of the app plays (5 s long).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // What every phone has: the album's picture and video, the manifest's install-time
        // permissions, OpenGL ES 2.0, location on with a GPS fix.
        Album.fill();
        PhoneGps.switchOn();
        grantInstallTimePermissions();
        ConfigurationInfo gl = new ConfigurationInfo();
        // Upper 16 bits are the major version, lower 16 the minor: 0x20000 is 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The handler is global and replaced by each new Host, while RX_PENDING is static.
        // Background tasks are counted until their first run, so settle() can wait for network
        // calls.
        RxJavaPlugins.setScheduleHandler(run -> {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // i + 1 < length keeps stack[i + 1] in range.
            for (int i = 0; i + 1 < stack.length; i++) {
                // the scheduler asking (the frame below onSchedule), not any caller further down
                if (stack[i].getMethodName().equals("onSchedule") && stack[i].getClassName().endsWith("RxJavaPlugins")) {
                    if (stack[i + 1].getClassName().startsWith("io.reactivex.android.")) {
                        // Scheduled from io.reactivex.android (the main thread): not counted,
                        // since settle() already waits for the looper to be idle.
                        return run; // main-thread work: the looper runs it
                    }
                    // Only the first onSchedule frame is looked at.
                    break;
                }
            }
            RX_PENDING.incrementAndGet();
            return new Runnable() {
                // A periodic task runs the same Runnable again; done makes it decrement only once.
                // The finally clause decrements even when the task throws.
                private boolean done;

                @Override
                public void run() {
                    try {
                        run.run();
                    } finally {
                        if (!done) {
                            done = true;
                            RX_PENDING.decrementAndGet();
                        }
                    }
                }
            };
        });
    }

    /** Starts the app's launcher activity (the manifest's MAIN/LAUNCHER), as a tap on its icon. */
    public Host launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A request code of -1 means no result is handed back to anyone.
        start(intent, -1, null);
        settle();
        return this;
    }

    /** Starts one activity directly, as another app or the system would. */
    public Host open(Intent intent) {
        start(intent, -1, null);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    // ---------------------------------------------------------------- running
    /** Background threads (the album scan, compression, uploads) finish on their own time. */
    public void waitUntil(java.util.function.BooleanSupplier done) {
        // At most 50 steps of 100 ms, i.e. 5 s of app time. After that the assertion fails with
        // the screen as its message.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            advance(100);
        }
        org.junit.Assert.assertTrue(screen(), done.getAsBoolean());
    }

    /** Waits until a view of that name is on the screen. */
    public void waitFor(String name) {
        waitUntil(() -> {
            try {
                find(name);
                return true;
            } catch (IllegalArgumentException notYet) {
                // find() throws when the view is absent, which here just means not yet.
                return false;
            }
        });
    }


    /** Runs the main looper's due tasks, follows started activities and services, waits for the app's network calls. */
    public void settle() {
        // Wall-clock limit. Background threads run on real time, not the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        int calm = 0;
        // Three idle checks in a row are required, because a background task that has just
        // finished may post to the looper right after one check.
        while (calm < 3) {
            step();
            boolean idle = RX_PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            calm = idle ? calm + 1 : 0;
            if (System.currentTimeMillis() > end) {
                note("still busy after 10 s");
                break;
            }
            sleep(calm > 0 ? 20 : 5);
        }
    }

    /** Lets time pass on the app's clock (timers, delayed posts), settling as it goes. */
    public void advance(long millis) {
        // Slices of 100 ms, with settle() after each, so work posted in one slice runs before the
        // next. For example, 250 ms gives 100, 100 and 50.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            settle();
        }
    }

    private void step() {
        PhoneGps.report();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Every started activity is taken before any is built. Building one runs its onCreate,
        // which may start more; those wait for the next step.
        for (ShadowActivity.IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(s);
        }
        shadowOf(app).clearNextStartedActivities();
        Collections.reverse(started);
        // All screens finish, and the intents started in this step then open on an empty stack.
        if (ShadowProcess.wasKilled(Process.myPid())) {
            // The app killed its own process: its screens go; what it started last opens anew.
            // (One JVM: the Application and the app's statics stay as they were.)
            ShadowProcess.clearKilledProcesses();
            note("the app killed its process; it starts again");
            for (Entry e : stack) {
                e.controller.get().finish();
            }
            removeFinished();
        }
        if (!started.isEmpty()) {
            awaitNetwork();
        }
        for (ShadowActivity.IntentForResult s : started) {
            // The caller is the top at that moment. Of two starts in one step, the second gets the
            // first's new activity as its caller.
            start(s.intent, s.requestCode, stack.isEmpty() ? null : stack.get(stack.size() - 1));
        }
        List<Intent> startedServices = new ArrayList<>();
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            startedServices.add(s);
        }
        Collections.reverse(startedServices);
        for (Intent s : startedServices) {
            startService(s);
        }
        // Screens that finished themselves during this step go now.
        removeFinished();
        endPagerScrolls();
        finishPageLoads();
    }

    /** A WebView's page loads at once, and its client hears so, as on a phone. */
    private void finishPageLoads() {
        Activity top = top();
        if (top == null) {
            return;
        }
        List<View> all = new ArrayList<>();
        every(top.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof WebView && shadowOf((WebView) v).getWebViewClient() != null) {
                WebView web = (WebView) v;
                String url = shadowOf(web).getLastLoadedUrl();
                Object page = url != null ? url : shadowOf(web).getLastLoadDataWithBaseURL();
                // put returns the previous page. The != test compares identity, so each load
                // reaches the client once, and a new object for the same address counts as a new
                // load.
                if (page != null && pagesLoaded.put(web, page) != page) {
                    // For loadDataWithBaseURL, the client hears its baseUrl.
                    url = url != null ? url : shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
                    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                }
            }
        }
    }

    private static void every(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            every(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A pager's smooth scroll ends as its animation would (no frames are drawn here). */
    private void endPagerScrolls() {
        for (View v : shown()) {
            if (v instanceof ViewPager
                    && !ReflectionHelpers.<android.widget.Scroller>getField(v, "mScroller").isFinished()) {
                ReflectionHelpers.callInstanceMethod(v, "completeScroll",
                        ReflectionHelpers.ClassParameter.from(boolean.class, true));
            }
        }
    }

    /**
     * A switch of screens takes the system far longer than a background call takes to go out: the
     * calls the app has already started reach the server before the screen it leaves pauses (or,
     * finished, is torn down).
     */
    private void awaitNetwork() {
        long end = System.currentTimeMillis() + 2000;
        // Capped at 2 s of real time, so a hung call cannot stall the run.
        while (RX_PENDING.get() > 0 && System.currentTimeMillis() < end) {
            sleep(5);
        }
    }

    private void start(Intent intent, int requestCode, Entry caller) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // No activity is built. The request stays readable through getLastRequestedPermission.
            return; // the system's permission dialog: see permissionAsked()
        }
        ComponentName component = intent.getComponent();
        Intent answer = component == null ? phoneApp(intent) : null;
        if (answer != null) {
            // The result is delivered at once, before the caller pauses, and only for a start made
            // for a result.
            if (caller != null && requestCode >= 0) {
                shadowOf(caller.controller.get()).receiveResult(intent, Activity.RESULT_OK, answer);
            }
            return;
        }
        if (component == null) {
            note("no screen of the app for " + intent);
            // An implicit intent nothing answers: a caller waiting for a result gets
            // RESULT_CANCELED with no data.
            if (caller != null && requestCode >= 0) {
                shadowOf(caller.controller.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        Class<? extends Activity> type = load(component.getClassName(), Activity.class);
        if (type == null) {
            // A class that cannot be loaded was already noted in load(); nothing starts.
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK takes effect only together with NEW_TASK; then every screen finishes.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : new ArrayList<>(stack)) {
                e.controller.get().finish();
            }
            removeFinished();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // The loop keeps overwriting at, so it ends on the topmost instance of that type.
            int at = -1;
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).controller.get().getClass() == type) {
                    at = i;
                }
            }
            if (at >= 0) {
                for (int i = stack.size() - 1; i > at; i--) {
                    stack.get(i).controller.get().finish();
                }
                // With SINGLE_TOP, the kept instance gets the intent through onNewIntent and no
                // new screen is built.
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    removeFinished();
                    stack.get(at).controller.newIntent(intent);
                    return;
                }
                // Without SINGLE_TOP, the old instance goes too and a new one is built below. With
                // no match, the start is an ordinary one.
                stack.get(at).controller.get().finish();
                removeFinished();
            }
        }
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            // A screen already finishing is left for removeFinished() to stop.
            if (!below.paused && !below.controller.get().isFinishing()) {
                below.paused = true;
                below.controller.pause().stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, intent, requestCode, caller);
        // Added before setup(), so top() is the new screen while its onCreate runs, and it becomes
        // the caller of anything that onCreate starts.
        stack.add(entry);
        controller.setup();
    }

    /**
     * The phone's own apps: its gallery answers a pick of a picture or a video (or a chooser
     * around one) with the album's item; its camera "takes" the album's picture or video, written
     * to the intent's output. Null for any other intent.
     */
    private Intent phoneApp(Intent intent) {
        // A chooser is answered as its inner intent.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        String action = intent.getAction();
        String what = intent.getType() + " " + intent.getData();
        boolean video = what.contains("video") || MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
        if ((Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                && (video || what.contains("image"))) {
            note("the phone's gallery answers with " + Album.item(video).getName());
            return new Intent().setData(Album.uri(video));
        }
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !MediaStore.ACTION_VIDEO_CAPTURE.equals(action)) {
            return null;
        }
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        note("the phone's camera takes " + Album.item(video).getName());
        // No EXTRA_OUTPUT: the album item's own uri is the answer.
        if (out == null) {
            return new Intent().setData(Album.uri(video));
        }
        // A file: uri is written by path; any other goes through the content resolver.
        try (OutputStream to = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                : app.getContentResolver().openOutputStream(out)) {
            Files.copy(Album.item(video).toPath(), to);
        } catch (IOException | RuntimeException e) {
            // A failed write is only noted; the answer still carries out, with RESULT_OK.
            note("the camera could not write " + out + ": " + e);
        }
        return new Intent().setData(out);
    }

    private void removeFinished() {
        // Scanned from the top down.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) {
                continue;
            }
            stack.remove(i);
            // Network calls go out before the screen pauses, as in awaitNetwork().
            awaitNetwork();
            if (!e.paused) {
                e.paused = true;
                e.controller.pause().stop();
            }
            e.controller.destroy();
            if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller)) {
                ShadowActivity shadow = shadowOf(e.controller.get());
                // Delivered before the caller restarts below, so onActivityResult runs before its
                // onResume.
                shadowOf(e.caller.controller.get()).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            // Rescan from the top: destroying one screen may finish others. After the loop's i--,
            // i is size - 1.
            i = stack.size();
        }
        if (!stack.isEmpty()) {
            Entry now = stack.get(stack.size() - 1);
            if (now.paused) {
                now.paused = false;
                now.controller.restart().resume().topActivityResumed(true);
                // Resuming the new top may make it finish, so the pass repeats.
                removeFinished();
            }
        }
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            note("no service of the app for " + intent);
            return;
        }
        try {
            // One controller per service class: created once, then every start goes to the same
            // instance.
            ServiceController<? extends Service> service = services.get(component.getClassName());
            if (service == null) {
                Class<? extends Service> type = load(component.getClassName(), Service.class);
                if (type == null) {
                    return;
                }
                service = Robolectric.buildService(type, intent).create();
                services.put(component.getClassName(), service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        } catch (RuntimeException e) {
            // A failing service is noted; it does not fail the test.
            note("service " + component.getShortClassName() + " failed: " + e);
        }
    }

    private <T> Class<? extends T> load(String name, Class<T> kind) {
        try {
            // false: the class is only looked up here, not initialized.
            return Class.forName(name, false, getClass().getClassLoader()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            note(name + " is not in the build yet");
            return null;
        }
    }

    // ---------------------------------------------------------------- permissions

    /** The manifest's normal and signature permissions, granted at install as a phone does. */
    private void grantInstallTimePermissions() {
        try {
            PackageManager pm = app.getPackageManager();
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            for (String p : info.requestedPermissions) {
                int protection;
                try {
                    protection = pm.getPermissionInfo(p, 0).getProtection();
                } catch (PackageManager.NameNotFoundException e) {
                    // For a permission the package manager does not know, the short name decides.
                    // For example, android.permission.CAMERA becomes CAMERA, which is in
                    // DANGEROUS.
                    protection = DANGEROUS.contains(p.substring(p.lastIndexOf('.') + 1)) ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_NORMAL;
                }
                // Dangerous ones stay ungranted, so the app has to ask for them at run time.
                if (protection != PermissionInfo.PROTECTION_DANGEROUS) {
                    shadowOf(app).grantPermissions(p);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The permission request the system is showing, or null. */
    public ShadowActivity.PermissionsRequest permissionAsked() {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** The user allows the permissions asked for. */
    public void allow() {
        answer(true);
    }

    public void deny() {
        answer(false);
    }

    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionAsked();
        if (request == null) {
            note("nothing is asked");
            return;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            // Granted or denied before the callback, so a permission check inside
            // onRequestPermissionsResult agrees with the answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    // ---------------------------------------------------------------- the user's hands

    /** A user's second between two commands: the app's clock moves on (timers run). */
    private void pause() {
        // Moves only the looper's clock by 1 s; real time does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Taps the view of that id name (name#2 for the second on the screen), a second after the last command. */
    public void click(String name) {
        pause();
        View view = find(name);
        // Walks up to the first clickable ancestor. A child of an AdapterView gets an item click
        // with its position instead.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        // Nothing in the chain takes the tap: performClick on the view itself.
        view.performClick();
        settle();
    }

    /**
     * A finger held down on the view for a second, then lifted there, or (onto not null) moved over
     * that view and lifted there: touch long-presses fire, drags end on the lift.
     */
    public void longClick(String name, String onto) {
        pause();
        View view = find(name);
        View to = onto == null ? view : find(onto);
        // Width 0 means not laid out, so touches at coordinates would hit nothing. The first
        // long-clickable ancestor gets performLongClick instead, and onto is ignored.
        if (view.getWidth() == 0 || to.getWidth() == 0) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isLongClickable()) {
                    v.performLongClick();
                    break;
                }
            }
            settle();
            return;
        }
        View root = view.getRootView();
        float[] at = centre(view);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Held for one app-clock second, longer than the platform's long-press timeout.
        advance(1000);
        float[] end = centre(to);
        long now = SystemClock.uptimeMillis();
        // For example, from (0,0) to (100,40) the moves land at (25,10), (50,20), (75,30) and
        // (100,40). With onto null, all four land in place.
        for (int i = 1; i <= 4; i++) { // a held finger moves (if only in place), sampled in steps
            float x = at[0] + (end[0] - at[0]) * i / 4;
            float y = at[1] + (end[1] - at[1]) * i / 4;
            root.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y, 0));
            settle();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, end[0], end[1], 0));
        settle();
    }

    public void longClick(String name) {
        longClick(name, null);
    }

    /** The view's centre in its window. */
    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For example, a 100x50 view at (10,20) gives (60,45).
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** The keyboard's action key (search, send, done...) on the field of that id name. */
    public void ime(String name) {
        View view = find(name);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(name + " is not a text field");
        }
        int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** Turns the picker wheel of that name (NumberPicker#2: the second wheel) to the value it shows as that text. */
    public void turn(String name, String value) {
        View view = find(name);
        if (!(view instanceof NumberPicker)) {
            throw new IllegalArgumentException(name + " is not a picker wheel");
        }
        NumberPicker wheel = (NumberPicker) view;
        for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
            if (value.equals(wheelText(wheel, v))) {
                // setValueInternal with notify true, so the picker's value-change listener hears
                // it as from a user.
                ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                        ReflectionHelpers.ClassParameter.from(int.class, v), ReflectionHelpers.ClassParameter.from(boolean.class, true));
                settle();
                return;
            }
        }
        throw new IllegalArgumentException(name + " has no value " + value);
    }

    private static String wheelText(NumberPicker wheel, int value) {
        String[] shown = wheel.getDisplayedValues();
        // Displayed values are indexed from the minimum. With min 1 and {"a","b"}, value 2 shows
        // "b". Values past the array show as the number itself.
        return shown != null && value - wheel.getMinValue() < shown.length ? shown[value - wheel.getMinValue()] : String.valueOf(value);
    }

    /** Scrolls the list or scroll view of that name (or holding that view; else the first on the screen) a screenful down or up. */
    public void scroll(String name, boolean down) {
        int direction = down ? 1 : -1;
        // With no name, the first shown view that can scroll, or one of its ancestors, is used.
        List<View> candidates = name == null ? shown() : Collections.singletonList(find(name));
        for (View v : candidates) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.canScrollVertically(direction)) {
                    // Three quarters of the height: 800 px scrolls 600. Lists use scrollListBy,
                    // since scrollBy does not move a list's items.
                    int by = direction * p.getHeight() * 3 / 4;
                    if (p instanceof AbsListView) {
                        ((AbsListView) p).scrollListBy(by);
                    } else {
                        p.scrollBy(0, by);
                    }
                    settle();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("nothing to scroll " + (down ? "down" : "up"));
    }

    /** Swipes a pager (the one of that id name, or the first on the screen) to its next page (left) or back (right). */
    public void swipe(String name, boolean left) {
        List<View> candidates = name == null ? shown() : Collections.singletonList(find(name));
        for (View v : candidates) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p instanceof ViewPager) {
                    ViewPager pager = (ViewPager) p;
                    // Left is the next page. false jumps with no animation, so nothing is left for
                    // endPagerScrolls().
                    pager.setCurrentItem(pager.getCurrentItem() + (left ? 1 : -1), false);
                    settle();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("nothing to swipe");
    }

    /** Types text into the field of that id name (replacing what it holds). */
    public void type(String name, String text) {
        View view = find(name);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException(name + " is not a text field");
        }
        // Focus comes first, so focus listeners run before the text changes.
        view.requestFocus();
        ((TextView) view).setText(text);
        settle();
    }

    /** The back key: the top dialog or popup first, else the top activity. */
    public void back() {
        List<View> roots = windows();
        View topRoot = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        Activity top = top();
        // The top window is not the activity's, so it belongs to a dialog or a popup.
        if (topRoot != null && top != null && topRoot != top.getWindow().getDecorView()) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == topRoot) {
                    d.onBackPressed();
                    settle();
                    return;
                }
            }
            // Only the latest popup is checked.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
                settle();
                return;
            }
        }
        if (top != null) {
            top.onBackPressed();
        }
        settle();
    }

    /**
     * The view of that id name on the screen (name#n: the n-th of that name), or an error. A name
     * in double quotes ("确定") is the view showing that text, for views that have no id.
     */
    public View find(String name) {
        int n = 1;
        // For example "ok#2" is the second view named ok. A quoted text with #n after its closing
        // quote works the same way.
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(name);
        if (nth.matches()) {
            n = Integer.parseInt(nth.group(2));
            name = nth.group(1);
        }
        for (View v : shown()) {
            // Exact match on the whole text. length > 1 keeps a single quote character from
            // counting as a quoted name.
            boolean text = name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") && v instanceof TextView
                    && name.substring(1, name.length() - 1).equals(((TextView) v).getText().toString());
            // Type names match only views without an id name.
            boolean type = idName(v) == null && name.equals(typeName(v));
            // Every kind of match counts toward n, in drawing order.
            if ((text || type || name.equals(idName(v))) && --n == 0) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on the screen");
    }

    /** A view's type as the screen shows it. */
    private static String typeName(View v) {
        // AppCompatTextView shows as TextView.
        return v.getClass().getSimpleName().replaceFirst("^AppCompat", "");
    }

    // ---------------------------------------------------------------- the screen

    /** The windows on screen, bottom first: the top activity's and those opened above it. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return roots;
        }
        View decor = top.getWindow().getDecorView();
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        // WindowManagerGlobal's private list of window roots. Windows added after the activity's
        // decor lie above it.
        List<View> all = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        int at = all.indexOf(decor);
        roots.add(decor);
        // If the decor is not in the list, only the decor is returned.
        for (int i = at + 1; at >= 0 && i < all.size(); i++) {
            if (all.get(i).isShown()) {
                roots.add(all.get(i));
            }
        }
        return roots;
    }

    /** Every shown view, window by window, in drawing order. */
    private List<View> shown() {
        List<View> views = new ArrayList<>();
        for (View root : windows()) {
            collect(root, views);
        }
        return views;
    }

    private void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Only a laid-out pager (width > 0) has its pages filtered.
            boolean pager = g.getClass().getName().endsWith("ViewPager") && g.getWidth() > 0;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Outside the pager's visible span. For example, width 1080 and scrollX 1080 keep
                // children overlapping 1080..2160.
                if (pager && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth())) {
                    continue; // a page of the pager that is not on screen
                }
                collect(c, out);
            }
        }
    }

    private String idName(View v) {
        // Ids with no package byte, such as generated ones, have no resource name. For example,
        // 0x7f0a0012 >>> 24 is 0x7f.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen as a user reads it: one line a view with an id or a text, then what the system shows. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no screen: the app has ended)" : top.getClass().getSimpleName()).append(" ==\n");
        Map<String, Integer> seen = new HashMap<>();
        Map<View, Integer> depth = new IdentityHashMap<>();
        List<View> roots = windows();
        for (int w = 0; w < roots.size(); w++) {
            if (w > 0) {
                sb.append("-- window above --\n");
            }
            List<View> views = new ArrayList<>();
            collect(roots.get(w), views);
            for (View v : views) {
                String line = describe(v, seen);
                if (line != null) {
                    int d = 0;
                    // Indent is the nearest described ancestor's depth plus one, capped at 8
                    // levels.
                    for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
                        if (depth.containsKey(p)) {
                            d = depth.get(p) + 1;
                            break;
                        }
                    }
                    depth.put(v, d);
                    sb.append("  ");
                    for (int i = 0; i < d && i < 8; i++) {
                        sb.append("  ");
                    }
                    sb.append(line).append('\n');
                }
            }
        }
        ShadowActivity.PermissionsRequest asked = permissionAsked();
        if (asked != null) {
            sb.append("-- the system asks to allow:");
            for (String p : asked.requestedPermissions) {
                sb.append(' ').append(p.substring(p.lastIndexOf('.') + 1));
            }
            sb.append(" (allow / deny)\n");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // toastsSeen persists across calls, so each toast is listed once.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            sb.append("toast: ").append(text).append('\n');
        }
        for (String note : notes) {
            sb.append("[host] ").append(note).append('\n');
        }
        // Notes appear in a single screen only.
        notes.clear();
        return sb.toString();
    }

    private String describe(View v, Map<String, Integer> seen) {
        String name = idName(v);
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                text = "\"" + t.toString().replace("\n", "\\n") + "\"";
            } else if (v instanceof EditText && ((TextView) v).getHint() != null) {
                text = "(hint \"" + ((TextView) v).getHint() + "\")";
            }
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            ViewPager pager = (ViewPager) v;
            text = "(page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ", swipe left|right)";
        }
        if (v instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v;
            int min = wheel.getMinValue();
            int max = wheel.getMaxValue();
            StringBuilder all = new StringBuilder(wheelText(wheel, min));
            for (int i = min + 1; i <= max; i++) {
                // Spans over 12 list only the ends. For example, 0..59 reads "0 .. 59", while
                // 0..12 lists all 13 values.
                all.append(max - min > 12 ? "" : " | " + wheelText(wheel, i));
            }
            all.append(max - min > 12 ? " .. " + wheelText(wheel, max) : "");
            text = "\"" + wheelText(wheel, wheel.getValue()) + "\" (turn to " + all + ")";
        } else if (text == null && (v instanceof AbsListView || v instanceof android.support.v7.widget.RecyclerView
                || v instanceof android.widget.ScrollView || v instanceof android.support.v4.widget.NestedScrollView)
                && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
            text = "(scroll " + (v.canScrollVertically(1) ? "down" : "") + (v.canScrollVertically(1) && v.canScrollVertically(-1) ? "|" : "")
                    + (v.canScrollVertically(-1) ? "up" : "") + ")";
        }
        boolean tappable = v.isClickable() || v.hasOnClickListeners();
        // Views with no text that are not tappable are left out, except named TextViews and
        // ImageViews.
        if (text == null && !tappable && (name == null || !(v instanceof TextView || v instanceof ImageView))) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            // Repeats are numbered in the order they are drawn: name, name#2 and so on.
            int n = seen.merge(name, 1, Integer::sum);
            sb.append(n == 1 ? name : name + "#" + n).append(' ');
        }
        sb.append(typeName(v));
        if (text != null) {
            sb.append(' ').append(text);
        }
        if (v instanceof CompoundButton) {
            sb.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
        }
        if (v instanceof ImageView) {
            if (v.getContentDescription() != null) {
                sb.append(" \"").append(v.getContentDescription()).append('"');
            }
            sb.append(drawableName(" img:", ((ImageView) v).getDrawable()));
            sb.append(drawableName(" bg:", v.getBackground()));
        }
        if (tappable) {
            sb.append(" [tap]");
        }
        if (!v.isEnabled()) {
            sb.append(" [disabled]");
        }
        return sb.toString();
    }

    /** The resource name a drawable was made from, so a picture's state shows in text. */
    private String drawableName(String label, Drawable d) {
        if (d == null) {
            return "";
        }
        try {
            int id = ((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId();
            // Zero or -1 means the drawable did not come from a resource.
            return id == 0 || id == -1 ? "" : label + app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- typed commands

    /**
     * One typed command: show | launch (the app's icon) | click ID | longclick ID [ONTO_ID] | type ID TEXT |
     * ime ID | turn ID VALUE | scroll [ID] down|up | swipe [ID] left|right | back | allow | deny | wait SECONDS.
     * ID is an id name, a "text" (spaces and # allowed) or a type name of a view without id, each
     * with #n for the n-th. Each command but show and wait comes a second after the last (the
     * taps wait for it themselves). Returns false when the command is not one of these.
     */
    public boolean run(String line) {
        List<String> w = new ArrayList<>();
        // A quoted token may carry a suffix, as in "OK"#2.
        Matcher word = Pattern.compile("(\"[^\"]*\"\\S*|\\S+)\\s*").matcher(line.trim());
        for (int at = 0; at < line.trim().length(); at = word.end()) {
            // After two words, the rest is one word with its spaces kept. For example, "type
            // search hello world" gives [type, search, hello world].
            if (w.size() == 2 || !word.find(at)) {
                w.add(line.trim().substring(at)); // the rest: a typed text, a wheel's value
                break;
            }
            w.add(word.group(1));
        }
        String c = w.get(0);
        String last = w.get(w.size() - 1);
        // click and longclick pause by themselves; show and wait do not pause at all.
        if (!Arrays.asList("show", "wait", "launch", "click", "longclick").contains(c)) {
            pause();
        }
        switch (c) {
            case "show":
                settle();
                return true;
            case "launch":
                launch();
                return true;
            case "click":
                click(w.get(1));
                return true;
            case "longclick":
                longClick(w.get(1), w.size() > 2 ? w.get(2) : null);
                return true;
            case "swipe":
            case "scroll":
                List<String> ways = c.equals("swipe") ? Arrays.asList("left", "right") : Arrays.asList("down", "up");
                if (!ways.contains(last)) {
                    return false;
                }
                // A name is given only when three words were typed, as in "scroll list down".
                String name = w.size() > 2 ? w.get(1) : null;
                if (c.equals("swipe")) {
                    swipe(name, last.equals("left"));
                } else {
                    scroll(name, last.equals("down"));
                }
                return true;
            case "type":
                type(w.get(1), w.size() > 2 ? w.get(2) : "");
                return true;
            case "ime":
                ime(w.get(1));
                return true;
            case "turn":
                turn(w.get(1), last);
                return true;
            case "back":
                back();
                return true;
            case "allow":
                allow();
                return true;
            case "deny":
                deny();
                return true;
            case "wait":
                // Fractions are allowed: "wait 2.5" advances 2500 ms.
                advance((long) (Double.parseDouble(w.get(1)) * 1000));
                return true;
            default:
                return false;
        }
    }

    void note(String line) {
        notes.add(line);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
