/*
 * Wraps a target as the handler for a dynamic proxy. Every call made through the proxy is
 * forwarded to the target's onResult as a Presenter, whatever the method, and returns null. The
 * first argument is read as the Boolean outcome.
 */
package app.ui.anim.swipe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackProxy implements InvocationHandler {
    public Callback target;

    public CallbackProxy(Callback target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if(target != null) {
            boolean result;
            try {
                // A null args array, a null or non-Boolean first argument, or a target that is not
                // a Presenter all fail here, and false is reported.
                result = (Boolean) args[0];
            } catch (Exception e) {
                e.printStackTrace();
                ((Presenter)target).onResult(false);
                return null;
            }
            Presenter presenter = (Presenter)target;
            try {
                presenter.onResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                ((Presenter)target).onResult(false);
            }
        }
        return null;
    }
}
