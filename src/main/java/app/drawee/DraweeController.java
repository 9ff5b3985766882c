/*
 * Controller contract that owns a hierarchy, handles touch events and receives attach and detach
 * calls.
 */
package app.drawee;

import android.view.MotionEvent;

public interface DraweeController {

    DraweeHierarchy getHierarchy();

    void setHierarchy(DraweeHierarchy hierarchy);

    boolean onTouchEvent(MotionEvent event);

    void onAttach();

    void onDetach();
}
