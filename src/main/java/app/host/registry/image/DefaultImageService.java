package app.host.registry.image;

/** The image service the registry starts with. */
public class DefaultImageService implements ImageService {
}
