package tai.hljh.meeting.entity;

/** One memory-game cell: its position and whether it is a target. */
public class SubMemoryModel {
    private final int checkPos;
    private final int isRight;
    private final int type;

    public SubMemoryModel(int checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }
}
