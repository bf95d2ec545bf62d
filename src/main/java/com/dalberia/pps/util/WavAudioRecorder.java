package com.dalberia.pps.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import timber.log.Timber;

/**
 * Records 16-bit mono PCM from the microphone into a WAV file. Use: getInstanse, setOutputFile,
 * prepare, start, stop, then reset or release. A call in the wrong state moves it to ERROR.
 */
public class WavAudioRecorder {

    public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    /**
     * Receives the peak level of each block read while recording, 0 to 100, on the main thread.
     */
    public interface IAmplitudeListener {
        void onAmplitudeChange(int amplitude);
    }

    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int HEADER_SIZE = 44;
    private static final int BYTES_PER_MS = SAMPLE_RATE * BITS_PER_SAMPLE / 8 / 1000;
    private static final int BLOCK_MS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioRecord mAudioRecord;
    private volatile State mState;
    private String mFilePath;
    private RandomAccessFile mFile;
    private int mBufferSize;
    private int mPayloadSize;
    private Thread mThread;
    private IAmplitudeListener mAmplitudeListener;

    /**
     * Each call returns a new recorder, INITIALIZING when the microphone could be opened and ERROR
     * otherwise.
     */
    public static WavAudioRecorder getInstanse() {
        return new WavAudioRecorder();
    }

    private WavAudioRecorder() {
        init();
    }

    private void init() {
        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // At least one block of audio per read.
            mBufferSize = Math.max(minSize, BLOCK_MS * BYTES_PER_MS);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mBufferSize);
            mState = mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.INITIALIZING : State.ERROR;
        } catch (Exception e) {
            Timber.e(e, "Unable to open the microphone");
            mState = State.ERROR;
        }
    }

    public State getState() {
        return mState;
    }

    public void setAmplitudeListener(IAmplitudeListener listener) {
        mAmplitudeListener = listener;
    }

    public void setOutputFile(String path) {
        if (mState == State.INITIALIZING) {
            mFilePath = path;
        }
    }

    /**
     * Opens the output file and writes a WAV header whose sizes stop fills in.
     */
    public void prepare() {
        if (mState != State.INITIALIZING || mFilePath == null) {
            mState = State.ERROR;
            return;
        }
        try {
            mFile = new RandomAccessFile(mFilePath, "rw");
            mFile.setLength(0);
            writeHeader(0);
            mPayloadSize = 0;
            mState = State.READY;
        } catch (IOException e) {
            Timber.e(e, "Unable to open %s", mFilePath);
            mState = State.ERROR;
        }
    }

    public void start() {
        if (mState != State.READY) {
            mState = State.ERROR;
            return;
        }
        mAudioRecord.startRecording();
        mState = State.RECORDING;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop();
            }
        }, "WavAudioRecorder");
        mThread.start();
    }

    private void readLoop() {
        byte[] buffer = new byte[mBufferSize];
        long startNanos = System.nanoTime();
        while (mState == State.RECORDING) {
            // A device's read blocks until audio arrives. A source that returns at once (as on a
            // test host) is held to real time here.
            long aheadMs;
            while (mState == State.RECORDING
                    && (aheadMs = mPayloadSize / BYTES_PER_MS - (System.nanoTime() - startNanos) / 1000000) > 0) {
                try {
                    Thread.sleep(Math.min(aheadMs, BLOCK_MS));
                } catch (InterruptedException e) {
                    return;
                }
            }
            int read = mAudioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                Timber.e("AudioRecord read failed: %d", read);
                mState = State.ERROR;
                return;
            }
            try {
                mFile.write(buffer, 0, read);
                mPayloadSize += read;
            } catch (IOException e) {
                Timber.e(e, "Unable to write %s", mFilePath);
                mState = State.ERROR;
                return;
            }
            int peak = 0;
            for (int i = 0; i + 1 < read; i += 2) {
                int sample = Math.abs((short) ((buffer[i + 1] << 8) | (buffer[i] & 0xff)));
                if (sample > peak) peak = sample;
            }
            final int amplitude = peak * 100 / 32768;
            final IAmplitudeListener listener = mAmplitudeListener;
            if (listener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAmplitudeChange(amplitude);
                    }
                });
            }
        }
    }

    /**
     * Ends the recording and writes the final sizes into the header.
     */
    public void stop() {
        if (mState != State.RECORDING) {
            mState = State.ERROR;
            return;
        }
        mState = State.STOPPED;
        try {
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        mAudioRecord.stop();
        try {
            writeHeader(mPayloadSize);
            mFile.close();
        } catch (IOException e) {
            Timber.e(e, "Unable to finish %s", mFilePath);
            mState = State.ERROR;
        }
        mFile = null;
    }

    /**
     * Releases the microphone and opens it again, back to INITIALIZING with no output file.
     */
    public void reset() {
        if (mState == State.ERROR) return;
        release();
        mFilePath = null;
        init();
    }

    /**
     * Stops a running recording, drops an unfinished file and frees the microphone.
     */
    public void release() {
        if (mState == State.RECORDING) {
            stop();
        } else if (mFile != null) {
            // Prepared but not recorded, or a write failed: not a usable recording.
            try {
                mFile.close();
            } catch (IOException e) {
                Timber.e(e, "Unable to close %s", mFilePath);
            }
            mFile = null;
            new File(mFilePath).delete();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    private void writeHeader(int payloadSize) throws IOException {
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        mFile.seek(0);
        mFile.writeBytes("RIFF");
        mFile.writeInt(Integer.reverseBytes(HEADER_SIZE - 8 + payloadSize));
        mFile.writeBytes("WAVE");
        mFile.writeBytes("fmt ");
        mFile.writeInt(Integer.reverseBytes(16));
        mFile.writeShort(Short.reverseBytes((short) 1));
        mFile.writeShort(Short.reverseBytes((short) CHANNELS));
        mFile.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        mFile.writeInt(Integer.reverseBytes(byteRate));
        mFile.writeShort(Short.reverseBytes((short) (CHANNELS * BITS_PER_SAMPLE / 8)));
        mFile.writeShort(Short.reverseBytes((short) BITS_PER_SAMPLE));
        mFile.writeBytes("data");
        mFile.writeInt(Integer.reverseBytes(payloadSize));
    }
}
