/*
 * Shows each SubToolCatalog.Item as a TextView row built in code and passes a tap on a row to
 * SubToolListener.onSubToolSelected with that item. The host supplies the context for creating and
 * styling rows.
 */
package subtools;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoeditor.R;

import java.util.List;

import util.TextBuilder;

/** The effect list: one name each; a tap hands the effect to the SubToolListener. */
public class SubToolAdapter extends RecyclerView.Adapter<SubToolAdapter.Holder> {
    public final EditorHost host;
    public final SubToolListener listener;
    public final List<SubToolCatalog.Item> items;

    public SubToolAdapter(EditorHost host, SubToolListener listener, List<SubToolCatalog.Item> items) {
        this.host = host;
        this.listener = listener;
        // The list is kept as given, not copied, so counting and binding read its current
        // contents.
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(host.getContext());
        // 12 dp in pixels, used as padding on all sides.
        int pad = (int) (12 * host.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextBuilder.styleLabel(host.getContext(), R.color.label_normal, view);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SubToolCatalog.Item item = items.get(position);
        holder.name.setText(item.name);
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.name.setOnClickListener(v -> listener.onSubToolSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
