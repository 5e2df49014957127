// Stand-in for Facebook's error type (Facebook Android SDK).
package com.facebook.android;

public class FacebookError extends RuntimeException
{

	public FacebookError(String message)
	{
		super(message);
	}

}
