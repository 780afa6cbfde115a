/*
 * Server codes for yes-no flags and test types, plus event logging that can prefix the calling
 * screen.
 */
package lib.app.shared.utils

import android.content.Context
import android.util.Log

/** Analytics is not rebuilt here: events go to Logcat. */
object AppHelper {
    private const val TAG = "Analytics"

    /** The server's value of each is its position: NO 0, YES 1. */
    enum class YesNo {
        NO, YES;

        /**
         * The code is the ordinal, so reordering the constants changes what is sent and how it is
         * understood.
         */
        val value get() = ordinal
    }

    /** The server's value of each is its position: Online 0, Offline 1. */
    enum class TestType {
        Online, Offline;

        val value get() = ordinal
    }

    @JvmStatic
    fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    /**
     * Prefixes the simple class name of the context, so an event from EditStudentParentActivity
     * logs as that name, a colon and the event.
     */
    @JvmStatic
    fun logEventWithContext(context: Context, event: String) = logEvent(context.javaClass.simpleName + ": " + event)

    @JvmStatic
    fun logClickEvent(context: Context, event: String) = logEventWithContext(context, event)
}
