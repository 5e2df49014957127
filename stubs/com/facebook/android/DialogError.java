// Stand-in for Facebook's sign-in dialog error (Facebook Android SDK).
package com.facebook.android;

public class DialogError extends Throwable
{
}
