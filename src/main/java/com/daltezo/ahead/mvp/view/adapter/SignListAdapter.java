/*
 * Binds a row of daily sign-in cells, one per SignCoinsInfoBean, and styles each cell by whether
 * its day is already signed. signedDays decides how many leading positions count as signed:
 * positions below it take the signed look and the rest take the unsigned look. The last position
 * gets its own icon in both cases. Each cell has a left and a right connector; the first cell
 * hides its left one and the last hides its right, so the connectors join neighbouring cells into
 * one line.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.SignCoinsInfoBean;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder> {

    public Context context;
    /**
     * Positions 0 to signedDays - 1 are drawn as signed; zero or less leaves every position
     * unsigned.
     */
    public int signedDays;

    public List<SignCoinsInfoBean> items;


    /**
     * Only stores the count; rows already on screen keep their look until the adapter rebinds
     * them.
     */
    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }

    public SignListAdapter(Context context, int signedDays, List<SignCoinsInfoBean> items) {
        this.context = context;
        this.items = items;
        this.signedDays = signedDays;
    }

    /**
     * Negative positions yield null; any other position goes straight to List.get, so callers keep
     * pos below getItemCount().
     */
    public SignCoinsInfoBean getItem(int pos) {
        if (pos < 0) {
            return null;
        }
        return items.get(pos);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int i) {
        SignCoinsInfoBean bean = getItem(i);
        if (bean == null) {
            return;
        }
        holder.tvDay.setText(bean.getDays() + "天");
        // Example: with signedDays 3 and seven items, positions 0, 1 and 2 take this branch and
        // positions 3 to 6 take the unsigned one.
        if (i <= signedDays - 1) {
            // Position signedDays - 1 is the latest signed day; when its reward is doubled, the
            // event fires on every bind of that row, so scrolling it back into view sends it
            // again.
            if (i == signedDays - 1){
                if (bean.isRewardDouble()){
                    EventTracker.trackEvent("checkinCoinDoubleShow");
                }
            }
            //已签到
            holder.tv10.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
            holder.tvDay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
            holder.tvDay.setTextColor(context.getResources().getColor(2131099725));
            // The last position uses a distinct icon even when signed.
            if (i == getItemCount() - 1) {
                holder.ivIcon.setImageResource(2131231392);
            } else {
                holder.ivIcon.setImageResource(2131231460);
            }

            // Connectors are hidden with INVISIBLE rather than GONE, so the hidden side keeps its
            // layout space.
            if (i == 0) {
                holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            } else if (i == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
            } else {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }

            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099725));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099725));


        } else {
            //未签到
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(2131099719));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(2131099719));

            // The unsigned last cell swaps the day label for tv10 and shows its own icon; its
            // right connector is INVISIBLE, as on every last cell.
            if (i == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.ivIcon.setImageResource(2131231499);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.tv10.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.VISIBLE);
                holder.tvDay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.GONE);
            } else {
                // Every branch sets tv10 and tvDay visibility, the icon and both connectors, so a
                // recycled holder carries nothing over from the position it showed before.
                holder.tv10.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
                holder.tvDay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
                holder.tvDay.setTextColor(context.getResources().getColor(2131099714));

                holder.ivIcon.setImageResource(2131231498);
                // A single-item list takes the last-position branch above, so position 0 here
                // always has a later neighbour.
                if (i == 0) {
                    holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                } else {
                    holder.rlProgressLeft.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                }
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }


        }
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(2131493126, viewGroup, false);
        return new SignViewHolder(view);
    }


    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_day)
        public TextView tvDay;
        @BindView(R.id.rl_progress_left)
        public RelativeLayout rlProgressLeft;
        @BindView(R.id.rl_progress_right)
        public RelativeLayout rlProgressRight;
        @BindView(R.id.tv10)
        public TextView tv10;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five fields from itemView through the matching
            // SignListAdapter$SignViewHolder_ViewBinding; all five views must exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }

    }
}
