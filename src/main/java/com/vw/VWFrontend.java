/*
 * Framework principal that registers itself in a static block at class load, hands out one lazily
 * cached shared instance and only logs when initialization finishes.
 */
package com.vw;

import er.extensions.ERXFrameworkPrincipal;

public class VWFrontend extends ERXFrameworkPrincipal {

    protected static VWFrontend sharedInstance;
    /**
     * Empty, so no other framework principals are declared as prerequisites.
     */
    public static final Class<? extends ERXFrameworkPrincipal>[] REQUIRES = new Class[0];

    static {
        setUpFrameworkPrincipalClass(VWFrontend.class);
    }

    public static VWFrontend sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = (VWFrontend) ERXFrameworkPrincipal.sharedInstance(VWFrontend.class);
        }
        return sharedInstance;
    }

    @Override
    public void finishInitialization() {
        log.debug("VWFrontend loaded");
    }
}
