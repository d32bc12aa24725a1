/*
 * Supplies ListView rows that pair each name with the image resource at the same index. Each row
 * shows the name as text and the image as the row's picture.
 */
package ixdetor.malayalamnewsapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAdapter extends ArrayAdapter<String> {

    private final Activity Context;
    private final String[] ListItemsName;
    private final Integer[] ImageName;

    /**
     * The image array must be at least as long as the names array passed to super, since getView
     * reads both by the same position.
     */
    public ListAdapter(Activity context, String[] ListItemsNamePara, Integer[] ImageNamePara) {
        super(context, R.layout.list_items, ListItemsNamePara);

        Context = context;
        ListItemsName = ListItemsNamePara;
        ImageName = ImageNamePara;
    }

    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = Context.getLayoutInflater();
        // A new row is inflated on every call, and the passed-in view is never reused.
        View row = inflater.inflate(R.layout.list_items, null, true);

        TextView textView = row.findViewById(R.id.textView1);
        ImageView imageView = row.findViewById(R.id.imageView1);
        textView.setText(ListItemsName[position]);
        imageView.setImageResource(ImageName[position]);

        return row;
    }
}
