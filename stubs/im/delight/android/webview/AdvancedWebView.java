// Stand-in for im.delight.android.webview.AdvancedWebView, which no registry here serves: a WebView
// that layouts can inflate. It opens no file chooser of its own, so it has no upload result to hand on.
package im.delight.android.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        // Unlike the library's, this skips its own settings and client setup.
        super(context, attrs);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
