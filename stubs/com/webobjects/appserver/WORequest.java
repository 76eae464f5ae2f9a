// Stand-in of WebObjects (the host), called members only. It serves no HTTP, so a request carries nothing.
package com.webobjects.appserver;

public class WORequest {
}
