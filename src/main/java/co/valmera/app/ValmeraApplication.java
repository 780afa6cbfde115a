/*
 * Keeps the running Application reachable from static code; instance stays null until onCreate has
 * run.
 */
package co.valmera.app;

import android.app.Application;

public class ValmeraApplication extends Application {
    /** The running application, set in onCreate. */
    public static ValmeraApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
