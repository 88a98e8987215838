package com.raldenex.run;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app in its host, Robolectric, outside the test suite (README, "Run the app").
 * Starts the backend replacement (com.raldenex.server.BackendServer, when it is on the class path),
 * then hands {@link AppHost}, which takes the typed commands, to JUnitCore: Robolectric only runs
 * inside a JUnit runner.
 */
public final class RunApp {
    private RunApp() {}

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        try {
            Class.forName("com.raldenex.server.BackendServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException e) {
            System.out.println("(no backend replacement on the class path: the app runs without its server)");
        } catch (InvocationTargetException e) {
            System.out.println("(the backend replacement did not start: " + e.getCause() + ")");
        }
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
