// Stand-in for BRVAH's quick adapter: one layout per item, a data list, convert() and item clicks.
package g.a.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import g.a.a.a.a.c.d_2;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private d_2 itemClickListener;

    public a(int layoutResId) {
        this(layoutResId, null);
    }

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    /** Sets the list (null: empty) and redraws. */
    public void J(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Sets the item click listener. */
    public void N(d_2 listener) {
        itemClickListener = listener;
    }

    /** The item at position. */
    public T w(int position) {
        return data.get(position);
    }

    protected abstract void convert(VH holder, T item);

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The unchecked cast means VH is only ever a plain BaseViewHolder here, whereas BRVAH
        // builds the declared VH subclass by reflection.
        final VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.c(a.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
