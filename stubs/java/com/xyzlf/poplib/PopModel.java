// Stand-in for xyzlf poplib: one entry of a PopCommon list.
package com.xyzlf.poplib;

public class PopModel {
    private String itemDesc;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    @Override
    public String toString() {
        return itemDesc;
    }
}
