/*
 * Robolectric tests that drive the CrossComReceiver built by ColouringNumbers: the Facebook page
 * reward, sharing through the stub AsyncFacebookRunner, toasts, image saving, network checks and
 * height scaling. start runs before each test and gives it a fresh activity and receiver.
 * setNetwork installs a chosen connection state per network type in the shadow
 * ConnectivityManager, so isInternetOn and gotoFB see exactly the networks a test sets.
 */
package com.ralrivia.Kindergartengames.coloring.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.facebook.android.AsyncFacebookRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CrossComReceiverTest
{

	ColouringNumbers activity;
	CrossComReceiver receiver;

	@Before
	public void start()
	{
		// posted is static and outlives each test. Clearing it makes posted.get(0) and
		// posted.size() count only this test's requests.
		AsyncFacebookRunner.posted.clear();
		// Mounted storage keeps the start off the no-card toast path and lets it create the
		// Tempdessert folder that saveImageLeavesAnEmptyFile writes into.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.setupActivity(ColouringNumbers.class);
		receiver = activity.crossComReceiver;
	}

	@Test
	public void gotoFBOpensThePageAndReturnsTheReward() throws Exception
	{
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With Wi-Fi connected, the call must open the page and pay 100 coins under key FB. Once
		// Wi-Fi is also disconnected, it must pay 0 under key noth.
		setNetwork(cm, ConnectivityManager.TYPE_WIFI, "WIFI", true);
		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		JSONObject reward = receiver.gotoFB(new JSONObject());

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://www.facebook.com/examplegames", started.getDataString());
		assertEquals(100, reward.getInt("coin"));
		assertEquals("FB", reward.getString("key"));

		setNetwork(cm, ConnectivityManager.TYPE_WIFI, "WIFI", false);
		reward = receiver.gotoFB(new JSONObject());
		assertEquals(0, reward.getInt("coin"));
		assertEquals("noth", reward.getString("key"));
	}

	@Test
	public void shareFBPostsText() throws Exception
	{
		// "isIamge" is spelled as the receiver reads it. The value "1" selects the text post to
		// me/feed, with textContent as the message.
		receiver.shareFB(new JSONObject("{\"isIamge\":\"1\",\"textContent\":\"Hello\"}"));

		AsyncFacebookRunner.Request post = AsyncFacebookRunner.posted.get(0);
		assertEquals("me/feed", post.graphPath);
		assertEquals("Hello", post.parameters.getString("message"));
		assertEquals("Image uploaded successfully check your Facebook Albums.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareFBPostsScaledPictureOnlyWhenItExists() throws Exception
	{
		File picture = new File("/data/data/" + activity.getPackageName() + "/files/picture.png");
		picture.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(picture);
		// The 1600x800 picture has a longer side above 720, so it is scaled as in
		// Utility.scaleImage: 1600*720/1600 = 720 wide and 800*720/1600 = 360 high.
		Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG,
				100, out);
		out.close();

		// "0" selects the picture post to me/photos, which reads picture.png from the app's files
		// folder.
		receiver.shareFB(new JSONObject("{\"isIamge\":\"0\"}"));

		AsyncFacebookRunner.Request post = AsyncFacebookRunner.posted.get(0);
		assertEquals("me/photos", post.graphPath);
		assertEquals("I am a successful eye doctor, i cured my patient eyes...",
				post.parameters.getString("message"));
		byte[] photo = post.parameters.getByteArray("photo");
		Bitmap posted = BitmapFactory.decodeByteArray(photo, 0, photo.length);
		assertEquals(720, posted.getWidth());
		assertEquals(360, posted.getHeight());

		picture.delete();
		// Resetting the toasts lets the zero count prove that a missing picture shows nothing. A
		// posted size still at 1 proves that nothing was posted.
		ShadowToast.reset();
		receiver.shareFB(new JSONObject("{\"isIamge\":\"0\"}"));

		assertEquals(1, AsyncFacebookRunner.posted.size());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void postTextWithoutSignInIsRefused()
	{
		// Called without going through shareFB, so authorize never runs on the stub Facebook. The
		// stub AsyncFacebookRunner refuses the request, and nothing enters posted.
		receiver.postTextonWall("Hello");

		assertTrue(AsyncFacebookRunner.posted.isEmpty());
		assertEquals("Unable to post at this time.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showToastShowsTheTextOrNothing() throws Exception
	{
		receiver.showToast(new JSONObject("{\"Toast\":\"Well done\"}"));
		assertEquals("Well done", ShadowToast.getTextOfLatestToast());

		// After the reset, a null latest toast shows that an object without a Toast key displays
		// nothing.
		ShadowToast.reset();
		receiver.showToast(new JSONObject());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void complainShowsTheError()
	{
		receiver.complain("no network");

		assertEquals("Error: no network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveImageLeavesAnEmptyFile() throws Exception
	{
		// Three bytes are written first, so a zero length after saveImage proves the file was
		// emptied rather than left alone.
		File image = new File("/mnt/sdcard/Tempdessert/Image.jpg");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { 1, 2, 3 });
		out.close();

		receiver.saveImage();

		assertTrue(image.exists());
		assertEquals(0, image.length());
	}

	@Test
	public void isInternetOnNeedsAConnectedWifiOrMobile()
	{
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Wi-Fi alone or mobile alone counts as online. Only both disconnected gives false.
		setNetwork(cm, ConnectivityManager.TYPE_WIFI, "WIFI", true);
		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		assertTrue(receiver.isInternetOn());

		setNetwork(cm, ConnectivityManager.TYPE_WIFI, "WIFI", false);
		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
		assertTrue(receiver.isInternetOn());

		setNetwork(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
		assertFalse(receiver.isInternetOn());
	}

	private void setNetwork(ConnectivityManager cm, int type, String name, boolean connected)
	{
		// Available is always true here; only the connected flag and the matching CONNECTED or
		// DISCONNECTED state vary.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				type, 0, true, connected);
		// Sets the type name field that NetworkInfo.getTypeName returns.
		ReflectionHelpers.setField(info, "mTypeName", name);
		shadowOf(cm).setNetworkInfo(type, info);
	}

	@Test
	public void getYScalesToTheDisplayHeight()
	{
		float height = activity.getWindowManager().getDefaultDisplay().getHeight();

		// getY scales against a 960-unit height. On an 800-pixel display, getY(480) gives 400 and
		// getY(960) gives 800.
		assertEquals(height / 2, receiver.getY(480), 0.01f);
		assertEquals(height, receiver.getY(960), 0.01f);
	}

}
