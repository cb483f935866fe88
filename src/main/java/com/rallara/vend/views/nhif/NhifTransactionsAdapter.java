/*
 * Binds NHIF transactions to list rows and shows one placeholder row when the list is empty.
 * getItemCount and getItemViewType both test the list size, so an empty list produces exactly one
 * EMPTY_VIEW row and a non-empty list produces one DATA_VIEW row per transaction.
 * onCreateViewHolder inflates the layout for the type and onBindViewHolder fills it. Each data
 * holder forwards its clicks, with the transaction at its position, to the listener the hosting
 * activity registers. updateTransactions swaps the whole list and redraws.
 */
package com.rallara.vend.views.nhif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.retrofit.models.vend.nhif.Transaction;
import com.rallara.vend.utils.ThemeUtils;

import java.util.List;

public class NhifTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. onCreateViewHolder switches on them, so the two values only need to differ.
     */
    private static final int EMPTY_VIEW = 100;
    private static final int DATA_VIEW = 200;
    private OnItemClickListener mItemClickListener;
    private List<Transaction> mTransactions;
    private Context context;
    /**
     * Resolved once from theme attributes in the constructor, using the theme of the context
     * passed in.
     */
    private int failedColor, successfulColor;

    public NhifTransactionsAdapter(Context context, List<Transaction> nhifTransacations) {
        this.context = context;
        // Stores the caller's list reference, so the adapter reads the same list object the caller
        // passed.
        this.mTransactions = nhifTransacations;

        failedColor = ThemeUtils.getColor(context, R.attr.textColorNegative);
        successfulColor = ThemeUtils.getColor(context, R.attr.textColorPositive);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. The type depends only on whether the list is empty, so all rows
        // share one type at any moment.
        if (mTransactions.size() == 0)
            return EMPTY_VIEW;
        else
            return DATA_VIEW;
    }

    @Override
    public int getItemCount() {
        // For example, zero transactions give a count of 1 (the placeholder row), and three
        // transactions give 3.
        if (mTransactions.size() == 0)
            return 1;
        else
            return mTransactions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Would stay null only for an unknown type code, and getItemViewType returns only the two
        // codes handled below.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case EMPTY_VIEW:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.empty_item, parent, false));
                break;
            case DATA_VIEW:
                viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.li_transaction,
                        parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which binding runs.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.itemName.setText(context.getResources().getString(R.string.no_nhif_transactions));
            emptyHolder.subItemName.setText(context.getResources().getString(R.string.you_do_not_have_transactios_at_the_moment));
        }
        if (holder instanceof MyViewHolder) {
            // The position indexes the list directly. This holds because data rows exist only when
            // the list is non-empty, and then the count equals its size.
            final Transaction t = mTransactions.get(position);
            ((MyViewHolder) holder).transactionID.setText(t.getReceiptNo());
            ((MyViewHolder) holder).itemView.setTag(t.getReceiptNo());

            if (t != null) {
                ((MyViewHolder) holder).amountView.setText(String.valueOf(t.getAmount()));
                ((MyViewHolder) holder).accountView.setText(t.getAccountNo().toUpperCase());

                // Status 1 shows the account names from the transaction's extra response with the
                // positive colour. Status 0 shows the transaction message with the negative
                // colour. Any other status leaves the text and tint the recycled row already had.
                if (t.getStatus() == 1) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getExtra().getResp().getAccountNames());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(successfulColor);
                } else if (t.getStatus() == 0) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getMsg());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(failedColor);
                }
            }
        }
    }

    /**
     * Set this before any row can be clicked, because onClick calls the listener without checking
     * for null.
     */
    public void setOnItemClickListener(NhifTransactionsAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void updateTransactions(List<Transaction> mTransactions) {
        // notifyDataSetChanged rebinds every row. This also switches between the placeholder and
        // the data rows when the list becomes empty or non-empty.
        this.mTransactions = mTransactions;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Transaction transactions);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView colorImageView;
        TextView transactionID, subtitleView, amountView, accountView, dayView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The holder itself receives clicks for its whole row.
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
            // provide mItemClickListener object of NhifTransactions activity's local variable
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition(), mTransactions.get(getAdapterPosition()));
            }
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, subItemName;

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            subItemName = itemView.findViewById(R.id.subItemName);
        }
    }
}
