// Stand-in for the RxSnappy key-value store: the library is not served here and the native store it
// wraps does not load on the JVM. Keeps one file per key under the app's files dir.
package io.supercharge.rxsnappy;

import android.content.Context;

import java.io.File;

public class RxSnappy {

    static final Object LOCK = new Object();
    static File dir;

    public static void init(Context context) {
        synchronized (LOCK) {
            dir = new File(context.getFilesDir(), "rxsnappy");
            dir.mkdirs();
        }
    }

    public static void resetDatabase(Context context) {
        synchronized (LOCK) {
            File[] files = new File(context.getFilesDir(), "rxsnappy").listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
