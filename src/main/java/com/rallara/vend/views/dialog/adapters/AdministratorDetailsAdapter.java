/*
 * Adapts a list of plain strings to list rows. Each row inflates contact_details_item only when
 * there is no row to reuse, then writes the string at that position into its tvInstruction text
 * view.
 */
package com.rallara.vend.views.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallara.vend.R;

import java.util.ArrayList;

public class AdministratorDetailsAdapter extends ArrayAdapter<String> {

    private ArrayList<String> details;
    private Context context;

    public AdministratorDetailsAdapter(Context context, ArrayList<String> details) {
        // Resource 0 is never used, because getView inflates its own layout. The list passed here
        // becomes the adapter's backing data, so getItem reads from it.
        super(context, 0, details);
        this.details = details;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        String details = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it to the parent. Recycled rows skip this step and are only
            // rebound.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_details_item, parent, false);
        }
        // Lookup view for data population
        TextView contactDetail = convertView.findViewById(R.id.tvInstruction);

        // Populate the data into the template view using the data object
        contactDetail.setText(details);
        // Return the completed view to render on screen
        return convertView;
    }
}
