package com.ralrivia.Kindergartengames.coloring.numbers;

/**
 * Holds constants read statically across the app.
 */
public class ApplicationController
{

	// The Facebook app id; the real one is not in the code, so this is a placeholder.
	public static final String FaceBookKey = "0";

}
