/*
 * Splits each horizontal gap across the two neighbouring cells and puts the vertical gap above
 * every row but the first.
 */
package tai.hljh.meeting.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the columns and rows of a grid (no outer edge). */
public class GridSpacingDecoration extends RecyclerView.n {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpacingDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and hSpacing 30, columns get left/right 0/20, 10/10 and 20/0, so each gap
        // between columns adds up to 30 and the outer edges stay 0.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        if (position >= spanCount) outRect.top = vSpacing;
    }
}
