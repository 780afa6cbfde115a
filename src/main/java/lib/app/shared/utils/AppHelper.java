package lib.app.shared.utils;

import android.content.Context;
import android.util.Log;

public class AppHelper {
    private static final String TAG = "Analytics";

    /** The server's value of each is its position: NO 0, YES 1. */
    public enum YesNo {
        NO, YES;

        public int getValue() {
            return ordinal();
        }
    }

    /** The server's value of each is its position: Online 0, Offline 1. */
    public enum TestType {
        Online, Offline;

        public int getValue() {
            return ordinal();
        }
    }

    // Analytics is not rebuilt here: events go to Logcat.
    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void logEventWithContext(Context context, String event) {
        Log.i(TAG, context.getClass().getSimpleName() + ": " + event);
    }

    public static void logClickEvent(Context context, String event) {
        logEventWithContext(context, event);
    }
}
