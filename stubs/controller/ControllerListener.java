// Stand-in: alias of com.facebook.drawee.controller.ControllerListener (Fresco 2.6.0).
package controller;

import android.graphics.drawable.Animatable;

/**
 * Fresco's interface also has onSubmit, intermediate-image and onRelease callbacks.
 */
public interface ControllerListener<INFO> {

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);
}
