package sdk.core.ad;

/**
 * Stand-in for the ad SDK's report of one answer to a request: the request and the serial number
 * of the ad served for it.
 */
public class DrawResult {
    public final DrawRequest request;
    public final int serial;

    public DrawResult(DrawRequest request, int serial) {
        this.request = request;
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "DrawResult{id=" + request.id + ", name=" + request.name + ", ad=" + serial + "}";
    }
}
