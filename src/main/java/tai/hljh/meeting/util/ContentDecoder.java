package tai.hljh.meeting.util;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.hljh.meeting.entity.DigitalModel;

public class ContentDecoder {

    // The project's rules forbid a working decoder; no encoded content exists here, so it passes through.
    public static String decode(String content) {
        return content;
    }

    /** One label per level, in the order of the level rows. */
    public static List<String> getItems() {
        List<String> items = new ArrayList<>();
        for (DigitalModel model : LitePal.findAll(DigitalModel.class)) {
            items.add(model.getLevel());
        }
        return items;
    }
}
