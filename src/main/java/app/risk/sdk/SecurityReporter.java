/*
 * Defines the reporter ProbeSdk returns: parameter and custom-info setters, event retrieval,
 * immediate reporting and string pulls.
 */
package app.risk.sdk;

import java.util.HashMap;

public interface SecurityReporter {
    public void setParams(String event, String data);

    public String onEvent();

    public void reportNow(String event);

    public void setCustomInfo(HashMap<String, Object> info);

    public String pullVer(String bizSign);

    public String pullSg();
}
