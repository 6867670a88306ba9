/*
 * Fills grid cells from a list of drawable resource ids. Each call to getView inflates the
 * itemphoto layout and has Glide load the id at that position into its image view.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melbera.valentinephotoeditor.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public ImageView imageView;
    public ArrayList<Integer> items;
    public LayoutInflater inflater;

    public ImageGridAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is simply the position, not the resource id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call.
        View rowView = inflater.inflate(R.layout.itemphoto, null);

        // The field keeps the image view of the most recently built row.
        imageView = rowView.findViewById(R.id.image);

        int resourceId = items.get(position);

        // Glide loads the resource into the view asynchronously.
        Glide.with(context).load(resourceId).into(imageView);

        System.gc();

        return rowView;

    }
}
