/*
 * Binds SubModel cells into item_question rows whose root is cast to TextView; any type other than
 * 1 is drawn like a memory cell.
 */
package tai.hljh.meeting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import g.a.a.a.a.a;
import tai.hljh.meeting.R;
import tai.hljh.meeting.entity.SubModel;

/** Grid cells: type 1 shows the number, type 2 a target mark; marked cells (isRight 1) are coloured. */
public class QuestionAdapter extends a<SubModel, BaseViewHolder> {

    public QuestionAdapter(List<SubModel> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubModel item) {
        TextView cell = (TextView) holder.itemView;
        boolean marked = item.getIsRight() == 1;
        if (item.getType() == 1) {
            cell.setText(String.valueOf(item.getCheckPos()));
        } else {
            cell.setText(marked ? "●" : "");
        }
        // Opaque ARGB colours: amber for a marked cell, light grey otherwise, set on every bind so
        // a recycled view never keeps an old colour.
        cell.setBackgroundColor(marked ? 0xFFFFB300 : 0xFFE0E0E0);
    }
}
