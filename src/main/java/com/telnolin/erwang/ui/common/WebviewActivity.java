/*
 * Shows one of four fixed web pages in a WebView and sets the title bar text to match; the caller
 * picks the page through the int extra "type".
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class WebviewActivity extends BaseActivity {
    @BindView(R.id.checking_title)
    protected TextView actionTitle;
    private int urlType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The WebView is looked up directly rather than bound, and it must be found after
        // setContentView, or findViewById returns null.
        WebView webView = findViewById(R.id.web);
        // A missing "type" extra defaults to 0, so the first page loads; any value outside 0 to 3
        // loads nothing and leaves the title as the layout set it.
        urlType = getIntent().getIntExtra("type", 0);
        if (urlType == 0) {
            webView.loadUrl("http://www.portal.example/resource/jsp/agreement/license_agreement.html");
            actionTitle.setText("用户协议");
        } else if (urlType == 1) {
            webView.loadUrl("http://www.portal.example/resource/template/hetongshengming.htm");
            actionTitle.setText("权责声明");
        } else if(urlType == 2) {
            webView.loadUrl("http://www.portal.example/resource/template/quanzeshengming.htm");
            actionTitle.setText("保证金说明");
        } else if (urlType == 3) {
            webView.loadUrl("http://www.portal.example/resource/template/privacy.htm");
            actionTitle.setText("隐私政策");
        }
    }

}
