/*
 * Turns a Retrofit response into an Observable of the written file, shaped as a function for
 * flatMap, so HTTP and disk failures travel down the stream as errors rather than being thrown.
 */
package com.dalberia.pps.util;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public final class DownloadFileHelper {

    /**
     * Writes a successful response's body to folder + fileName and emits that file. A non-2xx
     * response or a failed write ends in onError.
     */
    public static Func1<Response<ResponseBody>, Observable<File>> processResponse(final String folder, final String fileName) {
        return new Func1<Response<ResponseBody>, Observable<File>>() {
            @Override
            public Observable<File> call(Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // The response travels inside the exception, so a subscriber can still read
                    // its status code.
                    return Observable.error(new HttpException(response));
                }
                // The path is plain string joining, so folder must end in a separator: folder
                // "/data/" with "a.wav" gives "/data/a.wav", but "/data" gives "/dataa.wav".
                File file = new File(folder + fileName);
                // hasDir runs first and short-circuits, so nothing is written when the folder
                // check fails.
                if (!FileUtil.hasDir(new File(folder)) || !FileUtil.writeResponseBodyToDisk(response.body(), file.getPath())) {
                    return Observable.error(new IOException("Unable to write " + file.getPath()));
                }
                return Observable.just(file);
            }
        };
    }
}
