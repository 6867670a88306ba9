/*
 * Presents a list of colour resources as square swatches and tracks one selected index. A tap
 * stores the new index, then redraws every row so the old choice shrinks and the new one grows,
 * and only then tells the listener which position was chosen. selectedIndex starts at 0, so the
 * first colour shows as selected until a tap or an outside write changes it.
 */
package textstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A row of colour swatches; the selected one is shown full size, the others smaller. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public interface ColorClickListener {
        void onColorSelected(View view, int position);
    }

    public final ArrayList<ColorItem> items;
    public final Context context;
    public final ColorClickListener listener;
    /**
     * Other code writes this field too. Binding compares each position against it, so a caller
     * that sets it must refresh the list before the change shows.
     */
    public int selectedIndex;

    public ColorAdapter(ArrayList<ColorItem> items, Context context, ColorClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        // This is 40 dp in pixels; at density 3.0 that is 120 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // colorRes is a resource id, and it is resolved to an actual colour value here on every
        // bind.
        holder.itemView.setBackgroundColor(context.getResources().getColor(items.get(position).colorRes));
        boolean selected = position == selectedIndex;
        holder.itemView.setSelected(selected);
        // Unselected swatches are scaled to 70% about the view's default pivot, its centre, so
        // they shrink in place without moving.
        holder.itemView.setScaleX(selected ? 1f : 0.7f);
        holder.itemView.setScaleY(selected ? 1f : 0.7f);
        holder.itemView.setOnClickListener(view -> {
            // The position captured at bind time is used here. notifyDataSetChanged rebinds every
            // row, so captured positions stay in step with the list. The index is stored before
            // the listener runs, so the listener already sees the new selection.
            selectedIndex = position;
            notifyDataSetChanged();
            listener.onColorSelected(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
