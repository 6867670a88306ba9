/*
 * Holds a mutable pair of integer offsets along x and y.
 */
package app.geometry;

public class OffsetPair {
    public int offsetX;
    public int offsetY;

    public OffsetPair(int x, int y) {
        offsetX = x;
        offsetY = y;
    }
}
