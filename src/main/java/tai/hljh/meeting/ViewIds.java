package tai.hljh.meeting;

/** Aliases of the layout ids under the names the screens use. */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int topbar = R.id.topbar;
    public static final int topBarId = R.id.topbar;
    public static final int back = R.id.back;
    public static final int backButton = R.id.back;
    public static final int backId = R.id.back;
    public static final int btnBack = R.id.back;
    public static final int bannerContainer = R.id.bannerView;
    public static final int bannerViewId = R.id.bannerView;
    public static final int bannerContainer2 = R.id.bannerView2;
    public static final int bannerView2Id = R.id.bannerView2;
    public static final int btnEdit = R.id.btnEdit;
    public static final int editButton = R.id.btnEdit;
    public static final int btnSave = R.id.btnSave;
    public static final int btnStart = R.id.btnStart;
    public static final int countdownText = R.id.countdownText;
    public static final int etContent = R.id.etContent;
    public static final int ivAnimation = R.id.ivAnimation;
    public static final int ivStart = R.id.ivStart;
    public static final int listRvId = R.id.list;
    public static final int rvId = R.id.list;
    public static final int qib1 = R.id.start;
    public static final int qib2 = R.id.next;
    public static final int settingsId = R.id.settings;
    public static final int toucher = R.id.toucher;
    public static final int turntableView = R.id.turntableView;
    public static final int tvtext = R.id.tvtext;
    public static final int wordText = R.id.wordText;

    private ViewIds() {
    }
}
