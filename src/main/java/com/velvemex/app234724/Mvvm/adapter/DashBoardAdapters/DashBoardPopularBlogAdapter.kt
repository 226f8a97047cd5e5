package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog

/**
 * The sticky_blogs section: as the new posts one, its view-all button opening the sticky posts
 * (clickHomeBlog, sticky, type "2").
 */
class DashBoardPopularBlogAdapter(
    sections: ArrayList<DashboardResponseModel>,
    context: Context, blogClick: BlogClickInterface, blogListCLick: ClickHomeBlog
) : DashBoardNewBlogAdapter(sections, context, blogClick, blogListCLick, true, "2")
