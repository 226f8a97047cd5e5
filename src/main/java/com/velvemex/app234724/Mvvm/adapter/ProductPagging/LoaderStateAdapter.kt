/*
 * Shows the load state at the edge of a paged list. Paging hands each LoadState to this adapter,
 * which builds a row holding a progress bar and a retry button and shows one or neither by state.
 * The retry lambda is attached once, when the row is created, so every later bind reuses that same
 * listener.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductPagging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R

/** A paged list's header or footer: a spinner while a page loads, a retry button when it failed. */
class LoaderStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoaderStateAdapter.LoaderViewHolder>() {

    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: ProgressBar = view.findViewById(R.id.loaderProgress)
        val retry: Button = view.findViewById(R.id.loaderRetry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        val holder = LoaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader_state, parent, false))
        holder.retry.setOnClickListener { retry() }
        return holder
    }

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        // Loading shows only the spinner and Error only the button; any other state hides both.
        holder.progress.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.retry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }
}
