/*
 * Shows each string of an array as a tappable row and reports the tapped position to a registered
 * ElectricityCallback. The owner must call setElectricity before any row is clicked, because the
 * click listener calls the callback directly.
 */
package com.rallara.vend.views.elec_prepaid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;

public class ElectricityAdapter extends RecyclerView.Adapter<ElectricityAdapter.ViewHolder> {

    private String[] items;

    ElectricityCallback callback;

    public ElectricityAdapter(String[] list) {
        this.items = list;
    }

    @Override
    public ElectricityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of nhif_item to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nhif_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is attached on every bind, replacing the one a recycled holder carried,
        // so each row reports the position it was last bound to.
        holder.nhifOption.setText(items[position]);

        holder.nhifOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.makePayment(position);

                loadPaymentView(holder);
            }
        });
    }

    private void loadPaymentView(ViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length, which is 2 for the array the electricity
        // activity passes in.
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nhifOption;

        public ViewHolder(View itemView) {
            super(itemView);

            nhifOption = itemView.findViewById(R.id.tv_nhif_option);
        }
    }

    public void setElectricity(ElectricityCallback callback) {
        this.callback = callback;
    }

    /**
     * Package-private, so only types in this package can implement it, as the electricity list
     * activity does.
     */
    interface ElectricityCallback {
        void makePayment(int option);
    }
}
