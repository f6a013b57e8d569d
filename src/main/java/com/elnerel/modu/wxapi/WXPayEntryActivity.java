/*
 * Receives the WeChat SDK's payment result and turns it into app feedback. Both onCreate and
 * onNewIntent hand the incoming intent to the IWXAPI, which calls back onResp on this activity. A
 * successful pay response is posted on the default EventBus as an EventBusEvent with code 101.
 * Failure and cancel each show a toast. All three of these outcomes close the activity, and
 * tapping the success_dialog image also closes it.
 */
package com.elnerel.modu.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elnerel.modu.R;
import com.elnerel.rrnovel.data.bean.event.EventBusEvent;
import com.elnerel.rrnovel.data.bean.event.WxPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The tag is longer than Android's 23-character lint limit, which is why onResp suppresses
     * LongLogTag.
     */
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;
    private ImageView successView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_result);
		// Passing this activity as the handler routes the decoded response back into onResp during
		// this call.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
		wxApi.handleIntent(getIntent(), this);
        successView = (ImageView) findViewById(R.id.success_dialog);
        successView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent means later getIntent calls see the newest payment result
		// rather than the one that first created this instance.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@SuppressLint("LongLogTag")
    @Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// Only pay-command responses are acted on; any other response type is just logged.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(resp.errCode ==0){
                // Subscribers learn of success only through this event; no toast is shown before
                // the activity closes.
                EventBus.getDefault().post(new EventBusEvent(101,new WxPayResultEvent(true))); //发布支付成功的消息
                finish();
            }else if(resp.errCode ==-1){
                Toast.makeText(this,getResources().getString(R.string.pay_result_callback_msg_fail),Toast.LENGTH_SHORT).show();
                finish();
            }else if(resp.errCode ==-2){
                Toast.makeText(this,getResources().getString(R.string.pay_result_callback_msg_cancel),Toast.LENGTH_SHORT).show();
                finish();
            }


        }

    }

    @Override
    public void onReq(BaseReq req) {
    }
}
