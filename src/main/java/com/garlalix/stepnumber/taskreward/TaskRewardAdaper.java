package com.garlalix.stepnumber.taskreward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.network.response.TaskRewardListResponse;
import com.garlalix.base.view.MyPercentProgress;
import com.garlalix.stepnumber.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.RotateAnimator;
import unnamed.SpUtils;
import unnamed.ToastUtil;

/**
 * Lists cash-out rewards. Progress uses a 0..10000 scale, where 10000 means complete.
 */
public class TaskRewardAdaper extends RecyclerView.Adapter<TaskRewardAdaper.TaskRewardViewHolder> {
    public TaskRewardDialog dialog;

    public ArrayList<TaskRewardListResponse.TaskRewardItem> items;

    public CashOutListener listener;

    /**
     * Cleared by the first eligible unfinished item that gets bound and never set again. The
     * clickable item therefore depends on binding order, and later rebinds fall into the "cash out
     * item N first" branch.
     */
    public boolean canSetPendingPosition = true;

    public int pendingPosition = 0;
    public TaskRewardAdaper(TaskRewardDialog dialog, ArrayList<TaskRewardListResponse.TaskRewardItem> items){
        this.dialog = dialog;
        this.items = items;
    }


    @Override
    public TaskRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_reward, parent, false);
        return new TaskRewardViewHolder(view);
    }

    // Formats seconds as mm:ss
    public static String formatDuration(long value){
        int minutes = (int) (value % (60 *60)/60);
        int seconds = (int) (value%60);
        String minutesStr = String.valueOf(minutes);
        String secondsStr = String.valueOf(seconds);
        if(minutes<10){
            minutesStr = "0"+minutesStr;
        }
        if(seconds<10){
            secondsStr = "0"+secondsStr;
        }
        return minutesStr+":"+secondsStr;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskRewardViewHolder holder, final int position) {
        if(items!=null){
            TaskRewardListResponse.TaskRewardItem item = items.get(position);
            if(item!=null){
                double amount = item.getAmount();
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                int baseProgressPercent = item.getProgressPercent();
                // The first item is always shown as complete, whatever progress the server sent.
                if(position == 0){
                    baseProgressPercent = 10000;
                }
                final int progressPercent = baseProgressPercent;
                final int id = item.getId();
                boolean cashOut = item.isCashOut();
                holder.amountText.setText(amount+"元");
                holder.progressBar.setMax(10000);
                holder.progressBar.setRealProgress(progressPercent);
                holder.progressBar.setProgress(progressPercent);
                if(!cashOut){
                    if(progressPercent<10000){
                        holder.actionButton.setText("提现");
                        holder.actionButton.setBackgroundResource(R.drawable.task_reward_item_get_cash_bg);
                        // While the "time_cashout" value is positive, every unfinished item only
                        // asks the user to cash out the first one. The default is 480.
                        if(SpUtils.getInt("time_cashout", 480)>0){
                            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.show("请先提现第1个红包!");
                                }
                            });
                        }else if(canSetPendingPosition || pendingPosition == position){
                            // The first unfinished item bound here becomes the one the others
                            // point to, with its number shown 1-based (position 0 shows as "1").
                            // Bound again, it stays the actionable one.
                            pendingPosition = position;
                            canSetPendingPosition = false;
                            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String,String>hashMap = new HashMap<>();
                                    hashMap.put("id",""+id);
                                    EventReporter.create().reportEventWithParams(EventNames.cashClickParams,hashMap);
                                    EventReporter.create().reportEvent(EventNames.cashClick);
                                    // The click only reports events and closes the dialog. It does
                                    // not call the cash-out listener.
                                    dialog.finish();
                                }
                            });
                        }else{
                            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.show("请先提现第"+(pendingPosition+1)+"个红包!");
                                }
                            });
                        }
                    }else{
                        // The first item is always complete (see above). Its button appears only
                        // once "time_cashout" reaches zero, and until then a countdown text
                        // replaces it.
                        if(position == 0){
                            int minute = SpUtils.getInt("time_cashout",480);
                            if(minute>0){
                                holder.statusText.setText(formatDuration(minute)+"后可提现");
                                holder.actionButton.setVisibility(View.GONE);
                                holder.statusText.setVisibility(View.VISIBLE);
                            }else{
                                holder.actionButton.setText("可提现");
                                holder.actionButton.setVisibility(View.VISIBLE);
                                holder.statusText.setVisibility(View.GONE);
                                holder.actionButton.setBackgroundResource(R.drawable.task_reward_item_could_get_cash_bg);
                                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(listener!=null){
                                            // The listener is optional. Without one, the click
                                            // does nothing.
                                            listener.onCashOut(id,amount,position);
                                        }
                                    }
                                });
                            }
                        }else{
                            holder.actionButton.setText("可提现");
                            holder.actionButton.setBackgroundResource(R.drawable.task_reward_item_could_get_cash_bg);
                            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(listener!=null){
                                        listener.onCashOut(id,amount,position);
                                    }
                                }
                            });
                        }

                    }
                }else{
                    holder.actionButton.setText("已提现");
                    holder.actionButton.setBackgroundResource(R.drawable.task_reward_item_get_cashed_bg);
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Items already cashed out only shake the button and show a toast.
                            RotateAnimator rotateAnimator = AnimatorFactory.animate(holder.actionButton);
                            rotateAnimator.rotation(-8,0,8,0,-8,0,8);
                            rotateAnimator.onStop(new AnimatorStopListener() {
                                @Override
                                public void onStop() {

                                }
                            });
                            rotateAnimator.duration(500);
                            rotateAnimator.start();
                            ToastUtil.show("已提现");

                        }
                    });
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // With null items the list is empty instead of failing.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    public void setListener(CashOutListener listener){
        this.listener = listener;
    }

    public static class TaskRewardViewHolder extends RecyclerView.ViewHolder{
        public MyPercentProgress progressBar;
        public TextView amountText;
        public Button actionButton;

        public final TextView statusText;

        public TaskRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar);
            amountText = itemView.findViewById(R.id.tv_amount);
            actionButton = itemView.findViewById(R.id.bt_action);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Receives the id, amount and adapter position of the item the user chose to cash out.
     */
    public interface CashOutListener{
        void onCashOut(int id,double value,int position);
    }
}
