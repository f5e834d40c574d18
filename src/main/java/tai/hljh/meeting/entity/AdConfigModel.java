package tai.hljh.meeting.entity;

import java.util.Map;

/** The config server's answer, parsed by Gson. */
public class AdConfigModel {
    private int code;
    /** -1 when the server sent no value. */
    private int closeAd = -1;
    private int vacation;
    private Map<String, String> obj;

    public AdConfigModel() {
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
