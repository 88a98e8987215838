/*
 * Runs the app under Robolectric as if on a phone, and lets a user drive it by commands typed on
 * standard input. run() starts the manifest's launcher activity, then loops over lines that a
 * reader thread queues; while no line is waiting it calls tick(). tick() moves the phone clock by
 * the real time that passed, runs due looper tasks, starts what the app asked for through drain(),
 * and draws dirty windows through frame(). The Entry list is the back stack: each
 * ActivityController is moved through pause, stop, restart, resume and destroy, and an entry with
 * no activity is another app's screen, closed by camera, gallery or back. After a command,
 * settle() waits for quiet, then screen() prints the view tree and saves a PNG.
 */
package com.raldenex.run;

import com.raldenex.AppTestCase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone the app runs on, for {@link RunApp} (not a test: Surefire's patterns skip it). Starts the
 * manifest's launcher activity, keeps the back stack, starts the activities and services the app asks
 * for, and takes the commands typed on standard input (see {@link #HELP}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {MicStandIn.class, AppHost.ParcelingInstrumentation.class})
public class AppHost {
    static final String HELP = String.join("\n",
            "commands (VIEW: an id name, a text, a hint or a class name like ImageView; VIEW#N: the Nth match):",
            "  screen                  print the screen and save a PNG",
            "  tap VIEW                tap a view (a list row taps the row)",
            "  long VIEW [SECONDS]     press and hold (default 1 s)",
            "  type VIEW TEXT...       type into a field (replaces its text)",
            "  enter VIEW              the keyboard's action key (search, done ...) in the field",
            "  swipe VIEW [up|down|left|right]  a finger drawn across the view (up scrolls a list on, down pulls to refresh)",
            "  drag VIEW TO-VIEW       put a finger on the view and draw it to the other (a list's rows reorder)",
            "  back                    press the back key",
            "  wait [SECONDS]          let SECONDS (default 3) pass on the phone, then until the main looper and the network are idle",
            "  start CLASS [-a ACTION] [-d URI] [--es K V] [--ei K N] [--el K N] [--ez K true|false]",
            "                          start an activity, service or receiver as `am start` does",
            "  broadcast ACTION [--es K V ...]   send a broadcast (a push message arriving)",
            "  camera                  the open camera takes a picture (its result goes back to the app)",
            "  gallery [N]             put N pictures in the gallery (default 1); an open picker returns the last",
            "  elsewhere               the video cloud says the account logged in elsewhere",
            "  answer on|off           the video call's far side answers, or lets it ring",
            "  quit");

    // The lifecycle state an Entry's controller was last moved to; pause, stop and destroy calls
    // are chosen from it, so no lifecycle step is repeated or skipped.
    private static final int STOPPED = 0, PAUSED = 1, RESUMED = 2;

    /** A screen on the back stack: an activity of the app, or another app's (camera, picker, browser). */
    private static final class Entry {
        /**
         * controller and activity stay null for another app's screen, and the code tests activity
         * == null to tell the two kinds of entry apart.
         */
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        /**
         * -1 when the starter expects no result; finishTop hands it to the entry below, and
         * bringBack delivers a result only for a code of 0 or more.
         */
        int requestCode;
        int state;
    }

    // The last element is the top screen.
    private final List<Entry> stack = new ArrayList<>();
    // Services by class name, so a second start reuses the created service and a stop finds it to
    // destroy.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private ShadowLooper main;
    // nanoTime at the end of the last tick or command, the base from which tick measures the real
    // time to charge to the phone clock.
    private long lastTick;
    // shots numbers the PNG files; toasts is the toast count already reported; startId counts
    // startCommand calls; pictures shifts each generated picture's hue and numbers the gallery
    // files.
    private int shots, toasts, startId, pictures;

    @Test
    public void run() throws Exception {
        // The test thread is the one that runs the main looper's tasks here, so it gets a phone's
        // main-thread name.
        Thread.currentThread().setName("main");
        app = RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        // Every media source reports a 3000 ms duration, so a player the app prepares has media
        // info instead of failing on a source Robolectric knows nothing about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // PNGs from an earlier session are deleted from the folder named by the app.screens
        // property (target/screens by default); listFiles gives null when that folder doesn't
        // exist.
        File[] old = new File(System.getProperty("app.screens", "target/screens")).listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        readyGraphics();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        guarded(() -> startActivity(launch, -1));
        lastTick = System.nanoTime();
        // lastTick is taken after the launch, so the first settle does not charge the launch's
        // real time to the phone; it waits up to 10 s of real time with no clock jump.
        guarded(() -> settle(10_000, 0));
        screen();

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // The reader blocks on standard input and queues each line, and at the end of input it
        // queues quit, so the loop ends. As a daemon thread it does not keep the JVM alive.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // end of input ends the session
            }
            lines.add("quit");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        // With no console (input piped in), each command is echoed after "> " so that the
        // transcript shows it, and no prompt is printed; with a console a prompt is printed
        // instead.
        boolean echo = System.console() == null;
        System.out.println("type 'help' for the commands");
        boolean prompt = !echo;
        while (true) {
            if (prompt) System.out.print("> ");
            System.out.flush();
            prompt = false;
            // The 50 ms poll keeps the phone running while the user types; a change of top
            // activity during these idle ticks is announced, because no screen dump follows it.
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                Activity before = top() == null ? null : top().activity;
                guarded(this::tick);
                if (top() != null && top().activity != before && top().activity != null) {
                    System.out.println("(now " + top().activity.getClass().getName() + ": 'screen' shows it)");
                }
                continue;
            }
            if (echo) System.out.println("> " + line);
            List<String> words = words(line);
            prompt = !echo;
            if (words.isEmpty()) continue;
            if (words.get(0).equals("quit") || words.get(0).equals("exit")) break;
            if (words.get(0).equals("help")) {
                System.out.println(HELP);
                continue;
            }
            // lastTick is reset after the command so the next tick does not charge its real time
            // again. A screen is printed only when both the command and the settle returned
            // without throwing.
            boolean done = guarded(() -> command(words));
            lastTick = System.nanoTime();
            if (done && guarded(() -> settle(10_000, 0))) screen();
        }
    }

    /**
     * The native graphics are readied on the main thread before the app runs (as a phone's zygote does), so
     * that the app's first decode may come from any of its threads.
     */
    private void readyGraphics() throws Exception {
        File probe = File.createTempFile("ready", ".png");
        try (OutputStream s = new FileOutputStream(probe)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        BitmapFactory.decodeFile(probe.getPath());
        probe.delete();
    }

    /** A command that can't be done as typed (not the app's fault). */
    private static final class Oops extends RuntimeException {
        Oops(String message) {
            super(message);
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs a step; what the app throws is printed (on a phone: "the app has stopped") and the session goes on. */
    private boolean guarded(Step step) {
        try {
            step.run();
            return true;
        } catch (Oops o) {
            // A command that can't be done as typed prints its message after "??", with no stack.
            System.out.println("?? " + o.getMessage());
            return false;
        } catch (Throwable t) {
            // Anything else prints "!!" with the throwable, then each cause in its chain, with at
            // most 12 frames for each.
            System.out.println("!! " + t);
            for (Throwable c = t; c != null; c = c.getCause()) {
                if (c != t) System.out.println("!! caused by " + c);
                StackTraceElement[] frames = c.getStackTrace();
                for (int i = 0; i < Math.min(12, frames.length); i++) System.out.println("!!   at " + frames[i]);
            }
            return false;
        }
    }

    private void command(List<String> w) throws Exception {
        // arg is null when only the command word was typed, which find reports as "which view?".
        String arg = w.size() > 1 ? w.get(1) : null;
        switch (w.get(0)) {
            case "screen": return;
            // When outside() sent the touch to a window above, the view itself is not tapped;
            // otherwise the view is looked up again and tapped.
            case "tap": if (!outside(find(arg))) tap(find(arg)); return;
            case "long": if (!outside(find(arg))) hold(find(arg), w.size() > 2 ? Double.parseDouble(w.get(2)) : 1); return;
            case "type": type(find(arg), String.join(" ", w.subList(2, w.size()))); return;
            case "enter": enter(find(arg)); return;
            case "swipe": swipe(find(arg), w.size() > 2 ? w.get(2) : "up"); return;
            case "drag": if (w.size() < 3) throw new Oops("drag VIEW TO-VIEW"); drag(find(arg), find(w.get(2))); return;
            case "back": back(); return;
            // For example, "wait 1.5" lets the phone clock jump ahead by up to 1500 ms while the
            // real-time limit stays 30 s.
            case "wait": settle(30_000, arg == null ? 3_000 : (long) (Double.parseDouble(arg) * 1000)); return;
            case "start": startComponent(w); return;
            // The action is word 1 and the options start at word 2; setAction runs after the
            // options are parsed, so it wins over any -a option.
            case "broadcast": app.sendBroadcast(intent(w, 2).setAction(arg)); return;
            case "camera": camera(); return;
            case "gallery": gallery(arg == null ? 1 : Integer.parseInt(arg)); return;
            case "elsewhere": elsewhere(); return;
            // Reached by reflection on the native VoIP class. Any word but off, or no word at all,
            // makes the far side answer.
            case "answer": Class.forName("com.yuntongxun.ecsdk.core.jni.IVoIPNative").getMethod("setFarSideAnswers", boolean.class).invoke(null, !"off".equals(arg)); return;
            default: throw new Oops("unknown command " + w.get(0) + " ('help' lists them)");
        }
    }

    // ---- time, the main looper and the network ----

    /**
     * The phone's clock moves on by the real time spent waiting since the last tick (the host's own work
     * takes none), runs what fell due, then starts what the app asked for.
     */
    private boolean tick() throws Exception {
        // Real time since lastTick becomes phone time, so 50 ms of polling advances the clock by
        // 50 ms. The non-short-circuit | makes frame() run even when drain() started something.
        advance((System.nanoTime() - lastTick) / 1_000_000);
        try {
            return drain() | frame();
        } finally {
            // Reset even when a task throws, so the next tick doesn't charge the same interval
            // again.
            lastTick = System.nanoTime();
        }
    }

    /**
     * The phone's clock moves on by ms, running what falls due one task at a time; every task takes the
     * phone a little time, so a task that posts itself again (a scroller's loop) sees the clock move.
     */
    private void advance(long ms) {
        // A negative ms counts as zero, and a next-task time of 0 means nothing is scheduled.
        // Every tenth task moves the clock by 1 ms, so a task that reposts itself with no delay
        // sees time pass (about ten runs per millisecond) instead of running at one instant.
        long target = SystemClock.uptimeMillis() + Math.max(0, ms);
        for (int n = 1; ; n++) {
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > target) break;
            main.runOneTask();
            if (n % 10 == 0) ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
        // The clock then jumps the rest of the way to target, unless the 1 ms steps have already
        // passed it.
        if (SystemClock.uptimeMillis() < target) ShadowSystemClock.advanceBy(Duration.ofMillis(target - SystemClock.uptimeMillis()));
    }

    // One canvas, sized by the first dirty window, is reused for every frame; its pixels are never
    // read, and the draw is there to run the views' drawing code as a phone frame would.
    private Canvas frameCanvas;

    /** Lays out and draws the windows that changed, as the phone does every frame; true when one had. */
    private boolean frame() {
        Entry top = top();
        if (top == null || top.activity == null) return false;
        boolean drew = false;
        for (View w : windows()) {
            // Only windows that have a size and a pending invalidate are handled. The measure
            // specs are the window's current size, exactly, so layout never changes the window's
            // size.
            if (w.isDirty() && w.getWidth() > 0) {
                if (w.isLayoutRequested()) {
                    w.measure(View.MeasureSpec.makeMeasureSpec(w.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(w.getHeight(), View.MeasureSpec.EXACTLY));
                    w.layout(w.getLeft(), w.getTop(), w.getRight(), w.getBottom());
                }
                if (frameCanvas == null) frameCanvas = new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888));
                w.draw(frameCanvas);
                drew = true;
            }
        }
        // A phone gives the focused field to the activity; Robolectric keeps it apart.
        View focus = top.activity.getWindow().getDecorView().findFocus();
        if (focus != null) shadowOf(top.activity).setCurrentFocus(focus);
        return drew;
    }

    /**
     * Runs until nothing is due on the main looper and no request is in flight, for at most maxMs of real
     * time. While nothing is going on, the phone's clock jumps ahead to its next timer, up to forwardMs.
     */
    private void settle(long maxMs, long forwardMs) throws Exception {
        // A tick that did work counts as busy only during the first real second, so an endless
        // animation can't hold settle open; after that only a non-idle looper or busy app threads
        // do. While quiet and before until, the clock jumps to the next scheduled task, capped at
        // until, and the round counts as busy. For example, with forwardMs 3000 and a timer due in
        // 2000 ms, the clock jumps 2000 ms, then the last 1000 ms. settle returns after 300 ms of
        // real quiet, or with a note once maxMs has passed.
        long start = System.currentTimeMillis(), end = start + maxMs, quietSince = 0, until = SystemClock.uptimeMillis() + forwardMs;
        while (true) {
            boolean busy = (tick() && System.currentTimeMillis() < start + 1000) || busy();
            if (!busy && SystemClock.uptimeMillis() < until) {
                long next = main.getNextScheduledTaskTime().toMillis();
                advance((next > 0 ? Math.min(next, until) : until) - SystemClock.uptimeMillis());
                busy = true;
            }
            long now = System.currentTimeMillis();
            if (busy) quietSince = 0;
            else if (quietSince == 0) quietSince = now;
            else if (now - quietSince >= 300) return;
            if (now > end) {
                System.out.println("(still busy after " + maxMs / 1000.0 + " s)");
                return;
            }
            Thread.sleep(20);
        }
    }

    private boolean busy() {
        // Pending main-looper tasks and the app's other threads both count, so settle waits for
        // work off the main looper too.
        return !main.isIdle() || AppTestCase.appThreadsBusy();
    }

    // ---- the activities, the back stack and the services ----

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Starts what the app asked for since the last look, and takes the finished activities off the stack. */
    private boolean drain() throws Exception {
        // Activities start in the order the app asked, each with its request code, and services
        // likewise. Finished entries below the top are removed without delivering a result, while
        // a finished top goes through finishTop, which hands its result to the entry below.
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            startActivity(started.intent, started.requestCode);
            changed = true;
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            // A stop for a service never started here, or for an intent with no component, is
            // ignored.
            ServiceController<? extends Service> c = service.getComponent() == null ? null : services.remove(service.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        // The loop runs from the top down, so removing index i does not shift the entries still to
        // be checked.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).activity != null && stack.get(i).activity.isFinishing()) {
                remove(i);
                changed = true;
            }
        }
        Entry top = top();
        if (top != null && top.activity != null && top.activity.isFinishing()) {
            finishTop(shadowOf(top.activity).getResultCode(), shadowOf(top.activity).getResultIntent());
            changed = true;
        }
        return changed;
    }

    private void startActivity(Intent intent, int requestCode) throws Exception {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            // An implicit intent gets a component only when it resolves inside this app; anything
            // else becomes another app's screen with no controller.
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo.packageName.equals(app.getPackageName())) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Entry e = new Entry();
        e.intent = intent;
        e.requestCode = requestCode;
        if (cn == null) {
            String a = String.valueOf(intent.getAction());
            // The hint names the command that answers the opened app: camera for
            // ACTION_IMAGE_CAPTURE, gallery for actions ending in PICK or GET_CONTENT.
            System.out.println("(another app opens: " + intent + "; 'back' returns" + (a.equals(MediaStore.ACTION_IMAGE_CAPTURE) ? ", 'camera' takes the picture"
                    : a.endsWith("PICK") || a.endsWith("GET_CONTENT") ? ", 'gallery' picks a picture" : "") + ")");
            push(e);
            return;
        }
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        // The manifest launch mode and the intent flags decide what happens to an existing
        // instance; at is the topmost stack index holding one, or -1.
        int mode = pm.getActivityInfo(cn, 0).launchMode;
        int flags = intent.getFlags();
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (cls.isInstance(stack.get(i).activity)) at = i;
        // CLEAR_TASK destroys every entry, from the top down, before the new one is added.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) remove(stack.size() - 1);
        } else if (at >= 0) {
            // singleTask clears like CLEAR_TOP, and any mode but standard acts single-top. For
            // example, a singleTop A already on top gets onNewIntent and resume instead of a new
            // instance. With CLEAR_TOP and [A, B, C], starting A destroys C and B, then removes A
            // too and creates a fresh one unless single-top applies.
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
            if (clearTop) while (stack.size() > at + 1) remove(stack.size() - 1);
            if (singleTop && at == stack.size() - 1) {
                Entry top = top();
                if (top.state == RESUMED) top.controller.pause();
                bringBack(top, intent, -1, 0, null);
                return;
            }
            if (clearTop) remove(at);
        }
        // The stored intent gets the resolved component, so the activity sees an explicit intent.
        e.intent = new Intent(intent).setComponent(cn);
        Entry caller = top();
        // The caller pauses before the new activity is set up and stops only after that, the order
        // a phone uses when one screen covers another.
        if (caller != null && caller.state == RESUMED) {
            caller.controller.pause();
            caller.state = PAUSED;
        }
        e.controller = Robolectric.buildActivity(cls, e.intent);
        e.activity = e.controller.get();
        e.state = RESUMED;
        stack.add(e);
        System.out.println("(starting " + cls.getName() + ")");
        e.controller.setup();
        if (caller != null && caller.state == PAUSED) {
            caller.controller.stop();
            caller.state = STOPPED;
        }
    }

    /** Another app's screen goes on top of the app's. */
    private void push(Entry e) {
        Entry caller = top();
        // Another app's screen covers the app completely, so a resumed top goes straight through
        // pause to stop.
        if (caller != null && caller.state == RESUMED) caller.controller.pause().stop();
        if (caller != null) caller.state = STOPPED;
        stack.add(e);
    }

    /** The top screen closes: its result goes to the activity below, which comes back. */
    private void finishTop(int resultCode, Intent data) {
        // The closing entry pauses first, then the one below gets its result and resumes, and only
        // then is the closing one stopped and destroyed. For another app's screen, with no
        // controller, only the result is passed on.
        Entry e = stack.remove(stack.size() - 1);
        if (e.controller != null && e.state == RESUMED) e.controller.pause();
        if (e.controller != null) e.state = PAUSED;
        Entry below = top();
        // An entry below with no activity (another app's screen) is left as it is.
        if (below != null && below.activity != null) bringBack(below, null, e.requestCode, resultCode, data);
        destroy(e);
        if (below == null) System.out.println("(the app's last screen closed; 'start' opens one)");
    }

    private void bringBack(Entry e, Intent newIntent, int requestCode, int resultCode, Intent data) {
        // Order: onNewIntent, restart when stopped, onActivityResult, then resume, so a result
        // arrives before onResume as on a phone.
        if (newIntent != null) e.controller.newIntent(newIntent);
        if (e.state == STOPPED) e.controller.restart();
        if (requestCode >= 0) shadowOf(e.activity).callOnActivityResult(requestCode, resultCode, data);
        e.controller.resume();
        e.state = RESUMED;
    }

    private void remove(int i) {
        destroy(stack.remove(i));
    }

    private void destroy(Entry e) {
        // Runs the remaining lifecycle steps from the entry's state: a resumed activity gets
        // pause, stop and destroy, a stopped one only destroy. Another app's screen has nothing to
        // destroy.
        if (e.controller == null) return;
        if (e.state == RESUMED) e.controller.pause();
        if (e.state != STOPPED) e.controller.stop();
        e.controller.destroy();
    }

    private void startService(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        // The package manager is asked only when the intent has no component; an intent that
        // resolves to nothing is reported and dropped.
        ResolveInfo ri = cn == null ? app.getPackageManager().resolveService(intent, 0) : null;
        if (ri != null) cn = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        if (cn == null) {
            System.out.println("(no service answers " + intent + ")");
            return;
        }
        ServiceController<? extends Service> c = services.get(cn.getClassName());
        // The first start creates the service; each later start only calls startCommand again,
        // with the next start id.
        if (c == null) {
            c = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), intent).create();
            services.put(cn.getClassName(), c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
        System.out.println("(service " + cn.getClassName() + " started)");
    }

    /** As `am start`: CLASS is a full name, or the simple name of an activity, service or receiver in the manifest. */
    private void startComponent(List<String> w) throws Exception {
        // For example, "start LoginActivity" takes the declared name that ends in .LoginActivity,
        // and the last such match wins. A name with a leading dot is put after the package name,
        // and a name declared nowhere is tried as a class name as typed.
        String name = w.get(1);
        PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
        List<ComponentInfo> declared = new ArrayList<>();
        for (ComponentInfo[] infos : new ComponentInfo[][] {pi.activities, pi.services, pi.receivers}) {
            if (infos != null) declared.addAll(Arrays.asList(infos));
        }
        for (ComponentInfo ci : declared) if (ci.name.equals(name) || ci.name.endsWith("." + name)) name = ci.name;
        Class<?> cls;
        try {
            cls = Class.forName(name.startsWith(".") ? app.getPackageName() + name : name);
        } catch (ClassNotFoundException e) {
            throw new Oops("no class and no component in the manifest named " + name);
        }
        Intent intent = intent(w, 2).setClassName(app.getPackageName(), cls.getName());
        if (Activity.class.isAssignableFrom(cls)) startActivity(intent, -1);
        else if (Service.class.isAssignableFrom(cls)) startService(intent);
        else if (BroadcastReceiver.class.isAssignableFrom(cls)) cls.asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance().onReceive(app, intent);
        else throw new Oops(cls + " is no activity, service or receiver");
    }

    /** The intent options of `am start`, from word `from` on. */
    private static Intent intent(List<String> w, int from) {
        // Each option consumes the words after it through ++i; for example, "--ei count 3" puts an
        // int extra count = 3, and "--ez k yes" puts false.
        Intent intent = new Intent();
        for (int i = from; i < w.size(); i++) {
            String o = w.get(i);
            if (o.equals("-a")) intent.setAction(w.get(++i));
            else if (o.equals("-d")) intent.setData(Uri.parse(w.get(++i)));
            else if (o.equals("--es")) intent.putExtra(w.get(++i), w.get(++i));
            else if (o.equals("--ei")) intent.putExtra(w.get(++i), Integer.parseInt(w.get(++i)));
            else if (o.equals("--el")) intent.putExtra(w.get(++i), Long.parseLong(w.get(++i)));
            else if (o.equals("--ez")) intent.putExtra(w.get(++i), Boolean.parseBoolean(w.get(++i)));
            else throw new Oops("unknown option " + o);
        }
        return intent;
    }

    // ---- the user's hands ----

    /** The windows of the top activity, the topmost first: popups and dialogs, then the activity's own. */
    private List<View> windows() {
        // WindowManagerGlobal lists windows in the order they were added, and inserting each one
        // at index 0 reverses that, so the newest popup or dialog comes first. Only visible
        // windows of the top activity, or of no activity, are kept; the activity's decor view is
        // always added last, at the bottom.
        List<View> out = new ArrayList<>();
        Entry top = top();
        if (top == null || top.activity == null) return out;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = activityOf(v.getContext());
            boolean activityWindow = ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            if (!activityWindow && v.getVisibility() == View.VISIBLE && (owner == null || owner == top.activity)) out.add(0, v);
        }
        out.add(top.activity.getWindow().getDecorView());
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** A view by id name, text, hint or description (exact, then contained) or class name, in the topmost window that has one. */
    private View find(String what) {
        // For example, "tap OK#2" wants the second match for OK. In each window, topmost first,
        // four passes run over the shown views in tree order: id name (with an @id/ or @+id/
        // prefix removed), exact label, label containing the text, then simple class name. Each
        // pass restarts the count, so an earlier pass wins over a later one, and a dialog's match
        // wins over one under it.
        if (what == null) throw new Oops("which view?");
        int nth = 1;
        Matcher m = Pattern.compile("(.+)#(\\d+)").matcher(what);
        if (m.matches()) {
            what = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        String id = what.replaceFirst("^@(\\+?id/)?", "");
        for (View root : windows()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (int pass = 0; pass < 4; pass++) {
                int n = 0;
                for (View v : all) {
                    String label = label(v);
                    boolean hit = pass == 0 ? id.equals(idName(v)) : pass == 1 ? what.equals(label)
                            : pass == 2 ? label != null && label.contains(what) : v.getClass().getSimpleName().equals(what);
                    if (hit && ++n == nth) return v;
                }
            }
        }
        throw new Oops("no view \"" + what + "\" on the screen");
    }

    private static void collect(View v, List<View> out) {
        // A view that isn't shown (itself or an ancestor hidden) is skipped with its whole
        // subtree, so hidden views are never found.
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String label(View v) {
        // An empty text falls back to the hint, and with no hint to the content description.
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) return t.getText().toString();
            if (t.getHint() != null) return t.getHint().toString();
        }
        return v.getContentDescription() == null ? null : v.getContentDescription().toString();
    }

    private static String idName(View v) {
        // Ids of 0 or less, and ids with no resource entry, give null, so pass 0 of find never
        // matches them.
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * A finger on a view under a dialog or a focused popup lands outside that window instead, as on a phone:
     * the window sees the touch (a dialog cancels if it closes on outside touches, a popup closes).
     * A window above that lets touches through but watches outside touches is told of it, and the touch goes on.
     */
    private boolean outside(View v) {
        int notModal = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        long t = SystemClock.uptimeMillis();
        for (View w : windows()) {
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            // Reaching the view's own window, or a window without window params, ends the walk,
            // since nothing above the view captured the touch.
            if (w == v.getRootView() || !(lp instanceof WindowManager.LayoutParams)) return false;
            int flags = ((WindowManager.LayoutParams) lp).flags;
            // A window with neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCH_MODAL captures the
            // touch, and a DOWN and UP pair at (-100, -100) lies outside its bounds.
            if ((flags & notModal) == 0) {
                w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -100, -100, 0));
                w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, -100, -100, 0));
                System.out.println("(the touch landed outside the window on top)");
                return true;
            }
            if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
                System.out.println("(the window on top saw a touch outside it)");
            }
        }
        return false;
    }

    /** A tap goes to the view or the nearest parent that listens; in a list it taps the row. */
    private static void tap(View v) {
        // A disabled view throws an Oops. From the view upward, the first view with a click
        // listener, or a clickable Checkable, is clicked; reaching a child of an AdapterView does
        // an item click on that row instead. With neither, the view's own performClick runs.
        if (!v.isEnabled()) throw new Oops("the view is disabled");
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners() || (c instanceof Checkable && c.isClickable())) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    /** A finger held on the view's centre for the given time, the phone running meanwhile. */
    private void hold(View v, double seconds) throws Exception {
        // The view is scrolled onto the screen and the phone settles for up to 1 s. The finger
        // then goes down at the view's centre in window coordinates, and the phone ticks every 20
        // ms of real time until UP, so long-press timers fall due.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(1_000, 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            tick();
            Thread.sleep(20);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void type(View v, String text) {
        if (!(v instanceof EditText)) throw new Oops("not a text field: " + v);
        // Focus is set both on the view and in the shadow activity, which Robolectric keeps apart.
        // setText replaces any old text, and the cursor is put after the new text, as typing
        // leaves it.
        v.requestFocus();
        shadowOf(activityOf(v.getContext())).setCurrentFocus(v);
        ((EditText) v).setText(text);
        ((EditText) v).setSelection(text.length());
    }

    /** A finger drawn across most of the view in a quarter of a second, the phone running meanwhile. */
    private void swipe(View v, String direction) throws Exception {
        // The stroke starts at 80% of the view on the side it moves away from and covers 60% of
        // its size. For example, an 800 px list swiped up goes from 640 to 160 px below its top in
        // 15 frames (240 ms), with no rest, so it can fling.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        float dx = 0, dy = 0;
        switch (direction) {
            case "up": y = at[1] + v.getHeight() * 0.8f; dy = -v.getHeight() * 0.6f; break;
            case "down": y = at[1] + v.getHeight() * 0.2f; dy = v.getHeight() * 0.6f; break;
            case "left": x = at[0] + v.getWidth() * 0.8f; dx = -v.getWidth() * 0.6f; break;
            case "right": x = at[0] + v.getWidth() * 0.2f; dx = v.getWidth() * 0.6f; break;
            default: throw new Oops("swipe up, down, left or right");
        }
        stroke(v.getRootView(), x, y, dx, dy, 15, 0);
    }

    /** A finger put down on one view and drawn to the centre of another. */
    private void drag(View from, View to) throws Exception {
        // 30 frames (480 ms) and a 16 ms rest before the lift make a slow, deliberate move rather
        // than a fling.
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f;
        float dx = b[0] + to.getWidth() / 2f - x, dy = b[1] + to.getHeight() / 2f - y;
        stroke(from.getRootView(), x, y, dx, dy, 30, 16);
    }

    /**
     * A finger put down at (x, y) in the window and moved by (dx, dy) over the given frames of 16 ms,
     * the phone running meanwhile; it rests the given time at the end (none for a fling) before it lifts.
     */
    private void stroke(View root, float x, float y, float dx, float dy, int frames, long rest) {
        // Every MOVE shares the DOWN's down time, and the clock advances 16 ms with a frame drawn
        // before each one, so velocity tracking sees real timing. Move i is at the fraction
        // i/frames of the way, and UP lands on the end point.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= frames; i++) {
            advance(16);
            frame();
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / frames, y + dy * i / frames, 0));
        }
        if (rest > 0) advance(rest);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The keyboard's action key (search, done, go ...) pressed in the field. */
    private static void enter(View v) {
        if (!(v instanceof EditText)) throw new Oops("not a text field: " + v);
        // The action comes from the field's imeOptions, with DONE when none is set; for example, a
        // field with actionSearch sends IME_ACTION_SEARCH.
        int action = ((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((EditText) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** The back key goes to the topmost window that takes keys; another app's screen closes with RESULT_CANCELED. */
    private void back() {
        Entry top = top();
        // When another app's screen is on top it closes with no data. Otherwise the key pair goes
        // to the first window, in windows() order, without FLAG_NOT_FOCUSABLE, so an open dialog
        // gets it before the activity.
        if (top == null) return;
        if (top.activity == null) {
            finishTop(Activity.RESULT_CANCELED, null);
            return;
        }
        for (View w : windows()) {
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            long t = SystemClock.uptimeMillis();
            w.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            w.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            return;
        }
    }

    // ---- the phone's camera, gallery and the video cloud ----

    private Bitmap picture(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Each call turns the hue by 67 degrees, modulo 360, so pictures in a row differ: 0, 67,
        // 134, 201 and so on.
        c.drawColor(Color.HSVToColor(new float[] {(pictures++ * 67) % 360, 0.4f, 0.9f}));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        c.drawCircle(width / 2f, height / 2f, height / 4f, p);
        return b;
    }

    private void camera() throws Exception {
        Entry top = top();
        // Works only when the top is another app's screen opened with ACTION_IMAGE_CAPTURE.
        // Without EXTRA_OUTPUT the result carries a 160×120 bitmap as extra data; with it, the
        // 640×480 JPEG is written to the file or content URI and the result has no data.
        if (top == null || top.activity != null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(top.intent.getAction())) {
            throw new Oops("the camera is not open");
        }
        Uri out = top.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = picture(640, 480);
        if (out == null) {
            finishTop(Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createScaledBitmap(shot, 160, 120, true)));
            return;
        }
        if ("file".equals(out.getScheme())) new File(out.getPath()).getParentFile().mkdirs();
        try (OutputStream s = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath()) : app.getContentResolver().openOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 85, s);
        }
        System.out.println("(camera: picture written to " + out + ")");
        finishTop(Activity.RESULT_OK, null);
    }

    private void gallery(int n) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        Uri last = null;
        for (int i = 0; i < n; i++) {
            // The name uses pictures before picture() increments it, so from 0 the files are
            // IMG_1000.jpg, IMG_1001.jpg and on; camera shots also move the count.
            File f = new File(dir, "IMG_" + (1000 + pictures) + ".jpg");
            try (OutputStream s = new FileOutputStream(f)) {
                picture(640, 480).compress(Bitmap.CompressFormat.JPEG, 85, s);
            }
            ContentValues v = Gallery.row(f);
            v.put("width", 640);
            v.put("height", 480);
            last = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            System.out.println("(gallery: " + f + " as " + last + ")");
        }
        Entry top = top();
        // The action is read only when the top is another app's screen; any other top gives an
        // empty string, which matches neither suffix, so only an open picker gets the last URI.
        String action = top == null || top.activity != null ? "" : String.valueOf(top.intent.getAction());
        if (action.endsWith("PICK") || action.endsWith("GET_CONTENT")) {
            finishTop(Activity.RESULT_OK, new Intent().setData(last));
        }
    }

    /** The video cloud SDK stand-in (stubs/java/com/yuntongxun) reports error 175004: logged in elsewhere. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void elsewhere() throws Exception {
        Class<?> device;
        try {
            device = Class.forName("com.yuntongxun.ecsdk.ECDevice");
        } catch (ClassNotFoundException e) {
            throw new Oops("the video cloud SDK stand-in com.yuntongxun.ecsdk.ECDevice is not built");
        }
        // The device class and the enum constant are both reached by reflection; a missing device
        // class gives an Oops rather than an app error.
        Class<? extends Enum> state = (Class<? extends Enum>) Class.forName("com.yuntongxun.ecsdk.ECDevice$ECConnectState");
        device.getMethod("notifyConnectState", state, int.class).invoke(null, Enum.valueOf(state, "CONNECT_FAILED"), 175004);
    }

    /**
     * Starting an activity parcels its intent at once, as on a phone: what the caller changes in the
     * extras afterwards (a list it clears) doesn't reach the started screen.
     */
    @Implements(Instrumentation.class)
    public static class ParcelingInstrumentation extends ShadowInstrumentation {
        @Override
        @Implementation
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            // The intent is written to a parcel and a copy is read back before the usual start, so
            // the started screen gets its own extras. The parcel is recycled even if the start
            // throws.
            Parcel p = Parcel.obtain();
            try {
                intent.writeToParcel(p, 0);
                p.setDataPosition(0);
                return super.execStartActivity(who, contextThread, token, target, Intent.CREATOR.createFromParcel(p), requestCode, options);
            } finally {
                p.recycle();
            }
        }
    }

    /** The phone's media store: the pictures in its gallery (content://media/external/images/...). */
    public static class Gallery extends ContentProvider {
        /**
         * Rows in insertion order; a row's _id is its position plus one, which openFile uses to
         * index back.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** A picture's row: its file, name, type, size, folder (bucket) and when it was added. */
        static ContentValues row(File f) {
            // bucket_id is the hash of the lower-cased parent path, as a string. title drops the
            // last extension (IMG_1000.jpg gives IMG_1000), _size is read from the file now, and
            // date_added is in seconds.
            ContentValues v = new ContentValues();
            v.put("_data", f.getPath());
            v.put("_display_name", f.getName());
            v.put("title", f.getName().replaceFirst("\\.[^.]*$", ""));
            v.put("mime_type", "image/jpeg");
            v.put("_size", f.length());
            v.put("bucket_id", String.valueOf(f.getParent().toLowerCase().hashCode()));
            v.put("bucket_display_name", f.getParentFile().getName());
            v.put("date_added", System.currentTimeMillis() / 1000);
            return v;
        }

        /** MediaStore.scanFile (a camera's file output is scanned when the intent leaves the app): the file's row, added if new. */
        @Override
        public synchronized Bundle call(String method, String arg, Bundle extras) {
            // Any other call method returns null. The last row whose _data equals the path gives
            // the URI; a path not yet stored is added through row().
            if (!MediaStore.SCAN_FILE_CALL.equals(method)) return null;
            Uri uri = null;
            for (ContentValues row : rows) {
                if (arg.equals(row.getAsString("_data"))) uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getAsLong("_id"));
            }
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, uri != null ? uri : insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row(new File(arg))));
            return out;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // _id is the new size, so ids run 1, 2, 3, and since delete removes nothing, no id is
            // ever reused.
            row.put("_id", rows.size() + 1L);
            rows.add(row);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
        }

        /** Images or thumbnails (a thumbnail is its image), one by id or those where "column=?" holds. */
        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A path containing thumbnails gives the image rows, with image_id answered by the
            // row's _id, and a numeric last segment selects one id. A single "column = ?"
            // selection filters on args[0] compared as strings; any other selection is ignored.
            // Without a projection the columns are the first row's keys, or _id and _data when the
            // store is empty.
            boolean thumbs = uri.getPath().contains("thumbnails");
            String last = uri.getLastPathSegment();
            Matcher where = Pattern.compile("\\s*(\\w+)\\s*=\\s*\\?\\s*").matcher(selection == null ? "" : selection);
            String[] columns = projection != null ? projection : rows.isEmpty() ? new String[] {"_id", "_data"}
                    : rows.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                if (last != null && last.matches("\\d+") && !last.equals(row.getAsString("_id"))) continue;
                if (where.matches() && !String.valueOf(args[0]).equals(row.getAsString(where.group(1)))) continue;
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = thumbs && columns[i].equals("image_id") ? row.get("_id") : row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // For example, .../images/media/4 opens the file of rows[3], in the mode parsed from
            // the mode string.
            int id = Integer.parseInt(uri.getLastPathSegment());
            return ParcelFileDescriptor.open(new File(rows.get(id - 1).getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * The store is append-only: update and delete change nothing and report zero rows.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    // ---- the screen ----

    private void screen() {
        // Prints the activity's content tree, then each window above it from the bottom up,
        // labelled a dialog when its decor belongs to a shown dialog and a popup otherwise. A
        // toast is reported only when the count has risen since the last screen, and a PNG is
        // saved last.
        Entry top = top();
        if (top == null) {
            System.out.println("(no screen: the app is closed)");
            return;
        }
        if (top.activity == null) {
            System.out.println("=== another app: " + top.intent + " ===");
            return;
        }
        System.out.println("=== " + top.activity.getClass().getName() + " (" + stack.size() + " on the back stack) ===");
        List<View> windows = windows();
        // windows() lists the topmost first, so walking from the end prints the activity before
        // its popups and dialogs.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (i == windows.size() - 1) {
                dump(w.findViewById(android.R.id.content), "");
                continue;
            }
            String kind = "popup";
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getWindow() != null && d.getWindow().peekDecorView() == w) kind = "dialog " + d.getClass().getName();
            System.out.println("--- " + kind + " ---");
            dump(w, "");
        }
        int count = ShadowToast.shownToastCount();
        if (count > toasts) {
            // For example, going from 2 reported toasts to 5 prints the latest text and "(3 toasts
            // since the last screen)".
            System.out.println("--- toast: \"" + ShadowToast.getTextOfLatestToast() + "\"" + (count - toasts > 1 ? " (" + (count - toasts) + " toasts since the last screen)" : ""));
            toasts = count;
        }
        png(windows, top.activity.getClass().getSimpleName());
    }

    private static void dump(View v, String indent) {
        if (v == null) return;
        // One line per view: class, #id name, quoted text with newlines shown as \n (or the hint,
        // or the description), check state, determinate progress as value/max, list item count,
        // and flags. Children of a GONE group are not printed; children of an invisible one are.
        StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) b.append(" #").append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) b.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
            else if (t.getHint() != null) b.append(" hint=\"").append(t.getHint()).append('"');
        } else if (v.getContentDescription() != null) {
            b.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        if (v instanceof Checkable) b.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) {
            b.append(" progress=").append(((ProgressBar) v).getProgress()).append('/').append(((ProgressBar) v).getMax());
        }
        if (v instanceof AdapterView) b.append(" (").append(((AdapterView<?>) v).getCount()).append(" items)");
        if (v.hasOnClickListeners()) b.append(" tappable");
        if (v.isSelected()) b.append(" selected");
        if (!v.isEnabled()) b.append(" disabled");
        if (v.getVisibility() != View.VISIBLE) b.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        System.out.println(b);
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** The windows drawn bottom-up into target/screens/NN-Activity.png (real pixels in NATIVE graphics). */
    private void png(List<View> windows, String name) {
        // The activity's decor sets the canvas size, and nothing is saved when it has not been
        // laid out yet.
        View decor = windows.get(windows.size() - 1);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            // A window above the activity with FLAG_DIM_BEHIND darkens what is already drawn; for
            // example, a dimAmount of 0.6 gives alpha 153.
            if (i < windows.size() - 1 && lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (((WindowManager.LayoutParams) lp).dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            int gravity = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).gravity : 0;
            // For centred gravity the window's reported position is replaced by the centred one.
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) at[0] = (decor.getWidth() - w.getWidth()) / 2;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) at[1] = (decor.getHeight() - w.getHeight()) / 2;
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        // Files are numbered in session order (01-MainActivity.png, 02-...), in the folder named
        // by app.screens or in target/screens.
        File file = new File(System.getProperty("app.screens", "target/screens"), String.format("%02d-%s.png", ++shots, name));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("(png: " + file + ")");
        } catch (Exception e) {
            System.out.println("(no png: " + e + ")");
        }
    }

    /** Splits a command line into words; "double quotes" keep spaces. */
    private static List<String> words(String line) {
        List<String> out = new ArrayList<>();
        // For example, type searchEdit "two words" gives three words, the last keeping its space;
        // an unmatched quote stays part of its word.
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }
}
