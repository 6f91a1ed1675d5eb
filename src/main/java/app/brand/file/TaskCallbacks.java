package app.brand.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receivers of a task's end.
 */
public final class TaskCallbacks {

    public interface Listener {

        void onSuccess();

        void onError(@NonNull Throwable throwable);
    }

    public abstract static class Callback {

        public abstract void onSuccess(@Nullable Object taskResult);

        public abstract void onError(@NonNull Throwable throwable);
    }
}
