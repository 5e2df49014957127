/*
 * Bridges game requests to the device and to Facebook. The constructor checks external storage and
 * makes a temp folder. gotoFB opens a web page and returns a coin reward object. shareFB signs in
 * through the Facebook SDK, then posts either text to the feed or a stored picture to photos,
 * using the facebook field it assigns. Each post goes through AsyncFacebookRunner, whose
 * fbRequestListener reports the outcome by writing the shared toastString field and calling
 * showToast, which reads that field. isInternetOn checks Wi-Fi and mobile links, and getY scales
 * layout coordinates to the screen height.
 */
package com.ralrivia.Kindergartengames.coloring.numbers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossComReceiver
{

	static final int RC_REQUEST = 10007;
	

	ColouringNumbers context;
	private String FilePathTemp;

	Facebook facebook;
	private boolean isSdCardAvailable;
	LinearLayout adLayout;

	ImageView adCrossButtonAdMob;
	ImageView adCrossButtonInMobi;
	ImageView adCrossButtonInMobi2;

	fbRequestListener fbrq;

	float y;
	JSONObject params;
	Handler delayHandler;

	String isImage = "";

	public CrossComReceiver(ColouringNumbers cxt)
	{
		super();
		context = cxt;

		// Storage counts as available only when the state equals MEDIA_MOUNTED, so a read-only
		// mount is treated as missing.
		isSdCardAvailable = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable)
		{

			FilePathTemp = "/mnt/sdcard/Tempdessert";
			File folderTemp = new File(FilePathTemp);
			// mkdirs returns false when the folder already exists; the result is ignored, so an
			// existing folder is fine.
			folderTemp.mkdirs();
			
			
		} else
		{
			// On this path FilePathTemp stays null and only the toast reports the problem.
			toastString = "SD Card not found.";
			showToast();
		}

	}

	void saveImage()
	{
		String fname = "Image.jpg";

		File file = new File(FilePathTemp, fname);
		if (file.exists())
			file.delete();
		// Exceptions are printed and swallowed, so callers get no signal that the write failed.
		try
		{
			FileOutputStream out = new FileOutputStream(file);

			out.flush();
			out.close();

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// Returns the reward: 100 coins with key "FB" when a connection exists, else 0 with "noth"; it
	// stays empty if opening the page fails.
	public JSONObject gotoFB(JSONObject prms)
	{
		JSONObject param = new JSONObject();
		try
		{
			// The incoming object is only stored in the params field; nothing in this method reads
			// from it.
			params = prms;

			String url = "https://www.facebook.com/examplegames";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);
			
			// The connection is checked after the page has been opened, so the reward reflects
			// connectivity at call time, not whether the page loaded.
			if(isInternetOn())
			{
			param.accumulate("coin", 100);
			param.accumulate("key", "FB");
			Log.i("key","key ");
			}
			else
			{
				param.accumulate("coin", 0);
				param.accumulate("key", "noth");
			}
			
		

		} catch (Exception e)
		{
		}
		return param;
	}

	String toastString;

	public void shareFB(final JSONObject prms)
	{
		
		// A missing "isIamge" key is caught here, so isImage keeps its earlier value, which starts
		// as "".
		try
		{
			Log.i("Get is ", prms.get("isIamge")+"");
			isImage = (String) prms.get("isIamge");
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		// /////////////Facebook
		facebook = new Facebook(ApplicationController.FaceBookKey);
		// Both permissions go in one comma-joined string inside a one-element array.
		facebook.authorize(context, new String[] { "friends_birthday,publish_stream" }, -1,
				new Facebook.DialogListener()
				{

					@Override
					public void onFacebookError(FacebookError e)
					{

					}

					@Override
					public void onError(DialogError e)
					{

					}

					@Override
					public void onComplete(Bundle values)
					{
						// A value of "1" posts the "textContent" string as text; any other value,
						// including "", posts the stored picture with a fixed message.
						if (isImage.equalsIgnoreCase("1"))
						{
							try
							{
								postTextonWall((String) prms.get("textContent"));
							} catch (JSONException e)
							{
								e.printStackTrace();
							}
						} else
						{
							// The empty path is only logged, because postImageonWall always reads
							// picture.png from the app's files directory.
							postImageonWall("", "I am a successful eye doctor, i cured my patient eyes...");
						}
					}

					@Override
					public void onCancel()
					{

					}
				});

	}

	public void postImageonWall(String FilePath, String msg)
	{
		fbrq = new fbRequestListener();
		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);

		Bundle param = new Bundle();

		// The path is built from the package name; for a package p it is
		// /data/data/p/files/picture.png.
		Uri photoUri = Uri.parse("/data/data/" + context.getPackageName() + "/files/picture.png");
		Log.i("File Path is ", FilePath + "");

		try
		{
			// If Utility.scaleImage throws IOException, no request is sent and no toast is shown.
			param.putByteArray(
					"photo",
					Utility.scaleImage(context,
							photoUri));
			param.putString("message", msg);
			param.putString("filename", "Burger Maker");
			param.putString("caption", "I made a Burger.");

			// The request runs in the background, and fbrq receives the result on the runner's
			// thread.
			mAsyncRunner.request("me/photos", param, "POST", fbrq, null);

		} catch (IOException e)
		{
			e.printStackTrace();

		}
	}

	public void postTextonWall(String msg)
	{
		fbrq = new fbRequestListener();
		AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(
				facebook);

		Bundle param = new Bundle();
		param.putString("message", msg);
		param.putString("filename", "Burger Maker");
		param.putString("caption", "I made a Burger.");
		mAsyncRunner.request("me/feed", param, "POST", fbrq, null);

	}

	/**
	 * Logs an error and shows it to the user as a toast.
	 * 
	 * @param message
	 *            A message describing the error.
	 */
	void complain(String message)
	{
		Log.e("log", "****Error: " + message);
		toastString = "Error: " + message;
		showToast();

	}

	class fbRequestListener implements AsyncFacebookRunner.RequestListener
	{

		@Override
		public void onComplete(String response, Object state)
		{
			// Every callback overwrites the shared toastString before showToast copies it into its
			// Runnable.
			toastString = "Image uploaded successfully check your Facebook Albums.";
			showToast();

		}

		@Override
		public void onIOException(IOException e, Object state)
		{
			toastString = "Unable to post at this time.";
			showToast();
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e,
				Object state)
		{
			toastString = "Unable to post at this time.";
			showToast();

		}

		@Override
		public void onMalformedURLException(MalformedURLException e,
				Object state)
		{
			toastString = "Unable to post at this time.";
			showToast();
		}

		@Override
		public void onFacebookError(FacebookError e, Object state)
		{
			toastString = "Unable to post at this time.";

			showToast();
		}

	}

	private void showToast()
	{
		// Facebook's runner calls back on its own thread, so the toast is shown on the UI thread.
		// Exceptions from building or showing the toast are ignored so a failed message never
		// interrupts the caller.
		final String text = toastString;
		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Toast.makeText(context, text, 3).show();
				} catch (Exception e)
				{
				}
			}
		});
	}

	/**
	 * Unlike the private overload, this one shows the toast on the caller's thread; a missing
	 * "Toast" key is silently ignored.
	 */
	public void showToast(JSONObject prms)
	{
		try
		{

			Toast.makeText(context,
					prms.getString("Toast"), 3).show();
		} catch (Exception e)
		{
		}
	}

	// /////////////internet
	public boolean isInternetOn()
	{
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Networks whose type name is neither WIFI nor MOBILE, ignoring case, are skipped.
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo)
		{
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		// At least one connected Wi-Fi or mobile network makes the result true.
		return haveConnectedWifi || haveConnectedMobile;
	}

	// Scales a y value given for a 960-pixel-high layout to the actual display height.
	public float getY(float value)
	{

		// For example, value 480 gives y = 50, and on an 800-pixel-high display the result is 50 /
		// 100 × 800 = 400; the y field keeps the percentage from the last call.
		y = value / 960f * 100f;

		return y / 100f * context.getWindowManager().getDefaultDisplay().getHeight();

	}

}
