/*
 * Shows each option string as a row and reports a tap to the listener set with setNHIFListener,
 * passing the row index, which the activity uses as the payment type.
 */
package com.rallara.vend.views.nhif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;

public class NHIFAdapter extends RecyclerView.Adapter<NHIFAdapter.ViewHolder> {
    private String[] items;
    /**
     * Set through setNHIFListener; it must be set before the first tap, since onClick calls it
     * without a null check.
     */
    NHIFCallback callback;

    interface NHIFCallback {
        void makePayment(int position);
    }

    public NHIFAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.nhif_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nhifOption.setText(items[position]);

        // The position captured at bind time is sent; items is never replaced here, so the index
        // and its label stay matched.
        holder.nhifOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choose Payment
                callback.makePayment(position);
                loadPaymentView(holder);
            }
        });
    }

    private void loadPaymentView(ViewHolder holder){

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nhifOption;

        public ViewHolder(View itemView) {
            super(itemView);
            nhifOption = itemView.findViewById(R.id.tv_nhif_option);
        }
    }

    public void setNHIFListener(NHIFCallback callback){
        this.callback = callback;
    }
}
