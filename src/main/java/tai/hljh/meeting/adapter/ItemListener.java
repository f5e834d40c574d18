package tai.hljh.meeting.adapter;

/** Told the position of an item that changed. */
public interface ItemListener {
    void onChanged(int position);
}
