/*
 * Shows blog posts as a two-column paged grid. The Hilt-injected paging adapter is wrapped with
 * header and footer load-state rows and attached to the RecyclerView. It writes a URL to shared
 * preferences under Constants.finalUrl. Then it collects the view model's paging data into the
 * adapter for as long as the view lives.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.BlogPaggingViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt injects paggingPostAdapter when the fragment attaches, so it is ready before onCreateView
 * reads it.
 */
@AndroidEntryPoint
class CustomerBlogListPaggerFragment : Fragment() {
    companion object {
        fun newInstance() = CustomerBlogListPaggerFragment()
    }

    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter


    /**
     * Assigned in onCreateView; the !! dereferences below rely on that having run first.
     */
    var recyclerPostPaggingList: RecyclerView? = null

    private val mainViewModel : BlogPaggingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_customer_blog_list_pagger, container, false)

        recyclerPostPaggingList = view.findViewById(R.id.recyclerPostPaggingList)
        recyclerPostPaggingList!!.apply {
            this.setHasFixedSize(true)
            this.layoutManager = GridLayoutManager(requireActivity(), 2)
            // The RecyclerView gets the ConcatAdapter built here, so paggingPostAdapter.itemCount
            // counts only posts, not the load-state rows.
            adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter {
                    // Either row's retry button asks the paging adapter to retry its last failed
                    // load.
                    paggingPostAdapter.retry()
                },
                footer = LoaderStateAdapter {
                    paggingPostAdapter.retry()
                }
            )
        }

        // Store the blog list URL with the sticky filter appended
        NewSharedPreference.getInstance()
            .putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "/?&sticky=&sticky=true"
            )
        Log.e("FINALURL", NewSharedPreference.getInstance().getString(Constants.finalUrl))
        // Collection pauses whenever the fragment's view drops below STARTED, resumes when it
        // starts again, and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the previous block when a new PagingData arrives, so each
            // emission replaces the one before it.
            mainViewModel.getAllBlogData.collectLatest {
                recyclerPostPaggingList!!.isVisible = true
                // Runs three seconds after each emission, showing the adapter's item count at that
                // moment, unless the fragment has left its activity by then.
                Handler().postDelayed(Runnable {
                    Toast.makeText(context ?: return@Runnable, paggingPostAdapter.itemCount.toString(),Toast.LENGTH_LONG).show()
                    recyclerPostPaggingList!!.isVisible = true
                },3000)
                // submitData suspends while this PagingData stays active, so the delayed toast
                // above is posted before paging starts.
                paggingPostAdapter.submitData(it)
            }
        }

        return view
    }

}
