package app.brand.file;

/** Stand-in for the mini-app runtime's receiver of a native component's answers. */
public interface ComponentCallback {
}
