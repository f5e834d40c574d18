/*
 * Immutable holder for a level's title, label, lock flag, cells, column count and total, mirroring
 * DigitalModel's getters but without the row id or isright.
 */
package tai.hljh.meeting.entity;

import java.util.List;

/** In-memory copy of one level row. */
public class StoreModel {
    private final String title;
    private final String level;
    private final int isLock;
    private final List<Integer> acounts;
    private final int spanacount;
    private final int totalacounts;

    public StoreModel(String title, String level, int isLock, List<Integer> acounts, int spanacount, int totalacounts) {
        this.title = title;
        this.level = level;
        this.isLock = isLock;
        // The list is kept by reference, not copied, so a caller that later changes it changes
        // what getAcounts returns.
        this.acounts = acounts;
        this.spanacount = spanacount;
        this.totalacounts = totalacounts;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public int getIsLock() {
        return isLock;
    }

    public List<Integer> getAcounts() {
        return acounts;
    }

    public int getSpanacount() {
        return spanacount;
    }

    public int getTotalacounts() {
        return totalacounts;
    }
}
