/*
 * LitePal row holding a title and a player count; App seeds one row, 打死也不说 with num 5, when the
 * table is empty.
 */
package tai.hljh.meeting.entity;

import org.litepal.crud.LitePalSupport;

/** Stored player count of a game. */
public class GwEntity extends LitePalSupport {
    private long id;
    private String title;
    private int num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
