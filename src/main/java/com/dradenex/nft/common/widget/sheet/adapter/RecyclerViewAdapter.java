/*
 * Shows a list of strings as rows of a bottom sheet. Each bound row gets a click handler that
 * first reports its text and position to SheetViewManager and then asks the ItemClickListener to
 * dismiss. Because of that order, the choice is passed on before the sheet closes.
 */
package com.dradenex.nft.common.widget.sheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.databinding.DialogfragmentListItemBinding;
import com.dradenex.nft.common.widget.sheet.SheetViewManager;

import java.util.List;

/**
 * One row per button text. A tap reports the text and its position to SheetViewManager, then
 * closes the sheet through the ItemClickListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Row texts are read by position. The adapter keeps the list it was given, so later changes to
     * that list show only after a notify call.
     */
    private List<String> list;
    private ItemClickListener itemClickListener;

    public RecyclerViewAdapter(Context context, List<String> list, ItemClickListener itemClickListener) {
        this.context = context;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DialogfragmentListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text and position are captured at bind time, so a click reports the values from the
        // row's latest bind.
        String text = list.get(position);
        holder.binding.text.setText(text);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SheetViewManager.onItemSelected(text, position);
                // Runs after onItemSelected, so the sheet closes only once the choice has been
                // passed on.
                itemClickListener.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DialogfragmentListItemBinding binding;

        ViewHolder(DialogfragmentListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the sheet's host, which closes itself when a row is tapped.
     */
    public interface ItemClickListener {
        void dismiss();
    }
}
