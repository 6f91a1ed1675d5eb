package app.ad.model;

import java.util.List;

/**
 * Stand-in for the novel SDK's incentive video ad data: monitor urls and report parameters.
 */
public class AdInfo {
    public List<String> monitorUrls;
    public String extInfo;
    public String logExtra;
}
