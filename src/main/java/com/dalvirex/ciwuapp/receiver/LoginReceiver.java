/*
 * A broadcast receiver whose onReceive does nothing with the context or intent it is given.
 */
package com.dalvirex.ciwuapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * 登录
 */
public class LoginReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(final Context context, Intent intent) {
	}
}
