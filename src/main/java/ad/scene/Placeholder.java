/*
 * Declares an empty public class with no fields or methods.
 */
package ad.scene;

public class Placeholder {
}
