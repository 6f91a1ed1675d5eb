/*
 * A Runnable that sets the held SwipeView's state to 0 when run.
 */
package app.ui.anim.swipe;

public class HostTask implements Runnable {
    public final SwipeView host;

    public HostTask(SwipeView host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.setState(0);
    }
}
