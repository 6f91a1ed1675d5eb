package bookengine.core.action.registry.base;

/** Stand-in for the reader's named actions. */
public class ReaderActionRegistry {
    public interface ReaderAction {
        void invoke(Object[] params);
    }
}
