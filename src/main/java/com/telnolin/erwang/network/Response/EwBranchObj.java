/*
 * Holds a file name and a path for one image. The fields are public, so they can be read or
 * written directly as well as through the accessors, which add nothing.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwBranchObj  implements Serializable{

    /**
     * retal_id : 图片文件名
     * retal_id_path : 图片地址
     */

    public String retal_id;
    public String retal_id_path;

    public String getRetal_id() {
        return retal_id;
    }

    public void setRetal_id(String retal_id) {
        this.retal_id = retal_id;
    }

    public String getRetal_id_path() {
        return retal_id_path;
    }

    public void setRetal_id_path(String retal_id_path) {
        this.retal_id_path = retal_id_path;
    }
}
