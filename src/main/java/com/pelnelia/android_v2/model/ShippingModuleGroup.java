/*
 * Pairs a notice text with the list of ShippingModule options it applies to; both are plain
 * JSON-mapped fields with no logic.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.modules.share.base.INotProguard;

import java.util.List;

public class ShippingModuleGroup implements INotProguard {
    private String notice;
   /**
    * The snake_case field name is itself the JSON key under Gson's default naming.
    */
   private List<ShippingModule> shipping_modules;

    public String getNotice() {
        return notice;
    }

    public List<ShippingModule> getShipping_modules() {
        return shipping_modules;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setShipping_modules(List<ShippingModule> shipping_modules) {
        this.shipping_modules = shipping_modules;
    }
}
