/*
 * Carries the full detail record of one outlet: name and address strings, validity dates, task
 * counts, bond amounts, document ids with their path strings, several status codes and four lists
 * of child objects. Every accessor reads or overwrites one field with no checks. Nothing here is
 * derived or validated, and no call order is needed. Fields also come from CYTResponse, the base
 * class.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes every non-transient field, including each
 * non-null list and its elements. Those element types must be serializable too, or writing the
 * object throws NotSerializableException.
 */
public class Response213_EwBankDetail extends CYTResponse implements Serializable {

    private String distributor_name;                                //经销商名
    private String bank_name;                                       //网点名字
    /**
     * An int left unset reads as 0, which is none of the codes 1 to 3 listed here, so callers
     * should handle 0 as its own case.
     */
    private int statement;                                          //1:上传 2:不上传 3:触屏签名
    private String statementphoto;                                  //存放翻译
    /**
     * Has accessors but is left out of toString, so log output never shows it.
     */
    private int statementPhotonumFlag;                              //是否有翻译件
    private int facesignflag;                                       //facesignflag  1:人脸识别 2:触屏签字(三合一属性)
    /**
     * Both dates are plain strings with no parsing or format check. Comparing startdate and
     * enddate needs parsing first, because a text comparison only orders them correctly when both
     * use the same fixed-width format.
     */
    private String startdate;                                       //有效起始日期
    private String enddate;                                         //有效到期日期
    private String bank_address;                                    //网点地址
    private int move_num;                                           //移车任务数量
    private int contract_num;                                       //合同任务数量
    private String brand_name;                                      //品牌名
    private int bond_get_type;                                      //保证金缴纳方式
    private String brand_id;                                        //品牌id
    /**
     * Unset reads as 0, outside the four listed states.
     */
    private int state;                                              //状态：1-已上传；2-正在审核；3-审核成功；4-审核失败
    /**
     * Amounts are binary doubles, so a value like 0.1 is stored as an approximation. Round when
     * formatting for display instead of printing the raw double.
     */
    private double deposit_amount;                                  //保证金额度
    private double each_money;                                      //单车保证金金额
    /**
     * Each media item is a pair: an int id and a separate path string. The two are set
     * independently, and nothing here keeps them consistent.
     */
    private int video_id;                                           //介绍网点视频
    private String video_id_path;                                   //介绍网点视频路径
    private int id_front;                                           //法人、经理人身份证正面
    private String id_front_path;                                   //法人、经理人身份证正面路径
    private int id_back;                                            //法人、经理人反面
    private String id_back_path;                                    //法人、经理人反面路径
    private int id_pic;                                             //经销商照片
    private String id_pic_path;                                     //经销商照片路径
    private int sign_pic;                                           //合作协议照片
    private String sign_pic_path;                                   //合作协议照片路径
    /**
     * Stays null until assigned. getList returns this same reference, not a copy, so changes made
     * through it change this object.
     */
    private List<EwBankDetailObj> list;                             //发布点任务列表
    private List<EwBankPicObj> pic_list;                            //证件信息列表
    /**
     * Has a getter and no setter. The class never assigns it, so it stays null unless set by a
     * field-level mechanism such as deserialization.
     */
    private String bank_id;
    /**
     * Public, and a String while the other money fields are doubles, so arithmetic on it needs
     * parsing first. Only a getter exists here; writes go to the field directly.
     */
    public String move_money;
    private String statement_url; //国外证明文件httpurl
    /**
     * Set through setTemp_show_bond, but not included in toString.
     */
    private double temp_show_bond;
    private int isfirst;//查看网点任务时，如果已经是已命名代表不能修改，如果变为未命名则可进行修改
    /**
     * Public and also reachable through getRental_list and setRental_list. Both routes touch the
     * same reference.
     */
    public List<EwBranchObj> rental_list;//分店管理数据
    /**
     * Public like rental_list. The accessors and direct field access share one reference.
     */
    public List<EwBondList> bond_list; //保证金列表

    /**
     * Getter only. An unset value reads as 0, which none of the listed codes 1 to 3 match.
     */
    private int movecontrol;//移车样车管控，1-移车，2-样车，3-移车样车

    /**
     * Unset reads as 0, outside the listed codes 1 to 3.
     */
    private int move_control_type;//汽车安档页用到，1：合同档，2：网点档，3：自主添加档


    public int getMovecontrol() {
        return movecontrol;
    }

    public String getMove_money() {
        return move_money;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setMove_control_type(int move_control_type) {
        this.move_control_type = move_control_type;
    }

    public String getStatement_url() {
        return statement_url;
    }

    public void setStatement_url(String statement_url) {
        this.statement_url = statement_url;
    }

    public int getMove_control_type() {
        return move_control_type;
    }

    public double getTemp_show_bond() {
        return temp_show_bond;
    }

    public void setTemp_show_bond(double temp_show_bond) {
        this.temp_show_bond = temp_show_bond;
    }

    public List<EwBondList> getBond_list() {
        return bond_list;
    }

    public void setBond_list(List<EwBondList> bond_list) {
        this.bond_list = bond_list;
    }

    /**
     * Returns the stored reference itself, which may be null.
     */
    public List<EwBankDetailObj> getList() {
        return list;
    }

    public void setList(List<EwBankDetailObj> list) {
        this.list = list;
    }

    public String getBank_address() {
        return bank_address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getStatement() {
        return statement;
    }

    public void setStatement(int statement) {
        this.statement = statement;
    }


    public String getStatementphoto() {
        return statementphoto;
    }

    public void setStatementphoto(String statementphoto) {
        this.statementphoto = statementphoto;
    }

    public int getStatementPhotonumFlag() {
        return statementPhotonumFlag;
    }

    public void setStatementPhotonumFlag(int statementPhotonumFlag) {
        this.statementPhotonumFlag = statementPhotonumFlag;
    }

    public int getFacesignflag() {
        return facesignflag;
    }

    public void setFacesignflag(int facesignflag) {
        this.facesignflag = facesignflag;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getMove_num() {
        return move_num;
    }

    public void setMove_num(int move_num) {
        this.move_num = move_num;
    }

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getBond_get_type() {
        return bond_get_type;
    }

    public void setBond_get_type(int bond_get_type) {
        this.bond_get_type = bond_get_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public double getEach_money() {
        return each_money;
    }

    public void setEach_money(double each_money) {
        this.each_money = each_money;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getVideo_id_path() {
        return video_id_path;
    }

    public void setVideo_id_path(String video_id_path) {
        this.video_id_path = video_id_path;
    }

    public int getId_front() {
        return id_front;
    }

    public void setId_front(int id_front) {
        this.id_front = id_front;
    }

    public String getId_front_path() {
        return id_front_path;
    }

    public void setId_front_path(String id_front_path) {
        this.id_front_path = id_front_path;
    }

    public int getId_back() {
        return id_back;
    }

    public void setId_back(int id_back) {
        this.id_back = id_back;
    }

    public String getId_back_path() {
        return id_back_path;
    }

    public void setId_back_path(String id_back_path) {
        this.id_back_path = id_back_path;
    }

    public int getId_pic() {
        return id_pic;
    }

    public void setId_pic(int id_pic) {
        this.id_pic = id_pic;
    }

    public String getId_pic_path() {
        return id_pic_path;
    }

    public void setId_pic_path(String id_pic_path) {
        this.id_pic_path = id_pic_path;
    }

    public int getSign_pic() {
        return sign_pic;
    }

    public void setSign_pic(int sign_pic) {
        this.sign_pic = sign_pic;
    }

    public String getSign_pic_path() {
        return sign_pic_path;
    }

    public void setSign_pic_path(String sign_pic_path) {
        this.sign_pic_path = sign_pic_path;
    }

    public List<EwBankPicObj> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<EwBankPicObj> pic_list) {
        this.pic_list = pic_list;
    }


    public List<EwBranchObj> getRental_list() {
        return rental_list;
    }

    public void setRental_list(List<EwBranchObj> rental_list) {
        this.rental_list = rental_list;
    }

    /**
     * Builds its text from distributor_name through pic_list only. bank_id, move_money,
     * statement_url, temp_show_bond, isfirst, rental_list, bond_list, movecontrol,
     * move_control_type and statementPhotonumFlag never appear. Null strings print as 'null',
     * statement is wrapped in quotes even though it is an int, and the lists print through
     * List.toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "Response213_EwBankDetail{" +
                "distributor_name='" + distributor_name + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", statement='" + statement + '\'' +
                ", statementphoto='" + statementphoto + '\'' +
                ", facesignflag=" + facesignflag +
                ", startdate='" + startdate + '\'' +
                ", enddate='" + enddate + '\'' +
                ", bank_address='" + bank_address + '\'' +
                ", move_num=" + move_num +
                ", contract_num=" + contract_num +
                ", brand_name='" + brand_name + '\'' +
                ", bond_get_type=" + bond_get_type +
                ", brand_id='" + brand_id + '\'' +
                ", state=" + state +
                ", deposit_amount=" + deposit_amount +
                ", each_money=" + each_money +
                ", video_id=" + video_id +
                ", video_id_path='" + video_id_path + '\'' +
                ", id_front=" + id_front +
                ", id_front_path='" + id_front_path + '\'' +
                ", id_back=" + id_back +
                ", id_back_path='" + id_back_path + '\'' +
                ", id_pic=" + id_pic +
                ", id_pic_path='" + id_pic_path + '\'' +
                ", sign_pic=" + sign_pic +
                ", sign_pic_path='" + sign_pic_path + '\'' +
                ", list=" + list +
                ", pic_list=" + pic_list +
                '}';
    }

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }
}
