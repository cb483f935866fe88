/*
 * Binds postpaid electricity transactions to list rows and shows one placeholder row when the list
 * is empty. getItemCount and getItemViewType both test the list size, so an empty list produces
 * exactly one EMPTY_VIEW row and a non-empty list produces one DATA_VIEW row per entry.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it by the holder's
 * class. Data holders pass clicks, with the transaction at their position, to the listener the
 * activity registers. Both setTransactions and updateTransactions replace the list and redraw
 * every row.
 */
package com.rallara.vend.views.postpaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransaction;
import com.rallara.vend.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class PostpaidTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY_VIEW = 100;
    private static final int DATA_VIEW = 200;
    private OnItemClickListener mItemClickListener;
    /**
     * The constructor overwrites this empty list with the caller's list reference.
     */
    private List<PostpaidTransaction> mTransactions = new ArrayList<>();
    private Context context;
    /**
     * Resolved once from the context's theme attributes when the adapter is built.
     */
    private int failedColor, successfulColor;
    public PostpaidTransactionsAdapter(Context context, List<PostpaidTransaction> postpaidTransactions) {
        this.mTransactions = postpaidTransactions;
        this.context = context;

        failedColor = ThemeUtils.getColor(context, R.attr.textColorNegative);
        successfulColor = ThemeUtils.getColor(context, R.attr.textColorPositive);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so all rows share one type at a time, chosen only by whether
        // the list is empty.
        if (mTransactions.size() == 0)
            return EMPTY_VIEW;
        else
            return DATA_VIEW;
    }

    @Override
    public int getItemCount() {
        // For example, an empty list gives a count of 1 (the placeholder row), and four
        // transactions give 4.
        if (mTransactions.size() == 0)
            return 1;
        else
            return mTransactions.size();
    }

    /**
     * Does the same as updateTransactions: it stores the reference and then rebinds every row.
     */
    public void setTransactions(List<PostpaidTransaction> listTransactions) {
        this.mTransactions = listTransactions;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Would stay null only for a type code that getItemViewType never returns.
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
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.itemName.setText(context.getResources().getString(R.string.no_postpaid_transactions));
            emptyHolder.subItemName.setText(context.getResources().getString(R.string.you_do_not_have_transactios_at_the_moment));
        }
        if (holder instanceof MyViewHolder) {
            // The position maps straight onto the list. This holds because data rows exist only
            // when the list is non-empty and the count equals its size.
            final PostpaidTransaction t = mTransactions.get(position);
            ((MyViewHolder) holder).itemView.setTag(t.getTransactionId());

            if (t != null) {
                ((MyViewHolder) holder).transactionID.setText(t.getVendor());
                ((MyViewHolder) holder).amountView.setText(t.getAmount());
                ((MyViewHolder) holder).accountView.setText(t.getCustomerName().toUpperCase());

                // Status 1 shows the receipt number with the positive colour. Every other status,
                // unlike in the NHIF adapter, shows the message with the negative colour.
                if (t.getStatus() == 1) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getRctNum());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(successfulColor);
                } else {
                    ((MyViewHolder) holder).subtitleView.setText(t.getMsg());
                    ((MyViewHolder) holder).colorImageView.setColorFilter(failedColor);
                }
            }
        }
    }

    /**
     * Set this before rows can be clicked, because onClick calls the listener without checking for
     * null.
     */
    public void setOnItemClickListener(PostpaidTransactionsAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void updateTransactions(List<PostpaidTransaction> mTransactions) {
        this.mTransactions = mTransactions;
        // Rebinding every row also switches between the placeholder and the data rows when the
        // list's emptiness changes.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PostpaidTransaction transactions);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView colorImageView;
        TextView transactionID, subtitleView, amountView, accountView, dayView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The holder itself receives clicks for the whole row.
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
            // Provides mItemClickListener object of PostpaidTransactions activity's local variable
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
