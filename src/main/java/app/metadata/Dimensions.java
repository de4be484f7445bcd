/*
 * Immutable width and height pair, set once through the constructor.
 */
package app.metadata;

public class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
