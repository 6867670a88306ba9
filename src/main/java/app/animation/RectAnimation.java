package app.animation;

/** A source of rects to animate between. */
public interface RectAnimation {
}
