/*
 * Shows a fixed grid of eight candidate words. setWords keeps a list only when it has exactly
 * eight entries. Anything else, including null, is replaced by eight empty strings, so the data
 * always matches the fixed row count.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IdiomAlternativeWordAdapter extends RecyclerView.Adapter<IdiomAlternativeWordAdapter.WordViewHolder> {

    public Context context;

    /**
     * Null until setWords or getWord first runs, and getWord fills it lazily when needed.
     */
    public List<String> words;

    public IdiomAlternativeWordAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<String> words) {
        // A list with any other size is discarded rather than padded. For example, a seven-word
        // list leaves all eight cells blank.
        if (words != null && words.size() == 8) {
            // Stored by reference, so the caller's list backs the grid directly.
            this.words = words;
        } else {
            this.words = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                this.words.add("");
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WordViewHolder(LayoutInflater.from(context).inflate(2131493121, viewGroup, false));
    }

    public String getWord(int position) {
        String word = "";
        // Lazily filling eight blanks lets a bind that happens before setWords show empty cells
        // instead of failing.
        if (words == null) {
            this.words = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                this.words.add("");
            }
        }
        // A position past the end of the list returns the empty string.
        if (position < words.size()) {
            word = words.get(position);
        }
        return word;
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder wordViewHolder, int i) {
        String word = getWord(i);
        wordViewHolder.wordView.setText(word);
    }

    @Override
    public int getItemCount() {
        // Fixed at eight regardless of the words, which is why setWords and getWord keep exactly
        // eight entries.
        return 8;
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(2131298013);
        }
    }
}
