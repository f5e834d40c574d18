package tai.hljh.meeting.entity;

/** One player's card. */
public class TimuEntity {
}
