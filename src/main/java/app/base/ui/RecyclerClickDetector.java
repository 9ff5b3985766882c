/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks.
 * onInterceptTouchEvent feeds every touch to a GestureDetector that uses this object as its
 * listener, then returns false so the RecyclerView still scrolls normally. Each gesture callback
 * finds the child under the touch point, sets or clears its pressed state, looks up its adapter
 * position and calls the ItemClickListener.
 */
package app.base.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickDetector extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {

    private ItemClickListener listener;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;


    /**
     * Both arguments are required; the GestureDetector is built with the RecyclerView's context.
     */
    public RecyclerClickDetector(RecyclerView recyclerView, ItemClickListener listener) {

        if (recyclerView == null || listener == null) {
            throw new IllegalArgumentException("RecyclerView and Listener arguments can not be null");
        }

        this.recyclerView = recyclerView;
        this.listener = listener;

        Context context = this.recyclerView.getContext();

        gestureDetector = new GestureDetector(context, this);
    }


    /**
     * A long press over empty space is ignored; the pressed highlight from onShowPress is cleared
     * after the listener runs.
     */
    @Override
    public void onLongPress(MotionEvent event) {

        View view = findChildView(event);

        if (view == null) {
            return;
        }

        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child with no
        // adapter position, and that value reaches the listener unchanged.
        int position = recyclerView.getChildAdapterPosition(view);

        listener.onItemLongClick(recyclerView, view, position);

        view.setPressed(false);

    }

    @Override
    public void onShowPress(MotionEvent event) {

        View view = findChildView(event);

        if (view != null) {
            view.setPressed(true);
        }

    }

    /**
     * Returning true tells only the GestureDetector that the tap was consumed; intercept still
     * returns false.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {

        View view = findChildView(event);

        if (view == null) {
            return false;
        }

        view.setPressed(false);

        int position = recyclerView.getChildAdapterPosition(view);

        listener.onItemClick(recyclerView, view, position);

        return true;
    }

    private View findChildView(MotionEvent event) {

        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }


    /**
     * RecyclerView calls this only after intercept returns true, which this class never does.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickListener {

        void onItemClick(RecyclerView recyclerView, View child, int position);

        void onItemLongClick(RecyclerView recyclerView, View child, int position);
    }

}
