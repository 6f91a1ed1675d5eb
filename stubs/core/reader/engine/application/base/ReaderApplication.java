package core.reader.engine.application.base;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the reader engine's application: the reader actions by name. */
public class ReaderApplication {
    public final Map<String, Action> actionMap = new HashMap<>();

    public abstract static class Action {
        public boolean isEnabled() {
            return true;
        }

        public abstract void run(Object[] params);

        /** Runs the action if it is enabled. */
        public void execute(Object[] params) {
            if (isEnabled()) {
                run(params);
            }
        }
    }
}
