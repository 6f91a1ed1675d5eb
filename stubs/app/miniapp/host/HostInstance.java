package app.miniapp.host;

import com.tt.miniapp.jsbridge.JsRuntimeManager;
import com.tt.miniapp.plugin.panga.annotation.Inject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.host.registry.ServiceRegistry;

/**
 * Stand-in for the mini-app runtime's instance in the host: its services, looked up by type. A service put
 * in comes first; else the host's ServiceRegistry gives the value of its @Inject getter of that type.
 */
public class HostInstance {

    public static final HostInstance INSTANCE = new HostInstance();

    public final Services services = new Services();

    public HostInstance() {
        services.put(JsRuntimeManager.class, new JsRuntimeManager());
    }

    public static HostInstance getInst() {
        return INSTANCE;
    }

    public Services getServices() {
        return services;
    }

    public <T> T getService(Class<T> type) {
        return services.getService(type);
    }

    public static class Services {

        public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
        public ServiceRegistry registry = new ServiceRegistry();

        public <T> void put(Class<T> type, T service) {
            services.put(type, service);
        }

        public <T> T getService(Class<T> type) {
            Object service = services.get(type);
            if (service != null) {
                return type.cast(service);
            }
            for (Method getter : ServiceRegistry.class.getMethods()) {
                if (getter.isAnnotationPresent(Inject.class) && getter.getReturnType() == type) {
                    try {
                        return type.cast(getter.invoke(registry));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return null;
        }
    }
}
