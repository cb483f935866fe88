/*
 * Adapts the list of airtime transactions to a RecyclerView. When the list is empty, it shows a
 * single placeholder row; otherwise it shows one row per transaction. Each row is tinted by its
 * status using two theme colours read once in the constructor. MyViewHolder reports taps to the
 * listener with the position and the matching transaction. The list is held by reference, and
 * setTransactions() and updateAirtimeTransactions() both swap it and redraw every row.
 */
package com.rallara.vend.airtime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.retrofit.models.vend.airtime.Transaction;
import com.rallara.vend.utils.ThemeUtils;

import java.util.List;

public class AirtimeTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Transaction> mTransactions;
    private Context context;
    /**
     * The two view-type codes only need to differ from each other; onCreateViewHolder picks the
     * row layout by them.
     */
    private static final int EMPTY_VIEW = 100;
    private static final int DATA_VIEW = 200;
    private OnItemClickListener mItemClickListener;
    private int failedColor;
    private int successfulColor;

    public AirtimeTransactionsAdapter(Context context, List<Transaction> airtimeTransactions) {
        this.context = context;
        this.mTransactions = airtimeTransactions;

        // Theme attributes are resolved once here, so a holder gets its colour from these fields
        // rather than looking it up on every bind.
        failedColor = ThemeUtils.getColor(context, R.attr.textColorNegative);
        successfulColor = ThemeUtils.getColor(context, R.attr.textColorPositive);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not on the position, so all rows share one type. For
        // example, a size of 0 gives one EMPTY_VIEW row, and a size of 3 gives three DATA_VIEW
        // rows.
        return mTransactions.size() == 0 ? EMPTY_VIEW : DATA_VIEW;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, which holds the placeholder row; otherwise the
        // count equals the list size.
        return mTransactions.size() == 0 ? 1 : mTransactions.size();
    }

    public void setTransactions(List<Transaction> airtimeTransactions) {
        this.mTransactions = airtimeTransactions;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the two codes handled here, so the null return is never
        // reached by this adapter.
        switch (viewType) {
            case EMPTY_VIEW:
                View inflateEmptyView= LayoutInflater.from(context).inflate(R.layout.empty_item, parent, false);
                return new EmptyViewHolder(inflateEmptyView);
            case DATA_VIEW:
                View inflateDataView = LayoutInflater.from(context).inflate(R.layout.li_transaction, parent, false);
                return new MyViewHolder(inflateDataView);
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two holder types are separate classes, so a holder matches at most one of these
        // checks.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.itemName.setText(context.getResources().getString(R.string.no_airtime_transactions));
            emptyHolder.subItemName.setText(context.getResources().getString(R.string.you_do_not_have_transactios_at_the_moment));
        }

        if (holder instanceof MyViewHolder) {

            // Indexing by position is safe here, because a MyViewHolder exists only when the list
            // is non-empty.
            Transaction t = mTransactions.get(position);

            ((MyViewHolder) holder).transactionID.setText(t.getId());
            ((MyViewHolder) holder).itemView.setTag(t.getId());

            // Rows with no operator keep the id only; their other views are cleared, so a recycled
            // holder shows no previous row's values.
            if (t.getOperator() != null) {
                ((MyViewHolder) holder).amountView.setText(t.getAmount());
                ((MyViewHolder) holder).accountView.setText(t.getOperator().toUpperCase());
                // Status 1 shows the pin code in the success colour; any other status shows the
                // server message in the failure colour.
                if (t.getStatus() == 1) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getPincode());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(successfulColor);
                } else {
                    ((MyViewHolder) holder).subtitleView.setText(t.getMsg());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(failedColor);
                }
            } else {
                ((MyViewHolder) holder).amountView.setText("");
                ((MyViewHolder) holder).accountView.setText("");
                ((MyViewHolder) holder).subtitleView.setText("");
                ((MyViewHolder) holder).colorImageView.clearColorFilter();
            }
        }
    }

    /**
     * Static, because it reads no adapter state. MyViewHolder is an inner class because its click
     * handler reads mItemClickListener and mTransactions.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, subItemName;

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            subItemName = itemView.findViewById(R.id.subItemName);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView transactionID, subtitleView, amountView, accountView, dayView;
        ImageView colorImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles the row click, so each row has one listener no matter how
            // often it is rebound.
            itemView.setOnClickListener(this);
            transactionID = itemView.findViewById(R.id.titleTextView);
            subtitleView = itemView.findViewById(R.id.subtitleTextView);
            amountView = itemView.findViewById(R.id.amountTextView);
            accountView = itemView.findViewById(R.id.accountTextView);
            dayView = itemView.findViewById(R.id.dayTextView);
            colorImageView = itemView.findViewById(R.id.colorImageView);
        }

        @Override
        public void onClick(View v) {
            // Throws if no listener has been set. getAdapterPosition returns NO_POSITION (-1)
            // during a layout change, and such a tap is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition(), mTransactions.get(getAdapterPosition()));
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, Transaction transactions);
    }

    /**
     * Called once from AirtimeTransactions.onCreate; the holder's onClick relies on this having
     * been set.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Does the same as setTransactions(): it swaps the list reference and redraws every row, with
     * no per-item change events.
     */
    public void updateAirtimeTransactions(List<Transaction> mTransactions) {
        this.mTransactions = mTransactions;
        notifyDataSetChanged();
    }
}
