package app.host.registry.image;

/** Loads images for the mini-app. */
public interface ImageService {
}
