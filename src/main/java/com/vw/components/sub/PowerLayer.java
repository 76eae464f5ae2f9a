/*
 * Stateless component that turns its imgSrc binding into an inline CSS background-image style
 * string, cached until reset clears it.
 */
package com.vw.components.sub;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class PowerLayer extends ERXStatelessComponent {

    private String powerLayerImageStyle;

    public PowerLayer(WOContext context) {
        super(context);
    }

    @Override
    public void reset() {
        super.reset();
        powerLayerImageStyle = null;
    }

    public String powerLayerImageStyle() {
        // With imgSrc unbound or null the cache stays empty, so the binding is reread on each call
        // and null is returned.
        if (powerLayerImageStyle == null) {
            String bg = stringValueForBinding("imgSrc");
            if (bg != null) {
                powerLayerImageStyle = new StringBuilder("background-image: url('").append(bg).append("')").toString();
            }
        }
        return powerLayerImageStyle;
    }
}
