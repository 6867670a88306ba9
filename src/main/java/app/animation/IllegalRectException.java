/*
 * Unchecked, so any method can throw it without a throws clause; its message is fixed.
 */
package app.animation;

/** Thrown when two rects of different aspect ratios are to be animated into each other. */
public class IllegalRectException extends RuntimeException {

    public IllegalRectException() {
        super("rects of different aspect ratios can't be animated into each other");
    }
}
