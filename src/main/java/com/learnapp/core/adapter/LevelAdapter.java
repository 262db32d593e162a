/*
 * Shows each Level as one inflated TextView cell bearing its number, green when unlocked equals 1
 * and grey otherwise. Only unlocked cells pass a click on to the public listener, with the level
 * number. The list is held by reference, so the caller owns it and getItemCount reports its
 * current size.
 */
package com.learnapp.core.adapter;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learnapp.core.model.Level;
import com.syrenex.learnMath.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLevelClickListener {
        void openLevel(int levelNo);
    }

    public OnLevelClickListener listener;
    private final List<Level> levels;

    public LevelAdapter(Context context, List<Level> levels) {
        this.levels = levels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the binder
        // later casts itemView to TextView, so the root of item_level must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Level level = levels.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(String.valueOf(level.levelNo));
        cell.setBackgroundColor(level.unlocked == 1 ? 0xFF388E3C : 0xFF9E9E9E);
        cell.setOnClickListener(view -> {
            if (level.unlocked == 1) {
                listener.openLevel(level.levelNo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }
}
