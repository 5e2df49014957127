// Stand-in for Facebook's Graph API poster (Facebook Android SDK): it posts nowhere. It answers on
// the caller's thread, accepting a request when its Facebook was authorized and refusing it
// otherwise, and keeps each accepted request in posted.
package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class AsyncFacebookRunner
{

	public static final List<Request> posted = new ArrayList<Request>();

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook)
	{
		this.facebook = facebook;
	}

	public void request(String graphPath, Bundle parameters, String httpMethod,
			RequestListener listener, Object state)
	{
		// The SDK runner makes no such check. Refusals come back from the Graph API.
		if (facebook == null || !facebook.authorized)
		{
			listener.onFacebookError(new FacebookError("Not signed in"), state);
			return;
		}
		posted.add(new Request(graphPath, httpMethod, parameters));
		listener.onComplete("{\"id\":\"" + posted.size() + "\"}", state);
	}

	public static class Request
	{
		public final String graphPath;
		public final String httpMethod;
		public final Bundle parameters;

		Request(String graphPath, String httpMethod, Bundle parameters)
		{
			this.graphPath = graphPath;
			this.httpMethod = httpMethod;
			this.parameters = parameters;
		}
	}

	public interface RequestListener
	{
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

}
