/*
 * Turns a list of prepaid Transaction objects into RecyclerView rows, drawing one placeholder row
 * when the list is empty. The row type depends only on whether the list is empty, so placeholder
 * and data holders never appear in the same pass. Each data row shows the customer name, amount
 * and upper-cased meter number. For status 1 it also shows the token in the success colour, and
 * otherwise the server message in the failure colour. A tap on a data row passes the view,
 * position and transaction to the listener set by the owning activity.
 */
package com.rallara.vend.views.elec_prepaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.Transaction;
import com.rallara.vend.utils.ThemeUtils;

import java.util.List;

public class PrepaidTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener mItemClickListener;
    private static final int EMPTY_VIEW = 100;
    private static final int DATA_VIEW = 200;
    /**
     * Holds the caller's list by reference until updateTransactions swaps it. Changes made to the
     * list elsewhere appear only after a notify call.
     */
    private List<Transaction> mTransactions;
    /**
     * Both colours are read once from theme attributes in the constructor, so later theme changes
     * are not picked up.
     */
    private int failedColor;
    private int successfulColor;

    public PrepaidTransactionsAdapter(Context context, List<Transaction> prepaidTransactions) {
        this.context = context;
        this.mTransactions = prepaidTransactions;
        failedColor = ThemeUtils.getColor(context, R.attr.textColorNegative);
        successfulColor = ThemeUtils.getColor(context, R.attr.textColorPositive);

    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored here: with 0 items every row is EMPTY_VIEW, and otherwise every row
        // is DATA_VIEW.
        if (mTransactions.size() == 0) {
            return EMPTY_VIEW;
        }
        return DATA_VIEW;
    }

    @Override
    public int getItemCount() {
        // Zero transactions gives a count of 1 for the placeholder row, and three transactions
        // give a count of 3.
        return mTransactions.size() == 0 ? 1 : mTransactions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns the two handled types, so this null is always replaced
        // before it is returned.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case EMPTY_VIEW:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.empty_item, parent, false));
                break;

            case DATA_VIEW:
                viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.li_transaction, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.itemName.setText(context.getResources().getString(R.string.no_prepaid_transactions));
            emptyViewHolder.subItemName.setText(context.getResources().getString(R.string.you_do_not_have_transactios_at_the_moment));
        }

        if (holder instanceof MyViewHolder) {
            Transaction t = mTransactions.get(position);
            ((MyViewHolder) holder).transactionID.setText(t.getCustomerName());
            ((MyViewHolder) holder).itemView.setTag(t.getTransactionId());

            if (t != null) {
                ((MyViewHolder) holder).amountView.setText(t.getTotalAmount());
                ((MyViewHolder) holder).accountView.setText(t.getMeterNo().toUpperCase());
                // Status 1 counts as success here, the same value the activity requires before a
                // row can be opened.
                if (t.getStatus() == 1) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getToken());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(successfulColor);
                } else {
                    ((MyViewHolder) holder).subtitleView.setText(t.getMsg());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(failedColor);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView transactionID;
        TextView subtitleView;
        TextView amountView;
        TextView accountView;
        TextView dayView;
        ImageView colorImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Only data rows get a click listener. The empty holder has none, so tapping the
            // placeholder never reaches onClick with an index into an empty list.
            itemView.setOnClickListener(this);
            // UI
            transactionID = itemView.findViewById(R.id.titleTextView);
            subtitleView = itemView.findViewById(R.id.subtitleTextView);
            amountView = itemView.findViewById(R.id.amountTextView);
            accountView = itemView.findViewById(R.id.accountTextView);
            dayView = itemView.findViewById(R.id.dayTextView);
            colorImageView = itemView.findViewById(R.id.colorImageView);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the transaction passed matches the list as it
            // was last bound; a tap while the list is being updated, with no position yet, is
            // ignored. setOnItemClickListener must have been called before any row is tapped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition(), mTransactions.get(getAdapterPosition()));
            }
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView subItemName;

        EmptyViewHolder(final View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            subItemName = itemView.findViewById(R.id.subItemName);
        }
    }

    public void updateTransactions(List<Transaction> mTransactions) {
        this.mTransactions = mTransactions;
        // notifyDataSetChanged redraws every row, which also covers switching between the
        // placeholder and data rows in either direction.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Transaction mTransactions);
    }
}
