package app.brand.file;

/**
 * A piece of work with no result.
 */
public interface Action {

    void run();
}
