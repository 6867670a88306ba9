/*
 * Binds two parallel lists to grid cells: position i shows names[i] as text and images[i] as a
 * picture, and R.layout.grid_item is inflated only when no recycled view is offered. The
 * constructor keeps references to the lists, so later changes to them appear on the next redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbera.valentinephotoeditor.R;

import java.util.List;

/** A grid item per entry: its image loaded with Glide from the URL or file path, its name below. */
public class PhotoGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<String> names;
    public final List<String> images;

    public PhotoGridAdapter(Context context, List<String> names, List<String> images) {
        this.context = context;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The count comes from names only, so images must hold at least as many entries or getView
        // fails for the extra positions.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((TextView) view.findViewById(R.id.itemName)).setText(names.get(position));
        // Glide loads in the background, so the picture may appear after the view has been
        // returned.
        Glide.with(context).load(images.get(position)).into((ImageView) view.findViewById(R.id.itemImage));
        return view;
    }
}
