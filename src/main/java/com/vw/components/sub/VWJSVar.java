package com.vw.components.sub;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXComponent;

/**
 * The page of the direct action vwjsvar, loaded as a script: gives the front end's scripts, as
 * JavaScript variables, the URLs of this framework's web-server resources for this request.
 */
public class VWJSVar extends ERXComponent {

    private String placeholder;
    private String svgMap;

    public VWJSVar(WOContext context) {
        super(context);
    }

    @Override
    public void reset() {
        super.reset();
        placeholder = null;
        svgMap = null;
    }

    public String placeholder() {
        if (placeholder == null) {
            placeholder = application().resourceManager().urlForResourceNamed("images/placeholder.png", frameworkName(), null, context().request());
        }
        return placeholder;
    }

    /**
     * The sprite that Svg.use() points into.
     */
    public String svgMap() {
        if (svgMap == null) {
            svgMap = application().resourceManager().urlForResourceNamed("svg/map.svg", frameworkName(), null, context().request());
        }
        return svgMap;
    }
}
