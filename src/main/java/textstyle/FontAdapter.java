/*
 * Shows one "Aa" TextView per FontItem, drawn in that item's typeface, and keeps the index of the
 * selected font. A tap records the index, then rebinds all rows so only that one takes the
 * selected label colour. After that it forwards the tapped view and position to FontClickListener.
 * selectedFont starts at 0, and when it is set from outside the list must be refreshed to show the
 * change.
 */
package textstyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbera.valentinephotoeditor.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A row of "Aa" samples, one in each font; the selected one is shown in the label colour. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public final ArrayList<FontItem> fonts;
    public final Context context;
    public final FontClickListener listener;
    public int selectedFont;

    public FontAdapter(ArrayList<FontItem> fonts, Context context, FontClickListener listener) {
        this.fonts = fonts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setText("Aa");
        // With a single argument, setTextSize uses sp units.
        view.setTextSize(24);
        // These paddings are raw pixels, not dp.
        view.setPadding(16, 0, 16, 0);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setTypeface(fonts.get(position).typeface);
        view.setSelected(position == selectedFont);
        // The colour uses the same comparison as setSelected, so the two flags always agree.
        view.setTextColor(context.getResources().getColor(position == selectedFont
                ? R.color.label_selected : R.color.label_normal));
        // The order matters: selectedFont is set and the list redrawn before the listener applies
        // the font.
        view.setOnClickListener(v -> {
            selectedFont = position;
            notifyDataSetChanged();
            listener.onClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
