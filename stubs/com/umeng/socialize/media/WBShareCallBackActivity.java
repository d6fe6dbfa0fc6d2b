// Stand-in for the Umeng social Sina Weibo share callback activity, which no registry serves:
// a plain Activity (sharing goes through the platform share sheet).
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
