package tai.hljh.meeting.entity;

/** The policy server's answer, parsed by Gson. */
public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
