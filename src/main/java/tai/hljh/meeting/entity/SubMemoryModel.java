package tai.hljh.meeting.entity;

/** One memory-game cell: its position and whether it is a target. */
public class SubMemoryModel extends SubModel {
    public SubMemoryModel(int checkPos, int isRight, int type) {
        super(checkPos, isRight, type);
    }
}
