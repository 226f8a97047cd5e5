/*
 * Exposes nine settings sections through getters only. Nothing in the class sets its fields, so
 * they stay null unless they are filled from outside, for example by JSON parsing that writes
 * fields directly.
 */
package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel;

/** The app's settings, section by section. Java, for the callers that use its getters by name. */
public class AppSettings {
    private GeneralSettings general_settings;
    private AppBottomMenu app_bottom_menu;
    private Menu menu;
    private CMSSettings cms_settings;
    private PostSettings post_settings;
    private ProductSettings product_settings;
    private AppSocialLinks app_social_links;
    private AppBusinessDetails app_business_details;
    /**
     * This is the only camelCase field here, so a parser that maps by field name looks for the key
     * rewardsSettings.
     */
    private RewardsSettings rewardsSettings;

    /**
     * Getter names keep the field's underscore, so Kotlin callers see this as the property
     * general_settings.
     */
    public GeneralSettings getGeneral_settings() {
        return general_settings;
    }

    public AppBottomMenu getApp_bottom_menu() {
        return app_bottom_menu;
    }

    public Menu getMenu() {
        return menu;
    }

    public CMSSettings getCms_settings() {
        return cms_settings;
    }

    public PostSettings getPost_settings() {
        return post_settings;
    }

    public ProductSettings getProduct_settings() {
        return product_settings;
    }

    public AppSocialLinks getApp_social_links() {
        return app_social_links;
    }

    public AppBusinessDetails getApp_business_details() {
        return app_business_details;
    }

    public RewardsSettings getRewardsSettings() {
        return rewardsSettings;
    }
}
