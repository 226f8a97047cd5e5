package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel;

/** Whether pages open in a web view ("1") or natively. Java, for the callers that use its getters by name. */
public class CMSSettings {
    private String enable_web_view_interface_bool;

    public String getEnable_web_view_interface_bool() {
        return enable_web_view_interface_bool;
    }
}
