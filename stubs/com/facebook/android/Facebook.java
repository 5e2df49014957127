// Stand-in for Facebook's sign-in (Facebook Android SDK): no machine here reaches Facebook, so
// authorize grants the sign-in at once.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

public class Facebook
{

	boolean authorized;

	/**
	 * Ignores appId, while the SDK rejects null.
	 */
	public Facebook(String appId)
	{
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener)
	{
		authorized = true;
		listener.onComplete(new Bundle());
	}

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

}
