package app.brand.file;

/** Stand-in for the mini-app runtime's view that a page host attaches; no member is called. */
public interface ViewTarget {
}
