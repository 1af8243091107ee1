/*
 * Lets the user approve or reject one association audit record, passed in as a serialized
 * EwAuditObj. The isPass and isAgainCheck extras decide which form the ViewSwitcher shows and
 * which request is sent. The confirm button checks the input and then calls one RetrofitService
 * endpoint. When an approval changes the movable count, an update call runs first and the pass
 * call is sent only after it succeeds. When the server returns result 0, each final request
 * returns to BankAssociationCheckActivity with CLEAR_TOP, and only a re-review rejection asks for
 * re-review mode there.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二网关联审核操作页面
 */
public class BankAssociationCheckConfirmActivity extends BaseActivity
{
    public static final  String  TAG                = "BankAssociationCheckConfirmActivity";
    public static final  String  KEY_IS_PASS        = TAG + "_key_is_pass";
    public static final  String  KEY_AUDIT_OBJ      = TAG + "_key_audit_obj";
    /**
     * Its value differs from BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, so callers must set
     * this screen's flag with this constant.
     */
    public static final  String  KEY_IS_AGAIN_CHECK = TAG + "_key_is_again_check";

    @BindView( R.id.vs_check_pass_or_no_pass )
    ViewSwitcher vsPassOrNoPass;//不同选中类型视图切换
    @BindView( R.id.et_move_num )
    EditText     etMoveNum;//可移动台数
    @BindView( R.id.spinner_reason )
    Spinner      spinnerReason;//不通过原因
    @BindView( R.id.et_check_remark )
    EditText     etRemark;//备注

    /**
     * Read once in initData. Every request and the approval branch of initView and onClick
     * dereference it.
     */
    private EwAuditObj auditObj; //审核对象
    /**
     * The default false selects the rejection form, which is switcher child 1.
     */
    private boolean    isPass         = false; //是否审核通过
    private boolean    isAgainCheck   = false; //是否是复审审核页面

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_bank_association_check_confirm );

        initData();

        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig()
    {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init( ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, isPass ? "审核通过" : "审核不通过" );
        return actionBarConfig;
    }

    /**
     * Approval needs a non-empty, non-zero count. Rejection needs a remark that is not blank after
     * trimming, so a remark of only spaces is refused.
     */
    @OnClick( R.id.btn_check_confirm )
    public void onClick( View view )
    {
        if ( isPass )
        {
            //通过时验证
            if ( TextUtils.isEmpty( etMoveNum.getText().toString() ) )
            {
                ToastUtils.show( this, "请设置可移动台数" );
                return;
            }

            int moveNum = Integer.parseInt( etMoveNum.getText().toString() );
            if ( 0 == moveNum )
            {
                ToastUtils.show( this, "移动台数不能为0" );
                return;
            }
            // For example, if auditObj holds 5 and the user enters 8, the count is updated to 8
            // first and then the pass request is sent. If the user leaves 5, the pass request is
            // sent directly.
            if ( moveNum != auditObj.getMoveNum() ) // 如果修改了移动台数，则需要请求接口更新移动台数
            {
                requestUpdateMoveNum( moveNum );
            } else {
                requestPass();
            }
        }
        else
        {
            //不通过时验证
            int selectedPosition = spinnerReason.getSelectedItemPosition();
            if ( TextUtils.isEmpty( etRemark.getText().toString().trim() ) )
            {
                ToastUtils.show( this, "请填写备注" );
                return;
            }

            if ( ! isAgainCheck ) {
                // The reason code is the spinner position plus 2, so position 0 sends "2" and
                // position 1 sends "3".
                requestNoPass( String.valueOf( selectedPosition + 2 ), etRemark.getText().toString().trim());
            } else {
                // A re-review rejection sends only the remark, with no reason code.
                requestAgainCheckNoPass( etRemark.getText().toString().trim());
            }
        }
    }

    private void initData()
    {
        auditObj = ( EwAuditObj ) getIntent().getSerializableExtra( KEY_AUDIT_OBJ );
        isPass = getIntent().getBooleanExtra( KEY_IS_PASS, false );
        isAgainCheck = getIntent().getBooleanExtra( KEY_IS_AGAIN_CHECK, false );
    }

    private void initView()
    {
        // Runs after initData, so isPass and isAgainCheck already hold the intent values when the
        // action bar is configured.
        configActionBar();

        vsPassOrNoPass.setDisplayedChild( isPass ? 0 : 1 );

        if ( !isPass )
        {
            etRemark.setHint( "备注（必填）" );
        }
        else
        {
            // The field starts with the current count, so if the user does not change it, onClick
            // finds no difference and skips the update call.
            etMoveNum.setText( auditObj.getMoveNum() + "" );
        }

        //如果是复审页面只有不通过，没有通过
        if ( isAgainCheck ) {
            vsPassOrNoPass.setVisibility( View.GONE );
        }
    }

    //请求更新可移动台数
    private void requestUpdateMoveNum( int moveNum )
    {
        // The id and the new count are sent as a two-entry map.
        RetrofitService.updMoveQuota( ImmutableMap.of( "id", auditObj.getId(), "moveNum", moveNum ), new Callback<CYTResponse>() {
            @Override
            public void onResponse( Call<CYTResponse> call, Response<CYTResponse> response ) {
                if ( !response.isSuccessful() ) {
                    ToastUtils.show( BankAssociationCheckConfirmActivity.this, R.string.error_server_interface_exception );
                    return;
                }

                // The approval is sent only if the update returns result 0. Otherwise the server
                // message is shown and the record stays unapproved.
                if ( 0 == response.body().getResult() ) // 台数修改成功,再请求二网初审通过
                {
                    requestPass();
                } else {
                    ToastUtils.show( BankAssociationCheckConfirmActivity.this, response.body().getMsg() );
                }
            }

            @Override
            public void onFailure( Call<CYTResponse> call, Throwable t ) {
                ToastUtils.show( BankAssociationCheckConfirmActivity.this, "提交失败" );
            }
        } );
    }

    //请求审核通过
    private void requestPass()
    {
        // The remark is sent with the approval too. There it is optional, and a blank remark is
        // sent as an empty string after trimming.
        RetrofitService.ewFirstAuditPass( String.valueOf(auditObj.getId()), etRemark.getText().toString().trim(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if ( !response.isSuccessful() ) {
                    ToastUtils.show( BankAssociationCheckConfirmActivity.this, R.string.error_server_interface_exception );
                    return;
                }

                // The server message is shown whether or not the result code means success.
                ToastUtils.show( BankAssociationCheckConfirmActivity.this, response.body().getMsg() );

                if ( 0 == response.body().getResult() ) {
                    Intent intent = new Intent( BankAssociationCheckConfirmActivity.this ,
                            BankAssociationCheckActivity.class );
                    // No mode extra is added, so the list reopens in first-review mode.
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    startActivity( intent );
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show( BankAssociationCheckConfirmActivity.this, "提交失败" );
            }
        } );
    }

    //请求审核不通过
    private void requestNoPass( String refuseCode, String remark )
    {
        // Network failures are reported to the user with a toast.
        RetrofitService.ewFirstAuditNotPass( String.valueOf(auditObj.getId()), refuseCode, remark, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // A non-2xx reply shows the generic server-error string, while onFailure, for a
                // failed call, shows a different message.
                if ( !response.isSuccessful() ) {
                    ToastUtils.show( BankAssociationCheckConfirmActivity.this, R.string.error_server_interface_exception );
                    return;
                }

                ToastUtils.show( BankAssociationCheckConfirmActivity.this, response.body().getMsg() );

                // The screen returns to the list only on result 0. Any other code leaves the user
                // here after seeing the message.
                if ( 0 == response.body().getResult() ) {
                    Intent intent = new Intent( BankAssociationCheckConfirmActivity.this ,
                            BankAssociationCheckActivity.class );
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    startActivity( intent );
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show( BankAssociationCheckConfirmActivity.this, "提交失败" );
            }
        } );
    }

    //请求复审不通过
    private void requestAgainCheckNoPass( String remark ) {
        // Uses the final-audit rejection endpoint, unlike the first-review calls above.
        RetrofitService.ewLastAuditNotPass( String.valueOf( auditObj.getId() ), remark, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if ( !response.isSuccessful() ) {
                    ToastUtils.show( BankAssociationCheckConfirmActivity.this, R.string.error_server_interface_exception );
                    return;
                }

                ToastUtils.show( BankAssociationCheckConfirmActivity.this, response.body().getMsg() );

                if ( 0 == response.body().getResult() ) {
                    Intent intent = new Intent( BankAssociationCheckConfirmActivity.this,
                            BankAssociationCheckActivity.class );
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    // Uses the list activity's key, not this class's, so the list's initData reads
                    // true. If the intent reaches onNewIntent, setIntent makes the list switch to
                    // the re-review title and pending list.
                    intent.putExtra( BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, true );
                    startActivity( intent );
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show( BankAssociationCheckConfirmActivity.this, "提交失败" );
            }
        } );
    }
}
