package com.ralrivia.Kindergartengames.coloring.numbers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class Utility
{

	static final int MAX_SIDE = 720;

	// Reads the image at the Uri's path and returns it as PNG, scaled down keeping its aspect so
	// that its longer side is at most MAX_SIDE; a smaller image keeps its size.
	public static byte[] scaleImage(Context context, Uri photoUri) throws IOException
	{
		Bitmap image;
		// Only file Uris work, because the path is opened as a local file.
		FileInputStream in = new FileInputStream(photoUri.getPath());
		try
		{
			image = BitmapFactory.decodeStream(in);
		} finally
		{
			in.close();
		}
		// decodeStream gives null, not an exception, for data it cannot decode.
		if (image == null)
			throw new IOException("Cannot decode " + photoUri);

		int longer = Math.max(image.getWidth(), image.getHeight());
		if (longer > MAX_SIDE)
		{
			// 1600x800 becomes 720x360. Division truncates, and max(1) keeps a thin side from
			// reaching 0, which createScaledBitmap rejects.
			image = Bitmap.createScaledBitmap(image,
					Math.max(1, image.getWidth() * MAX_SIDE / longer),
					Math.max(1, image.getHeight() * MAX_SIDE / longer), true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

}
