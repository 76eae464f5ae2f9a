// Stand-in of WebObjects (the host), called members only.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Collection;

public class NSArray<E> extends ArrayList<E> {

	public NSArray(Collection<? extends E> objects) {
		super(objects);
	}
}
