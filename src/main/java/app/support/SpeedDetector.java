package app.support;

import android.os.AsyncTask;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import sdk.core.base.util.Logger;

/**
 * Estimates connection quality by downloading a file while DeviceBandwidthSampler measures
 * throughput. The result arrives through BandwidthListener.
 */
public class SpeedDetector {

    /** System property: the download host (scheme, host and port) that the test file is fetched from. */
    public static final String KEY_DOWNLOAD_HOST = "board.download.host";

    public String downloadUrl = System.getProperty(KEY_DOWNLOAD_HOST, "https://downloads.example") + "//img//sdk_draw//draw_mate_30_pro_part.png";

    public int retryCount = 0;

    public ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;

    /**
     * Field initialisers run before the constructor body, so register() always sees this manager.
     */
    public ConnectionClassManager connectionClassManager = ConnectionClassManager.getInstance();

    public DeviceBandwidthSampler bandwidthSampler = DeviceBandwidthSampler.getInstance();

    public BandwidthListener bandwidthListener;

    public class BandwidthListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

        @Override
        public void onBandwidthStateChange(com.facebook.network.connectionclass.ConnectionQuality bandwidthState) {
            // The only place connectionQuality leaves UNKNOWN, which ends the retry loop.
            connectionQuality = bandwidthState;
            Logger.log("NetSpeedDetector", "mConnectionClass = " + connectionQuality.toString());
        }
    }

    public volatile static SpeedDetector instance;

    /**
     * Double-checked locking. It depends on instance being volatile.
     */
    public static SpeedDetector getInstance() {
        if (instance == null) {
            synchronized (SpeedDetector.class) {
                if (instance == null) {
                    instance = new SpeedDetector();
                }
            }
        }
        return instance;
    }

    public SpeedDetector() {
        bandwidthListener = new BandwidthListener();
        // The listener is never unregistered, so create this only through the singleton.
        connectionClassManager.register(bandwidthListener);
    }

    /**
     * Resets the retry count and quality, then starts the URL lookup alongside the download.
     * AsyncTask.execute must be called on the main thread.
     */
    public void startDetection() {
        retryCount = 0;
        connectionQuality = ConnectionQuality.UNKNOWN;
        new SpeedDownloadTask().execute(downloadUrl);
        DownloadUrlFinder.findDownloadUrl();
    }

    public class SpeedDownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the sampling window covers the
            // whole download.
            bandwidthSampler.startSampling();
        }

        @Override
        public Void doInBackground(String... params) {

            final String url = params[0];

            try {
                URL urlConnection = new URL(url);
                URLConnection connection = urlConnection.openConnection();
                // Caches are off so the bytes really come over the network.
                connection.setUseCaches(false);
                connection.connect();
                InputStream in = connection.getInputStream();
                try {
                    // The body is discarded. Only the bytes transferred matter for sampling.
                    byte[] buffer = new byte[1024];
                    //noinspection StatementWithEmptyBody
                    while (in.read(buffer) != -1) {
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            bandwidthSampler.stopSampling();
            // Retries while quality is still UNKNOWN, up to 10 retries, which makes 11 downloads
            // at most.
            if (connectionQuality == ConnectionQuality.UNKNOWN && retryCount < 10) {
                retryCount++;
                new SpeedDownloadTask().execute(downloadUrl);
            }
        }
    }
}
