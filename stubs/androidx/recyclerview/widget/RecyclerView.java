// Stand-in for AndroidX RecyclerView: a non-recycling grid that makes one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<n> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<Rect> frames = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** Adds an item decoration. */
    public void k(n decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Removes an item decoration. */
    public void c1(n decoration) {
        decorations.remove(decoration);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return NO_POSITION;
    }

    /** Drops every holder and makes and binds one per item, all of view type 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            Adapter raw = adapter;
            for (int i = 0; i < raw.getItemCount(); i++) {
                // Unlike RecyclerView, which asks getItemViewType and creates holders only for
                // visible items, reusing them on scroll, nothing here is ever recycled.
                ViewHolder holder = raw.onCreateViewHolder(this, 0);
                holder.position = i;
                raw.onBindViewHolder(holder, i);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebind(int position) {
        if (position < 0 || position >= holders.size()) return;
        ((Adapter) adapter).onBindViewHolder(holders.get(position), position);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every item goes into one unscrolled grid of equal columns, and the view measures tall
        // enough for all rows; RecyclerView lays out only what fits and scrolls the rest.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int spans = layoutManager instanceof GridLayoutManager
                ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int rowHeight = 0;
        frames.clear();
        Rect offsets = new Rect();
        Rect one = new Rect();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int column = i % spans;
            if (column == 0 && i > 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            offsets.setEmpty();
            for (n decoration : decorations) {
                one.setEmpty();
                decoration.getItemOffsets(one, child, this, state);
                offsets.left += one.left;
                offsets.top += one.top;
                offsets.right += one.right;
                offsets.bottom += one.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = Math.max(0, cellWidth - offsets.left - offsets.right - lp.leftMargin - lp.rightMargin);
            int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);
            int left = getPaddingLeft() + column * cellWidth + offsets.left + lp.leftMargin;
            int childTop = top + offsets.top + lp.topMargin;
            frames.add(new Rect(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight()));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom
                    + lp.topMargin + lp.bottomMargin);
        }
        int height = top + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < holders.size() && i < frames.size(); i++) {
            Rect frame = frames.get(i);
            holders.get(i).itemView.layout(frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Rebuilds each attached view at once, where RecyclerView only flags the change and
            // rebinds on its next layout pass.
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) view.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    /** Item decoration: adds space around each item. */
    public abstract static class n {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
