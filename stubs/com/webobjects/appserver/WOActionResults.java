// Stand-in of WebObjects (the host), called members only.
package com.webobjects.appserver;

public interface WOActionResults {
}
