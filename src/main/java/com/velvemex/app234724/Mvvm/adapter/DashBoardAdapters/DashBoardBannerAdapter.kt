/*
 * Shows a single main_banner section as a swipeable image pager. onBindViewHolder collects the
 * image sources from the section's values and passes bindSection, from the shared section holder,
 * whether any exist. The view-all row is always hidden here. The pager and its dots are set up
 * only when there is at least one image.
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
import com.velvemex.app234724.R

/**
 * The main_banner section: the images of its values in a pager with dots (DotIndicatorPagerAdapter),
 * under the section's label where it has one.
 */
class DashBoardBannerAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context
) : RecyclerView.Adapter<DashBoardBannerAdapter.AppListViewHolder>() {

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
        // mapNotNull drops values with no image or a null src, but empty strings are kept, unlike
        // the blog banner, which drops them.
        val images = ArrayList(section.value.orEmpty().mapNotNull { it.image?.src })
        holder.bindSection(section, images.isNotEmpty())
        holder._textCategoryHeading.visibility =
            if (section.label?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
        // Hidden on every bind, because the banner has no list to open.
        holder._relativeFeatureProduct.visibility = View.GONE
        if (images.isNotEmpty()) {
            holder.bannerPager.adapter = DotIndicatorPagerAdapter(images, context)
            // Linked after the adapter is set, so the dots count the adapter's pages.
            holder.bannerDots.setViewPager2(holder.bannerPager)
        }
    }

    /** The views of new_infulate_dashboard_banner. */
    class AppListViewHolder(view: View) : DashBoardSectionViewHolder(view) {
        var bannerPager: ViewPager2 = view.findViewById(R.id.bannerPager)
        var bannerDots: DotsIndicator = view.findViewById(R.id.bannerDots)
    }
}
