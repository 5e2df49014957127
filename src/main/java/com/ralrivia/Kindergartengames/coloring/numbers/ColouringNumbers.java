/*
 * Android activity that, on creation, builds a CrossComReceiver bound to itself and keeps it in
 * crossComReceiver.
 */
package com.ralrivia.Kindergartengames.coloring.numbers;

import android.app.Activity;
import android.os.Bundle;

public class ColouringNumbers extends Activity
{

	CrossComReceiver crossComReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		crossComReceiver = new CrossComReceiver(this);
	}

}
