package app.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SpeedDetectorTest {

    /**
     * The phone's network link: the app reaches the download host only through it. It passes the
     * host's reply on at a set number of bytes per 100 ms of the emulated clock and keeps the
     * kernel's count of received bytes in the file DeviceBandwidthSampler reads (this host has no
     * /proc/net/xt_qtaguid/stats, and that count leaves loopback out).
     */
    private static final class Link {
        final ServerSocket port = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        final BlockingQueue<Socket[]> connections = new LinkedBlockingQueue<>();
        final File stats = File.createTempFile("qtaguid", ".stats");
        long received;

        Link(int hostPort) throws IOException {
            count(0);
            new Thread(() -> {
                try {
                    while (true) {
                        Socket app = port.accept();
                        Socket host = new Socket(InetAddress.getLoopbackAddress(), hostPort);
                        host.setSoTimeout(1000);
                        connections.add(new Socket[] {app, host});
                        new Thread(() -> {
                            try {
                                app.getInputStream().transferTo(host.getOutputStream());
                            } catch (IOException closed) {
                            }
                        }).start();
                    }
                } catch (IOException closed) {
                }
            }).start();
        }

        void pass(Socket[] connection, int bytes) throws IOException {
            byte[] buffer = new byte[bytes];
            int n = 0;
            try {
                for (int r; n < bytes && (r = connection[1].getInputStream().read(buffer, n, bytes - n)) > 0; ) {
                    n += r;
                }
            } catch (SocketTimeoutException nothingMore) {
            }
            connection[0].getOutputStream().write(buffer, 0, n);
            count(n);
        }

        private void count(int bytes) throws IOException {
            received += bytes;
            File next = new File(stats.getPath() + ".next");
            Files.write(next.toPath(), ("idx iface acct_tag_hex uid_tag_int cnt_set rx_bytes\n2 wlan0 0x0 "
                    + Process.myUid() + " 0 " + received + "\n").getBytes());
            Files.move(next.toPath(), stats.toPath(), StandardCopyOption.ATOMIC_MOVE);
        }
    }

    private Link link;
    private Looper samplerLooper;

    @Before
    public void setUp() throws Exception {
        link = new Link(URI.create(StubBackend.start().getBaseUrl()).getPort());
        System.setProperty(SpeedDetector.KEY_DOWNLOAD_HOST, "http://127.0.0.1:" + link.port.getLocalPort());
        Class<?> parser = Class.forName("com.facebook.network.connectionclass.QTagParser");
        ReflectionHelpers.setStaticField(parser, "sInstance",
                ReflectionHelpers.callConstructor(parser, ClassParameter.from(String.class, link.stats.getPath())));
        Handler sampler = ReflectionHelpers.getField(DeviceBandwidthSampler.getInstance(), "mHandler");
        samplerLooper = sampler.getLooper();
    }

    @Test
    public void reportsTheBandwidthClassOfAFastAndASlowDownload() throws Exception {
        assertEquals(ConnectionQuality.EXCELLENT, measure(40_000)); // 3200 kbit/s
        assertEquals(ConnectionQuality.POOR, measure(1_000)); // 80 kbit/s
    }

    private ConnectionQuality measure(int bytesPer100ms) throws Exception {
        ConnectionClassManager.getInstance().reset();
        SpeedDetector detector = SpeedDetector.getInstance();
        detector.startDetection();
        Socket[] connection = link.connections.poll(10, TimeUnit.SECONDS);
        for (int i = 0; i < 150 && detector.connectionQuality == ConnectionQuality.UNKNOWN; i++) {
            link.pass(connection, bytesPer100ms);
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(samplerLooper).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ConnectionQuality quality = detector.connectionQuality;
        // the link goes down: the download fails and sampling stops
        connection[0].close();
        connection[1].close();
        for (int i = 0; i < 500 && DeviceBandwidthSampler.getInstance().isSampling(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(samplerLooper).idle();
        return quality;
    }
}
