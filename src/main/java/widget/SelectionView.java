/*
 * Serves only as a namespace for the nested listener interface. It holds no state, and an
 * implementer receives the chosen position.
 */
package widget;

/** Holds the callback of a selection list: which item a tap chose. */
public class SelectionView {

    public interface SelectionListener {
        void onItemSelected(int position);
    }
}
