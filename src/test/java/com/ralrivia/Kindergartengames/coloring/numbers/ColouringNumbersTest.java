/*
 * Robolectric tests of starting ColouringNumbers. With external storage mounted, the start must
 * build the receiver and create the Tempdessert folder. With storage removed, it must show an "SD
 * Card not found." toast instead.
 */
package com.ralrivia.Kindergartengames.coloring.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColouringNumbersTest
{

	@Test
	public void startCreatesTheReceiverAndItsFolder()
	{
		File folder = new File("/mnt/sdcard/Tempdessert");
		// The image is deleted before the folder because File.delete fails on a directory that is
		// not empty. Without both deletes, a folder left from an earlier run would pass the
		// isDirectory check even if the start created nothing.
		new File(folder, "Image.jpg").delete();
		folder.delete();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		ColouringNumbers activity = Robolectric.setupActivity(ColouringNumbers.class);

		assertEquals("com.ralrivia.Kindergartengames.coloring.numbers", activity.getPackageName());
		assertNotNull(activity.crossComReceiver);
		assertTrue(folder.isDirectory());
	}

	@Test
	public void startWithoutStorageShowsToast()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

		Robolectric.setupActivity(ColouringNumbers.class);

		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

}
