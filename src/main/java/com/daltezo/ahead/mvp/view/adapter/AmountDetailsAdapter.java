/*
 * Lists amount-detail rows in a RecyclerView, each showing a name, a time and an amount with the
 * yuan sign appended. The list starts empty, and setAmountDetails swaps it out whole and then
 * redraws every row. The row count and the binding both read the same field, so they stay
 * consistent.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.bean.AmountDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包金额明细Adapter
 */
public class AmountDetailsAdapter extends RecyclerView.Adapter<AmountDetailsAdapter.AmountDetailsViewHolder>{

    public Context context;

    /**
     * Starts as an empty list, so zero rows show before any data arrives. setAmountDetails stores
     * the caller's list by reference, so later changes the caller makes to it only appear after
     * another notify.
     */
    public List<AmountDetailsBean> amountDetails = new ArrayList<>();

    public AmountDetailsAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    public List<AmountDetailsBean> getAmountDetails() {
        return amountDetails;
    }

    public int getDataCount() {
        // A null list gives zero rows instead of throwing.
        if (amountDetails == null) {
            return 0;
        }
        return amountDetails.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @NonNull
    @Override
    public AmountDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AmountDetailsViewHolder(LayoutInflater.from(context).inflate(2131493112, viewGroup, false));
    }

    public void setAmountDetails(@NonNull List<AmountDetailsBean> amountDetails) {
        this.amountDetails = amountDetails;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AmountDetailsViewHolder amountDetailsViewHolder, int i) {
        // Positions come from RecyclerView below getItemCount, so get(i) stays in range as long as
        // the list is not changed without a notify.
        amountDetailsViewHolder.nameText.setText(getAmountDetails().get(i).getRedEnvelopeName());
        amountDetailsViewHolder.timeText.setText(getAmountDetails().get(i).getRedEnvelopeTime());
        // The amount is concatenated as it is, for example 2.64 becomes "2.64元". No sign or
        // rounding is added here.
        amountDetailsViewHolder.amountText.setText(getAmountDetails().get(i).getRedEnvelopeAmount() + "元");
    }

    public static class AmountDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;//名字，如开福袋
        public TextView timeText;//时间点，如12:23
        public TextView amountText;//开红包的金额，如+2.64元
        public AmountDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(2131298276);
            timeText = itemView.findViewById(2131298280);
            amountText = itemView.findViewById(2131298279);
        }
    }
}
