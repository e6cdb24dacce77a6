/*
 * Stand-in for the LayaAir engine's bridge (ConchJNI), a whole engine that is not rebuilt here. It
 * records and logs the game it is told to start and each script it is given to run.
 */
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    private static final String TAG = "ConchJNI";

    /** The scripts run, in order. */
    public static final List<String> scripts = new ArrayList<>();
    /** The version of the game started, null before the start. */
    public static String startedVersion;

    public static void startGame(String version) {
        startedVersion = version;
        Log.i(TAG, "startGame version=" + version);
    }

    public static void RunJS(String script) {
        scripts.add(script);
        Log.i(TAG, "RunJS " + script);
    }
}
