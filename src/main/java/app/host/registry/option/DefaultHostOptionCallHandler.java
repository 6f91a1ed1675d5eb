package app.host.registry.option;

import com.tt.option.hostdata.HostOptionCallHandlerDepend;

/** The option call handler the registry starts with. */
public class DefaultHostOptionCallHandler implements HostOptionCallHandlerDepend {
}
