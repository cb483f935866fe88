/*
 * Binds a list of Instructions objects to list rows, showing each item's count and instruction
 * text side by side. A row is inflated from instruction_item only when none can be reused. Both
 * text views are then refreshed for the current position, so a recycled row never keeps an earlier
 * item's values.
 */
package com.rallara.vend.views.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallara.vend.R;
import com.rallara.vend.views.dialog.Instructions;

import java.util.ArrayList;

public class InstructionsAdapter extends ArrayAdapter<Instructions> {
    private ArrayList<Instructions> instructions;
    private Context context;

    public InstructionsAdapter(Context context, ArrayList<Instructions> instructions) {
        // Resource 0 is unused, since getView supplies its own layout. The given list backs
        // getItem.
        super(context, 0, instructions);
        this.instructions = instructions;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Instructions instructions = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instruction_item, parent, false);
        }
        // Lookup view for data population
        TextView count = convertView.findViewById(R.id.tvCount);
        // Both views are looked up on every bind, so a reused row always has both fields
        // overwritten.
        TextView instruction = convertView.findViewById(R.id.tvInstruction);

        // Populate the data into the template view using the data object
        count.setText(instructions.getCount());
        instruction.setText(instructions.getInstruction());
        // Return the completed view to render on screen
        return convertView;
    }
}
