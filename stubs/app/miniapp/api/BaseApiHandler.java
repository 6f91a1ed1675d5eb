package app.miniapp.api;

import com.tt.frontendapiinterface.ApiCallResult;

import app.brand.file.ApiEnvironment;
import app.miniapp.common.ThrowableUtil;

/**
 * Stand-in for the mini-app runtime's base of callback-style API handlers: it holds the call's JSON
 * arguments, and execute() answers once through the environment, "name:ok" or "name:fail reason".
 */
public abstract class BaseApiHandler {

    public final String args;
    public final int callbackId;
    public final ApiEnvironment apiEnvironment;

    public BaseApiHandler(String args, int callbackId, ApiEnvironment apiEnvironment) {
        this.args = args;
        this.callbackId = callbackId;
        this.apiEnvironment = apiEnvironment;
    }

    public abstract String getName();

    public abstract void execute();

    public void callbackOk() {
        apiEnvironment.callback(callbackId, ApiCallResult.Builder.createOk(getName()).toString());
    }

    public void callbackFail(String reason) {
        apiEnvironment.callback(callbackId, ApiCallResult.Builder.createFail(getName(), reason, 0).toString());
    }

    public void callbackInvalidParam(String param) {
        callbackFail("invalid param " + param);
    }

    public void callbackException(Throwable throwable) {
        callbackFail(ThrowableUtil.describe(throwable));
    }
}
