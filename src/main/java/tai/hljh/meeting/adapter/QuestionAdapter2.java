/*
 * Cards are tracked by adapter position: the click callback given to N marks the position flipped,
 * rebinds just that item and then tells itemListener, and convert picks one of three faces from
 * the flipped set and selectedPosition.
 */
package tai.hljh.meeting.adapter;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import g.a.a.a.a.a;
import tai.hljh.meeting.R;
import tai.hljh.meeting.entity.TimuEntity;

/** Face-down player cards; a tapped card turns over and shows whether it is the selected one. */
public class QuestionAdapter2 extends a<TimuEntity, BaseViewHolder> {
    /**
     * Positions not in the array read false, so every card starts face down.
     */
    private final SparseBooleanArray flipped = new SparseBooleanArray();
    /**
     * -1 matches no position, so until it is set every turned card reads 平民.
     */
    private int selectedPosition = -1;
    private ItemListener itemListener;

    public QuestionAdapter2() {
        super(R.layout.item_card);
        N((adapter, view, position) -> {
            flipped.put(position, true);
            notifyItemChanged(position);
            if (itemListener != null) itemListener.onChanged(position);
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void J(List<TimuEntity> list) {
        // Flip marks are keyed by position, so they are dropped before a new list arrives;
        // otherwise cards of the new list would open already turned.
        flipped.clear();
        super.J(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimuEntity item) {
        TextView card = (TextView) holder.itemView;
        int position = holder.getAdapterPosition();
        if (!flipped.get(position)) {
            card.setText("点击翻牌");
            card.setBackgroundColor(0xFF607D8B);
        } else if (position == selectedPosition) {
            card.setText("你是卧底");
            card.setBackgroundColor(0xFFE53935);
        } else {
            card.setText("平民");
            card.setBackgroundColor(0xFF43A047);
        }
    }
}
