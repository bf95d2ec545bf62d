/*
 * Copies a downloaded OkHttp response body into a file in 4 KB chunks, and makes sure a directory
 * exists.
 */
package com.dalberia.pps.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class FileUtil {

    /**
     * Returns true only once every byte has been written and flushed. Any IOException while
     * opening, reading, writing or closing leads to false, including one thrown by close() in the
     * finally block after the try has already chosen to return true. An existing file at filePath
     * is overwritten.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        try {
            File mFile = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(mFile);

                while (true) {
                    // read returns -1 at the end of the stream and otherwise the number of bytes
                    // it read, which can be below 4096, so only that many bytes are written.
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true if the path already exists or mkdirs() created it along with any missing
     * parents, and false if creation failed.
     */
    public static Boolean hasDir(File f) {
        boolean ret = false;
        if (f.exists()) {
            ret = true;
        } else {
            if (f.mkdirs()) {
                ret = true;
            }
        }
        return ret;
    }


}
