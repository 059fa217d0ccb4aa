/*
 * Background IntentService that runs a daily check of an offer state. An INITIALIZE_ALARM intent
 * sets an inexact repeating alarm that sends CHECK_STATE about once a day. CHECK_STATE loads
 * settings and, when the loaded ByteCount's timestamp is zero days old, runs the pro status use
 * case with false. It then posts an InventoryChangedEvent and cancels the alarm. Dependencies and
 * the alarm manager are fetched again for every intent.
 */
package com.mitavio.booster.presentation.offers;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.billing.event.InventoryChangedEvent;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.domain.settings.SetSettingUseCase;
import com.mitavio.booster.domain.model.ByteCount;
import com.mitavio.booster.domain.model.Model;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.offers.elapsed.ElapsedDaysCalculator;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.scheduling.CallScheduler;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SpecialOffersStateService extends IntentService {

    LoadSettingsUseCase offerStateUseCase;

    SetSettingUseCase proStatusUseCase;

    CallScheduler executor;

    /**
     * Set on each handled intent; cancelAlarm still checks it for null.
     */
    private AlarmManager alarmManager;

    public SpecialOffersStateService() {
        super("SpecialOffersStateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs before either action, because both branches use the injected fields.
        injectDependencies();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        final String action = intent.getAction();
        // Actions other than the two below are ignored.
        switch (action) {
            case "com.mitavio.booster.offers.services.action.INITIALIZE_ALARM":
                scheduleDailyAlarm();
                break;
            case "com.mitavio.booster.offers.services.action.CHECK_STATE":
                checkOfferState();
                break;
        }
    }

    private void injectDependencies() {
        ((MainApplication) getApplication()).getAppComponent()
                .getSpecialOffersComponent()
                .inject(this);
    }

    private void scheduleDailyAlarm() {
        // Only hour and minute are zeroed, so the start is today at 00:00 with the current seconds
        // and milliseconds, which is already in the past for most of the day.
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTimeInMillis(System.currentTimeMillis());
        calendarTime.set(Calendar.HOUR_OF_DAY, 0);
        calendarTime.set(Calendar.MINUTE, 0);

        PendingIntent intent = createCheckIntent();
        // RTC does not wake the device, and inexact repeating lets the system move deliveries
        // around the daily interval.
        alarmManager.setInexactRepeating(AlarmManager.RTC, calendarTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, intent);
    }

    private void checkOfferState() {
        // The use case gets null as its argument; results that are not ByteCount are ignored.
        executor.schedule(offerStateUseCase.toObservable(null),
                new UseCaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleModel((Model) o);
                    }

                    public void handleModel(Model model) {
                        if (model instanceof ByteCount) {
                            handleOfferState((ByteCount) model);
                        }
                    }
                });
    }

    private PendingIntent createCheckIntent() {
        Intent checkIntent = new Intent(this, SpecialOffersStateService.class);
        checkIntent.setAction("com.mitavio.booster.offers.services.action.CHECK_STATE");
        // Request code 0 with the same action and component yields a matching PendingIntent each
        // time, which lets cancelAlarm find the alarm set by scheduleDailyAlarm.
        return PendingIntent.getService(this, 0, checkIntent, 0);
    }

    private void handleOfferState(ByteCount offerState) {
        long elapsedDays = new ElapsedDaysCalculator(new Clock())
                .daysSince(offerState.getBytes());

        // Only a result of exactly 0 days acts; a state stored on an earlier day leaves the alarm
        // running.
        if (elapsedDays == 0) {
            executor.schedule(proStatusUseCase.toObservable(false),
                    new UseCaseSubscriber() {

                        @Override
                        public void onNext(Object object) {
                            handleProStatus((Boolean) object);
                        }

                        public void handleProStatus(Boolean proStatus) {
                            // The event is posted and the alarm cancelled whatever boolean the use
                            // case emits.
                            EventBus.getDefault().post(new InventoryChangedEvent());
                            cancelAlarm();
                        }
                    });
        }
    }

    private void cancelAlarm() {
        PendingIntent intent = createCheckIntent();
        // alarmManager is null if no intent has been handled yet.
        if(alarmManager != null) {
            alarmManager.cancel(intent);
        }
    }
}
