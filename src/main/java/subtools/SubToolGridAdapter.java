/*
 * Shows the mask shape drawables as a grid of square image cells, one cell per entry of MASKS. The
 * cells are built in code from the host's Context rather than inflated. Binding only swaps the
 * drawable, so grid position i always means MASKS[i].
 */
package subtools;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoeditor.R;

/** The fifteen mask shapes, in the order of FirstMainActivity.applyMask. */
public class SubToolGridAdapter extends RecyclerView.Adapter<SubToolGridAdapter.Holder> {
    /**
     * The array's length, fifteen, is the item count. Adding or reordering entries changes which
     * shape a given grid position stands for.
     */
    public static final int[] MASKS = {
            R.drawable.mask_circle, R.drawable.mask_square, R.drawable.mask_triangle, R.drawable.mask_diamond,
            R.drawable.mask_pentagon, R.drawable.mask_hexagon, R.drawable.mask_octagon, R.drawable.mask_star,
            R.drawable.mask_heart, R.drawable.mask_ellipse, R.drawable.mask_ring, R.drawable.mask_cross,
            R.drawable.mask_star6, R.drawable.mask_arch, R.drawable.mask_rounded};
    public final EditorHost host;

    public SubToolGridAdapter(EditorHost host) {
        this.host = host;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(host.getContext());
        // This is 64 dp converted to pixels with the screen density; at density 2.0 the cell is
        // 128 px square. The int cast drops any fraction.
        int size = (int) (64 * host.getContext().getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are recycled, so the drawable is set again on every bind and never carried over
        // from an earlier position.
        holder.image.setImageResource(MASKS[position]);
    }

    @Override
    public int getItemCount() {
        return MASKS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
