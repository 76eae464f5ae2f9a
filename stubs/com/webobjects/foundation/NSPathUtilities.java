// Stand-in of WebObjects (the host), called members only.
package com.webobjects.foundation;

public class NSPathUtilities {

	public static String lastPathComponent(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
