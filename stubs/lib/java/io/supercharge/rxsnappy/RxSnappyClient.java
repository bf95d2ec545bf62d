// Stand-in for the RxSnappy client (library not served here): values are kept as files in the
// directory set by RxSnappy.init, objects as JSON. Reading a key never stored ends in onError.
package io.supercharge.rxsnappy;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import rx.Observable;

public class RxSnappyClient {

    private final Gson gson = new Gson();

    public <T> Observable<T> getObject(String key, Class<T> type) {
        return Observable.fromCallable(() -> gson.fromJson(read(key), type));
    }

    public <T> Observable<T> setObject(String key, T value) {
        return Observable.fromCallable(() -> {
            write(key, gson.toJson(value));
            return value;
        });
    }

    public Observable<String> getString(String key) {
        return Observable.fromCallable(() -> read(key));
    }

    public Observable<String> setString(String key, String value) {
        return Observable.fromCallable(() -> {
            write(key, value);
            return value;
        });
    }

    // A missing key throws NoSuchFileException.
    private static String read(String key) throws Exception {
        synchronized (RxSnappy.LOCK) {
            return new String(Files.readAllBytes(new File(RxSnappy.dir, key).toPath()), StandardCharsets.UTF_8);
        }
    }

    private static void write(String key, String value) throws Exception {
        synchronized (RxSnappy.LOCK) {
            Files.write(new File(RxSnappy.dir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
