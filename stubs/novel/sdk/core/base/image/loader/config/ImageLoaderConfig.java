package novel.sdk.core.base.image.loader.config;

import android.os.Environment;

/** Stand-in for the novel SDK's image settings: where image caches go on shared storage. */
public class ImageLoaderConfig {
    private static final ImageLoaderConfig INSTANCE = new ImageLoaderConfig();

    public interface PathProvider {
        String getDirPath(String name);
    }

    public PathProvider pathProvider = new PathProvider() {
        @Override
        public String getDirPath(String name) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/novel/" + name;
        }
    };

    public static ImageLoaderConfig getInstance() {
        return INSTANCE;
    }
}
