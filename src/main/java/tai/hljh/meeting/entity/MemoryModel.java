package tai.hljh.meeting.entity;

/** Stored level of the memory game: the same columns as a number-training level, in its own table. */
public class MemoryModel extends DigitalModel {
}
