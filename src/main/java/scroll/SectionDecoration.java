/*
 * Every row gets the same left gutter, and while the list draws, a section title is painted
 * centred in that gutter. The title goes beside each visible row that is at position 0 or whose
 * title differs from the previous position's.
 */
package scroll;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws section titles in a gutter on the left of a list: the title shows beside the first row of
 * each section. The list's adapter names the sections through SectionProvider; other adapters get
 * the gutter only.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public interface SectionProvider {
        String getSectionTitle(int position);
    }

    private final int gutterWidth;
    private final Paint paint;

    public SectionDecoration(int gutterWidth, int textColor, float textSize) {
        this.gutterWidth = gutterWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The inset is applied even when the adapter names no sections, so row content keeps its
        // place whether or not titles are drawn.
        outRect.set(gutterWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof SectionProvider)) {
            return;
        }
        SectionProvider sections = (SectionProvider) parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String title = sections.getSectionTitle(position);
            // This compares against adapter position - 1, not the previous child, so a section
            // whose first row has scrolled off shows no title. getSectionTitle must not return
            // null here.
            if (position == 0 || !title.equals(sections.getSectionTitle(position - 1))) {
                // Centres the text on the row. With a 100 px row, ascent -30 and descent 8, the
                // baseline is top + (100 + 30 - 8) / 2, which is top + 61.
                float baseline = child.getTop() + (child.getHeight() - paint.ascent() - paint.descent()) / 2;
                // The child's left edge already sits after the gutter inset, so moving back half
                // the gutter centres the text in it.
                canvas.drawText(title, child.getLeft() - gutterWidth / 2f, baseline, paint);
            }
        }
    }
}
