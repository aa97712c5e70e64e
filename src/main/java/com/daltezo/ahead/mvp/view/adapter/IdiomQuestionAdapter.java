/*
 * Shows a sixteen-cell idiom grid in which one selected cell starts blank. setWords installs
 * sixteen words (or sixteen blanks if the list is not exactly sixteen), records the selected
 * position and clears the answered flag. fillSelectedWord then writes a word into that position
 * and sets answered. Until then, binding leaves the selected cell empty but with a background;
 * other empty words get no background, and non-empty words get the background.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IdiomQuestionAdapter extends RecyclerView.Adapter<IdiomQuestionAdapter.QuestionViewHolder> {

    public Context context;

    public List<String> words;

    /**
     * -1 means no cell is treated as the blank one, and fillSelectedWord returns false.
     */
    public int selectedPosition = -1;
    /**
     * Once true, the selected cell binds like any other cell and shows the filled word.
     */
    public boolean answered;

    public IdiomQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<String> words, int selectedPosition) {
        if (words != null && words.size() == 16) {
            this.words = words;
        } else {
            this.words = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                this.words.add("");
            }
        }
        // Not range-checked here. A position outside 0 to 15 leaves no cell blanked and makes
        // fillSelectedWord refuse.
        this.selectedPosition = selectedPosition;
        answered = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(2131493122, viewGroup, false));
    }

    public String getWord(int position) {
        String word = "";
        if (words == null) {
            this.words = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                this.words.add("");
            }
        }
        if (position < words.size()) {
            word = words.get(position);
        }
        return word;
    }

    public boolean fillSelectedWord(String word) {
        // Reads words directly, so setWords or getWord must have run first. For example, with
        // selectedPosition 5 the word replaces entry 5, which is inside the caller's list whenever
        // setWords kept that list.
        if (selectedPosition >= 0 && selectedPosition < words.size()) {
            words.set(selectedPosition, word);
            answered = true;
            // Every cell is refreshed, because clearing the answered flag changes how the selected
            // cell binds.
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder questionViewHolder, int i) {
        // Before an answer is given, the selected cell shows no text but keeps the same background
        // that filled cells use.
        if (!answered && i == selectedPosition) {
            questionViewHolder.wordView.setText("");
            questionViewHolder.wordView.setBackgroundResource(2131231588);
        } else {
            String word = getWord(i);
            if (TextUtils.isEmpty(word)) {
                questionViewHolder.wordView.setText("");
                // Clearing the background matters because a recycled holder may still carry one
                // from an earlier bind.
                questionViewHolder.wordView.setBackground(null);
            } else {
                questionViewHolder.wordView.setText(word);
                questionViewHolder.wordView.setBackgroundResource(2131231588);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 16;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(2131298013);
        }
    }
}
