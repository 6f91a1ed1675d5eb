package app.brand.file;

/**
 * A piece of work that loads a value, null when there is none.
 */
public interface DataLoader {

    Object load();
}
