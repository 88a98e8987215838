package com.raldenex.activity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the SMS texts the backend replacement writes to its log (standard output). */
final class SmsLog {

    private static final ByteArrayOutputStream SEEN = new ByteArrayOutputStream();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (SEEN) {
                    SEEN.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (SEEN) {
                    SEEN.write(b, off, len);
                }
            }
        }, true));
    }

    private SmsLog() {
    }

    /** The six digits (code or new password) of the last SMS sent to the phone, or null. */
    static String lastNumber(String phone) {
        String log;
        synchronized (SEEN) {
            log = new String(SEEN.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\\[SMS to " + phone + "\\] \\D*(\\d{6})").matcher(log);
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** A phone number no account holds yet, in the 199 range that came after the 13x ones. */
    static String newPhone() {
        return String.format("199%08d", (System.nanoTime() / 1000) % 100000000L);
    }
}
