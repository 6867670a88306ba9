/*
 * Wraps one colour resource id. ColorAdapter resolves the id to a colour each time it binds a
 * swatch.
 */
package textstyle;

/** A colour of a colour picker. */
public class ColorItem {
    public final int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
