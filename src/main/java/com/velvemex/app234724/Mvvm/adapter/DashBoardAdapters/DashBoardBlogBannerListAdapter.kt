/*
 * Shows a single blog_banner section as a pager of the posts' featured images. onBindViewHolder
 * keeps only non-empty image sources, tells bindSection whether any remain and sets up the pager
 * only if they do. The view-all click always asks clickHomeBlog for the non-sticky post list of
 * type "3".
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.R

/**
 * The blog_banner section: its label, a view-all button that opens the posts (clickHomeBlog,
 * not sticky, type "3") and the featured images of its posts in a pager with dots
 * (DotIndicatorPagerAdapter).
 */
class DashBoardBlogBannerListAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var blogListCLick: ClickHomeBlog
) : RecyclerView.Adapter<DashBoardBlogBannerListAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        // After this call the list holds exactly one section, so getItemCount returns 1.
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_banner, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        // ifEmpty turns "" into null, so mapNotNull drops both empty and missing sources; for
        // example, sources "a", "" and null give ["a"].
        val images = ArrayList(section.value.orEmpty().mapNotNull { it.featured_image_src?.ifEmpty { null } })
        holder.bindSection(section, images.isNotEmpty())
        // With no images, no pager adapter or dots are set up on this bind.
        if (images.isNotEmpty()) {
            holder.bannerPager.adapter = DotIndicatorPagerAdapter(images, context)
            holder.bannerDots.setViewPager2(holder.bannerPager)
        }
        holder._relativeFeatureProduct.setOnClickListener {
            // A null label is sent as the text "null".
            blogListCLick.clickHomeBlog(section.label.toString(), false, "3")
        }
    }

    /** The views of new_infulate_dashboard_banner. */
    class AppListViewHolder(view: View) : DashBoardSectionViewHolder(view) {
        /**
         * Looked up once per holder and reused on rebinding.
         */
        var bannerPager: ViewPager2 = view.findViewById(R.id.bannerPager)
        var bannerDots: DotsIndicator = view.findViewById(R.id.bannerDots)
    }
}
