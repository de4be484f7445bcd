/*
 * Loads an announcement banner, keeps it in memory and decides whether to show it, using a flag
 * stored in AppPreferences plus a flag that lasts only for this instance. requestAnnouncement
 * enqueues a task whose execute runs loadAnnouncement. The loader either stores the item through
 * saveAnnouncement or clears it, then posts the result to the AnnouncementCallback through a
 * MainThreadRunnable; a cancelled task posts an auth error instead. saveAnnouncement clears the
 * once-only flags whenever the banner id differs from the id saved in preferences, so a new
 * announcement becomes showable again.
 */
package jp.co.renvelia.card_app.android.logic.announcementtool;

import announcementrepository.AnnouncementRepository;
import app.servicequery.DateRangeServiceRequest;
import banner.BannerItem;
import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

public class AnnouncementToolLogic extends BaseLogic {

    /**
     * Pattern for the day stamp that isNewDay compares against today's.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";
    /**
     * Session-only flag set by markShownThisSession; unlike the preference written by
     * setAnnouncementShown, it lives only on this instance.
     */
    private boolean announcementShown = false;
    private String lastShownDate = "";
    /**
     * Last stored banner, or null when the last load's result failed the check in
     * loadAnnouncement.
     */
    private BannerItem announcementData = null;

    public AnnouncementToolLogic(RakutenCardApplication application) {
        super(application);
    }

    private String getTodayDate() {
        DateTime today = new DateTime();
        return today.format(DATE_FORMAT);
    }

    private void saveAnnouncement(BannerItem banner) {
        // The banner is kept even when it is invalid; shouldShowAnnouncement filters out invalid
        // ones later.
        announcementData = banner;
        if (banner.isValid()) {
            final AppPreferences pref = getAppProvider().getPreferences();
            final String oldId = pref.getAnnouncementContentsId();
            final String newId = banner.getId();

            // 前回表示したお知らせのIDをチェックして、更新されていたら
            // 「ログイン成功時に一度のみ表示」の制御を初期化
            if ((oldId == null) || !oldId.equals(newId)) {
                announcementShown = false;

                setAnnouncementShown(false);
                pref.setAnnouncementContentsId(newId);
            }
        }

        // The day stamp is updated on every save, whether the banner is valid or not.
        lastShownDate = getTodayDate();
    }

    public BannerItem getAnnouncement() {
        return announcementData;
    }

    public boolean isNewDay() {
        // True when the stored stamp differs from today's string formatted with the same pattern.
        return !lastShownDate.equals(getTodayDate());
    }

    public void markShownThisSession() {
        // Only the in-memory flag changes: isAnnouncementNeeded returns false for the rest of this
        // instance, while the stored once-only flag is untouched.
        announcementShown = true;
    }

    // リクエスト送信
    public void requestAnnouncement(AnnouncementCallback listener) {
        DateRangeServiceRequest apiParameter = new DateRangeServiceRequest();

        ApiRequest<DateRangeServiceRequest> apiRequest = new ApiRequest<DateRangeServiceRequest>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(apiParameter);

        AsyncTaskState context = new AsyncTaskState();
        context.setRequest(apiRequest);
        context.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, context) {
            @Override
            protected void onCancelled() {
                // A cancelled task still answers the listener through onAnnouncementLoaded, with
                // an auth error.
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] args) {
                        AnnouncementCallback listener = (AnnouncementCallback) task;
                        listener.onAnnouncementLoaded(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {
                loadAnnouncement(this);
            }
        });
    }

    private void loadAnnouncement(LogicTaskBase logicTask) {
        AsyncTaskState context = logicTask.getContext();
        ApiRequest<DateRangeServiceRequest> request = CastUtils.castToClient(context.getRequest(), DateRangeServiceRequest.class);

        AnnouncementRepository repository = new AnnouncementRepository(getAppProvider().getServiceClient());
        // The repository is cancelable only while its request is in flight.
        logicTask.setCancelable(repository);
        // http request is sent
        BannerItem item = repository.request(request);
        logicTask.setCancelable(null);

        ServiceErrorResult result = item.getServiceError();
        // Only a result that is an auth-family error and not AZZ02 stores the item, which may also
        // clear the once-only flags. Every other result clears the announcement, so
        // shouldShowAnnouncement returns false until a later load.
        if (result.isAuthFamilyError() && !result.isAZZ02()) {
            saveAnnouncement(item);
        } else {
            announcementData = null;
        }
        // The raw item is kept on the task state whichever branch ran.
        context.setResponse(item);

        // 読み込み完了を、メインスレッドでコールバックします。
        logicTask.post2(new LogicTaskBase.MainThreadRunnable(context, result) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] args) {
                ServiceErrorResult result = (ServiceErrorResult)args[0];
                AnnouncementCallback listener = (AnnouncementCallback)task;
                listener.onAnnouncementLoaded(result);
            }
        });
    }

    public void setAnnouncementShown(boolean isShown) {
        // Writes the once-only flag in AppPreferences; while it is true, shouldShowAnnouncement
        // returns false until a new announcement id clears it.
        getAppProvider().getPreferences().setAnnouncementContentsDisplayOnlyOnce(isShown);
    }

    public boolean shouldShowAnnouncement() {
        // A missing or invalid banner is never shown, whatever the flags say.
        if (announcementData == null || !announcementData.isValid()) {
            return false;
        }
        boolean showOnce = getAppProvider().getPreferences().isAnnouncementContentsDisplayOnlyOnce();
        return !showOnce;
    }

    /** お知らせを表示する(表示できるお知らせがあり、この起動中にまだ表示していない) */
    public boolean isAnnouncementNeeded() {
        return shouldShowAnnouncement() && !announcementShown;
    }
}
