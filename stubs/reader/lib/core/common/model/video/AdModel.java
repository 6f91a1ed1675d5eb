package reader.lib.core.common.model.video;

/**
 * Stand-in for the novel reader's video ad model.
 */
public class AdModel {
    public String title;
    public String logoUrl;
    public Material material;

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public static class Material {
        public String iconUrl;
    }
}
