// Stand-in for AndEngine's FillResolutionPolicy: the surface fills the display; nothing is drawn here.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
