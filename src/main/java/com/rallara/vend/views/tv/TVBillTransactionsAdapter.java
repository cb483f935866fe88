/*
 * Turns a list of TV bill Transactions into RecyclerView rows, showing a single placeholder row
 * when the list is empty. getItemCount and getItemViewType both check the list size, so zero items
 * become one EMPTY_VIEW row. onCreateViewHolder and onBindViewHolder then choose the holder and
 * layout from that type. Each data row shows the receipt number, amount, operator and a status
 * line, tinted with theme colours read once in the constructor. Taps travel from MyViewHolder to
 * the OnItemClickListener set by the owner, and setTransactions and updateTVTransactions both swap
 * the list reference and redraw everything.
 */
package com.rallara.vend.views.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.retrofit.models.vend.tv.Transaction;
import com.rallara.vend.utils.ThemeUtils;

import java.util.List;

public class TVBillTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Transaction> mTransactions;
    /**
     * Both colours are resolved from theme attributes in the constructor, so the context passed in
     * must carry a theme that defines textColorNegative and textColorPositive.
     */
    private int failedColor;
    private int successfulColor;
    /**
     * View-type ids; their values only need to differ from each other.
     */
    private static final int EMPTY_VIEW = 100;
    private static final int DATA_VIEW = 200;

    /**
     * Keeps the caller's list by reference, so later changes to that same list appear after a
     * notify call.
     */
    public TVBillTransactionsAdapter(Context context, List<Transaction> tvBillTransactions) {
        this.context = context;

        this.mTransactions = tvBillTransactions;
        this.failedColor = ThemeUtils.getColor(context, R.attr.textColorNegative);
        this.successfulColor = ThemeUtils.getColor(context, R.attr.textColorPositive);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on position: with 0 items the one row is
        // EMPTY_VIEW, otherwise every row is DATA_VIEW.
        return this.mTransactions.size() == 0 ? EMPTY_VIEW : DATA_VIEW;
    }


    @Override
    public int getItemCount() {
        // Example: 0 transactions gives 1 row (the placeholder), while 3 transactions give 3 rows.
        return this.mTransactions.size() == 0 ? 1 : this.mTransactions.size();
    }

    /**
     * Has the same effect as updateTVTransactions: it swaps the reference, and
     * notifyDataSetChanged rebinds all visible rows.
     */
    public void setTransactions(List<Transaction> tvBillTransactions) {

        this.mTransactions = tvBillTransactions;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_VIEW:
                return new TVBillTransactionsAdapter.EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.empty_item, parent, false));
            case DATA_VIEW:
                return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.li_transaction, parent, false));
            default:
                // Only the two types returned by getItemViewType ever reach this switch.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The placeholder gets fixed strings, and position is ignored.
        if (holder instanceof TVBillTransactionsAdapter.EmptyViewHolder) {
            TVBillTransactionsAdapter.EmptyViewHolder emptyHolder = (TVBillTransactionsAdapter.EmptyViewHolder) holder;
            emptyHolder.itemName.setText(context.getResources().getString(R.string.no_tv_transactions));
            emptyHolder.subItemName.setText(context.getResources().getString(R.string.you_do_not_have_transactios_at_the_moment));
        }

        if (holder instanceof MyViewHolder)
        {

            // Position is used directly as the list index. This matches because DATA_VIEW rows
            // exist only when the row count equals the list size.
            Transaction t = this.mTransactions.get(position);

            ((MyViewHolder)holder).transactionID.setText(t.getReceiptno());
            ((MyViewHolder)holder).itemView.setTag(t.getReceiptno());

            // When getOperator is null, only the receipt number and tag are set; the amount,
            // account, subtitle and colour views are cleared of a recycled row's values.
            if (t.getOperator()!=null)
            {
                ((MyViewHolder)holder).amountView.setText(t.getAmount());
                ((MyViewHolder)holder).accountView.setText(t.getOperator().toUpperCase());

                // Status 1 shows the account number with the positive tint. Any other status shows
                // the server message with the negative tint.
                if (t.getStatus()==1) {
                    ((MyViewHolder) holder).subtitleView.setText(t.getAccountNo());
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
     * Receives the clicked view, its adapter position and the Transaction at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Transaction transaction);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * The activity calls this with its fetched list, so after the call the activity field and this
     * field point to the same list.
     */
    public void updateTVTransactions(List<Transaction> mTransactions) {
        this.mTransactions = mTransactions;
        notifyDataSetChanged();
    }

    /**
     * Holder for the placeholder row. It registers no click listener, so taps on it never reach
     * mItemClickListener.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView subItemName;

        EmptyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            subItemName = itemView.findViewById(R.id.subItemName);
        }
    }



    /**
     * Non-static so that onClick can reach the adapter's mItemClickListener and mTransactions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView colorImageView;
        TextView transactionID;
        TextView subtitleView;
        TextView amountView;
        TextView accountView;
        TextView dayView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder listens for its own clicks, registered once when the view is created
            // rather than on every bind.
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
            // Reads the Transaction at tap time via getAdapterPosition, so it reflects the list
            // current at the tap, not at bind time. A tap while the rows await their new layout
            // has no position (NO_POSITION) and is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, getAdapterPosition(), mTransactions.get(getAdapterPosition()));
            }

        }
    }
}
