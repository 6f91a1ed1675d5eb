package app.order.model;

/**
 * Stand-in for the reader host's book description handed to the host's book pages.
 */
public class BookInfo {
    public String id;
    public String name;
}
