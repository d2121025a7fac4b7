/*
 * Holds one card's bound views and its click handler; PostListAdapter creates it, and
 * PostClickListener reads its listener.
 */
package app.home;

import app.binding.ViewholderPostBinding;

import androidx.recyclerview.widget.RecyclerView;

import ads.core.le2;

public class PostViewHolder extends RecyclerView.ViewHolder {
  public final ViewholderPostBinding binding;

  public final PostClickHandler listener;

  public PostViewHolder(ViewholderPostBinding binding, PostClickHandler listener) {
    super(binding.rootView);
    le2.m(listener, "listener");
    this.binding = binding;
    this.listener = listener;
  }
}
