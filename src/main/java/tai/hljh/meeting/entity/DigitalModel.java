/*
 * LitePal row for one level of the number game, also the base of MemoryModel; App seeds it with
 * the cell numbers 1 to n*n in acounts, the column count n in spanacount and n*n in totalacounts.
 */
package tai.hljh.meeting.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/** Stored level of the number-order game. */
public class DigitalModel extends LitePalSupport {
    /**
     * Read-only here; LitePal fills it when the row is saved.
     */
    private long id;
    private String title;
    /** Label shown as the screen title, e.g. 第1关. */
    private String level;
    /**
     * App sets 1 on the 3 x 3 level and 0 on the others.
     */
    private int isLock;
    /**
     * App's seeding leaves this at 0.
     */
    private int isright;
    private List<Integer> acounts;
    private int spanacount;
    private int totalacounts;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public void setAcounts(List<Integer> acounts) {
        this.acounts = acounts;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public void setSpanacount(int spanacount) {
        this.spanacount = spanacount;
    }

    public int getTotalacounts() {
        return totalacounts;
    }

    public void setTotalacounts(int totalacounts) {
        this.totalacounts = totalacounts;
    }
}
