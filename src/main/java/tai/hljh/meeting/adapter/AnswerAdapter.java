/*
 * Binds each level label string into an item_answer row; convert casts the row's root view to
 * TextView, so that layout's root must be one.
 */
package tai.hljh.meeting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.a.a.a.a.a;
import tai.hljh.meeting.R;

/** Level labels. */
public class AnswerAdapter extends a<String, BaseViewHolder> {

    public AnswerAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
