/*
 * Launch screen that starts the server connection and then either forwards to InnerBrowserActivity
 * when agreement for this app version is already recorded, or shows an agreement panel. Starting
 * the connection waits for the network: while offline, a Handler message rechecks connectivity
 * every 500 ms until it can call WebSocketIOUtil.initConnect. On the panel, the checkbox drives
 * the confirm button, and confirming opens the browser screen and records agreement through
 * SpService. The agreement links open in an embedded WebView, and a Handler message swaps the view
 * back to the panel.
 */
package com.solvarix.solvarix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calsalor.util.ConfirmDialog;
import com.calsalor.util.DLog;
import com.solvarix.solvarix.net.NetWorkUtils;
import com.solvarix.solvarix.net.WebSocketIOUtil;

public class StartPageActivity extends BaseActivity implements View.OnClickListener {
	private static final int MSG_CHECK_SERVER_CONNECT_INIT = 4;
	private static final int MSG_MAX_TIME = 0x0003;
	private static final int MSG_SHOW_TIPS = 0x0005;
	private CheckBox checkbox;
	private TextView tvConfirm;
	private View vPrivacy,vWebview;
	private long startTime = 0;
	private static ConfirmDialog confirmTimeDialog;
	private WebView mWebView;
	/**
	 * Created without a Looper argument on the thread that builds the activity, so messages are
	 * handled on the UI thread and may touch views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_MAX_TIME:
				jumpMainActivity();
				break;
			// Rechecks connectivity. If still offline, the handler reschedules itself 500 ms later
			// and returns, so the loop ends only when initServerConnect runs or onDestroy removes
			// the pending message.
			case MSG_CHECK_SERVER_CONNECT_INIT:
				//等待网络连接成功;
				if(NetWorkUtils.isNetworkConnected(mContext)) {
					initServerConnect();
				}else {
					mHandler.sendEmptyMessageDelayed(MSG_CHECK_SERVER_CONNECT_INIT,500);
					return;
				}
				break;
			case MSG_SHOW_TIPS:
				vWebview.setVisibility(View.GONE);
				vPrivacy.setVisibility(View.VISIBLE);
				mWebView.loadUrl("");
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startpage);

		initView();
		initLaunch();
		
		// When offline, a toast is shown and the first recheck is queued for 500 ms; otherwise the
		// connection starts right away.
		if (!NetWorkUtils.isNetworkConnected(mContext)) {
			showToast(R.string.tips_no_network);
			mHandler.sendEmptyMessageDelayed(MSG_CHECK_SERVER_CONNECT_INIT,500);
		}else {
			initServerConnect();
		}
				
		// A recorded agreement skips the panel. This runs after the connection start above, so
		// both happen on every launch.
		if (SpService.isUserAgreePrivacy(mContext)) {
			jumpMainActivity();
		}
		startTime= System.currentTimeMillis();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		// The wait for the network ends with the screen.
		mHandler.removeMessages(MSG_CHECK_SERVER_CONNECT_INIT);
		super.onDestroy();
	}

	private void initView() {
		vPrivacy = findViewById(R.id.ll_update_info);
		vWebview  = findViewById(R.id.ll_webview);
		vWebview.setVisibility(View.GONE);
		mWebView = findViewById(R.id.webview);
		tvConfirm = findViewById(R.id.tv_confirm);
        checkbox = this.findViewById(R.id.checkbox);
        // Each change of the checkbox sets the confirm button's enabled state and text colour to
        // match. Context.getColor(int) requires API 23 or later.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					tvConfirm.setEnabled(true);
					tvConfirm.setTextColor(mContext.getColor(R.color.blue_text));
				}else {
					tvConfirm.setEnabled(false);
					tvConfirm.setTextColor(mContext.getColor(R.color.text_grey_value));
				}				
			}
        	
        });
        initWebView();
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);
		findViewById(R.id.tv_user_agreement).setOnClickListener(this);
		findViewById(R.id.tv_privacy).setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel ends the whole process with System.exit instead of finishing the activity.
		case R.id.tv_cancel:
			System.exit(0);
			break;
		// The browser screen is started before the agreement flag is written, and the flag applies
		// only to the current app version.
		case R.id.tv_confirm:
			jumpMainActivity();
			SpService.setUserAgreePrivacy(mContext);
			break;
		// Shows the document in the embedded WebView in place of the panel. btn_close, or any link
		// followed inside the page, brings the panel back through MSG_SHOW_TIPS.
		case R.id.tv_privacy:
			mWebView.loadUrl("https://h5.app.example/#/pages/member/mimi");
			vWebview.setVisibility(View.VISIBLE);
			vPrivacy.setVisibility(View.GONE);
			
			break;
		case R.id.tv_user_agreement:
			mWebView.loadUrl("https://h5.app.example/#/pages/member/xieyi");
			vWebview.setVisibility(View.VISIBLE);
			vPrivacy.setVisibility(View.GONE);
			break;
		case R.id.btn_close:
			mHandler.sendEmptyMessage(MSG_SHOW_TIPS);
			break;
		}
	}
	
	private void initServerConnect() {
		WebSocketIOUtil.initConnect();
	}


	public void initLaunch() {

	}

	private void setProgressValue(int progress) {

	}

	/**
	 * Posts its work to the UI thread so it can be called from any thread. OK dismisses the dialog
	 * and exits the process, while cancel only dismisses it.
	 */
	private void showTimeMaintainDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				confirmTimeDialog = new ConfirmDialog(StartPageActivity.this,
						getResources().getString(R.string.server_time_maintain_tips), "",
						StartPageActivity.this.getResources().getString(R.string.ok), "");
				confirmTimeDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
					@Override
					public void doConfirm() {
						confirmTimeDialog.dismiss();
						System.exit(0);
					}

					@Override
					public void doCancel() {
						confirmTimeDialog.dismiss();
					}

				});
				confirmTimeDialog.show();
			}
		});
	}

	/**
	 * Starts InnerBrowserActivity with FLAG_ACTIVITY_NEW_TASK and leaves this screen unfinished,
	 * so each call starts the browser screen again.
	 */
	private void jumpMainActivity() {
		Intent localIntent = new Intent(getApplicationContext(), InnerBrowserActivity.class);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(localIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	/**
	 * Turns on JavaScript, DOM storage and zoom with the on-screen controls hidden, and sets UTF-8
	 * as the default encoding. It then installs a client that stops in-page navigation.
	 */
	private void setWebStyle(){
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.requestFocus();
		mWebView.getSettings().setSupportMultipleWindows(true);
	    mWebView.getSettings().setJavaScriptEnabled(true);
	    /*支持放大缩小*/
	    mWebView.getSettings().setBuiltInZoomControls(true);
	    mWebView.getSettings().setDisplayZoomControls(false);
	    // This call overrides the OUTSIDE_OVERLAY scroll bar style set a few lines above, so the
	    // inside-overlay style is the one that applies.
	    mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	    mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
	    //是否阻塞加载网络图片协议http or https
	    mWebView.getSettings().setBlockNetworkImage(false);
	   
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	        // From API 21 this lets https pages load http resources.
	        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
	    }
	    mWebView.setWebViewClient(new WebViewClient(){
	    	@Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            mHandler.sendEmptyMessage(MSG_SHOW_TIPS);
	            return true;
	        }
	    	
	    	@Override
	    	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
	    		// Returning null lets the WebView fetch the request itself, so advert-list URLs
	    		// still load but also trigger the swap back to the panel.
	    		if(request.getUrl().toString().startsWith("https://h5.app.example/tao/advert/list")||
	    				request.getUrl().toString().startsWith("https://h5.app.example/#/tao/advert/list")) {
	    			mHandler.sendEmptyMessage(MSG_SHOW_TIPS);
	    			return null;
	    		}
	    	
	    		DLog.warn(request.getUrl().toString());
	    		// The agreement pages go through the base implementation, and all other URLs
	    		// return null directly.
	    		if(request.getUrl().toString().startsWith("https://h5.app.example/#/pages/member/xieyi")||
	    				request.getUrl().toString().startsWith("https://h5.app.example/#/pages/member/mimi")||
	    				request.getUrl().toString().startsWith("https://h5.app.example/pages/member/xieyi")||
	    				request.getUrl().toString().startsWith("https://h5.app.example/pages/member/mimi")) {	    			
	    			return super.shouldInterceptRequest(view, request);
	    		}
	    			
                return null;
	        }
	    	
	    	
	    	@Override
	    	public void onPageFinished(WebView view, String url) {
	    	    super.onPageFinished(view, url);
	    	}
	    });
	}
	
	private void initWebView(){
		setWebStyle();
	}
}
