// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by the registry: the members this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

/** A place with its code and name, shown by name. */
public class AddressEntity implements TextProvider, Serializable {
    private String code, name;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String provideText() { return name; }
}
