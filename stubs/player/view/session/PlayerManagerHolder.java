package player.view.session;

import java.util.ArrayDeque;

import player.view.event.ObserverRegistry;

/**
 * Stand-in for the Baidu player's shared state: the observer registry and the pool of released
 * sessions.
 */
public class PlayerManagerHolder {
    public ObserverRegistry registry;
    public final Pool pool = new Pool();

    public static class Pool {
        public static final int MAX = 4;
        public final ArrayDeque<PlayerSession> sessions = new ArrayDeque<>();

        public synchronized PlayerSession acquire() {
            return sessions.poll();
        }

        public synchronized void release(PlayerSession session) {
            if (session != null && !sessions.contains(session) && sessions.size() < MAX) {
                session.reset();
                sessions.push(session);
            }
        }
    }
}
