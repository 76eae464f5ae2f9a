/*
 * Direct action handler whose vwjsvar action answers each request with a new VWJSVar page built
 * for that request.
 */
package com.vw;

import com.vw.components.sub.VWJSVar;
import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;

import er.extensions.appserver.ERXDirectAction;

public class VWFEDA extends ERXDirectAction {

    public VWFEDA(WORequest r) {
        super(r);
    }

    public WOActionResults vwjsvarAction() {
        return pageWithName(VWJSVar.class);
    }

}
