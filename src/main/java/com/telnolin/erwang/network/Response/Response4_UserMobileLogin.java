/*
 * Holds the result of a mobile-number login: the user's identity, department, roles, bound bank
 * cards and WeChat flag. The nested DepartType lists the department codes and picks the home
 * screen to open next, so the depart_type read here is the value a caller passes to
 * getNextActivtyByDepartType. acctype and bindList have getters only, so this class never assigns
 * them.
 */
package com.telnolin.erwang.network.Response;

import android.app.Activity;

import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

import java.util.List;

/**
 * 【4】 用户手机号登录
 */

public class Response4_UserMobileLogin extends CYTResponse {


    /**
     * 用户所属部门类型
     */
    public static class DepartType {
        /**
         * Codes 0 to 6 are plain ints, so nothing stops depart_type from holding a value outside
         * this set.
         */
        public final static int None = 0;
        public final static int PingTai = 1;
        public final static int ErWang = 2;
        public final static int Agency = 3;
        public final static int Supervisor = 4;
        public final static int Bank = 5;
        public final static int AutomobileManufactures = 6;

        /**
         * Only two codes lead anywhere: 2 returns HomeBaseActivity and 3 returns
         * AgencyHomeActivity. Every other value, including the five other named constants, falls
         * out of the switch and throws IllegalArgumentException with the code in its message. For
         * example, 5 throws, so callers must catch the exception or check the type first.
         */
        public static Class<? extends Activity> getNextActivtyByDepartType(int departType) {
            switch (departType) {
                case ErWang:
                    return HomeBaseActivity.class;
                case Agency:
                    return AgencyHomeActivity.class;
            }
            throw new IllegalArgumentException("找不到对应的页面类型:" + departType);
        }
    }

    private int acctype;//用户类型
    private String mobile;
    private String email;
    private String depart_name;
    private int depart_type;
    private String user_id;
    private String depart_id;
    private int origpwdflag;
    private List<RoleObj> roleList;
    private List<BindListObj> bindList;  // 绑定银行卡及信息
    private int wxFlag;  // 微信绑定情况：0-未绑定，1-已绑定

    public int getAcctype() {
        return acctype;
    }


    public List<BindListObj> getBindList() {
        return bindList;
    }

    public int getWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(int wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public int getDepart_type() {
        return depart_type;
    }

    public void setDepart_type(int depart_type) {
        this.depart_type = depart_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public int getOrigpwdflag() {
        return origpwdflag;
    }

    public void setOrigpwdflag(int origpwdflag) {
        this.origpwdflag = origpwdflag;
    }

    public List<RoleObj> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleObj> roleList) {
        this.roleList = roleList;
    }

}
