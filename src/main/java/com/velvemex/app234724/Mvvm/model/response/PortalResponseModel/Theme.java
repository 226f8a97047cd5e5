package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel;

/** The store's look and app settings. Java, for the callers that use its getters by name. */
public class Theme {
    private BaseStyle base_style;
    private AppSettings app_settings;
    private DashboardScreen dashboard_screen;
    private AppMonetization app_monetization;
    private SubscriptionAddOns subscription_add_ons;

    public BaseStyle getBase_style() {
        return base_style;
    }

    public AppSettings getApp_settings() {
        return app_settings;
    }

    public DashboardScreen getDashboard_screen() {
        return dashboard_screen;
    }

    public AppMonetization getApp_monetization() {
        return app_monetization;
    }

    public SubscriptionAddOns getSubscription_add_ons() {
        return subscription_add_ons;
    }
}
