/*
 * LitePal row for one line of text grouped by title; App fills 猜词语 and 真心话 rows from string
 * arrays, one row per entry, and leaves ztSysId at 0.
 */
package tai.hljh.meeting.entity;

import org.litepal.crud.LitePalSupport;

/** One stored option line under a game title. */
public class ZhutiContent extends LitePalSupport {
    private long id;
    private String title;
    private String content;
    private long ztSysId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getZtSysId() {
        return ztSysId;
    }

    public void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
