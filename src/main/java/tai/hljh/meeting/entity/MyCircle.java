package tai.hljh.meeting.entity;

/** One finger on the screen. */
public class MyCircle {
    public int pointId;
    public float x;
    public float y;
}
