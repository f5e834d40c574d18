/*
 * Item listener whose onChanged ignores every position, shared as one stateless instance.
 */
package tai.hljh.meeting.activty;

import tai.hljh.meeting.adapter.ItemListener;

final class NoOpItemListener implements ItemListener {
  public static final NoOpItemListener INSTANCE = new NoOpItemListener();

  @Override
  public final void onChanged(int position) {}
}
